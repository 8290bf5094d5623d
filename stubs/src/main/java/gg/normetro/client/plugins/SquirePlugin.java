// Stand-in of the game client (not the real one): written from what the plugin calls.
package gg.normetro.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.client.util.Log;

import java.time.Instant;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

/** A plugin made of tasks: built through the plugin's injector at start and run every game tick. */
public abstract class SquirePlugin extends Plugin
{
	@Inject
	private Injector injector;
	@Getter
	private final TaskManager manager = new TaskManager();
	@Getter
	private Instant started;
	@Getter
	@Setter
	private boolean paintDisabled, busy;

	protected abstract Class<?>[] tasks();

	protected abstract void onStart();

	protected abstract void onStop();

	@Override
	protected void startUp()
	{
		started = Instant.now();
		manager.start(injector, tasks());
		onStart();
	}

	@Override
	protected void shutDown()
	{
		onStop();
	}

	@Subscribe
	public void onGameTick(GameTick tick)
	{
		manager.tick();
	}

	public String getStatusLabel()
	{
		return Log.getLevel();
	}

	public String getStatusText()
	{
		return Log.getText();
	}
}
