package j8;

/** The switches of Facebook's app-event integrity check. */
public final class FeatureIntegrity {
    public static boolean isEnabled;
    public static boolean useIntegritySample;
}
