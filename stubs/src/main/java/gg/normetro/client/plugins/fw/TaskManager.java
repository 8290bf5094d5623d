// Stand-in of the game client (not the real one): written from what the plugin calls.
package gg.normetro.client.plugins.fw;

import com.google.inject.Injector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Runs the plugin's tasks once a tick, higher priority first. */
public class TaskManager
{
	public final List<Task> tasks = new ArrayList<>();
	private String currentTask;
	private int skip;

	public String getCurrentTask()
	{
		return currentTask;
	}

	public void start(Injector injector, Class<?>[] types)
	{
		tasks.clear();
		for (Class<?> type : types)
		{
			tasks.add((Task) injector.getInstance(type));
		}
		tasks.sort(Comparator.comparingInt((Task t) -> desc(t).priority()).reversed());
	}

	public void tick()
	{
		if (skip > 0)
		{
			skip--;
			return;
		}
		for (Task task : tasks)
		{
			boolean acted;
			try
			{
				acted = task.run();
			}
			catch (RuntimeException e)
			{
				System.out.println(desc(task).name() + " threw " + e);
				continue;
			}
			skip = Math.max(skip, task.sleepTicks);
			task.sleepTicks = 0;
			if (acted)
			{
				currentTask = desc(task).name();
				if (desc(task).blocking())
				{
					return;
				}
			}
		}
	}

	private static TaskDesc desc(Task task)
	{
		return task.getClass().getAnnotation(TaskDesc.class);
	}
}
