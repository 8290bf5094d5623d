// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class ConfigManager
{
	private final Map<String, Object> values = new HashMap<>();

	public void setConfiguration(String keyName, Object value)
	{
		values.put(keyName, value);
	}

	/** A config answering each item from the stored value of its key, else from the interface's default. */
	@SuppressWarnings("unchecked")
	public <T extends Config> T getConfig(Class<T> type)
	{
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
		{
			ConfigItem item = method.getAnnotation(ConfigItem.class);
			if (item != null && values.containsKey(item.keyName()))
			{
				return values.get(item.keyName());
			}
			return InvocationHandler.invokeDefault(proxy, method, args);
		});
	}
}
