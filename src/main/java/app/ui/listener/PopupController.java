/*
 * Keeps a mode number and a JsonBridge callback; ClickDispatcher reads the mode to decide whether
 * a click calls applyMode.
 */
package app.ui.listener;

import app.json.JsonBridge;

public final class PopupController {
    public int mode;
    public JsonBridge callback;

    public final void applyMode() {
        throw null;
    }
}
