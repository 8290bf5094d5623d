package pellaza.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;

@TaskDesc(name = "Clicking Spores", priority = 6000, blocking = true)
public class ClickSporesTask extends PellazaTask
{
    private static final int WIDGET_BASE_ID = 0x341000B;
    private static final int SPORE_COUNT = 6;
    private static final String SPORE_ACTION = decryptBlowfish("", "");

    private List<Widget> widgets = new ArrayList<>();

    @Inject
    protected ClickSporesTask(SquirePellaza plugin, SquirePellazaConfig config, SquireTracker tracker, TaskServices services, Client client)
    {
        super(plugin, config, tracker, services, client);
    }

    private static String decryptBlowfish(String encoded, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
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
        int count = 0;
        widgets.clear();
        for (int i = 0; i < SPORE_COUNT; i++)
        {
            Widget w = client.getWidget(WIDGET_BASE_ID - i);
            if (w == null)
            {
                continue;
            }
            if (!w.isVisible())
            {
                continue;
            }

            count++;
            widgets.add(w);
        }

        if (count == 0)
            return false;

        Collections.shuffle(widgets);
        // click at most two spores per run
        for (int i = 0; i < 2; i++)
        {
            if (widgets.size() == 0)
                return false;
            Widget widget = widgets.get(0);
            if (widget == null)
            {
                continue;
            }
            if (!widget.isVisible())
            {
                continue;
            }
            widget.interact(SPORE_ACTION);
            widgets.remove(0);
        }

        return true;
    }
}
