// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.unethicalite.api.game;

import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

public class Gear
{
	public static void swapTo(EquipmentSetup setup)
	{
		setup.swap();
	}
}
