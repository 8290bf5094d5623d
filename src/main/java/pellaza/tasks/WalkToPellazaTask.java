package pellaza.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.stream.IntStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.client.Static;

@TaskDesc(
	name = "Walking to pellaza [DEATH]",
	priority = Integer.MAX_VALUE,
	blocking = true
)
public class WalkToPellazaTask extends DeathTask
{
	private final int targetRegionId = 4661;

	private static final int varbitId = 15140;
	private static WorldPoint walkTarget = new WorldPoint(1117, 3428, 0);

	@Override
	public boolean execute()
	{
		if (!isInInstance())
		{
			return false;
		}

		Player player = Players.getLocal();
		if (bossArea.contains(player)) {
			return false;
		}

		if (needsItemRetrieval())
		{
			if (Dialog.isOpen() && Dialog.isViewingOptions())
			{
				Dialog.chooseOption(5);
			}

			Inventory.getFirst(strings[0]).interact(strings[1]);
			return true;
		}

		Movement.walkTo(walkTarget);
		return true;
	}

	private boolean needsItemRetrieval()
	{
		Client client = Static.getClient();
		boolean regionNotLoaded = IntStream.of(client.getMapRegions()).
			noneMatch((i) -> i == targetRegionId);

		return regionNotLoaded && client.getVarbitValue(varbitId) == 1 &&
			Inventory.contains(strings[2]);
	}

	private static String[] strings;

	private static void initStrings()
	{
		strings = new String[3];
		strings[0] = decryptDes("", "");
		strings[1] = decryptDes("", "");
		strings[2] = decrypt("", "");
	}

	private static String decrypt(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
				.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	// DES takes an 8-byte key, so the digest is truncated
	private static String decryptDes(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
				.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	static {
		initStrings();
	}
}
