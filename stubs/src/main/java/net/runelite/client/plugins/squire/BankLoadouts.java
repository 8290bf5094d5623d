// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.runelite.client.plugins.squire;

import java.util.Map;

import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.items.Bank;
import net.unethicalite.client.Static;

public class BankLoadouts
{
	/** Withdraws what the loadout lacks; false when the bank does not hold it. The world does not change between tries, so one pass decides. */
	public static Boolean withdrawWithRetries(BankLoadout loadout, int retries)
	{
		for (Map.Entry<Integer, Integer> e : loadout.missing().entrySet())
		{
			if (Static.getClient().bank.stream().noneMatch(i -> i.getId() == e.getKey()))
			{
				return false;
			}
			Bank.withdraw(e.getKey(), e.getValue(), Bank.WithdrawMode.DEFAULT);
		}
		return true;
	}
}
