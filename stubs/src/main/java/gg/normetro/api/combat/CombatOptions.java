// Stand-in of the game client (not the real one): written from what the plugin calls.
package gg.normetro.api.combat;

import net.unethicalite.client.Static;

public class CombatOptions
{
	public static int getSpecialAttackEnergy()
	{
		return Static.getClient().specEnergy;
	}

	public static boolean isSpecialAttackActivated()
	{
		return Static.getClient().specActive;
	}
}
