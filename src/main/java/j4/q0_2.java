package j4;

import com.facebook.internal.Validate;

/** Facebook's Validate under its renamed name: j() is sdkInitialized. */
public final class q0_2 {
    private q0_2() {
    }

    public static void j() {
        Validate.sdkInitialized();
    }
}
