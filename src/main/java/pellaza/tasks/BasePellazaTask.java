package pellaza.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import net.runelite.api.Client;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;

public abstract class BasePellazaTask extends Task
{
    @Inject
    protected Client client;
    @Inject
    protected SquirePellaza pellaza;
    @Inject
    protected SquirePellazaConfig config;

    public boolean isInRegion(final int region)
    {
        return getCurrentRegionId() == region;
    }

    public int getCurrentRegionId()
    {
        WorldPoint worldPoint = this.client.getLocalPlayer().getWorldLocation();
        LocalPoint localPoint = this.client.getLocalPlayer().getLocalLocation();

        // Inside an instance the world location is remapped, so resolve the real region from the local point
        if (this.client.isInInstancedRegion())
        {
            return WorldPoint.fromLocalInstance(this.client, localPoint).getRegionID();
        }

        return worldPoint.getRegionID();
    }

    protected abstract boolean execute();

    @Override
    public boolean run()
    {
        if (!pellaza.isRunning())
        {
            return false;
        }

        return execute();
    }

    protected BankLoadout getBankLoadout()
    {
        return config.bankLoadout().selected(BankLoadout.class);
    }

    protected boolean isInBank()
    {
        return isInRegion(config.bank().getRegionId());
    }

}
