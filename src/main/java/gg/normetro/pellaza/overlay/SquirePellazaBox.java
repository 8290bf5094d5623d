/*
 * Draws a bottom-left overlay panel that summarises a running session: a title, the time elapsed
 * since the plugin started, a count with its hourly rate, the current task name, a status label
 * and text pair, and the tracker's HP. The labels and the count format string come from a static
 * string table that is filled once at class load by decoding constant inputs. The size of that
 * table and its slots come from a static int table that is filled first. render rebuilds every row
 * from the plugin, the task manager and the tracker on each call, then hands drawing to
 * OverlayPanel.
 */
package gg.normetro.pellaza.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;
import pellaza.tasks.SquireTracker;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class SquirePellazaBox extends OverlayPanel {
    private final TaskManager taskManager;
    private SquireTracker tracker;
    private final SquirePellaza pellaza;
    private final SquirePellazaConfig config;

    // Decoded overlay labels and the numeric constants used as indices into them
    private static String[] strings;
    private static int[] ints;

    static {
        // initInts must run first because initStrings sizes its array with ints[9] and picks slots
        // through other ints entries; in the other order, class initialization would fail with a
        // NullPointerException.
        initInts();
        initStrings();
    }

    private static void initStrings() {
        strings = new String[ints[9]];
        strings[ints[1]] = decodeXor("", "");
        strings[ints[4]] = decodeXor("", "");
        strings[ints[5]] = decryptWithDigest("", "");
        // The slot ints[6] is later used as a String.format pattern with an int count and a double
        // rate, so it must accept those two arguments.
        strings[ints[6]] = decryptDes("", "");
        strings[ints[7]] = decodeXor("", "");
        strings[ints[8]] = decodeXor("", "");
    }

    // Base64-decodes the data, then XORs each char with the repeating key
    private static String decodeXor(String data, String key) {
        // The input is Base64-decoded once, before the loop, and read as UTF-8; the XOR then works
        // on chars, not bytes.
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int i = ints[1];
        // keyIndex starts equal to i and rises with it, so data char i uses key char i mod the key
        // length; with a three-char key, index 4 uses key char 1.
        for (int keyIndex = i, l = data.toCharArray().length; i < l; i++) {
            result.append((char) (data.toCharArray()[i] ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(result);
    }

    @Inject
    public SquirePellazaBox(SquirePellaza plugin, SquirePellazaConfig config, SquireTracker tracker) {
        this.pellaza = plugin;
        // The task manager is taken from the plugin once, here, so later renders read from that
        // same instance.
        this.taskManager = plugin.getManager();
        this.config = config;
        this.tracker = tracker;
        setPosition(OverlayPosition.BOTTOM_LEFT);
    }

    @Override
    public Dimension render(Graphics2D graphics2D) {
        // Returning null draws nothing this frame, and no rows are added.
        if (isNonZero(pellaza.isPaintDisabled() ? 1 : 0)) {
            return null;
        }

        // The same table value pads all four sides of the panel.
        panelComponent.setBorder(new Rectangle(ints[0], ints[0], ints[0], ints[0]));

        // Rows are added again on every frame, which relies on OverlayPanel clearing its children
        // after each render so that they do not pile up.
        final String title = strings[ints[1]];

        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(title)
                .build());

        panelComponent.setPreferredSize(new Dimension(ints[2] + ints[3], ints[1]));

        // Elapsed time runs from the plugin's start instant to now, so this row advances every
        // frame even when nothing else changes.
        Duration duration = Duration.between(pellaza.getStarted(), Instant.now());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[ints[4]])
                .right(Time.format(duration))
                .build());

        int count = pellaza.getCount();
        // perHourRate measures its own duration a moment after the one above, so the two can
        // differ by a few milliseconds.
        double countPerHour = perHourRate(count);
        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[ints[5]])
                .right(String.format(strings[ints[6]], count, countPerHour))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                        .left(strings[ints[7]])
                        .right(taskManager.getCurrentTask())
                .build());


        // Appending "" turns a null status into the text "null" instead of handing null to the
        // builder.
        panelComponent.getChildren().add(LineComponent.builder()
                .right(pellaza.getStatusText() + "")
                .left(pellaza.getStatusLabel() + "")
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[ints[8]])
                .right(String.valueOf(tracker.getHp()))
                .build());


        // OverlayPanel lays out and draws the rows added above and returns the resulting size.
        return super.render(graphics2D);
    }

    private static void initInts() {
        // Slots 4 to 6 hold literals; the other slots are constant expressions evaluated once at
        // class load.
        ints = new int[11];
        ints[0] = 0x5F ^ 0x55;
        ints[1] = (0x44 ^ 0x13) & ~(0x42 ^ 0x15);
        ints[2] = (0x4C ^ 0x7F) + (0xBA ^ 0xC3) - (0x40 ^ 0xD) + (0x66 ^ 0x4);
        // Java applies + and - before ^, so this is the sum of the first four terms XORed with the
        // sum of the last four.
        ints[3] = 95 + 148 - 203 + 168 ^ 22 + 10 - -16 + 148;
        ints[4] = 1;
        ints[5] = 2;
        ints[6] = 3;
        ints[7] = 0x2B ^ 0x2F;
        ints[8] = 0x60 ^ 0x65;
        ints[9] = 0x24 ^ 0x22;
        ints[10] = (0x90 ^ 0xA5) ^ (0xFC ^ 0xC1);
    }

    /**
     * The same scaling as perHourRate, cast to int (which truncates) and then widened to long; 7
     * items over 40 minutes gives 7 × 3,600,000 / 2,400,000 = 10.5, returned as 10.
     */
    public long perHourCount(int count) {
        Duration duration = Duration.between(pellaza.getStarted(), Instant.now());
        // The check reads as "duration is not zero" and guards against an exactly zero elapsed
        // time, returning 0 instead.
        if (0 == (duration.isZero() ? 1 : 0)) {
            return (int) ((double) count * Duration.ofHours(1).toMillis() / duration.toMillis());
        }
        return 0;
    }

    /**
     * The count is scaled from elapsed milliseconds to one hour; 30 items over 20 minutes gives 30
     * × 3,600,000 / 1,200,000 = 90.0.
     */
    public double perHourRate(int count) {
        Duration duration = Duration.between(pellaza.getStarted(), Instant.now());
        if (0 == (duration.isZero() ? 1 : 0)) {
            return (double) count * Duration.ofHours(1).toMillis() / duration.toMillis();
        }
        return 0.0D;
    }

    private static String decryptDes(String cipherText, String key) {
        try {
            // The digest of the key text is cut or zero-padded to ints[10] bytes with
            // Arrays.copyOf. Asking for plain "DES" uses the provider's default mode and padding.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[10]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return null;
    }

    private static String decryptWithDigest(String cipherText, String key) {
        try {
            // Unlike decryptDes, the whole digest is used as the key, without trimming.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest
                        .getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return null;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }
}
