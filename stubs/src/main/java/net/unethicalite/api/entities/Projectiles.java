// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.unethicalite.api.entities;

import java.util.Arrays;

import net.runelite.api.Projectile;
import net.unethicalite.client.Static;

public class Projectiles
{
	public static Projectile getNearest(int... ids)
	{
		return Static.getClient().nearest(Static.getClient().projectiles, p -> Arrays.stream(ids).anyMatch(id -> id == p.getId()));
	}
}
