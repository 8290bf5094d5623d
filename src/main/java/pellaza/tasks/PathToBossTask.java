/*
 * Moves the player to a boss area and starts the encounter. run does nothing while pellaza reports
 * active; otherwise execute takes one step per call. Inside bossArea it answers a dialog option or
 * uses a matching object. Outside it, needsBossItem decides whether to use an inventory item
 * first, or else the player walks toward walkTarget. All text arguments come from the static
 * strings array, which is decoded at class load, and initConstants must run before initStrings
 * because the array is sized and indexed through constants.
 */
package pellaza.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.stream.IntStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.client.Static;

@TaskDesc(name = "Pathing to Boss", priority = Integer.MAX_VALUE - 100, blocking = true)
public class PathToBossTask extends BasePellazaTask
{
	private final SquirePellaza pellaza;
	private final SquireTracker tracker;
	private final int targetRegionId = 4661;
	private final SquirePellazaConfig config;

	private static final int varbitId = 15140;
	/**
	 * Lies between bossArea's corners (x 1113 to 1120, y 3427 to 3435, plane 0), so reaching it
	 * puts execute in the boss-area branch.
	 */
	private static WorldPoint walkTarget = new WorldPoint(1117, 3428, 0);

	private WorldArea bossArea = new WorldArea(new WorldPoint(1113, 3427, 0), new WorldPoint(1120, 3435, 0));

	@Override
	public boolean execute()
	{
		if (Static.getClient().isInInstancedRegion())
		{
			return false;
		}
		if (pellaza.isBusy())
		{
			return true;
		}

		Player me = Players.getLocal();
		if (me == null)
		{
			return false;
		}

		if (bossArea.contains(me))
		{

			// An open option list comes first: the option whose text is strings[0] is chosen, and
			// object 49495 is used only when no options show.
			if (Dialog.isViewingOptions())
			{
				Dialog.chooseOption(strings[0]);
			}
			else
			{
				interactNearestObject(strings[1], strings[2], 49495, me);
			}

			return true;
		}

		if (needsBossItem())
		{
			// Option 5 is picked by index, and only when a dialog with options is open; the item
			// interaction below runs in the same call either way.
			if (Dialog.isOpen() && Dialog.isViewingOptions())
			{
				Dialog.chooseOption(5);
			}

			Inventory.getFirst(strings[3]).interact(strings[4]);
			return true;
		}

		Movement.walkTo(walkTarget);
		return true;

	}

	private static boolean lessThan(int a, int b)
	{
		return a < b;
	}

	private static boolean isNull(Object object)
	{
		return object == null;
	}

	/**
	 * Builds a DES key from the first 8 bytes of the MD5 digest of key's UTF-8 bytes, then
	 * Base64-decodes message and decrypts it (mode 2 is Cipher.DECRYPT_MODE). Any failure prints
	 * the stack trace and returns null, which leaves that strings slot null.
	 */
	private static String decryptDes(final String message, final String key)
	{
		try
		{
			final SecretKeySpec key2 = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(2, key2);
			return new String(cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	private static String[] strings;

	private boolean needsBossItem()
	{
		int[] mapRegions = client.getMapRegions();
		// walks the regions without acting on them
		for (int i = 0; lessThan(i, mapRegions.length); i++)
		{
		}
		// This returns true only when no loaded region equals targetRegionId, varbitId reads 1, and
		// strings[5] is in the inventory. In every other case it returns false.
		if (IntStream.of(mapRegions).noneMatch(region -> region == targetRegionId) && client.getVarbitValue(varbitId) == " ".length())
		{
			if (Inventory.contains(strings[5]))
			{
				return true;
			}
		}
		return "".length() != 0;
	}

	static
	{
		initConstants();
		initStrings();
	}

	private static int[] constants;

	@Override
	public boolean run()
	{
		// While restocking this returns false and execute is never reached.
		if (pellaza.isActive())
		{
			return "".length() != 0;
		}

		return execute();
	}

	private static void initConstants()
	{
		constants = new int[17];
		constants[0] = 4661;
		constants[1] = 1113;
		constants[2] = 3427;
		constants[3] = 0;
		constants[4] = 1120;
		constants[5] = 3435;
		constants[6] = 1;
		constants[7] = 2;
		constants[8] = 49495;
		constants[9] = 5;
		constants[10] = 3;
		constants[11] = 4;
		constants[12] = 15140;
		constants[13] = 1117;
		constants[14] = 3428;
		constants[15] = 6;
		constants[16] = 8;
	}

	/**
	 * Base64-decodes string as UTF-8, then XORs each char with key's chars in a cycle: with a
	 * 5-char key, char 7 uses keys[7 % 5] = keys[2]. An empty key throws ArithmeticException on
	 * the first char.
	 */
	private static String decodeXor(String string, final String key)
	{
		string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder builder = new StringBuilder();
		final char[] keys = key.toCharArray();
		int k = 0;
		final char[] charArray;
		final int length = (charArray = string.toCharArray()).length;
		int i = 0;
		while (lessThan(i, length))
		{
			final char c = charArray[i];
			builder.append((char) (c ^ keys[k % keys.length]));
			"".length();
			++k;
			++i;
			"".length();
			if (-(0x2E ^ 0x2A) > 0)
			{
				return null;
			}
		}
		return String.valueOf(builder);
	}

	/**
	 * The id, name and action must all match. Nothing happens when no such object is near or while
	 * the player moves, so repeated calls during a walk issue no interaction.
	 */
	private void interactNearestObject(final String objName, final String action, final int id,
	  final Player me)
	{
		final TileObject object = TileObjects.getNearest(obj -> id == obj.getId() && obj.getName().equals(objName) && obj.hasAction(action));
		if (isNull(object))
		{
			return;
		}
		if (me.isMoving())
		{
			return;
		}
		object.interact(action);
	}

	@Inject
	public PathToBossTask(SquirePellaza squirePellaza, SquirePellazaConfig config)
	{
		this.pellaza = squirePellaza;
		tracker = pellaza.getTracker();
		this.config = config;
	}

	private static void initStrings()
	{
		// constants[15] = 6 sizes the array. Slot 0 is XOR-decoded, slots 1 to 4 use Blowfish and
		// slot 5 uses DES.
		strings = new String[constants[15]];
		strings[constants[3]] = decodeXor("ISw=", "oCMUE");
		strings[constants[6]] = decryptBlowfish("pNQhME7LGI0=", "nlQNl");
		strings[constants[7]] = decryptBlowfish("g8ipEGGM+WALK9w22q2r+g==", "TYWNO");
		strings[constants[10]] = decryptBlowfish("stfmcfBhm8s82Ehv2CrFpQ==", "MHXQU");
		strings[constants[11]] = decryptBlowfish("WHMdfehtHjjiwlhk5WmYMg==", "ImiFE");
		strings[constants[9]] = decryptDes("+ksvJomPpTQ4ise375ZGNQ==", "MMeMh");
	}

	private static String decryptBlowfish(final String message, final String key)
	{
		try
		{
			// Unlike decryptDes, this uses the full 16-byte MD5 digest as the key; decoding and
			// failure handling are the same.
			final SecretKeySpec key2 = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			final Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(2, key2);
			return new String(cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	private static boolean equalsInt(final int n, final int n2)
	{
		return n == n2;
	}
}
