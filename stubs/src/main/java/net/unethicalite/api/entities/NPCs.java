// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Objects;
import java.util.function.Predicate;

import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public class NPCs
{
	public static NPC getNearest(Predicate<NPC> filter)
	{
		return Static.getClient().nearest(Static.getClient().npcs, filter);
	}

	public static NPC getNearest(String name)
	{
		return getNearest(n -> Objects.equals(n.getName(), name));
	}

	public static NPC getNearest(int... ids)
	{
		return getNearest(n -> Arrays.stream(ids).anyMatch(id -> id == n.getId()));
	}
}
