package t3;

import com.facebook.FacebookException;

/** Facebook's "SDK not initialized" failure. */
public final class SdkNotInitializedException extends FacebookException {
    public SdkNotInitializedException(String message) {
        super(message);
    }
}
