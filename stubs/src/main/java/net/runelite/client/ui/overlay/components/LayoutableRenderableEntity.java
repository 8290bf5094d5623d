// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;

public interface LayoutableRenderableEntity
{
	/** Draws itself with its top left at the origin. */
	Dimension render(Graphics2D graphics);
}
