// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Projectile extends SceneEntity
{
	public int remainingCycles;

	public Projectile(int id, WorldPoint worldLocation, int remainingCycles)
	{
		super(id, null, worldLocation);
		this.remainingCycles = remainingCycles;
	}

	public int getRemainingCycles()
	{
		return remainingCycles;
	}
}
