/*
 * Builds a colon-joined string of Base64 SHA-1 digests of the app's signing certificates, or an
 * empty string if the package lookup or SHA1 digest fails.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignatureHelper {

    public static final String getSignatureSha1(Context context) {
        try {
            Signature[] signs = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SIGNATURES
            ).signatures;

            StringBuilder sb = new StringBuilder();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            for (Signature sign : signs) {
                md.update(sign.toByteArray());
                // digest() resets md, so each certificate is hashed on its own; Base64.DEFAULT
                // ends each piece with a newline.
                sb.append(Base64.encodeToString(md.digest(), Base64.DEFAULT));
                sb.append(":");
            }
            if (sb.length() > 0) {
                // Drops the colon after the last digest; with no signatures the string stays
                // empty.
                sb.setLength(sb.length() - 1);
            }
            return sb.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
