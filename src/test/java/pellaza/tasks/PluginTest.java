package pellaza.tasks;

import static org.junit.jupiter.api.Assertions.*;

import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.overlay.SquirePellazaBox;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.lang.reflect.Method;
import java.util.List;

import net.runelite.api.ChatMessageType;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.plugins.Plugin;
import org.junit.jupiter.api.Test;

class PluginTest extends World
{
	void spawnAxe()
	{
		host.eventBus.post(new NpcSpawned(new NPC(CryptoStrings.trackedNpcId, null, new WorldPoint(-6, -1, 0))));
	}

	@Test
	void startsAndStops() throws Exception
	{
		boot("bankOnStart", true);
		assertEquals(2, host.overlayManager.overlays.size());
		assertEquals(0, plugin.getCount());
		assertTrue(plugin.isBankOnStart());
		assertFalse(plugin.isRunning());
		spawnAxe();
		assertEquals(List.of(2), plugin.getTracker().getOffsets());

		host.stop();
		assertTrue(host.overlayManager.overlays.isEmpty());
		spawnAxe();
		assertEquals(List.of(2), plugin.getTracker().getOffsets());

		// started again, as the client re-enables the same instance: the count and running are reset
		plugin.incrementCount();
		plugin.setRunning(true);
		Method startUp = Plugin.class.getDeclaredMethod("startUp");
		startUp.setAccessible(true);
		startUp.invoke(plugin);
		assertEquals(0, plugin.getCount());
		assertFalse(plugin.isRunning());
	}

	@Test
	void chatLineWithItsTextStartsThePlugin() throws Exception
	{
		boot();
		spawnAxe();
		host.eventBus.post(new ChatMessage(ChatMessageType.PUBLICCHAT, "something else"));
		assertFalse(plugin.isRunning());
		assertEquals(1, plugin.getTracker().getOffsets().size());

		host.eventBus.post(new ChatMessage(ChatMessageType.PUBLICCHAT, "<" + hidden(SquirePellaza.class, "strings", 0) + ">"));
		assertTrue(plugin.isRunning());
		assertTrue(plugin.getTracker().getOffsets().isEmpty());
	}

	@Test
	void areaPointsAreKeptAndDrawn() throws Exception
	{
		boot();
		WorldArea area = new WorldArea(new WorldPoint(1100, 3400, 0), new WorldPoint(1101, 3401, 0));
		WorldPoint away = new WorldPoint(1, 1, 0);
		plugin.addArea(area);
		plugin.addAreas(List.of(area));
		assertEquals(8, plugin.getPoints().size());
		plugin.removeArea(area);
		assertEquals(area.toWorldPointList(), plugin.getPoints());
		plugin.addPoints(List.of(away, away));
		plugin.removePoints(List.of(away));
		assertEquals(5, plugin.getPoints().size());
		plugin.setAreas(List.of(area));
		assertEquals(area.toWorldPointList(), plugin.getPoints());

		BufferedImage image = host.render();
		for (WorldPoint p : plugin.getPoints())
		{
			assertEquals(Color.CYAN.getRGB(), image.getRGB((p.x() - 1088) * 8, (103 - (p.y() - 3392)) * 8));
		}
		assertEquals(0, image.getRGB((1103 - 1088) * 8, (103 - (3400 - 3392)) * 8));
		plugin.clearPoints();
		assertTrue(plugin.getPoints().isEmpty());
	}

	@Test
	void infoBoxHidesWhenPaintIsOffAndStopsAtItsBlankKillsFormat() throws Exception
	{
		boot();
		SquirePellazaBox box = (SquirePellazaBox) host.overlayManager.overlays.get(0);
		var graphics = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB).createGraphics();
		plugin.setPaintDisabled(true);
		assertNull(box.render(graphics));
		plugin.setPaintDisabled(false);
		assertNull(hidden(SquirePellazaBox.class, "strings", 3));
		assertThrows(NullPointerException.class, () -> box.render(graphics));
	}
}
