// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** A box that draws its children one under the other. */
@Getter
@Setter
public class PanelComponent implements LayoutableRenderableEntity
{
	private final List<LayoutableRenderableEntity> children = new ArrayList<>();
	private Rectangle border = new Rectangle();
	private Dimension preferredSize = new Dimension();

	@Override
	public Dimension render(Graphics2D graphics)
	{
		int width = preferredSize.width;
		int y = border.y;
		for (LayoutableRenderableEntity child : children)
		{
			Graphics2D g = (Graphics2D) graphics.create();
			g.translate(border.x, y);
			Dimension size = child.render(g);
			g.dispose();
			width = Math.max(width, size.width + border.x + border.width);
			y += size.height;
		}
		return new Dimension(width, y + border.height);
	}
}
