// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.unethicalite.api.magic;

import net.unethicalite.client.Static;

public class Thralls
{
	public static boolean canUse()
	{
		return Static.getClient().thrallCooldown == 0;
	}

	public static boolean useBestThrall()
	{
		Static.getClient().act("thrall", null, null);
		return true;
	}
}
