// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public abstract class Actor extends SceneEntity
{
	public Actor interacting;
	public boolean moving;

	protected Actor(int id, String name, WorldPoint worldLocation, String... actions)
	{
		super(id, name, worldLocation, actions);
	}

	public Actor getInteracting()
	{
		return interacting;
	}

	public boolean isMoving()
	{
		return moving;
	}
}
