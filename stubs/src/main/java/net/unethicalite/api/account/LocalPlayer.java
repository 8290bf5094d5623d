// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.unethicalite.api.account;

import net.runelite.api.vars.AccountType;
import net.unethicalite.client.Static;

public class LocalPlayer
{
	public static AccountType getAccountType()
	{
		return Static.getClient().accountType;
	}
}
