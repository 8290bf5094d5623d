package pellaza.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

@TaskDesc(
	name = "Grabbing fairy ring item [DEATH]",
	priority = Integer.MAX_VALUE,
	blocking = true
)
public class FairyRingBankTask extends DeathTask
{
	private BankLocation location;

	@Override
	public boolean execute()
	{
		if (isInInstance())
		{
			return false;
		}

		if (location == null)
		{
			location = BankLocation.getNearest();
		}

		if (location.getArea().contains(Players.getLocal()))
		{
			if (Bank.isOpen())
			{
				Bank.withdraw(itemId, 1, Bank.WithdrawMode.DEFAULT);
				return true;
			}

			if (Bank.open())
			{
				return true;
			}
		}

		Movement.walkTo(location.getArea());
		return true;
	}

	private static final int itemId = 772;
}
