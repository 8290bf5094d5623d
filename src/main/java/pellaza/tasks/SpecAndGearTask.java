/*
 * Handles a chosen special-attack gear setup. When energy covers the weapon's cost and the
 * tracker's HP is inside a configured window, it swaps to that setup and turns on the special
 * attack; otherwise it makes sure the selected bank loadout's equipment is worn. The weapon cost
 * and the spec-weapon check both read the same client enum, keyed by the setup's weapon item id.
 * Static int and string tables are built at class load, ints first, because initStrings indexes
 * with them.
 */
package pellaza.tasks;

import com.google.inject.Inject;

import gg.normetro.api.combat.CombatOptions;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.game.Combat;
import net.unethicalite.client.Static;

@TaskDesc(name = "Handling Spec and Gear", priority = 100000)
public class SpecAndGearTask extends PellazaTask {
    private static String[] strings;
    private static int[] ints;

    static {
        initInts();
        initStrings();
    }

    @Override
    public boolean execute() {
        final String selectedSpecGear = config.specGear().getSelected();
        // A null selection, or one equal to the sentinel in strings[ints[0]], returns at once
        // without touching the bank loadout either.
        if (!isNotNull(selectedSpecGear) || isNonZero(selectedSpecGear.equals(strings[ints[0]]) ? 1 : 0))
            return ints[0] != 0;

        // All three must hold: energy at least the cost, HP at or below config.specHp, and HP not
        // under ints[1]. With specHp 50, an HP of 40 passes while 60 falls through to the bank
        // loadout.
        if (isGreaterOrEqual(CombatOptions.getSpecialAttackEnergy(), getSpecCost())
                && isLessOrEqual(tracker.getHp(), config.specHp())
                && !isLessThan(tracker.getHp(), ints[1])) {

            // This is the weapon slot of the configured spec setup, not of the currently worn
            // gear.
            final int weapon = getEquipmentSetup().get(EquipmentInventorySlot.WEAPON);
            // The weapon must be a key of the special attack cost enum
            final var isSpecWeapon = Arrays.stream(Static.getClient().getEnum(ints[2]).getKeys()).anyMatch(k ->
                    isEqual(k, weapon));

            if (isZero(isSpecWeapon ? 1 : 0)) {
                // The warning is logged on every run while a weapon outside the enum is chosen,
                // and neither gear set is equipped.
                Log.warn(strings[ints[3]]);
                return ints[0] != 0;
            }

            // The swap happens only when the setup is not already worn, so repeated runs do not
            // swap again.
            if (isZero(getEquipmentSetup().isEquipped() ? 1 : 0))
                getEquipmentSetup().swap();

            // If the special attack is already on, it returns here, because toggling would turn it
            // off.
            if (isNonZero(CombatOptions.isSpecialAttackActivated() ? 1 : 0))
                return ints[0] != 0;

            Combat.toggleSpec();
            return ints[3] != 0;
        }

        // Reached whenever energy is too low or HP is outside the window, for example right after
        // a special attack has drained the energy.
        equipBankLoadout();
        return ints[0] != 0;
    }

    private static boolean isNotNull(Object n) {
        return n != null;
    }

    private static boolean isGreaterOrEqual(int left, int right) {
        return left >= right;
    }

    private static boolean isLessOrEqual(int left, int right) {
        return left <= right;
    }

    private static String decryptBlowfish(String what, String with) {
        try {
            // The whole digest of the key text becomes the Blowfish key; a failure prints the
            // trace and leaves the slot null.
            SecretKeySpec keys = new SecretKeySpec(MessageDigest.getInstance("").digest(with.getBytes(StandardCharsets.UTF_8)),
                        "Blowfish");
            Cipher cler = Cipher.getInstance("Blowfish");
            cler.init(Cipher.DECRYPT_MODE, keys);
            return new String(cler.doFinal(Base64.getDecoder().decode(what.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return null;
    }

    // Special attack energy needed by the spec weapon, in percent
    private int getSpecCost() {
        int weapon = getEquipmentSetup().get(EquipmentInventorySlot.WEAPON);
        // Integer division scales the enum value down, so any remainder is dropped.
        return Static.getClient().getEnum(ints[2]).getIntValue(weapon) / ints[4];
    }

    private EquipmentSetup getEquipmentSetup() {
        // The config is read again on each call, so a change to the selection takes effect on the
        // next run.
        return config.specGear().selected(EquipmentSetup.class);
    }

    @Inject
    protected SpecAndGearTask(SquirePellaza pellaza, SquirePellazaConfig config, SquireTracker tracker, TaskServices services, Client client) {
        super(pellaza, config, tracker, services, client);
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static void initInts() {
        ints = new int[6];
        // Every entry is a constant expression evaluated once at class load.
        ints[0] = (0x6E ^ 0xB ^ (0x45 ^ 0x73)) & (0x6D ^ 0x1 ^ (0xF ^ 0x30) ^ -1);
        ints[1] = 0xC ^ 0x24;
        ints[2] = ~0x1450 & 0x17DA;
        ints[3] = (0x9E ^ 0xC6 ^ (0x76 ^ 0x2B)) & (0x79 ^ 0x3A ^ (0x2E ^ 0x5B) ^ -1);
        ints[4] = 0x50 ^ 0x23 ^ (0x1A ^ 0x63);
        ints[5] = 2;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    private static void initStrings() {
        // Two slots: the sentinel selection compared in execute, and the warning text for a
        // non-spec weapon.
        strings = new String[ints[5]];
        strings[ints[0]] = decryptBlowfish("", "");
        strings[ints[3]] = decryptBlowfish("", "");
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    private void equipBankLoadout() {
        BankLoadout loadout = config.bankLoadout().selected(BankLoadout.class);
        EquipmentSetup setup = loadout.getEquipmentSetup();
        // The loadout's equipment is swapped in only when it is not already worn.
        if (isZero(setup.isEquipped() ? 1 : 0)) setup.swap();
    }
}
