// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.runelite.client.plugins.squire.equipment;

import java.util.EnumMap;
import java.util.Map;

import net.runelite.api.EquipmentInventorySlot;
import net.unethicalite.client.Static;

/** A saved set of gear: the item id worn in each slot. */
public class EquipmentSetup
{
	public final Map<EquipmentInventorySlot, Integer> items = new EnumMap<>(EquipmentInventorySlot.class);

	public int get(EquipmentInventorySlot slot)
	{
		return items.getOrDefault(slot, -1);
	}

	public boolean isEquipped()
	{
		return items.values().stream().allMatch(id -> Static.getClient().equipment.stream().anyMatch(i -> i.getId() == id));
	}

	public void swap()
	{
		Static.getClient().act("swap-gear", items.values(), null);
	}
}
