package pellaza.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.TileItem;
import net.unethicalite.api.account.LocalPlayer;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

@TaskDesc(name = "Looting", priority = 50000, blocking = true)
public class LootingTask extends Task {
    private static boolean isNonZero(int x) {
        return x != 0;
    }

    private final SquirePellaza plugin;

    private static int[] ints;
    private static String[] strings;
    private static boolean isZero(int x) { return x == 0; }

    private static boolean isNull(Object x) {
        return x == null;
    }

    static {
        initInts();
        initStrings();
    }
    private final SquirePellazaConfig config;

    private SquireTracker tracker;

    @Override
    public boolean run() {
        if (isZero(Static.getClient().isInInstancedRegion() ? 1 : 0)) {
            return ints[0] != 0;
        }

        TileItem loot = TileItems.getNearest(x -> CryptoStrings.lootNames.contains(x.getName()));
        if (isNull(loot)) {
            // ironman accounts fall back to items whose name starts with a fixed prefix
            if (isZero(LocalPlayer.getAccountType().isIronman() ? 1 : 0) && isZero(LocalPlayer.getAccountType().isGroupIronman() ? 1 : 0)) {
                return ints[0] != 0;
            }

            loot = TileItems.getNearest(x -> x.getName().startsWith(strings[ints[3]]));
            if (isNull(loot)) {
                return ints[0] != 0;
            }
        }

        if (isNonZero(Inventory.isFull() ? 1 : 0)) {
            Item item = Inventory.getFirst(x -> x.hasAction(strings[ints[2]]));
            if (isNull(item)) {
                plugin.setActive(ints[1] != 0);
                return ints[0] != 0;
            }

            item.interact(strings[ints[0]]);
            return ints[1] != 0;
        } else {
            loot.interact(strings[ints[1]]);
            return ints[1] != 0;
        }
    }

    @Inject
    public LootingTask(SquirePellaza plugin, SquirePellazaConfig config) {
        this.config = config;
        this.plugin = plugin;
        this.tracker = plugin.getTracker();
    }

    private static void initInts() {
        ints = new int[6];
        ints[0] = (((0x89 ^ 0xc2 ^ (0xdf ^ 0x8b)) & (139 + 17 - 51 + 50 ^ 11 + 129 - 9 + 1 ^ -" ".length())));
        ints[1] = " ".length();
        ints[2] = "  ".length();
        ints[3] = "   ".length();
        ints[4] = 0x5b ^ 0x5f;
        ints[5] = 0xf1 ^ 0xb1 ^ (0x41 ^ 9);
    }

    private static String decodeXor(String str, String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = ints[0];
        for (char c : str.toCharArray()) {
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(sb);
    }

    private static void initStrings() {
        strings = new String[ints[4]];
        strings[ints[0]] = decryptDes("", "");
        strings[ints[1]] = decryptDes("", "");
        strings[ints[2]] = decodeXor("", "");
        strings[ints[3]] = decodeXor("", "");
    }

    private static String decryptDes(String encryptedText, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
