// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.runelite.api.vars;

public enum AccountType
{
	NORMAL, IRONMAN, GROUP_IRONMAN;

	public boolean isIronman()
	{
		return this == IRONMAN;
	}

	public boolean isGroupIronman()
	{
		return this == GROUP_IRONMAN;
	}
}
