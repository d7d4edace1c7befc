package z0;

import com.facebook.appevents.suggestedevents.FeatureExtractor;

import org.json.JSONObject;

/** Facebook's suggested-events FeatureExtractor under its renamed name. */
public final class b_2 {
    private b_2() {
    }

    /** getDenseFeatures: null when the extractor is not initialized. */
    public static float[] L(JSONObject viewHierarchy, String appName) {
        return FeatureExtractor.getDenseFeatures(viewHierarchy, appName);
    }

    /** getTextFeature. */
    public static String O(String buttonText, String activityName, String appName) {
        return FeatureExtractor.getTextFeature(buttonText, activityName, appName);
    }
}
