// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.unethicalite.api.items;

import java.util.Objects;
import java.util.function.Predicate;

import net.runelite.api.Item;
import net.unethicalite.client.Static;

/**
 * Filters the item list of Static's client; no match gives null.
 */
public class Inventory
{
	public static Item getFirst(Predicate<Item> filter)
	{
		return Static.getClient().inventory.stream().filter(filter).findFirst().orElse(null);
	}

	public static Item getFirst(String name)
	{
		return getFirst(i -> Objects.equals(i.getName(), name));
	}

	public static int getCount(Predicate<Item> filter)
	{
		return (int) Static.getClient().inventory.stream().filter(filter).count();
	}

	public static boolean contains(String name)
	{
		return getFirst(name) != null;
	}

	public static boolean isFull()
	{
		return Static.getClient().inventory.size() >= 28;
	}
}
