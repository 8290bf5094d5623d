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

    private static int[] ints3;
    private static String[] strings3;

    static {
        initInts3();
        initStrings3();
    }

    private static void initStrings3() {
        strings3 = new String[ints3[2]];
        strings3[ints3[0]] = decryptDes("", "");
        strings3[ints3[1]] = decryptDesDefault("", "");
    }

    private static void initInts3() {
        ints3 = new int[4];
        ints3[0] = (((6 ^ 0x61 ^ (0x9d ^ 0xbe)) & (155 + 124 - 123 + 83 ^ 129 + 153 - 145 + 34 ^ -" ".length())));
        ints3[1] = " ".length();
        ints3[2] = "  ".length();
        ints3[3] = 0x40 ^ 0x48;
    }

    private static String decryptDes(String encryptedText, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints3[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints3[2], secretKey);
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
            cipher.init(ints3[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isZero3(int x) {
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

    private static boolean isNull2(Object x) {
        return x == null;
    }

    @Override
    public boolean execute() {
        if (isZero3(Thralls.canUse() ? 1 : 0)) {
            return ints3[0] != 0;
        }

        NPC thrall = NPCs.getNearest(x -> {
            return (isNonZero(x.getName().equalsIgnoreCase(strings3[ints3[0]]) ? 1 : 0) && isNonZero(x.hasAction(strings3[ints3[1]]) ? 1 : 0) ? ints3[1] & 1 : ints3[0] & 1) != 0;
        });

        if (isNull2(thrall)) {
            return ints3[0] != 0;
        }

        if (isNull2(Players.getLocal())) {
            return ints3[0] != 0;
        }

        return Thralls.useBestThrall();
    }
}
