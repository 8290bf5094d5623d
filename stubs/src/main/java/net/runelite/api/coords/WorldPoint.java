// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.runelite.api.coords;

import net.runelite.api.Client;

public record WorldPoint(int x, int y, int plane)
{
	public int getWorldX()
	{
		return x;
	}

	public int getWorldY()
	{
		return y;
	}

	public WorldPoint dx(int d)
	{
		return new WorldPoint(x + d, y, plane);
	}

	public WorldPoint dy(int d)
	{
		return new WorldPoint(x, y + d, plane);
	}

	public int getRegionID()
	{
		return (x >> 6) << 8 | y >> 6;
	}

	/** Tiles between the two points, counting diagonal steps as one. */
	public int distanceTo(WorldPoint other)
	{
		return Math.max(Math.abs(x - other.x), Math.abs(y - other.y));
	}

	@Override
	public String toString()
	{
		return "(" + x + ", " + y + ", " + plane + ")";
	}

	/** The world tile under a point of the loaded scene. */
	public static WorldPoint fromLocalInstance(Client client, LocalPoint point)
	{
		return client.sceneBase.dx(point.x() / 128).dy(point.y() / 128);
	}
}
