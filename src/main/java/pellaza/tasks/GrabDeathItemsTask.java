package pellaza.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;

import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Gear;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
	name = "Grabbing death items [DEATH]",
	priority = Integer.MAX_VALUE,
	blocking = true
)
public class GrabDeathItemsTask extends DeathTask
{
	private static final int npcId = 9856;

	@Inject
	private SquirePellazaConfig config;

	@Override
	public boolean execute()
	{
		Player player = Players.getLocal();
		if (!bossArea.contains(player)) {
			return false;
		}

		NPC spawn = NPCs.getNearest(npcId);
		if (spawn == null)
		{
			pellaza.setTriggered(false);
			pellaza.setRunning(true);
			return false;
		}

		if (Inventory.isFull())
		{
			Gear.swapTo(config.bankLoadout().selected(BankLoadout.class).getEquipmentSetup());
			return true;
		}

		spawn.interact(strings[0]);
		return true;
	}

	private static String[] strings;

	private static void initStrings()
	{
		strings = new String[1];
		strings[0] = decodeXor("", "");
	}

	// Base64-decodes the input, then XORs each char with the repeating key
	private static String decodeXor(String s, String k)
	{
		String decoded = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decrypted = new StringBuilder();
		int i = 0;
		for (char c : decoded.toCharArray())
		{
			decrypted.append((char) (c ^ k.toCharArray()[i++ % k.length()]));
		}
		return String.valueOf(decrypted);
	}

	static {
		initStrings();
	}
}
