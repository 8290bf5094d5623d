package pellaza.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(name = "Drinking prayer", priority = 10000)
public class DrinkPrayerTask extends Task
{

    private final SquirePellazaConfig config;
    private final SquirePellaza plugin;

    @Inject
    public DrinkPrayerTask(SquirePellaza plugin, SquirePellazaConfig config)
    {
        this.plugin = plugin;
        this.config = config;
        this.tracker = plugin.getTracker();
    }

    private final SquireTracker tracker;

    public boolean run()
    {
        if (Prayers.getPoints() > config.drinkPrayerAt())
        {
            return false;
        }
        Item prayerPotion = Inventory.getFirst(i -> i.getName().toLowerCase().contains(decode("", "")) || i.getName().toLowerCase().contains(decode("", "")));
        if (prayerPotion == null)
            return false;

        prayerPotion.interact(decode("", ""));
        return true;
    }

    private static String decode(String c, String k)
    {
        c = new String(Base64.getDecoder().decode(c.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] key = k.toCharArray();
        int i = 3889549 - 3889549;
        char[] chars = c.toCharArray();
        for (int j = 12845704 - 12845704, len = chars.length; j < len; j++)
        {
            char ch = chars[j];
            sb.append((char) (ch ^ key[i % key.length]));
            i++;
        }
        return String.valueOf(sb);
    }
}
