// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.runelite.client.ui.overlay;

public enum OverlayPosition
{
	DYNAMIC, BOTTOM_LEFT
}
