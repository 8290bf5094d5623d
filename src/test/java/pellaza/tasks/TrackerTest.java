package pellaza.tasks;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.runelite.api.ChatMessageType;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcSpawned;
import org.junit.jupiter.api.Test;

class TrackerTest extends World
{
	/** Where the tracker measures spawns from: the anchor object moved by (2, 5). */
	static final WorldPoint ANCHOR = new WorldPoint(1132, 3445, 0);

	void spawn(int id, int dx, int dy)
	{
		host.eventBus.post(new NpcSpawned(new NPC(id, null, ANCHOR.dx(-dx).dy(-dy))));
	}

	String scheduled()
	{
		return plugin.getTracker().getScheduledAttacks().stream()
			.map(s -> s.getTick() - client.getTickCount() + ":" + s.getSide() + ":" + s.isEnabled()).toList().toString();
	}

	@Test
	void axeSpawnsScheduleADodge() throws Exception
	{
		boot();
		client.objects.add(new TileObject(CryptoStrings.anchorObjectId, null, new WorldPoint(1130, 3440, 0)));
		spawn(CryptoStrings.trackedNpcId, 6, 1);
		spawn(CryptoStrings.trackedNpcId, 6, -4);
		spawn(CryptoStrings.trackedNpcId + 1, 6, 6);
		spawn(CryptoStrings.trackedNpcId, 6, 6);
		assertEquals(List.of(2, 1, 3), plugin.getTracker().getOffsets());
		tick();
		assertEquals("[1:0:true]", scheduled());
		assertTrue(plugin.getTracker().getOffsets().isEmpty());
	}

	@Test
	void slotAndDodgeRules() throws Exception
	{
		boot();
		client.objects.add(new TileObject(CryptoStrings.anchorObjectId, null, new WorldPoint(1130, 3440, 0)));
		int[][] spots = {{6, 6}, {6, 1}, {6, -4}, {-4, 6}, {-4, 1}, {-4, -4}, {1, 6}, {1, -4}, {1, 1}};
		for (int[] spot : spots)
		{
			spawn(CryptoStrings.trackedNpcId, spot[0], spot[1]);
		}
		assertEquals(List.of(3, 2, 1, 5, 6, 7, 4, 8, -1), plugin.getTracker().getOffsets());

		Object[][] cases = {{List.of(2), "[1:0:false]"}, {List.of(2, 1), "[1:1:false]"}, {List.of(2, 3), "[1:0:false]"},
			{List.of(6, 5, 7), "[6:0:true]"}, {List.of(6, 5), "[6:1:false]"}, {List.of(6), "[6:0:false]"},
			{List.of(3, 1, 5, 7), "[]"}, {List.of(2, 6), "[1:0:false, 6:0:false]"}};
		for (Object[] c : cases)
		{
			plugin.getTracker().reset();
			plugin.getTracker().getOffsets().addAll((List<Integer>) c[0]);
			plugin.getTracker().onGameTick(new GameTick());
			assertEquals(c[1], scheduled(), c[0].toString());
		}
	}

	@Test
	void trackerChatCountsOnlyGameAndSpamLinesAndStopsAtItsBlankKillLine() throws Exception
	{
		boot();
		SquireTracker tracker = plugin.getTracker();
		tracker.onChatMessage(new ChatMessage(ChatMessageType.PUBLICCHAT, "anything"));
		assertEquals(0, plugin.getCount());
		assertFalse(plugin.isTriggered());
		assertNull(hidden(SquireTracker.class, "strings", 0));
		assertThrows(NullPointerException.class, () -> tracker.onChatMessage(new ChatMessage(ChatMessageType.GAMEMESSAGE, "anything")));
		assertThrows(NullPointerException.class, () -> tracker.onChatMessage(new ChatMessage(ChatMessageType.SPAM, "anything")));
	}

	@Test
	void dodgeMovesToTheScheduledSideThenBackWest() throws Exception
	{
		boot();
		fight(true);
		plugin.getTracker().getScheduledAttacks().add(new PointState(client.getTickCount() + 1, 0, true));
		assertTrue(tick().contains("destination " + NORTH));
		me.worldLocation = NORTH;
		assertTrue(tick().contains("destination " + WEST));
		me.worldLocation = WEST;
		plugin.getTracker().getScheduledAttacks().add(new PointState(client.getTickCount() + 1, 1, false));
		assertTrue(tick().contains("destination " + SOUTH));
		me.worldLocation = SOUTH;
		assertFalse(tick().contains("destination " + WEST));
	}
}
