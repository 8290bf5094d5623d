/*
 * Withdraws the bank loadout, and each check can end the call. Outside the bank, or with no
 * loadout, it returns false. With nothing to bank, it clears pellaza's active flag, closes the
 * bank and returns false. Otherwise it passes 5 to BankLoadouts.withdrawWithRetries and returns
 * true only on success.
 */
package pellaza.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.plugins.squire.BankLoadouts;
import net.unethicalite.api.items.Bank;

@TaskDesc(name = "Withdrawing items", priority = Integer.MAX_VALUE - 1000, blocking = true)
public class WithdrawItemsTask extends BasePellazaTask
{
	@Override
	public boolean execute()
	{
		// isZero on a 0/1 flag is true when the condition is false. Outside the bank this task
		// returns false without acting.
		if (isZero(isInBank() ? 1 : 0))
		{
			return false;
		}

		if (isNull(getBankLoadout()))
		{
			Log.error(strings[0]);
			return false;
		}

		if (isZero(getBankLoadout().needsToBank() ? 1 : 0))
		{
			pellaza.setActive(false);
			Bank.close();
			// The literal lengths give sleep 3 here and 2 after a successful withdrawal.
			sleep("   ".length());
			return false;
		}

		if (isZero(BankLoadouts.withdrawWithRetries(getBankLoadout(), 5) ? 1 : 0))
		{
			Log.info(strings[1]);
			return false;
		}

		sleep(" ".length() + " ".length());
		return true;
	}

	private static boolean isZero(final int n)
	{
		return n == 0;
	}

	/**
	 * Two slots: slot 0 is logged when there is no loadout, and slot 1 when the withdrawal fails.
	 */
	private static void initStrings()
	{
		strings = new String[constants[4]];
		strings[constants[0]] = decryptDes("Yr2HTc7q6njkesg3kS6x/p8xP8F2jyYxJbhiDXtJU4M=", "MgXTh");
		strings[constants[3]] = decryptDes("NlLcV2pydXHTHMKI6IgEmB+GzTqIIuUwkWlTN7HXD+UHX2LnQ25Rl6pDJBneIjt+", "pwjYu");
	}

	private static boolean isNull(Object object)
	{
		return object == null;
	}

	private static String[] strings;

	/**
	 * Reads key length 8 and mode 2 (Cipher.DECRYPT_MODE) from constants, so initConstants must
	 * have run; the static block calls it first.
	 */
	private static String decryptDes(final String message, final String key)
	{
		try
		{
			final SecretKeySpec key2 = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), constants[5]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[4], key2);
			return new String(cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	static
	{
		initConstants();
		initStrings();
	}

	private static int[] constants;

	private static void initConstants()
	{
		constants = new int[6];
		constants[0] = 0;
		constants[1] = 3;
		constants[2] = 5;
		constants[3] = 1;
		constants[4] = 2;
		constants[5] = 8;
	}
}
