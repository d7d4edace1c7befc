package c4;

import android.app.Activity;

import java.lang.ref.Reference;

/** Facebook's activity-lifecycle tracker: the instance and the current activity. */
public final class d_2 {
    public static final d_2 a = new d_2();
    public static Reference<Activity> l;
}
