package pellaza.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import javax.inject.Inject;

import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Toggling run", priority = Integer.MAX_VALUE)
public class RunToggleTask extends Task
{
    private final SquirePellaza pellaza;
    private final SquirePellazaConfig config;

    @Inject
    RunToggleTask(final SquirePellaza pellaza, final SquirePellazaConfig config)
    {
        this.pellaza = pellaza;
        this.config = config;
    }

    @Override
    public boolean run()
    {
        if (Movement.isRunEnabled())
        {
            return false;
        }

        if (Movement.getRunEnergy() < 10)
        {
            return false;
        }

        Movement.toggleRun();
        return true;
    }
}
