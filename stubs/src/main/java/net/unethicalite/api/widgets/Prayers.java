// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.unethicalite.api.widgets;

import java.util.List;

import net.runelite.api.Prayer;
import net.unethicalite.client.Static;

public class Prayers
{
	public static int getPoints()
	{
		return Static.getClient().prayerPoints;
	}

	public static void flick(List<Prayer> prayers)
	{
		Static.getClient().act("flick", prayers, null);
	}

	public static void disableAll()
	{
		Static.getClient().act("prayers-off", null, null);
	}
}
