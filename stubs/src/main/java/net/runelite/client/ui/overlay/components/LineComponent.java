// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;

import lombok.Builder;

@Builder
public class LineComponent implements LayoutableRenderableEntity
{
	private final String left;
	private final String right;

	@Override
	public Dimension render(Graphics2D graphics)
	{
		String line = left + "  " + right;
		graphics.setColor(Color.WHITE);
		graphics.drawString(line, 0, 12);
		return new Dimension(graphics.getFontMetrics().stringWidth(line), 16);
	}
}
