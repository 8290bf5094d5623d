// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.runelite.api.coords;

import net.runelite.api.Client;

/** A point of the loaded scene, 128 units a tile, at the tile's centre. */
public record LocalPoint(int x, int y)
{
	public static LocalPoint fromWorld(Client client, WorldPoint point)
	{
		WorldPoint base = client.sceneBase;
		int sx = point.x() - base.x();
		int sy = point.y() - base.y();
		if (point.plane() != base.plane() || sx < 0 || sy < 0 || sx >= 104 || sy >= 104)
		{
			return null;
		}
		return new LocalPoint(sx * 128 + 64, sy * 128 + 64);
	}
}
