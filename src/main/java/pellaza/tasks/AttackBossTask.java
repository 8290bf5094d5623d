package pellaza.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.Players;

@TaskDesc(name = "Attack Boss", priority = 4000, blocking = true)
public class AttackBossTask extends PellazaTask
{
    private static final int WIDGET_BASE_ID = 0x341000B;
    private static final String CHECKED_ACTION = decryptDes("", "");
    private static final String TARGET_ACTION = decrypt("", "");
    private List<Widget> widgets = new ArrayList<>();

    @Inject
    protected AttackBossTask(SquirePellaza plugin, SquirePellazaConfig config, SquireTracker tracker, TaskServices services, Client client)
    {
        super(plugin, config, tracker, services, client);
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
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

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
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean execute()
    {
        if (!hasInteraction)
        {
            return false;
        }

        if (!player.getWorldLocation().equals(westTile) && !player.getWorldLocation().equals(northTile) && !player.getWorldLocation().equals(southTile))
        {
            return false;
        }

        boolean invuln = false;
        Actor interacting = Players.getLocal().getInteracting();
        if (interacting != null && interacting.hasAction(action -> CHECKED_ACTION.equals(action)))
        {
            invuln = true;
        }
        if (invuln)
        {
            return false;
        }

        if (target.getWorldArea().getMeleeTiles(client).contains(player.getWorldLocation()))
        {
            target.interact(TARGET_ACTION);
            return true;
        }

        return false;
    }
}
