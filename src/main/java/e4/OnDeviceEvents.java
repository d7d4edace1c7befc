package e4;

import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager;

/** Facebook's on-device event processing, handed on to {@link OnDeviceProcessingManager}. */
public final class OnDeviceEvents {
    public static final OnDeviceEvents INSTANCE = new OnDeviceEvents();

    public static boolean isAvailable() {
        return OnDeviceProcessingManager.isOnDeviceProcessingEnabled();
    }
}
