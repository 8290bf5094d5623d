// Stand-in of the game client (not the real one): written from what the plugin calls.
package net.runelite.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.vars.AccountType;
import net.runelite.api.widgets.Widget;

/** Holds the whole world the plugin reads, and logs what the plugin does to it. Nothing changes by itself. */
public class Client
{
	public Player localPlayer;
	public boolean instanced;
	public int tickCount;
	public int[] mapRegions = {};
	/** South-west tile of the loaded 104x104 scene. */
	public WorldPoint sceneBase = new WorldPoint(1088, 3392, 0);
	public final List<NPC> npcs = new ArrayList<>();
	public final List<TileObject> objects = new ArrayList<>();
	public final List<TileItem> groundItems = new ArrayList<>();
	public final List<Projectile> projectiles = new ArrayList<>();
	public final Map<Integer, Widget> widgets = new HashMap<>();
	public final Map<Integer, Integer> varbits = new HashMap<>();
	public final Map<Integer, EnumComposition> enums = new HashMap<>();
	public final List<Item> inventory = new ArrayList<>();
	public final List<Item> equipment = new ArrayList<>();
	public final List<Item> bank = new ArrayList<>();
	public boolean bankOpen;
	public boolean dialogOpen;
	public final List<String> dialogOptions = new ArrayList<>();
	public int runEnergy = 100;
	public boolean runEnabled;
	public boolean staminaBoosted;
	public int hp = 99;
	public int prayerPoints = 99;
	public int specEnergy = 100;
	public boolean specActive;
	public int thrallCooldown;
	public AccountType accountType = AccountType.NORMAL;
	public final List<Action> actions = new ArrayList<>();

	/** One thing the plugin did: its kind, its target (an id or a tile) and the text the code passed. */
	public record Action(String kind, Object target, String text)
	{
	}

	public void act(String kind, Object target, String text)
	{
		actions.add(new Action(kind, target, text));
	}

	/** The entity nearest to the local player among those matching the filter. */
	public <T extends SceneEntity> T nearest(List<T> all, Predicate<? super T> filter)
	{
		WorldPoint me = localPlayer == null ? null : localPlayer.getWorldLocation();
		return all.stream().filter(filter)
			.min(Comparator.comparingInt(e -> me == null || e.getWorldLocation() == null ? 0 : me.distanceTo(e.getWorldLocation())))
			.orElse(null);
	}

	public Player getLocalPlayer()
	{
		return localPlayer;
	}

	public boolean isInInstancedRegion()
	{
		return instanced;
	}

	public int getTickCount()
	{
		return tickCount;
	}

	public int[] getMapRegions()
	{
		return mapRegions;
	}

	public int getVarbitValue(int varbit)
	{
		return varbits.getOrDefault(varbit, 0);
	}

	public Widget getWidget(int id)
	{
		return widgets.get(id);
	}

	public EnumComposition getEnum(int id)
	{
		return enums.getOrDefault(id, new EnumComposition());
	}
}
