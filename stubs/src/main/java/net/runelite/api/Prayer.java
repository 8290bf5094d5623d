// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.runelite.api;

public enum Prayer
{
	STEEL_SKIN, ULTIMATE_STRENGTH, INCREDIBLE_REFLEXES, PROTECT_FROM_MISSILES, PROTECT_FROM_MELEE, PIETY
}
