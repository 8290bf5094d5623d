package pellaza.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;

public abstract class PellazaTask extends Task
{
	protected static WorldPoint anchorTile;
	protected static WorldPoint southTile;
	protected static WorldPoint westTile;
	protected static WorldPoint northTile;

	protected final SquirePellaza plugin;
	protected final SquirePellazaConfig config;
	protected final SquireTracker tracker;
	protected final TaskServices services;
	protected final Client client;

	protected NPC target;
	protected Player player;
	protected boolean hasInteraction;

	@Override
	public boolean run()
	{
		if (!client.isInInstancedRegion())
		{
			return false;
		}

		anchorTile = findAnchorTile();
		westTile = getWestTile();
		northTile = getNorthTile();
		southTile = getSouthTile();

		player = Players.getLocal();
		if (player == null)
		{
			return false;
		}

		hasInteraction = false;
		target = NPCs.getNearest(strings[0]);
		if (target == null)
		{
			return false;
		}

		TileObject telegraph = TileObjects.getNearest(CryptoStrings.telegraphObjectIdA, CryptoStrings.telegraphObjectIdB);
		if (telegraph != null || target.getInteracting() != null)
		{
			hasInteraction = true;
		}
		return execute();
	}

	public abstract boolean execute();

	@Inject
	protected PellazaTask(SquirePellaza plugin, SquirePellazaConfig config, SquireTracker tracker, TaskServices services, Client client)
	{
		this.plugin = plugin;
		this.config = config;
		this.tracker = tracker;
		this.services = services;
		this.client = client;
	}

	protected WorldPoint findAnchorTile()
	{
		TileObject anchor = TileObjects.getNearest(CryptoStrings.anchorObjectId);
		if (anchor == null)
		{
			return new WorldPoint(0, 0, 0);
		}
		return anchor.getWorldLocation()
			.dx(2)
			.dy(5);
	}

	protected WorldPoint getWestTile()
	{
		return anchorTile.dx(-5);
	}

	protected WorldPoint getNorthTile()
	{
		return westTile
			.dx(1)
			.dy(2);
	}

	protected WorldPoint getSouthTile()
	{
		return westTile
			.dx(1)
			.dy(-2);
	}

	private static String[] strings;

	private static void initStrings()
	{
		strings = new String[1];
		strings[0] = decryptBlowfish("", "");
	}

	private static String decryptBlowfish(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
				.digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	static {
		initStrings();
	}
}
