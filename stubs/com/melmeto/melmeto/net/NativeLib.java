/*
 * Stands in for the native library "native-lib" (libnative-lib.so, absent here) that signs each
 * request for HeaderInterceptor's X-Client-Sign header. Its algorithm and secret are not in this
 * project and nothing here tries to recover them: the stand-in returns a plain SHA-256 digest (hex)
 * of what it is given, the prepared body text and the request's method and URL. The stand-in server
 * checks no signature.
 */
package com.melmeto.melmeto.net;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Request;

final class NativeLib {
    private NativeLib() {
    }

    static String sign(String body, Request request) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update((request.method() + " " + request.url() + "\n").getBytes(StandardCharsets.UTF_8));
            digest.update(body.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
