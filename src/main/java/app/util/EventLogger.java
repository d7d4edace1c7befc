package app.util;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

/** App events logger for one context and app id, handing on to {@link AppEventsLogger}. */
public final class EventLogger {
    private final AppEventsLogger logger;

    public EventLogger(Context context, String applicationId) {
        this.logger = AppEventsLogger.newLogger(context, applicationId);
    }

    public void logEvent(String eventName, Bundle parameters) {
        logger.logEvent(eventName, parameters);
    }
}
