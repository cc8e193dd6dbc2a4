/*
 * Provides SHA-256 digests and HMAC-SHA256 over UTF-8 text, plus lower-case hex encoding of the
 * raw bytes.
 */
package com.cybelio.iodomn.translate.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Hashes for the TC3-HMAC-SHA256 request signature.
 */
public class SignUtils {

    public static String sha256Hex(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return toHex(md.digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            // SHA-256 is required on every Java platform, so this only wraps the checked
            // exception.
            throw new IllegalStateException(e);
        }
    }

    public static byte[] hmacSha256(byte[] key, String msg) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // Returns raw bytes rather than hex, so one result can serve as the key of the next
            // hmacSha256 call; toHex renders the final one.
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(msg.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // Lower-case hex
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff maps a negative byte into 0 to 255 before formatting, so -1
            // becomes ff rather than a sign-extended value.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
