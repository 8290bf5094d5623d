/*
 * Tracks spawns of one NPC type relative to the nearest anchor object and turns them into
 * scheduled PointState entries. onNpcSpawned maps each spawn to a slot number and adds it to
 * offsets; onGameTick, subscribed at the lowest priority so it runs after other handlers, reads
 * the slots seen since the last tick, schedules entries and clears the list. Matching game or spam
 * chat messages reset all tracking state and update the shared SquirePellaza. The static block
 * must fill constants before strings, because string setup indexes into constants.
 */
package pellaza.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.pellaza.SquirePellaza;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;

@Singleton
public class SquireTracker {
	final SquirePellaza pellaza;

	int lastTick;

	int tickOffset;

	/**
	 * Slot numbers from computeOffset for spawns since the last tick; a repeated slot is stored
	 * again.
	 */
	List<Integer> offsets = new ArrayList<>();
	final Client client;

	Set<Integer> processedIds = new HashSet<>();

	private static String[] strings;

	/**
	 * Grows each tick that slot 2 or 6 is seen, and is emptied only by reset.
	 */
	List<PointState> scheduledAttacks = new ArrayList<>();

	@Subscribe(priority = Integer.MAX_VALUE)
	public void onNpcSpawned(NpcSpawned event) {
		NPC npc = event.getNpc();
		if (isEqual(npc.getId(), CryptoStrings.trackedNpcId)) {
			WorldPoint anchorPoint = findAnchorPoint();
			int anchorX = anchorPoint.getWorldX();
			int anchorY = anchorPoint.getWorldY();
			int npcX = npc.getWorldX();
			int npcY = npc.getWorldY();
			// The offset is anchor minus NPC, so an NPC 6 tiles west and 6 south of the anchor
			// gives dx = 6, dy = 6.
			int dx = anchorX - npcX;
			int dy = anchorY - npcY;
			int offset = computeOffset(dx, dy);
			offsets.add(offset);
		}
	}

	// Maps the spawn position relative to the anchor to a slot number, or -1 if unknown
	private int computeOffset(int dx, int dy) {
		// The full table: dx 6 with dy 6, 1 or -4 gives 3, 2 or 1; dx -4 with dy 6, 1 or -4 gives
		// 5, 6 or 7; dx 1 with dy 6 or -4 gives 4 or 8; for example dx = -4, dy = 1 returns 6.
		if (isEqual(dx, constants[4])) {
			if (isEqual(dy, constants[4])) {
				return constants[2];
			}
			if (isEqual(dy, constants[1])) {
				return constants[0];
			}
			if (isEqual(dy, constants[7])) {
				return constants[1];
			}
		}

		if (isEqual(dx, constants[7])) {
			if (isEqual(dy, constants[4])) {
				return constants[5];
			}
			if (isEqual(dy, constants[1])) {
				return constants[4];
			}
			if (isEqual(dy, constants[7])) {
				return constants[6];
			}
		}
		if (isEqual(dx, constants[1])) {
			if (isEqual(dy, constants[4])) {
				return constants[8];
			}
			if (isEqual(dy, constants[7])) {
				return constants[9];
			}
		}
		return constants[10];
	}

	@Inject
	public SquireTracker(SquirePellaza pellaza, Client client) {
		this.pellaza = pellaza;
		this.client = client;
	}

	@Subscribe(priority = Integer.MAX_VALUE)
	public void onChatMessage(ChatMessage event) {
		String message = event.getMessage();
		// Enum values are unique objects, so this reference comparison drops every type other than
		// game and spam messages.
		if (isNotSame(event.getType(), ChatMessageType.GAMEMESSAGE) && isNotSame(event.getType(), ChatMessageType.SPAM))
			return;
		if (isNonZero(message.contains(strings[constants[3]]) ? 1 : 0)) {
			this.reset();
			System.out.println(strings[constants[1]]);
			pellaza.incrementCount();
		}
		// Not an else branch, so one message matching both strings runs both blocks.
		if (isNonZero(message.contains(strings[constants[0]]) ? 1 : 0)) {
			pellaza.setTriggered(constants[1] != 0);
			reset();
		}
	}

	/**
	 * Clears the points held by pellaza as well as every local collection; lastTick and tickOffset
	 * keep their values.
	 */
	public void reset() {
		pellaza.clearPoints();
		processedIds.clear();
		offsets.clear();
		scheduledAttacks.clear();
	}

	@Subscribe(priority = -Integer.MAX_VALUE)
	public void onGameTick(GameTick tick) {
		if (isPositive(offsets.size())) {
			System.out.println(offsets);
		}

		int currentTick = client.getTickCount();
		// Slot 2 schedules for the next tick: with slots 1 and 3 the entry gets 0 and true, with
		// only 1 it gets 1 and false, otherwise 0 and false; slots 1 or 3 without 2 schedule
		// nothing.
		if (isNonZero(offsets.contains(constants[0]) ? 1 : 0)) {
			if (isNonZero(offsets.contains(constants[1]) ? 1 : 0)
					&& isNonZero(offsets.contains(constants[2]) ? 1 : 0)) {
				PointState nextState = new PointState(currentTick + constants[1], constants[3], constants[1] != 0);
				scheduledAttacks.add(nextState);
			} else if (isNonZero(offsets.contains(constants[1]) ? 1 : 0)) {
				PointState next = new PointState(currentTick + constants[1], constants[1], constants[3] != 0);
				scheduledAttacks.add(next);
			} else {
				PointState next = new PointState(currentTick + constants[1], constants[3], constants[3] != 0);
				scheduledAttacks.add(next);
			}
		}

		// Same pattern six ticks ahead, keyed on slot 6 with slots 5 and 7; slots 4, 8 and -1 are
		// never read here.
		if (isNonZero(offsets.contains(constants[4]) ? 1 : 0)) {
			if (isNonZero(offsets.contains(constants[5]) ? 1 : 0)
					&& isNonZero(offsets.contains(constants[6]) ? 1 : 0)) {
				PointState nextState = new PointState(currentTick + constants[4], constants[3], constants[1] != 0);
				scheduledAttacks.add(nextState);
			} else if (isNonZero(offsets.contains(constants[5]) ? 1 : 0)) {
				PointState next = new PointState(currentTick + constants[4], constants[1], constants[3] != 0);
				scheduledAttacks.add(next);
			} else {
				PointState next = new PointState(currentTick + constants[4], constants[3], constants[3] != 0);
				scheduledAttacks.add(next);
			}
		}
		// Clearing here means each tick only sees spawns from the interval since the previous
		// tick.
		offsets.clear();
	}

