// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.unethicalite.api.movement.pathfinder.model;

import java.util.Arrays;
import java.util.Comparator;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

/** The banks of the stand-in's world. */
public enum BankLocation
{
	WEST_BANK(new WorldArea(new WorldPoint(1090, 3460, 0), new WorldPoint(1095, 3465, 0))),
	EAST_BANK(new WorldArea(new WorldPoint(1160, 3460, 0), new WorldPoint(1165, 3465, 0)));

	private final WorldArea area;

	BankLocation(WorldArea area)
	{
		this.area = area;
	}

	public WorldArea getArea()
	{
		return area;
	}

	public int getRegionId()
	{
		return area.sw().getRegionID();
	}

	public static BankLocation getNearest()
	{
		WorldPoint me = Static.getClient().getLocalPlayer().getWorldLocation();
		return Arrays.stream(values()).min(Comparator.comparingInt(b -> b.area.sw().distanceTo(me))).orElseThrow();
	}
}
