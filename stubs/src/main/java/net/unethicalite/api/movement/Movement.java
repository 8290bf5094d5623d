// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

/**
 * Hands moves and run toggling to the client's act call; reads run state fields.
 */
public class Movement
{
	public static void walkTo(WorldPoint point)
	{
		Static.getClient().act("walk", point, null);
	}

	public static void walkTo(WorldArea area)
	{
		Static.getClient().act("walk", area, null);
	}

	public static void setDestination(WorldPoint point)
	{
		Static.getClient().act("destination", point, null);
	}

	public static int getRunEnergy()
	{
		return Static.getClient().runEnergy;
	}

	public static boolean isStaminaBoosted()
	{
		return Static.getClient().staminaBoosted;
	}

	public static boolean isRunEnabled()
	{
		return Static.getClient().runEnabled;
	}

	public static void toggleRun()
	{
		Static.getClient().act("run", null, null);
	}
}
