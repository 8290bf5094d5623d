// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.unethicalite.api.widgets;

import net.unethicalite.client.Static;

public class Dialog
{
	public static boolean isOpen()
	{
		return Static.getClient().dialogOpen;
	}

	public static boolean isViewingOptions()
	{
		return !Static.getClient().dialogOptions.isEmpty();
	}

	public static void chooseOption(int index)
	{
		Static.getClient().act("option", index, null);
	}

	public static void chooseOption(String option)
	{
		Static.getClient().act("option", Static.getClient().dialogOptions.indexOf(option) + 1, option);
	}
}
