package com.melmeto.melmeto.widget;

import android.view.GestureDetector;

/**
 * Base type for gesture listeners; subclasses implement the callbacks.
 */
public abstract class AbstractGestureListener implements GestureDetector.OnGestureListener {
}
