/*
 * Holds one shared instance, a static map from string keys to model files, and an enum of
 * prediction tasks that each carry a string value.
 */
package d4;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** Facebook's on-device prediction models, by task key; none is downloaded here. */
public final class PredictionManager {
    public static final PredictionManager INSTANCE = new PredictionManager();
    public static final Map<String, PredictionModel> models = new HashMap<>();

    public enum PredictionType {
        /**
         * The constant's name and its string value differ, and getValue returns the string.
         */
        MTML_APP_EVENT_PREDICTION("MTML_APP_EVENT_PRED");

        private final String value;

        PredictionType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public static final class PredictionModel {
        public File file;
    }
}
