// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus
{
	private record Subscriber(Object target, Method method, float priority)
	{
	}

	private final List<Subscriber> subscribers = new ArrayList<>();

	public void register(Object target)
	{
		for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass())
		{
			for (Method method : type.getDeclaredMethods())
			{
				Subscribe subscribe = method.getAnnotation(Subscribe.class);
				if (subscribe != null && method.getParameterCount() == 1)
				{
					method.setAccessible(true);
					subscribers.add(new Subscriber(target, method, subscribe.priority()));
				}
			}
		}
	}

	public void unregister(Object target)
	{
		subscribers.removeIf(s -> s.target == target);
	}

	/** Calls the subscribers of the event's type, higher priority first; what one throws is printed and the next still runs. */
	public void post(Object event)
	{
		List<Subscriber> called = subscribers.stream()
			.filter(s -> s.method.getParameterTypes()[0].isInstance(event))
			.sorted(Comparator.comparingDouble(s -> -s.priority))
			.toList();
		for (Subscriber s : called)
		{
			try
			{
				s.method.invoke(s.target, event);
			}
			catch (InvocationTargetException e)
			{
				System.out.println(s.method.getName() + " threw " + e.getCause());
			}
			catch (IllegalAccessException e)
			{
				throw new IllegalStateException(e);
			}
		}
	}
}
