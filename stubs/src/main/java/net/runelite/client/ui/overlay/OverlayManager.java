// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.runelite.client.ui.overlay;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class OverlayManager
{
	public final List<Overlay> overlays = new ArrayList<>();

	public boolean add(Overlay overlay)
	{
		return overlays.add(overlay);
	}

	public boolean remove(Overlay overlay)
	{
		return overlays.remove(overlay);
	}

	/** Draws every overlay, panels from their corner; what one throws is printed and the others still draw. */
	public void render(Graphics2D graphics)
	{
		for (Overlay overlay : overlays)
		{
			Graphics2D g = (Graphics2D) graphics.create();
			if (overlay.getPosition() != OverlayPosition.DYNAMIC)
			{
				g.translate(10, 10);
			}
			try
			{
				overlay.render(g);
			}
			catch (RuntimeException e)
			{
				System.out.println(overlay.getClass().getSimpleName() + " threw " + e);
			}
			g.dispose();
		}
	}
}
