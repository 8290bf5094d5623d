package pellaza.tasks;

import static org.junit.jupiter.api.Assertions.*;

import gg.normetro.client.config.ConfigSelection;

import java.util.List;

import net.runelite.api.EnumComposition;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Projectile;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.vars.AccountType;
import net.runelite.api.widgets.Widget;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import org.junit.jupiter.api.Test;

class FightTest extends World
{
	void specReady() throws Exception
	{
		boot("specHp", 100);
		fight(true);
		EquipmentSetup spec = new EquipmentSetup();
		spec.items.put(EquipmentInventorySlot.WEAPON, 4151);
		BankLoadout loadout = new BankLoadout();
		loadout.equipmentSetup.items.put(EquipmentInventorySlot.WEAPON, 1);
		set("specGear", new ConfigSelection("spec", spec), "bankLoadout", new ConfigSelection("loadout", loadout));
		EnumComposition costs = new EnumComposition();
		costs.values.put(4151, 500);
		client.enums.put(906, costs);
		client.varbits.put(6099, 80);
		client.specEnergy = 50;
	}

	@Test
	void specsWithTheSpecGear() throws Exception
	{
		specReady();
		List<String> done = tick();
		assertTrue(done.contains("swap-gear [4151]") && done.contains("spec null"));
	}

	@Test
	void specRangeEnergyAndWeaponRules() throws Exception
	{
		specReady();
		client.specActive = true;
		assertFalse(tick().contains("spec null"));
		client.specActive = false;
		for (int value : new int[]{39, 101})
		{
			client.varbits.put(6099, value);
			assertEquals(List.of(false, true), List.of(tick().contains("spec null"), tick().contains("swap-gear [1]")), "value " + value);
		}
		client.varbits.put(6099, 40);
		client.specEnergy = 49;
		assertTrue(tick().contains("swap-gear [1]"));
		client.specEnergy = 50;
		client.enums.get(906).values.clear();
		client.enums.get(906).values.put(1, 500);
		assertFalse(tick().contains("spec null"));
		assertEquals("WARN", plugin.getStatusLabel());
		set("specGear", new ConfigSelection(null, null));
		assertFalse(tick().stream().anyMatch(a -> a.startsWith("swap-gear") || a.startsWith("spec")));
	}

	@Test
	void clicksAtMostTwoVisibleSpores() throws Exception
	{
		boot();
		fight(true);
		assertFalse(tick().stream().anyMatch(a -> a.startsWith("interact " + (0x341000B - 5))));
		for (int i = 0; i < 4; i++)
		{
			client.widgets.put(0x341000B - i, new Widget(0x341000B - i));
		}
		client.widgets.get(0x341000B - 3).visible = false;
		List<String> done = tick();
		assertEquals(2, done.stream().filter(a -> a.matches("interact " + (0x341000B - 2) + "|interact " + (0x341000B - 1) + "|interact " + 0x341000B)).count());
		assertFalse(done.contains("interact " + (0x341000B - 3)));
	}

	@Test
	void attacksFromAFightTile() throws Exception
	{
		boot();
		fight(true);
		assertTrue(tick().contains("interact 1"));
		me.worldLocation = WEST.dx(-1);
		assertFalse(tick().contains("interact 1"));
	}

	@Test
	void thrallWaitsForItsCooldownThenStopsAtItsBlankName() throws Exception
	{
		boot();
		fight(true);
		assertFalse(task(ThrallTask.class).run());
		client.thrallCooldown = 0;
		assertNull(hidden(ThrallTask.class, "strings", 0));
		assertThrows(NullPointerException.class, task(ThrallTask.class)::run);
	}

	@Test
	void startsTheFightOrRestocksWhenShortOfFood() throws Exception
	{
		boot("food", 2);
		fight(false);
		carry(2, 385, "food", hidden(FightTask.class, "strings", 2));
		assertTrue(tick().contains("interact 1"));
		set("food", 3);
		assertFalse(tick().contains("interact 1"));
		assertTrue(plugin.isActive());
	}

	@Test
	void flicksPrayersWhileTheBossIsBusy() throws Exception
	{
		boot();
		NPC locator = new NPC(2, hidden(PrayerFlickingTask.class, "strings", 0), WEST);
		client.npcs.add(locator);
		client.objects.add(new TileObject(CryptoStrings.telegraphObjectIdA, null, WEST));
		assertTrue(tick().contains("prayers-off null"));
		locator.interacting = me;
		assertTrue(tick().contains("flick [INCREDIBLE_REFLEXES, ULTIMATE_STRENGTH, STEEL_SKIN, PROTECT_FROM_MELEE]"));
	}

	@Test
	void prayerChoiceRules() throws Exception
	{
		boot();
		NPC locator = new NPC(2, hidden(PrayerFlickingTask.class, "strings", 0), WEST);
		locator.interacting = me;
		client.npcs.add(locator);
		client.objects.add(new TileObject(CryptoStrings.telegraphObjectIdB, null, WEST));
		client.varbits.put(3909, 8);
		Projectile arrow = new Projectile(CryptoStrings.projectileId, WEST, 59);
		client.projectiles.add(arrow);
		assertTrue(tick().contains("flick [PIETY, PROTECT_FROM_MISSILES]"));
		for (int cycles : new int[]{60, 0})
		{
			arrow.remainingCycles = cycles;
			assertTrue(tick().contains("flick [PIETY, PROTECT_FROM_MELEE]"), "cycles " + cycles);
		}
		client.prayerPoints = 0;
		assertFalse(tick().stream().anyMatch(a -> a.startsWith("flick") || a.startsWith("prayers-off")));
	}

	@Test
	void eatsAtTheSetting() throws Exception
	{
		boot("eatAt", 50);
		fight(true);
		carry(1, 385, "food", hidden(EatFoodTask.class, "STRINGS", 2));
		client.hp = 51;
		assertFalse(tick().contains("interact 385"));
		client.hp = 50;
		assertTrue(tick().contains("interact 385"));
	}

	@Test
	void eatingRestocksWithoutFoodOrWhenBankingEarly() throws Exception
	{
		boot("eatAt", 50);
		fight(true);
		client.hp = 10;
		tick();
		assertTrue(plugin.isActive());
		assertEquals("ERROR", plugin.getStatusLabel());
		plugin.setActive(false);
		client.hp = 99;
		set("earlyBank", true);
		tick();
		assertTrue(plugin.isActive());
	}

	@Test
	void loots() throws Exception
	{
		boot();
		client.instanced = true;
		client.groundItems.add(new TileItem(11, CryptoStrings.lootNames.get(0), WEST));
		assertTrue(tick().contains("interact 11"));
	}

	@Test
	void lootFallsBackForIronmenAndMakesRoomOrRestocks() throws Exception
	{
		boot();
		client.instanced = true;
		client.groundItems.add(new TileItem(12, "other", WEST));
		assertFalse(tick().contains("interact 12"));
		client.accountType = AccountType.GROUP_IRONMAN;
		assertTrue(tick().contains("interact 12"));
		carry(27, 1, "junk");
		carry(1, 385, "food", hidden(LootingTask.class, "strings", 2));
		assertTrue(tick().contains("interact 385"));
		client.inventory.set(27, new Item(1, "junk"));
		tick();
		assertTrue(plugin.isActive());
	}

	@Test
	void drinksABoostingPotion() throws Exception
	{
		boot();
		fight(true);
		carry(1, 2440, "potion", "Drink");
		assertTrue(tick().contains("interact 2440"));
	}
}
