package pellaza.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.magic.Thralls;

@TaskDesc(name = "Using thrall", priority = 4999)
public class ThrallTask extends PellazaTask {
    private static boolean isNonZero(int x) {
        return x != 0;
    }

    private static int[] ints;
    private static String[] strings;

    static {
        initInts();
        initStrings();
    }

    private static void initStrings() {
        strings = new String[ints[2]];
        strings[ints[0]] = decryptDes("", "");
        strings[ints[1]] = decryptDesDefault("", "");
    }

    private static void initInts() {
        ints = new int[4];
        ints[0] = (((6 ^ 0x61 ^ (0x9d ^ 0xbe)) & (155 + 124 - 123 + 83 ^ 129 + 153 - 145 + 34 ^ -" ".length())));
        ints[1] = " ".length();
        ints[2] = "  ".length();
        ints[3] = 0x40 ^ 0x48;
    }

    private static String decryptDes(String encryptedText, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDesDefault(String encryptedText, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isZero(int x) {
        return x == 0;
    }

    @Inject
    protected ThrallTask(SquirePellaza plugin,
                         SquirePellazaConfig config,
                         SquireTracker tracker,
                         TaskServices services,
                         Client client) {
        super(plugin, config, tracker, services, client);
    }

    private static boolean isNull(Object x) {
        return x == null;
    }

    @Override
    public boolean execute() {
        if (isZero(Thralls.canUse() ? 1 : 0)) {
            return ints[0] != 0;
        }

        NPC thrall = NPCs.getNearest(x -> {
            return (isNonZero(x.getName().equalsIgnoreCase(strings[ints[0]]) ? 1 : 0) && isNonZero(x.hasAction(strings[ints[1]]) ? 1 : 0) ? ints[1] & 1 : ints[0] & 1) != 0;
        });

        if (isNull(thrall)) {
            return ints[0] != 0;
        }

        if (isNull(Players.getLocal())) {
            return ints[0] != 0;
        }

        return Thralls.useBestThrall();
    }
}
