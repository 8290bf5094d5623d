package gg.normetro.pellaza;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.pellaza.overlay.SquirePellazaBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.Prayer;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.ConfigChanged;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;

import pellaza.tasks.SpecAndGearTask;
import pellaza.tasks.LootingTask;
import pellaza.tasks.PrayerFlickingTask;
import pellaza.tasks.ThrallTask;
import pellaza.tasks.GrabDeathItemsTask;
import pellaza.tasks.FairyRingBankTask;
import pellaza.tasks.WalkToPellazaTask;
import pellaza.tasks.TaskServices;
import pellaza.tasks.SquireTracker;
import pellaza.tasks.PellazaOverlay;
import pellaza.tasks.RunToggleTask;
import pellaza.tasks.StaminaTask;
import pellaza.tasks.FightTask;
import pellaza.tasks.StartTask;
import pellaza.tasks.PathToBossTask;
import pellaza.tasks.WithdrawItemsTask;
import pellaza.tasks.AttackBossTask;
import pellaza.tasks.ClickSporesTask;
import pellaza.tasks.DodgeAxeTask;
import pellaza.tasks.DrinkBoostTask;
import pellaza.tasks.DrinkPrayerTask;
import pellaza.tasks.EatFoodTask;

@PluginDescriptor(
		name = "Squire Pellaza",
		description = "Squire Pellaza",
		enabledByDefault = false,
		tags = {"pellaza", "dt2", "desert", "treasure"}
)
public class SquirePellaza extends SquirePlugin {
	@Inject
	private SquirePellazaConfig config;
	@Inject
	private SquirePellazaBox box;
	@Getter
	private final HashSet<Prayer> prayers = new HashSet<>();
	@Getter
	@Inject
	private SquireTracker tracker;
	@Getter
	@Inject
	private TaskServices services;
	@Inject
	private OverlayManager overlayManager;
	@Inject
	private EventBus eventBus;
	@Inject
	private PellazaOverlay overlay;
	@Getter
	@Setter
	private boolean enabled = constants[0] != 0;
	@Setter
	@Getter
	private boolean active, running, bankOnStart, triggered;
	@Getter
	@Setter
	private int count;
	// This is a list, so adding an area twice stores its points twice.
	@Getter
	//world points of all areas added so far
	private List<WorldPoint> points = new ArrayList<>();
	private static String[] strings;
	private static int[] constants;

	// Both flags start false. onStart later replaces bankOnStart with the config value.
	public SquirePellaza() {
		bankOnStart = constants[1] != 0;
		running = (constants[1] != 0);
	}

	static {
		// Constants must be filled first, because initStrings sizes its array with constants[0]
		// and indexes it with constants[1], and the instance field initialisers read constants
		// too.
		initConstants();
		initStrings();
	}

	private static boolean isTrue(int value) {
		return value != 0;
	}

	private static void initConstants() {
		constants = new int[21];
		constants[0] = 1;
		constants[1] = 0;
		constants[2] = 20;
		constants[3] = 2;
		constants[4] = 3;
		constants[5] = 4;
		constants[6] = 5;
		constants[7] = 6;
		constants[8] = 7;
		constants[9] = 8;
		constants[10] = 9;
		constants[11] = 10;
		constants[12] = 11;
		constants[13] = 12;
		constants[14] = 13;
		constants[15] = 14;
		constants[16] = 15;
		constants[17] = 16;
		constants[18] = 17;
		constants[19] = 18;
		constants[20] = 19;
	}

	private static void initStrings() {
		strings = new String[constants[0]];
		// The decoded text is the only entry, at index 0, and onChatMessage matches chat lines
		// against it.
		strings[constants[1]] = decrypt("wuIikGPkjKxp+2750u7VNUB8wCG5atA4", "doMbS");
	}

	// DES-decrypts Base64 text with a key taken from the MD5 digest of the password
	private static String decrypt(final String text, final String password) {
		try {
			final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest
					.getInstance("MD5")
					.digest(password.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(constants[3], secretKey);
			return new String(instance.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	protected Class<?>[] tasks() {
		return new Class[]{
				StartTask.class,
				PathToBossTask.class,
				WithdrawItemsTask.class,
				PathToBossTask.class,
				SpecAndGearTask.class,
				ClickSporesTask.class,
				DodgeAxeTask.class,
				AttackBossTask.class,
				ThrallTask.class,
				FightTask.class,
				PrayerFlickingTask.class,
				EatFoodTask.class,
				LootingTask.class,
				StaminaTask.class,
				DrinkBoostTask.class,
		DrinkPrayerTask.class,
		RunToggleTask.class,
		GrabDeathItemsTask.class,
		FairyRingBankTask.class,
		WalkToPellazaTask.class

		};
	}

	// Tracker and services are registered before their reset. Each start sets count to 0 and
	// running to false; onStop unregisters but leaves count as it is.
	protected void onStart() {
		eventBus.register(tracker);
		tracker.reset();
		eventBus.register(services);
		services.reset();
		overlayManager.add(box);
		overlayManager.add(overlay);
		count = constants[1];
		bankOnStart = config.bankOnStart();
		running = constants[1] != 0;
	}

	protected void onStop() {
		eventBus.unregister(tracker);
		eventBus.unregister(services);
		overlayManager.remove(box);
		overlayManager.remove(overlay);
	}

	@Subscribe
	public void onConfigChanged(ConfigChanged event) {
	}

	// A chat line containing the decoded text sets running to true and clears the tracker.
	@Subscribe
	public void onChatMessage(ChatMessage event) {
		if (event.getMessage().contains(strings[constants[1]])) {
			this.running = (constants[0] != 0);
			tracker.reset();
		}
	}

	// Adds 1, since constants[0] is 1.
	public void incrementCount() {
		this.count += constants[0];
	}

	@Provides
	SquirePellazaConfig provideConfig(ConfigManager configManager) {
		return configManager.getConfig(SquirePellazaConfig.class);
	}

	public void addArea(WorldArea area) {
		points.addAll(area.toWorldPointList());
	}


	public void addAreas(List<WorldArea> areas) {
		for (WorldArea area : areas) {
			points.addAll(area.toWorldPointList());
		}
	}

	public void setAreas(List<WorldArea> areas) {
		points.clear();
		for (WorldArea area : areas) {
			points.addAll(area.toWorldPointList());
		}
	}

	// List.remove drops only the first match, so a point added twice stays after one removal.
	// Points not in the list are skipped.
	public void removeArea(WorldArea area) {
		area.toWorldPointList().forEach(point -> {
			if (isTrue(points.contains(point) ? 1 : 0)) {
				points.remove(point);
			}
		});
	}

	// The parameter shadows the field, so the field is reached through this.points.
	public void removePoints(List<WorldPoint> points) {
		points.forEach(point -> {
			if (isTrue(this.points.contains(point) ? 1 : 0)) {
				this.points.remove(point);
			}
		});
	}

	public void addPoints(List<WorldPoint> points) {
		this.points.addAll(points);
	}

	public void clearPoints() {
		this.points.clear();
	}
}
