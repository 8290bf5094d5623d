// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

/** What NPCs, players, objects, items and widgets share: an id, a name, a place and the actions offered. */
public abstract class SceneEntity
{
	public int id;
	public String name;
	public WorldPoint worldLocation;
	public List<String> actions;

	protected SceneEntity(int id, String name, WorldPoint worldLocation, String... actions)
	{
		this.id = id;
		this.name = name;
		this.worldLocation = worldLocation;
		this.actions = Arrays.asList(actions);
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public WorldPoint getWorldLocation()
	{
		return worldLocation;
	}

	public boolean hasAction(String action)
	{
		return actions.contains(action);
	}

	public boolean hasAction(Predicate<String> filter)
	{
		return actions.stream().anyMatch(filter);
	}

	public void interact(String action)
	{
		Static.getClient().act("interact", id, action);
	}
}
