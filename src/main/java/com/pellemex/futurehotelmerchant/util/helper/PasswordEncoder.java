/*
 * Hashes the UTF-8 bytes of the password with MD5 and prints the 16-byte digest as lowercase hex.
 */
package com.pellemex.futurehotelmerchant.util.helper;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码的存储形式（MD5，32 位小写十六进制），与登录返回的 user_Pwd 相同
 */
public class PasswordEncoder {
    public static String encode(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number non-negative, and %032x pads leading zeros, so a digest
            // that starts with zero bytes still gives 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
