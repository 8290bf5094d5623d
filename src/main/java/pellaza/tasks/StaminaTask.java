package pellaza.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Stamina handler", priority = 2137483647)
public class StaminaTask extends Task
{
    private static String[] strings;

    private final SquirePellaza pellaza;
    private final SquirePellazaConfig config;

    static
    {
        strings = new String[3];
        strings[0] = cipherDecrypt("", "");
        strings[1] = desDecrypt("", "");
        strings[2] = desDecrypt("", "");
    }

    @Inject
    StaminaTask(final SquirePellaza pellaza, final SquirePellazaConfig config)
    {
        this.pellaza = pellaza;
        this.config = config;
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

    // Decodes an encrypted string constant with a key made from the full digest of the given key
    private static String cipherDecrypt(String data, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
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

    @Override
    public boolean run()
    {
        final Item staminaPotion = Inventory.getFirst(item -> item.getName().contains(strings[2]));

        if (staminaPotion == null)
        {
            return false;
        }

        if (Movement.getRunEnergy() >= 30)
        {
            return false;
        }

        if (Movement.isStaminaBoosted())
        {
            if (Movement.getRunEnergy() < 10)
            {
                staminaPotion.interact(strings[0]);
                return true;
            }

            return false;
        }
        else
        {
            staminaPotion.interact(strings[1]);
            return true;
        }
    }
}
