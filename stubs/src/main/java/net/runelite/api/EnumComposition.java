// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.runelite.api;

import java.util.LinkedHashMap;
import java.util.Map;

/** A game enum: int keys to int values. */
public class EnumComposition
{
	public final Map<Integer, Integer> values = new LinkedHashMap<>();

	public int[] getKeys()
	{
		return values.keySet().stream().mapToInt(Integer::intValue).toArray();
	}

	public int getIntValue(int key)
	{
		return values.getOrDefault(key, -1);
	}
}
