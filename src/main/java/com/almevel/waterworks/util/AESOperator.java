package com.almevel.waterworks.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with Base64 text of the "data" field of every request and reply. The
 * server uses the same key and IV. Plain Java only, so the replacement server can share it.
 */
public class AESOperator {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * Both are 16 bytes, so this is AES-128. Changing either breaks every exchange with the
     * server.
     */
    private static final byte[] KEY = "hW4eRk7tQ2mZp9Ls".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "3nVb8Xc1Jf6Gy0Ud".getBytes(StandardCharsets.UTF_8);

    private static final AESOperator INSTANCE = new AESOperator();

    private AESOperator() {
    }

    public static AESOperator getInstance() {
        return INSTANCE;
    }

    /**
     * Returns "" when the text is null or cannot be encrypted.
     */
    public String encrypt(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
            // Encoded without line breaks.
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns "" when the text is null, not Base64 or not encrypted with this key.
     */
    public String decrypt(String text) {
        if (text == null) {
            return "";
        }
        try {
            // The MIME decoder skips line breaks and other characters outside the Base64 alphabet,
            // so wrapped text still decodes.
            byte[] in = Base64.getMimeDecoder().decode(text);
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private Cipher cipher(int mode) throws Exception {
        // A new Cipher for each call, because Cipher objects hold state and must not be shared
        // between threads.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
