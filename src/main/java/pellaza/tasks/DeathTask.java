package pellaza.tasks;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

public abstract class DeathTask extends BasePellazaTask
{
	protected final WorldArea bossArea = new WorldArea(new WorldPoint(1113, 3427, 0), new WorldPoint(1120, 3435, 0));

	protected boolean isInInstance()
	{
		return client.isInInstancedRegion();
	}

	@Override
	public boolean run()
	{
		if (!pellaza.isTriggered())
		{
			return false;
		}

		return super.run();
	}
}
