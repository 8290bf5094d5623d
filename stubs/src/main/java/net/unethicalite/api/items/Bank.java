// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.unethicalite.api.items;

import net.unethicalite.client.Static;

public class Bank
{
	public enum WithdrawMode
	{
		DEFAULT
	}

	public static boolean isOpen()
	{
		return Static.getClient().bankOpen;
	}

	/** Clicks the bank; it shows open only when the world says so. */
	public static boolean open()
	{
		Static.getClient().act("bank-open", null, null);
		return true;
	}

	public static void close()
	{
		Static.getClient().act("bank-close", null, null);
	}

	/**
	 * Quantity and mode are ignored in this stub, unlike the real client, whose withdraw takes out
	 * the quantity asked for.
	 */
	public static void withdraw(int id, int quantity, WithdrawMode mode)
	{
		Static.getClient().act("withdraw", id, null);
	}
}
