package pellaza.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Starting", priority = Integer.MAX_VALUE - 10, blocking = true)
public class StartTask extends BasePellazaTask
{
    @Override
    protected boolean execute()
    {
        if (pellaza.isBankOnStart())
        {
            pellaza.setBankOnStart(false);
            pellaza.setActive(true);
        }

        if (pellaza.isActive() && !isInBank())
        {
            Movement.walkTo(config.bank().getArea());
            return true;
        }

        return false;
    }
}
