/*
 * Exposes a Kotlin Result value to callers through a single getter.
 */
package app.ui.listener;

import kotlin.Result;

public interface ResultProvider {
    Result getResult();
}
