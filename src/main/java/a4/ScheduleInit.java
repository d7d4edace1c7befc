package a4;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

/** Schedules the flush of Facebook's queued app events. */
public final class ScheduleInit {
    public static void init() {
        AppEventsLogger.newLogger(FacebookSdk.getApplicationContext()).flush();
    }
}
