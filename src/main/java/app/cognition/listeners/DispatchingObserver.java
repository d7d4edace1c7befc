/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. Every branch of the switch
 * forwards the emitted value to the listener unchanged, so kind does not change what happens on a
 * change.
 */
package app.cognition.listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class DispatchingObserver implements Observer {
    // kind tells which screen registered the observer: 0 message, 1 voice, otherwise draw
    public final int kind;public final Function1 listener;
    public DispatchingObserver(Function1 listener, int kind) { this.kind = kind; this.listener = listener; }

    @Override public final void onChanged(Object o) {
        switch (kind) {
            case 0: listener.invoke(o); break;
            case 1: listener.invoke(o); break;
            default: listener.invoke(o);
        }
    }
}
