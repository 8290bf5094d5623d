package pellaza.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.client.Static;

@TaskDesc(name = "Prayer Flicking", priority = 2147483646)
public class PrayerFlickingTask extends Task {
    private static int[] ints;
    private static String[] strings;

    static {
        initInts();
        initStrings();
    }

    private static boolean isNull(Object x) {
        return x == null;
    }

    private static boolean isNonPositive(int x) {
        return x <= 0;
    }

    private static void initInts() {
        ints = new int[7];
        ints[0] = "  ".length();
        ints[1] = (((0x73 ^ 0x4a ^ (0x35 ^ 0x3f)) & (0x56 ^ 0x63 ^ (0x19 ^ 0x1f) ^ -" ".length())));
        ints[2] = " ".length();
        ints[3] = -(~0x504 & 0x551f) & (~0 & 0x5f5f);
        ints[4] = 0x9a ^ 0x92;
        ints[5] = "   ".length();
        ints[6] = "   ".length() ^ (0xfc ^ 0xc3);
    }

    private static boolean isNotEqual(int x, int y) {
        return x != y;
    }

    private List<Prayer> selectPrayers() {
        List<Prayer> prayers = new ArrayList<>();
        // the offensive prayers depend on a varbit value
        if (isNotEqual(Static.getClient().getVarbitValue(ints[3]), ints[4])) {
            prayers.addAll(Arrays.asList(Prayer.INCREDIBLE_REFLEXES, Prayer.ULTIMATE_STRENGTH, Prayer.STEEL_SKIN));
        } else {
            prayers.add(Prayer.PIETY);
        }

        Projectile proj = Projectiles.getNearest(CryptoStrings.projectileId);
        if (isNotNull(proj) && isLess(proj.getRemainingCycles(), ints[6]) && isPositive(proj.getRemainingCycles())) {
            prayers.add(Prayer.PROTECT_FROM_MISSILES);
        } else {
            prayers.add(Prayer.PROTECT_FROM_MELEE);
        }

        return prayers;
    }

    private static String decodeXor(String str, String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = ints[1];
        for (char c : str.toCharArray()) {
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(sb);
    }

    private static boolean isLess(int x, int y) {
        return x < y;
    }

    private static boolean isNotNull(Object x) {
        return x != null;
    }

    private static void initStrings() {
        strings = new String[ints[2]];
        strings[ints[1]] = decodeXor("", "");
    }

    @Override
    public boolean run() {
        TileObject telegraph = TileObjects.getNearest(CryptoStrings.telegraphObjectIdA, CryptoStrings.telegraphObjectIdB);

        NPC locator = NPCs.getNearest(strings[ints[1]]);
        if (isNotNull(locator) && isNotNull(locator.getInteracting()) && !isNull(telegraph)) {
            if (isNonPositive(Prayers.getPoints())) {
                return ints[1] != 0;
            }

            Prayers.flick(selectPrayers());
            return ints[1] != 0;
        }

        Prayers.disableAll();
        return ints[1] != 0;
    }

    private static boolean isPositive(int x) {
        return x > 0;
    }
}
