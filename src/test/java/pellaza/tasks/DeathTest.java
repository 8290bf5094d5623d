package pellaza.tasks;

import static org.junit.jupiter.api.Assertions.*;

import gg.normetro.client.config.ConfigSelection;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import org.junit.jupiter.api.Test;

class DeathTest extends World
{
	void died() throws Exception
	{
		boot();
		host.trigger();
		plugin.setTriggered(true);
	}

	@Test
	void grabsDeathItemsThenWearsTheLoadoutAndEndsWhenTheyAreGone() throws Exception
	{
		died();
		BankLoadout loadout = new BankLoadout();
		loadout.equipmentSetup.items.put(EquipmentInventorySlot.WEAPON, 4151);
		set("bankLoadout", new ConfigSelection("loadout", loadout));
		me.worldLocation = new WorldPoint(1115, 3430, 0);
		NPC grave = new NPC(9856, null, new WorldPoint(1116, 3430, 0));
		client.npcs.add(grave);
		assertTrue(tick().contains("interact 9856"));
		carry(28, 1, "junk");
		assertTrue(tick().contains("swap-gear [4151]"));
		client.npcs.remove(grave);
		tick();
		assertFalse(plugin.isTriggered());
		assertTrue(plugin.isRunning());
	}

	@Test
	void fetchesTheFairyRingItemFromTheNearestBank() throws Exception
	{
		died();
		assertTrue(tick().contains("walk " + BankLocation.WEST_BANK.getArea()));
		me.worldLocation = BANK;
		assertTrue(tick().contains("bank-open null"));
		client.bankOpen = true;
		assertTrue(tick().contains("withdraw 772"));
	}

	@Test
	void walksBackToTheBossOrTeleportsWithTheRing() throws Exception
	{
		died();
		client.instanced = true;
		assertTrue(tick().contains("walk (1117, 3428, 0)"));
		client.varbits.put(15140, 1);
		carry(1, 772, hidden(WalkToPellazaTask.class, "strings", 2));
		assertTrue(tick().contains("interact 772"));
	}
}
