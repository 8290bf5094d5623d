// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;

import lombok.Builder;

@Builder
public class TitleComponent implements LayoutableRenderableEntity
{
	private final String text;
	private final Color color;

	@Override
	public Dimension render(Graphics2D graphics)
	{
		graphics.setColor(color);
		graphics.drawString(String.valueOf(text), 0, 12);
		return new Dimension(graphics.getFontMetrics().stringWidth(String.valueOf(text)), 16);
	}
}
