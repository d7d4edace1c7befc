/*
 * Adds client identity and authorization headers to each OkHttp request passing through it, then
 * signs it. intercept first builds an intermediate request carrying a timestamp, a fresh random
 * UUID, the language tag, version, system, client type, device identifiers and the bearer token.
 * It then reads the body into text, URL-decodes it unless the content type is JSON, and passes
 * that text with the intermediate request to sign. X-Client-Sign goes on a second builder made
 * from that request, and only the result of that builder is sent down the chain.
 */
package com.melmeto.melmeto.net;

import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.bean.FlavorEnum;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import clock.ClientClock;

import app.melmeto.tasks.UserManager;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import text.StringHelper;

public final class HeaderInterceptor implements Interceptor {

    /**
     * Signature over the prepared body text and the request carrying every header except
     * X-Client-Sign, from the signing library "native-lib" (its stand-in NativeLib here).
     */
    public final String sign(String str, Request request) {
        return NativeLib.sign(str, request);
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        String language;
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();
        builder.addHeader("X-Client-Timestamp", String.valueOf(ClientClock.now()));
        String uuid = UUID.randomUUID().toString();
        builder.addHeader("X-Client-Request-Uuid", uuid);
        final AppConfigManager appConfigManager = AppConfigManager.instance;
        // Any language value other than the three listed throws IllegalStateException, so the
        // request fails before it reaches the network.
        switch (appConfigManager.getLanguage()) {
            case HANS:
                language = "zh-Hans-CN";
                break;
            case HANT:
                language = "zh-Hant-HK";
                break;
            case EN:
                language = "en-US";
                break;
            default:
                throw new IllegalStateException();
        }
        builder.addHeader("X-Client-Language", language);
        builder.addHeader("X-Client-Version", "1.5.5");
        builder.addHeader("X-Client-System", "android");
        builder.addHeader("X-Client-Type", FlavorEnum.Normal == FlavorEnum.Melmeto ? "MelmeTo" : "MelmeToPro");
        builder.addHeader("X-Client-SSAID", appConfigManager.getSsaid());
        final String oaid = appConfigManager.getOaid();
        final String imei = appConfigManager.getDeviceId();
        // OAID and IMEI are sent only when non-null and non-empty, while SSAID above is added
        // without that check.
        final boolean hasOaid = oaid != null && oaid.length() != 0;
        if (hasOaid) {
            builder.addHeader("X-Client-OAID", oaid);
        }
        final boolean hasImei = imei != null && imei.length() != 0;
        if (hasImei) {
            builder.addHeader("X-Client-IMEI", imei);
        }
        String token = UserManager.instance.getAuthorization();
        // Only a null token skips the header; an empty token still yields "Bearer " with nothing
        // after it.
        if (token != null) {
            builder.addHeader("Authorization", "Bearer " + token);
        }
        // Signing uses this request, so every header above is covered, and X-Client-Sign goes on a
        // second builder so it is not part of what it signs.
        Request request = builder.build();
        Request.Builder signedBuilder = request.newBuilder();
        RequestBody body = request.body();
        // Multipart bodies are left out of the signed content
        if (body instanceof MultipartBody) {
            body = null;
        }
        Buffer buffer = new Buffer();
        if (body != null) {
            body.writeTo(buffer);
        }
        // Content type comes from the untouched body, so a multipart request still chooses a
        // charset and the decode branch while its buffer stays empty.
        RequestBody originalBody = request.body();
        MediaType type = originalBody == null ? null : originalBody.contentType();
        Charset charset = StandardCharsets.UTF_8;
        if (type != null) {
            charset = type.charset(charset);
        }
        String content = buffer.readString(charset);
        // Bodies with a non-JSON type, such as form posts, are URL-decoded before signing, e.g.
        // "q=a%20b+c" becomes "q=a b c"; a body with no content type is signed as read.
        if (type != null && !"json".equals(type.subtype())) {
            try {
                String charsetName;
                String charsetString = charset.toString();
                // Takes the name between the brackets when toString() has the form "Name[charset]"
                int bracketIndex = StringHelper.indexOf(charsetString, "[", 0, false, 6);
                if (bracketIndex != -1) {
                    charsetName = charsetString.substring(bracketIndex + 1, charsetString.length() - 1);
                } else {
                    charsetName = charsetString;
                }
                content = URLDecoder.decode(content, charsetName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        signedBuilder.addHeader("X-Client-Sign", sign(content, request));
        return chain.proceed(signedBuilder.build());
    }
}
