// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.runelite.api;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

public class NPC extends Actor
{
	public int size = 1;

	public NPC(int id, String name, WorldPoint worldLocation, String... actions)
	{
		super(id, name, worldLocation, actions);
	}

	public int getWorldX()
	{
		return worldLocation.getWorldX();
	}

	public int getWorldY()
	{
		return worldLocation.getWorldY();
	}

	public WorldArea getWorldArea()
	{
		return new WorldArea(worldLocation, worldLocation.dx(size - 1).dy(size - 1));
	}
}
