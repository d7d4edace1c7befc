package rules;

import com.facebook.appevents.ml.MTensor;

import java.util.Collections;
import java.util.Map;

/** A set of rule weights read from a tensor file, keyed by name. */
public class RuleSet extends d4.Source {
    /** Names in the file that are stored under another name. */
    public static final Map<String, String> aliases = Collections.emptyMap();

    public final Map<String, MTensor> weights;

    public RuleSet(Map<String, MTensor> weights, Object unused) {
        if (weights == null || weights.isEmpty()) {
            throw new IllegalArgumentException("no weights");
        }
        this.weights = weights;
    }
}
