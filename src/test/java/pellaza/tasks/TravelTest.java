package pellaza.tasks;

import static org.junit.jupiter.api.Assertions.*;

import gg.normetro.client.config.ConfigSelection;

import java.util.List;

import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import org.junit.jupiter.api.Test;

class TravelTest extends World
{
	static final String TO_BOSS = "walk (1117, 3428, 0)";

	@Test
	void startWalksToTheBankWhenBankingOnStart() throws Exception
	{
		String toBank = "walk " + BankLocation.WEST_BANK.getArea();
		boot("bankOnStart", true);
		assertFalse(tick().contains(toBank));
		assertFalse(tick().contains(toBank));
		assertNotEquals("Starting", plugin.getManager().getCurrentTask());
		assertTrue(plugin.isBankOnStart() && !plugin.isActive());

		host.trigger();
		assertTrue(tick().contains(toBank));
		assertTrue(!plugin.isBankOnStart() && plugin.isActive());
		assertTrue(tick().contains(toBank));
		me.worldLocation = BANK;
		assertFalse(tick().contains(toBank));
	}

	@Test
	void pathWalksToTheBoss() throws Exception
	{
		boot();
		assertTrue(tick().contains(TO_BOSS));
	}

	@Test
	void pathYieldsHoldsAndActsInTheBossArea() throws Exception
	{
		boot();
		host.trigger();
		plugin.setActive(true);
		assertFalse(tick().contains(TO_BOSS));
		plugin.setActive(false);
		plugin.setBusy(true);
		assertFalse(tick().contains(TO_BOSS));
		plugin.setBusy(false);
		client.instanced = true;
		assertFalse(tick().contains(TO_BOSS));
		client.instanced = false;

		client.varbits.put(15140, 1);
		carry(1, 3, hidden(PathToBossTask.class, "strings", 3), hidden(PathToBossTask.class, "strings", 4));
		carry(1, 5, hidden(PathToBossTask.class, "strings", 5));
		assertTrue(tick().contains("interact 3"));
		client.mapRegions = new int[]{4661};
		assertTrue(tick().contains(TO_BOSS));

		me.worldLocation = new WorldPoint(1117, 3428, 0);
		client.objects.add(new TileObject(49495, hidden(PathToBossTask.class, "strings", 1), new WorldPoint(1116, 3432, 0),
			hidden(PathToBossTask.class, "strings", 2)));
		assertTrue(tick().contains("interact 49495"));
		client.dialogOptions.add(hidden(PathToBossTask.class, "strings", 0));
		assertTrue(tick().contains("option 1"));
	}

	BankLoadout loadoutOf(int id)
	{
		BankLoadout loadout = new BankLoadout();
		loadout.items.put(id, 1);
		set("bankLoadout", new ConfigSelection("loadout", loadout));
		return loadout;
	}

	@Test
	void withdrawsTheLoadout() throws Exception
	{
		boot();
		loadoutOf(385);
		client.bank.add(new Item(385, "food"));
		host.trigger();
		plugin.setActive(true);
		me.worldLocation = BANK;
		assertTrue(tick().contains("withdraw 385"));
	}

	@Test
	void withdrawLogsMissingLoadoutAndFailureAndEndsWhenComplete() throws Exception
	{
		boot();
		plugin.setActive(true);
		host.trigger();
		assertFalse(tick().stream().anyMatch(a -> a.startsWith("withdraw")));
		me.worldLocation = BANK;
		tick();
		assertEquals("ERROR", plugin.getStatusLabel());
		assertEquals(hidden(WithdrawItemsTask.class, "strings", 0), plugin.getStatusText());
		loadoutOf(385);
		assertFalse(tick().contains("withdraw 385"));
		assertEquals("INFO", plugin.getStatusLabel());
		assertEquals(hidden(WithdrawItemsTask.class, "strings", 1), plugin.getStatusText());
		carry(1, 385, "food");
		assertTrue(tick().contains("bank-close null"));
		assertFalse(plugin.isActive());
	}

	@Test
	void runIsToggledWithEnoughEnergy() throws Exception
	{
		boot();
		client.runEnabled = false;
		client.runEnergy = 9;
		assertFalse(tick().contains("run null"));
		client.runEnergy = 10;
		assertTrue(tick().contains("run null"));
	}

	@Test
	void staminaFindsNothingInAnEmptyInventoryAndStopsAtItsBlankItemName() throws Exception
	{
		boot();
		client.instanced = true;
		client.runEnergy = 5;
		assertFalse(task(StaminaTask.class).run());
		carry(1, 12625, "potion");
		assertNull(hidden(StaminaTask.class, "strings", 2));
		assertThrows(NullPointerException.class, task(StaminaTask.class)::run);
	}

	@Test
	void drinksPrayerAtTheSetting() throws Exception
	{
		boot("drinkPrayerAt", 20);
		client.instanced = true;
		carry(1, 2434, "potion");
		client.prayerPoints = 21;
		assertFalse(tick().contains("interact 2434"));
		client.prayerPoints = 20;
		assertTrue(tick().contains("interact 2434"));
	}
}
