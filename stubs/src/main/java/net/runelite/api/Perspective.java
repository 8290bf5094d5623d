// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.runelite.api;

import java.awt.Polygon;

import net.runelite.api.coords.LocalPoint;

/** A plain top-down projection: each scene tile is TILE pixels square, north up. */
public class Perspective
{
	public static final int TILE = 8;

	public static Polygon getCanvasTilePoly(Client client, LocalPoint point)
	{
		int x = point.x() / 128 * TILE;
		int y = (103 - point.y() / 128) * TILE;
		return new Polygon(new int[]{x, x + TILE, x + TILE, x}, new int[]{y, y, y + TILE, y + TILE}, 4);
	}
}
