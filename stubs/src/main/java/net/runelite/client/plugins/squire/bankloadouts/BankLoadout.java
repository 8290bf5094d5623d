// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.runelite.client.plugins.squire.bankloadouts;

import java.util.LinkedHashMap;
import java.util.Map;

import net.runelite.api.Client;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.client.Static;

/** A saved loadout: the gear to wear and the items (id to quantity) to carry. */
public class BankLoadout
{
	public final EquipmentSetup equipmentSetup = new EquipmentSetup();
	public final Map<Integer, Integer> items = new LinkedHashMap<>();

	public EquipmentSetup getEquipmentSetup()
	{
		return equipmentSetup;
	}

	/** What the player lacks of the loadout, carried or worn: id to quantity. */
	public Map<Integer, Integer> missing()
	{
		Client client = Static.getClient();
		Map<Integer, Integer> missing = new LinkedHashMap<>();
		items.forEach((id, quantity) ->
		{
			long held = client.inventory.stream().filter(i -> i.getId() == id).count();
			if (held < quantity)
			{
				missing.put(id, (int) (quantity - held));
			}
		});
		equipmentSetup.items.values().forEach(id ->
		{
			if (client.equipment.stream().noneMatch(i -> i.getId() == id) && client.inventory.stream().noneMatch(i -> i.getId() == id))
			{
				missing.put(id, 1);
			}
		});
		return missing;
	}

	public boolean needsToBank()
	{
		return !missing().isEmpty();
	}
}
