/*
 * Maps the app's feature enum onto the Facebook SDK's feature enum and answers whether a feature
 * is on by asking the SDK's feature manager.
 */
package j4;

import com.facebook.internal.FeatureManager;

/** Facebook's feature switches, handed on to {@link FeatureManager}. */
public final class CallbackHolder {
    public static final CallbackHolder INSTANCE = new CallbackHolder();

    public enum Feature {
        /**
         * Each constant carries its SDK counterpart, so isEnabled needs no switch; a new constant
         * must name the SDK feature it stands for.
         */
        OnDeviceEventProcessing(FeatureManager.Feature.OnDeviceEventProcessing);

        final FeatureManager.Feature feature;

        Feature(FeatureManager.Feature feature) {
            this.feature = feature;
        }
    }

    public static boolean isEnabled(Feature feature) {
        return FeatureManager.isEnabled(feature.feature);
    }
}