	static {
		initConstants();
		initStrings();
	}

	private WorldPoint findAnchorPoint() {
		TileObject anchor = TileObjects.getNearest(CryptoStrings.anchorObjectId);
		// With no anchor the origin is returned, so the offsets become the negated NPC
		// coordinates.
		if (isNull(anchor)) {
			return new WorldPoint(constants[3], constants[3], constants[3]);
		}

		WorldPoint at = anchor.getWorldLocation();

		// The anchor is shifted 2 tiles east and 5 north before offsets are taken from it.
		return at.dx(constants[0]).dy(constants[5]);
	}

	public int getHp() {
		return Vars.getBit(constants[11]);
	}

	public int getTickOffset() {
		return tickOffset;
	}

	public int getLastTick() {
		return lastTick;
	}

	/**
	 * These getters hand out the live collections, so callers' changes affect the tracker's state.
	 */
	public Set<Integer> getProcessedIds() {
		return processedIds;
	}

	public List<PointState> getScheduledAttacks() {
		return scheduledAttacks;
	}

	public List<Integer> getOffsets() {
		return offsets;
	}

	private static String decryptDes(String ciphertextBase64, String keyStr) {
		try {
			MessageDigest hash = MessageDigest
					.getInstance("");
			byte[] keyBytes = hash.digest(keyStr.getBytes(StandardCharsets.UTF_8));
			// Only the first 8 bytes of the digest are kept, the key length DES takes.
			byte[] desKeyBytes = Arrays.copyOf(keyBytes, constants[9]);
			SecretKeySpec desKey = new SecretKeySpec(desKeyBytes,
					"DES");
			Cipher cipher = Cipher
					.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, desKey);
			byte[] ciphertext = Base64.getDecoder().decode(ciphertextBase64.getBytes(StandardCharsets.UTF_8));
			byte[] plaintext = cipher.doFinal(ciphertext);
			String result = new String(plaintext, StandardCharsets.UTF_8);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptDigest(String ciphertextBase64, String keyStr) {
		try {
			SecretKeySpec secretKey;
			MessageDigest shaDigest = MessageDigest
					.getInstance("");
			byte[] keyBytes = shaDigest.digest(keyStr.getBytes(StandardCharsets.UTF_8));
			secretKey = new SecretKeySpec(keyBytes, "");

			Cipher cipher = Cipher.getInstance("");
			// Mode 2 equals Cipher.DECRYPT_MODE.
			cipher.init(constants[0], secretKey);

			byte[] ciphertext = Base64.getDecoder().decode(ciphertextBase64.getBytes(StandardCharsets.UTF_8));
			byte[] plaintextBytes = cipher.doFinal(ciphertext);
			String result = new String(plaintextBytes, StandardCharsets.UTF_8);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String decodeXor(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder decoded = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIdx = constants[3];
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int index = constants[3];
		// index and keyIdx advance together, so the key repeats: with a 3-char key, char 4 is
		// XORed with key char 1.
		while (isLess(index, length)) {
			char c = chars[index];
			decoded.append((char) (c ^ keyChars[keyIdx % keyChars.length]));
			keyIdx++;
			index++;
		}
		return String.valueOf(decoded);
	}

	private static void initConstants() {
		// The field declared at the end of the class has no initializer, so this array set from
		// the static block is not overwritten afterwards.
		constants = new int[12];
		constants[0] = 2;
		constants[1] = 1;
		constants[2] = 3;
		constants[3] = 0;
		constants[4] = 6;
		constants[5] = 5;
		constants[6] = 7;
		constants[7] = -4;
		constants[8] = 4;
		constants[9] = 8;
		constants[10] = -1;
		constants[11] = 6099;
	}

	private static void initStrings() {
		// Three entries, indexed 0, 1 and 2 by onChatMessage.
		strings = new String[constants[2]];
		strings[constants[3]] = decryptDes("", "");
		strings[constants[1]] = decryptDigest(
				"",
				"");
		strings[constants[0]] = decodeXor("", "");
	}

	private static boolean isPositive(int arg) {
		return arg > 0;
	}

	private static boolean isLess(int arg0, int arg1) {
		return arg0 < arg1;
	}

	private static boolean isNonZero(int arg) {
		return arg != 0;
	}

	private static boolean isNull(Object arg) {
		return arg == null;
	}

	private static boolean isNotSame(Object arg0, Object arg1) {
		return arg0 != arg1;
	}

	private static boolean isEqual(int arg0, int arg1) {
		return arg0 == arg1;
	}

	private static int[] constants;
}
