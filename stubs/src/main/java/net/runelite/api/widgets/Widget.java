// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.runelite.api.widgets;

import net.runelite.api.SceneEntity;

public class Widget extends SceneEntity
{
	public boolean visible = true;

	public Widget(int id)
	{
		super(id, null, null);
	}

	public boolean isVisible()
	{
		return visible;
	}
}
