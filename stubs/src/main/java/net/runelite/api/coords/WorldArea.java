// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.runelite.api.coords;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.SceneEntity;

/** The tiles between two corners, both included, on one plane. */
public record WorldArea(WorldPoint sw, WorldPoint ne)
{
	public boolean contains(WorldPoint p)
	{
		return p != null && p.plane() == sw.plane() && p.x() >= sw.x() && p.x() <= ne.x() && p.y() >= sw.y() && p.y() <= ne.y();
	}

	public boolean contains(SceneEntity entity)
	{
		return entity != null && contains(entity.getWorldLocation());
	}

	@Override
	public String toString()
	{
		return sw + "-" + ne;
	}

	public List<WorldPoint> toWorldPointList()
	{
		List<WorldPoint> list = new ArrayList<>();
		for (int x = sw.x(); x <= ne.x(); x++)
		{
			for (int y = sw.y(); y <= ne.y(); y++)
			{
				list.add(new WorldPoint(x, y, sw.plane()));
			}
		}
		return list;
	}

	/** The tiles touching the area's sides, from where a melee attack reaches it. */
	public List<WorldPoint> getMeleeTiles(Client client)
	{
		List<WorldPoint> list = new ArrayList<>();
		for (int x = sw.x(); x <= ne.x(); x++)
		{
			list.add(new WorldPoint(x, sw.y() - 1, sw.plane()));
			list.add(new WorldPoint(x, ne.y() + 1, sw.plane()));
		}
		for (int y = sw.y(); y <= ne.y(); y++)
		{
			list.add(new WorldPoint(sw.x() - 1, y, sw.plane()));
			list.add(new WorldPoint(ne.x() + 1, y, sw.plane()));
		}
		return list;
	}
}
