// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.unethicalite.client;

import net.runelite.api.Client;

/** Where the static helpers find the client. */
public class Static
{
	private static Client client;

	public static Client getClient()
	{
		return client;
	}

	public static void setClient(Client client)
	{
		Static.client = client;
	}
}
