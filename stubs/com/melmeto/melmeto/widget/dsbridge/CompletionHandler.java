package com.melmeto.melmeto.widget.dsbridge;

/**
 * Stand-in for DSBridge's CompletionHandler (DSBridge-Android is not served by any registry): the
 * answer of an asynchronous call from the page; {@link #complete(Object)} sends the value back to it.
 */
public interface CompletionHandler<T> {
    void complete(T value);
}
