// Stand-in of the game client (not the real one): written from what the plugin calls.
package gg.normetro.client.config;

/** A config item that picks one saved object (a loadout, a gear setup) by its name. */
public class ConfigSelection
{
	private final String selected;
	private final Object saved;

	public ConfigSelection(String selected, Object saved)
	{
		this.selected = selected;
		this.saved = saved;
	}

	public String getSelected()
	{
		return selected;
	}

	public <T> T selected(Class<T> type)
	{
		return type.isInstance(saved) ? type.cast(saved) : null;
	}
}
