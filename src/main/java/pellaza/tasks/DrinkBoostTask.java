package pellaza.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import net.runelite.api.Client;
import net.unethicalite.api.game.Combat;

@TaskDesc(name = "Drinking boost", priority = 10000)
public class DrinkBoostTask extends PellazaTask
{
    @Inject
    protected DrinkBoostTask(SquirePellaza plugin, SquirePellazaConfig config, SquireTracker tracker, TaskServices services, Client client)
    {
        super(plugin, config, tracker, services, client);
    }

    @Override
    public boolean execute()
    {
        return Combat.drinkBoostingPotion(50);
    }
}
