// Stand-in of the game client (not the real one): written from what the plugin calls.
package gg.normetro.client.plugins.fw;

public abstract class Task
{
	int sleepTicks;

	/** True when the task acted. */
	public abstract boolean run();

	/** Skips the next ticks. */
	public void sleep(int ticks)
	{
		sleepTicks = ticks;
	}
}
