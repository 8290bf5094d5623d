// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.unethicalite.api.entities;

import java.util.function.Predicate;

import net.runelite.api.TileItem;
import net.unethicalite.client.Static;

public class TileItems
{
	public static TileItem getNearest(Predicate<TileItem> filter)
	{
		return Static.getClient().nearest(Static.getClient().groundItems, filter);
	}
}
