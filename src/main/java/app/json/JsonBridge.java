/*
 * Declares a final subclass of h_2 that adds no members.
 */
package app.json;

import com.google.gson.internal.h_2;

public final class JsonBridge extends h_2 {
}
