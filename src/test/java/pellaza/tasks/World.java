package pellaza.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.pellaza.SquirePellaza;

import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.plugins.PluginHost;

/** A stand-in world with the plugin booted by the start's own method. */
abstract class World
{
	static final WorldPoint WEST = new WorldPoint(1127, 3445, 0);
	static final WorldPoint NORTH = new WorldPoint(1128, 3447, 0);
	static final WorldPoint SOUTH = new WorldPoint(1128, 3443, 0);
	static final WorldPoint BANK = new WorldPoint(1092, 3462, 0);
	final Client client = new Client();
	final Player me = new Player("me", new WorldPoint(1110, 3440, 0));
	final PluginHost<SquirePellaza> host = new PluginHost<>(client);
	SquirePellaza plugin;
	NPC boss;

	World()
	{
		client.localPlayer = me;
		client.runEnabled = true;
		client.thrallCooldown = 1;
	}

	/** Boots with the given config key and value pairs. */
	SquirePellaza boot(Object... config) throws Exception
	{
		set(config);
		return plugin = host.start(SquirePellaza.class);
	}

	void set(Object... config)
	{
		for (int i = 0; i < config.length; i += 2)
		{
			host.configManager.setConfiguration((String) config[i], config[i + 1]);
		}
	}

	/** The instance: the anchor, the boss beside the west tile, the player on it. */
	void fight(boolean bossBusy)
	{
		client.instanced = true;
		client.objects.add(new TileObject(CryptoStrings.anchorObjectId, null, new WorldPoint(1130, 3440, 0)));
		boss = new NPC(1, hidden(PellazaTask.class, "strings", 0), WEST.dx(1));
		boss.interacting = bossBusy ? me : null;
		client.npcs.add(boss);
		me.worldLocation = WEST;
	}

	List<String> tick()
	{
		return host.tick().stream().map(a -> a.kind() + " " + a.target()).toList();
	}

	void carry(int count, int id, String name, String... actions)
	{
		for (int i = 0; i < count; i++)
		{
			client.inventory.add(new Item(id, name, actions));
		}
	}

	<T extends Task> T task(Class<T> type)
	{
		return type.cast(plugin.getManager().tasks.stream().filter(type::isInstance).findFirst().orElseThrow());
	}

	static String hidden(Class<?> owner, String field, int index)
	{
		try
		{
			return PluginHost.hidden(owner, field, index);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
