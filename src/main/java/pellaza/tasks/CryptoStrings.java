package pellaza.tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoStrings {

    public static List<Integer> constantPair;
    public static List<String> lootNames;
    public static int trackedNpcId;
    public static int anchorObjectId, projectileId, telegraphObjectIdA, telegraphObjectIdB;

    private static String[] encodedStrings;
    private static int[] intTable;

    static {
        initIntTable();
        initEncodedStrings();
        constantPair = List.of(intTable[0], intTable[1]);

        String[] decoded = new String[intTable[2]];
        decoded[intTable[3]] = encodedStrings[intTable[3]];
        decoded[intTable[4]] = encodedStrings[intTable[4]];
        decoded[intTable[5]] = encodedStrings[intTable[5]];
        decoded[intTable[6]] = encodedStrings[intTable[6]];
        decoded[intTable[7]] = encodedStrings[intTable[7]];
        decoded[intTable[8]] = encodedStrings[intTable[8]];
        decoded[intTable[9]] = encodedStrings[intTable[9]];
        decoded[intTable[10]] = encodedStrings[intTable[10]];
        decoded[intTable[11]] = encodedStrings[intTable[11]];
        decoded[intTable[12]] = encodedStrings[intTable[12]];
        decoded[intTable[13]] = encodedStrings[intTable[13]];
        decoded[intTable[14]] = encodedStrings[intTable[14]];
        decoded[intTable[15]] = encodedStrings[intTable[15]];
        decoded[intTable[16]] = encodedStrings[intTable[16]];
        decoded[intTable[17]] = encodedStrings[intTable[17]];
        decoded[intTable[18]] = encodedStrings[intTable[18]];
        decoded[intTable[19]] = encodedStrings[intTable[19]];
        decoded[intTable[20]] = encodedStrings[intTable[20]];
        decoded[intTable[21]] = encodedStrings[intTable[21]];
        decoded[intTable[22]] = encodedStrings[intTable[22]];
        decoded[intTable[23]] = encodedStrings[intTable[23]];
        decoded[intTable[24]] = encodedStrings[intTable[24]];
        decoded[intTable[25]] = encodedStrings[intTable[25]];
        decoded[intTable[26]] = encodedStrings[intTable[26]];
        decoded[intTable[27]] = encodedStrings[intTable[27]];
        decoded[intTable[28]] = encodedStrings[intTable[28]];
        decoded[intTable[29]] = encodedStrings[intTable[29]];
        decoded[intTable[30]] = encodedStrings[intTable[30]];
        decoded[intTable[31]] = encodedStrings[intTable[31]];
        decoded[intTable[32]] = encodedStrings[intTable[32]];
        decoded[intTable[33]] = encodedStrings[intTable[33]];
        decoded[intTable[34]] = encodedStrings[intTable[34]];
        decoded[intTable[35]] = encodedStrings[intTable[35]];
        decoded[intTable[36]] = encodedStrings[intTable[36]];
        lootNames = Arrays.asList(decoded);

        anchorObjectId = intTable[37];
        projectileId = intTable[38];
        telegraphObjectIdA = intTable[39];
        telegraphObjectIdB = intTable[40];
        trackedNpcId = intTable[0];
    }

    private static void initIntTable() {
        intTable = new int[41];
        intTable[0] = -(~0x2444 & 0x346f) & (~4 & 0x3fef);
        intTable[1] = -(~0xc8 & 0x10ed) & (~0x4018 & 0x7fff);
        intTable[2] = 184 + 110 - 65 + 1 ^ 158 + 166 - 181 + 53;
        intTable[3] = (0x68 ^ 0x6f ^ (0x3e ^ 0x33)) & (8 ^ 0x13 ^ (0x4a ^ 0x5b) ^ -" ".length());
        intTable[4] = " ".length();
        intTable[5] = "  ".length();
        intTable[6] = "   ".length();
        intTable[7] = 0x68 ^ 0x53 ^ (1 ^ 0x3e);
        intTable[8] = 51 + 43 - 55 + 130 ^ 145 + 63 - 111 + 75;
        intTable[9] = "  ".length() ^ (0xa2 ^ 0xa6);
        intTable[10] = 9 + 59 - -98 + 16 ^ 79 + 40 - 6 + 64;
        intTable[11] = 0x32 ^ 0x3a;
        intTable[12] = 0x1d ^ 0x14;
        intTable[13] = 0x24 ^ 0x2e;
        intTable[14] = 0xf1 ^ 0xc7 ^ (0xaf ^ 0x92);
        intTable[15] = 0xae ^ 0xa2;
        intTable[16] = 0x95 ^ 0x98;
        intTable[17] = 0x80 ^ 0x8e;
        intTable[18] = 0xa2 ^ 0xad;
        intTable[19] = 0xa3 ^ 0x95 ^ (0x43 ^ 0x65);
        intTable[20] = "  ".length() ^ (0x3d ^ 0x2e);
        intTable[21] = 0x21 ^ 0x3c ^ (0x19 ^ 0x16);
        intTable[22] = 19 + 151 - 161 + 161 ^ 29 + 82 - -62 + 12;
        intTable[23] = 0x6d ^ 0x79;
        intTable[24] = 159 + 142 - 248 + 111 ^ 13 + 28 - -114 + 22;
        intTable[25] = 0xbd ^ 0xab;
        intTable[26] = 0xb7 ^ 0xa4 ^ (5 ^ 1);
        intTable[27] = 0xb6 ^ 0xae;
        intTable[28] = 5 + 97 - -15 + 14 ^ 149 + 47 - 45 + 3;
        intTable[29] = 0xe7 ^ 0xac ^ (0x1d ^ 0x4c);
        intTable[30] = 0x2c ^ 0x30 ^ (0x29 ^ 0x2e);
        intTable[31] = 0x3f ^ 0x23;
        intTable[32] = 0x89 ^ 0x94;
        intTable[33] = 0xa4 ^ 0xba;
        intTable[34] = 161 + 47 - 100 + 113 ^ 17 + 83 - -4 + 90;
        intTable[35] = 0x71 ^ 9 ^ (0x4f ^ 0x17);
        intTable[36] = 0xaf ^ 0x8e;
        intTable[37] = -(~0xb40 & 0x4bd1) & (~0x241 & 0xfff7);
        intTable[38] = -(~2 & 0x7603) & (~0x20 & 0x7ff9);
        intTable[39] = ~0x4210 & 0xfbff;
        intTable[40] = ~0x8e & 0x66ef;
    }

    private static void initEncodedStrings(){
        encodedStrings = new String[intTable[2]];
        encodedStrings[intTable[3]] = decryptDes("", "");
        encodedStrings[intTable[4]] = decryptXor("", "");
        encodedStrings[intTable[5]] = decryptDes("", "");
        encodedStrings[intTable[6]] = decryptDes("", "");
        encodedStrings[intTable[7]] = decryptCipher("", "");
        encodedStrings[intTable[8]] = decryptXor("", "");
        encodedStrings[intTable[9]] = decryptCipher("", "");
        encodedStrings[intTable[10]] = decryptCipher("", "");
        encodedStrings[intTable[11]] = decryptCipher("", "");
        encodedStrings[intTable[12]] = decryptXor("", "");
        encodedStrings[intTable[13]] = decryptCipher("", "");
        encodedStrings[intTable[14]] = decryptDes("", "");
        encodedStrings[intTable[15]] = decryptXor("", "");
        encodedStrings[intTable[16]] = decryptXor("", "");
        encodedStrings[intTable[17]] = decryptXor("", "");
        encodedStrings[intTable[18]] = decryptXor("", "");
        encodedStrings[intTable[19]] = decryptCipher("", "");
        encodedStrings[intTable[20]] = decryptCipher("", "");
        encodedStrings[intTable[21]] = decryptCipher("", "");
        encodedStrings[intTable[22]] = decryptCipher("", "");
        encodedStrings[intTable[23]] = decryptDes("", "");
        encodedStrings[intTable[24]] = decryptDes("", "");
        encodedStrings[intTable[25]] = decryptCipher("", "");
        encodedStrings[intTable[26]] = decryptCipher("", "");
        encodedStrings[intTable[27]] = decryptCipher("", "");
        encodedStrings[intTable[28]] = decryptDes("", "");
        encodedStrings[intTable[29]] = decryptXor("", "");
        encodedStrings[intTable[30]] = decryptXor("", "");
        encodedStrings[intTable[31]] = decryptDes("", "");
        encodedStrings[intTable[32]] = decryptDes("", "");
        encodedStrings[intTable[33]] = decryptDes("", "");
        encodedStrings[intTable[34]] = decryptXor("", "");
        encodedStrings[intTable[35]] = decryptDes("", "");
        encodedStrings[intTable[36]] = decryptDes("", "");
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static String decryptCipher(String data, String keyString) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[5], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decrypts data using XOR.
     * @param data The encoded data.
     * @return The decoded data.
     */
    private static String decryptXor(String data, String keyString){
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] key = keyString.toCharArray();
        int kidx = intTable[3];
        char[] chars = data.toCharArray();
        int length = chars.length;
        int index = intTable[3];
        while (isLessThan(index, length)) {
            char c = chars[index];
            result.append((char) (c ^ key[kidx % key.length]));
            "".length();
            kidx++;
            index++;
            "".length();
            if (((0x9f ^ 0xa8) & ~(0x19 ^ 0x2e)) != 0) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    private static String decryptDes(String encryptedData, String keyString) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                            .digest(keyString.getBytes(StandardCharsets.UTF_8)), intTable[11]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[5], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
