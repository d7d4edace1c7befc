package e4;

import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;

import java.util.List;

/** Facebook's on-device event sender, handed on to {@link RemoteServiceWrapper}. */
public final class b_2 {

    private b_2() {
    }

    public enum a_2 {
        MOBILE_APP_INSTALL
    }

    public static RemoteServiceWrapper.ServiceResult b(a_2 eventType, String applicationId, List<?> events) {
        return RemoteServiceWrapper.sendInstallEvent(applicationId);
    }
}
