// Stand-in of the game client (not the real one): the start. It loads a plugin as the client does and plays a short scene.
package net.runelite.client.plugins;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.client.config.ConfigSelection;
import gg.normetro.pellaza.SquirePellaza;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

import pellaza.tasks.CryptoStrings;
import pellaza.tasks.FightTask;
import pellaza.tasks.PathToBossTask;
import pellaza.tasks.PellazaTask;

public class PluginHost<P extends Plugin>
{
	public final Client client;
	public final EventBus eventBus = new EventBus();
	public final ConfigManager configManager = new ConfigManager();
	public final OverlayManager overlayManager = new OverlayManager();
	public P plugin;

	public PluginHost(Client client)
	{
		this.client = client;
		Static.setClient(client);
	}

	/** Loads the plugin as the client does: a child injector with the plugin as its module, registered on the event bus, started. */
	public P start(Class<P> type) throws Exception
	{
		plugin = type.getDeclaredConstructor().newInstance();
		Injector parent = Guice.createInjector(binder ->
		{
			binder.bind(Client.class).toInstance(client);
			binder.bind(EventBus.class).toInstance(eventBus);
			binder.bind(ConfigManager.class).toInstance(configManager);
			binder.bind(OverlayManager.class).toInstance(overlayManager);
		});
		parent.createChildInjector(binder -> binder.bind(type).toInstance(plugin), plugin);
		eventBus.register(plugin);
		plugin.startUp();
		return plugin;
	}

	public void stop() throws Exception
	{
		plugin.shutDown();
		eventBus.unregister(plugin);
	}

	/** Posts the plugin's chat trigger line, as the client posts a chat line; its text is read from the code, printed nowhere. */
	public void trigger() throws ReflectiveOperationException
	{
		eventBus.post(new ChatMessage(ChatMessageType.PUBLICCHAT, hidden(SquirePellaza.class, "strings", 0)));
	}

	/** One game tick: the count goes up, GameTick is posted and the tasks run. Returns what was done. */
	public List<Client.Action> tick()
	{
		int from = client.actions.size();
		client.tickCount++;
		eventBus.post(new GameTick());
		return new ArrayList<>(client.actions.subList(from, client.actions.size()));
	}

	/** The overlays drawn over a picture of the loaded scene. */
	public BufferedImage render()
	{
		BufferedImage image = new BufferedImage(832, 832, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		overlayManager.render(graphics);
		graphics.dispose();
		return image;
	}

	/** A hidden string's value at run time, read from the code's own field; printed nowhere. */
	public static String hidden(Class<?> owner, String field, int index) throws ReflectiveOperationException
	{
		Field f = owner.getDeclaredField(field);
		f.setAccessible(true);
		return ((String[]) f.get(null))[index];
	}

	private void play(int ticks)
	{
		for (int i = 0; i < ticks; i++)
		{
			List<Client.Action> done = tick();
			System.out.println("tick " + client.tickCount + "  task: " + ((SquirePellaza) plugin).getManager().getCurrentTask());
			done.forEach(a -> System.out.println("    " + a.kind() + (a.target() == null ? "" : " " + a.target())));
		}
	}

	public static void main(String[] args) throws Exception
	{
		Client client = new Client();
		client.runEnabled = true;
		client.thrallCooldown = 10;
		Player me = new Player("Squire", new WorldPoint(1110, 3440, 0));
		client.localPlayer = me;
		PluginHost<SquirePellaza> host = new PluginHost<>(client);
		BankLoadout loadout = new BankLoadout();
		loadout.items.put(385, 4);
		client.bank.add(new Item(385, "Food"));
		host.configManager.setConfiguration("bankOnStart", true);
		host.configManager.setConfiguration("bankLoadout", new ConfigSelection("Pellaza", loadout));
		SquirePellaza plugin = host.start(SquirePellaza.class);
		System.out.println("started with " + plugin.getManager().tasks.size() + " tasks");
		host.trigger();
		System.out.println("chat trigger line sent");
		plugin.addArea(new WorldArea(new WorldPoint(1113, 3427, 0), new WorldPoint(1120, 3435, 0)));

		System.out.println("-- outside the bank");
		host.play(1);
		me.worldLocation = new WorldPoint(1092, 3462, 0);
		System.out.println("-- in the bank");
		host.play(3);
		for (int i = 0; i < 4; i++)
		{
			client.inventory.add(new Item(385, "Food", hidden(FightTask.class, "strings", 2)));
		}
		System.out.println("-- loadout withdrawn");
		host.play(5);
		me.worldLocation = new WorldPoint(1117, 3428, 0);
		client.objects.add(new TileObject(49495, hidden(PathToBossTask.class, "strings", 1), new WorldPoint(1116, 3432, 0),
			hidden(PathToBossTask.class, "strings", 2)));
		System.out.println("-- at the boss");
		host.play(1);

		System.out.println("-- in the fight");
		client.instanced = true;
		client.objects.add(new TileObject(CryptoStrings.anchorObjectId, null, new WorldPoint(1130, 3440, 0)));
		me.worldLocation = new WorldPoint(1127, 3445, 0);
		NPC boss = new NPC(1, hidden(PellazaTask.class, "strings", 0), new WorldPoint(1128, 3445, 0));
		client.npcs.add(boss);
		host.play(1);
		boss.interacting = me;
		for (WorldPoint axe : List.of(new WorldPoint(1126, 3444, 0), new WorldPoint(1126, 3449, 0), new WorldPoint(1126, 3439, 0)))
		{
			host.eventBus.post(new NpcSpawned(new NPC(CryptoStrings.trackedNpcId, null, axe)));
		}
		System.out.println("-- axes spawned");
		host.play(2);
		me.worldLocation = new WorldPoint(1128, 3447, 0);
		host.play(1);

		File png = new File("target/overlays.png");
		png.getParentFile().mkdirs();
		ImageIO.write(host.render(), "png", png);
		System.out.println("overlays drawn to " + png.getPath());
	}
}
