package pellaza.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Start Fight", priority = 10000, blocking = true)
public class FightTask extends PellazaTask
{
    private static String[] strings;

    static
    {
        strings = new String[3];
        strings[0] = xorDecrypt("", "");
        strings[1] = desDecrypt("", "");
        strings[2] = xorDecrypt("", "");
    }

    @Inject
    protected FightTask(
            final SquirePellaza plugin,
            final SquirePellazaConfig config,
            final SquireTracker tracker,
            final TaskServices services,
            final Client client)
    {
        super(plugin, config, tracker, services, client);
    }

    // Decodes an encrypted string constant with a DES key derived from the digest of the given key
    private static String desDecrypt(String data, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    // Decodes a Base64 string constant and XORs it with the repeated key
    private static String xorDecrypt(String data, String key)
    {
        data = new String(Base64.getDecoder()
                .decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : data.toCharArray())
        {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    @Override
    public boolean execute()
    {
        if (hasInteraction)
        {
            return false;
        }

        if (player.getInteracting() != null && player.getInteracting().getName().equals(strings[0]))
        {
            return true;
        }

        if (Inventory.getCount(item -> item.hasAction(strings[2])) < config.food())
        {
            plugin.setActive(true);
            return false;
        }

        target.interact(strings[1]);
        return true;
    }

}
