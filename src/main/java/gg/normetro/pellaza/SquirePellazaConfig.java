package gg.normetro.pellaza;

import gg.normetro.client.config.ConfigSelection;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

@ConfigGroup("squirepellaza")
public interface SquirePellazaConfig extends Config {
	@ConfigItem(keyName = "bankOnStart", name = "Bank on start")
	default boolean bankOnStart() {
		return false;
	}

	@ConfigItem(keyName = "earlyBank", name = "Bank early")
	default boolean earlyBank() {
		return false;
	}

	@ConfigItem(keyName = "eatAt", name = "Eat at")
	default int eatAt() {
		return 50;
	}

	@ConfigItem(keyName = "food", name = "Food")
	default int food() {
		return 4;
	}

	@ConfigItem(keyName = "drinkPrayerAt", name = "Drink prayer at")
	default int drinkPrayerAt() {
		return 20;
	}

	@ConfigItem(keyName = "specHp", name = "Spec at boss value")
	default int specHp() {
		return 100;
	}

	@ConfigItem(keyName = "bank", name = "Bank")
	default BankLocation bank() {
		return BankLocation.values()[0];
	}

	@ConfigItem(keyName = "bankLoadout", name = "Bank loadout")
	default ConfigSelection bankLoadout() {
		return new ConfigSelection(null, null);
	}

	@ConfigItem(keyName = "specGear", name = "Spec gear")
	default ConfigSelection specGear() {
		return new ConfigSelection(null, null);
	}
}
