package pellaza.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import net.runelite.api.Client;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.client.Static;

@TaskDesc(name = "Dodging Axe", priority = 5000, blocking = true)
public class DodgeAxeTask extends PellazaTask
{
    private boolean wasDodging = false;

    @Inject
    protected DodgeAxeTask(SquirePellaza plugin, SquirePellazaConfig config, SquireTracker tracker, TaskServices services, Client client)
    {
        super(plugin, config, tracker, services, client);
    }

    @Override
    public boolean execute()
    {
        int currentTick = Static.getClient().getTickCount();

        tracker.getScheduledAttacks().removeIf(entry -> entry.getTick() < currentTick);

        if (tracker.getScheduledAttacks().size() > 0 && tracker.getScheduledAttacks().get(0).tick == currentTick)
        {
            PointState dodge = tracker.getScheduledAttacks().get(0);
            wasDodging = dodge.enabled;

            if (dodge.side == 0)
            {
                Movement.setDestination(northTile);  // para ir ao norte
            }

            if (dodge.side == 1)
            {
                Movement.setDestination(southTile);  // para ir ao sul
            }

            tracker.getScheduledAttacks().remove(0);
            return true;
        }

        if (player.getWorldLocation().equals(westTile))
        {
            wasDodging = false;
            return false;

        }

        if (!wasDodging && plugin.getCount() < 2)
        {
            return false;
        }

        Movement.setDestination(westTile);
        return true;
    }

}
