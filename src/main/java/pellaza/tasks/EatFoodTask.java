package pellaza.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Eating food", priority = 10000)
public class EatFoodTask extends PellazaTask
{
	// Encoded strings, decoded once when the class is loaded
	private static final String[] STRINGS = new String[4];

	static
	{
		STRINGS[0] = xorDecode("", "");
		STRINGS[1] = xorDecode("", "");
		STRINGS[2] = xorDecode("", "");
		STRINGS[3] = aesDecode("", "");
	}

	@Inject
	protected EatFoodTask(SquirePellaza pellaza, SquirePellazaConfig config, SquireTracker tracker, TaskServices
			services, Client client)
	{
		super(pellaza, config, tracker, services, client);
	}

	@Override
	public boolean execute()
	{
		if (config.earlyBank() && Inventory.getCount((item) -> item.hasAction(STRINGS[3])) <= 1)
		{
			plugin.setActive(true);
			return false;
		}

		if (Combat.getCurrentHealth() <= config.eatAt())
		{
			Item item = Inventory.getFirst((foodItem) -> foodItem.hasAction(STRINGS[2]));
			if (item == null)
			{
				Log.error(STRINGS[0]);
				plugin.setActive(true);
				return false;
			}

			item.interact(STRINGS[1]);
			sleep(3);
			return true;
		}

		return false;
	}

	private static String xorDecode(String str, String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)),
                         StandardCharsets.UTF_8);

        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        for (int i = 0, j = 0; i < str.length(); i++, j++) {
            char c = str.charAt(i);
            sb.append((char) (c ^ keyChars[j % keyChars.length]));
        }
        return String.valueOf(sb);
    }

	private static String aesDecode(String str, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    "");
            Cipher aes = Cipher.getInstance("");
            aes.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(aes.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))),
                              StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
