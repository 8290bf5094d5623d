// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.runelite.api;

public class Item extends SceneEntity
{
	public Item(int id, String name, String... actions)
	{
		super(id, name, null, actions);
	}
}
