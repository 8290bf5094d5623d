// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.unethicalite.api.game;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

public class Combat
{
	public static int getCurrentHealth()
	{
		return Static.getClient().hp;
	}

	public static void toggleSpec()
	{
		Static.getClient().act("spec", null, null);
	}

	/** Drinks the first potion carried (an item offering "Drink"); false when there is none. */
	public static boolean drinkBoostingPotion(int boost)
	{
		Item potion = Inventory.getFirst(i -> i.hasAction("Drink"));
		if (potion == null)
		{
			return false;
		}
		potion.interact("Drink");
		return true;
	}
}
