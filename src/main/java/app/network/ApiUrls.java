package app.network;

import java.util.Collections;
import java.util.Map;

/**
 * Every URL the app calls, and the server config values AppConfigManager.applyConfigResponse copies
 * in (privacy and terms pages, rating prompt settings, text replacements).
 *
 * The hosts come from settings, never from the hosts the code was built with: the system property
 * {@value #BASE_PROPERTY} names the API host (default {@value #DEFAULT_BASE}, the stand-in server's
 * default address on loopback); {@value #CHAT_BASE_PROPERTY} the chat-service host of the assistant
 * chat and {@value #TRANS_BASE_PROPERTY} the voice host used from mainland China (both default to
 * the API host). Each is read when a URL is asked for.
 */
public final class ApiUrls {
    public static final ApiUrls INSTANCE = new ApiUrls();

    public static final String BASE_PROPERTY = "melmeto.api.base";
    public static final String CHAT_BASE_PROPERTY = "melmeto.chat.base";
    public static final String TRANS_BASE_PROPERTY = "melmeto.trans.base";
    public static final String DEFAULT_BASE = "http://127.0.0.1:8787/";

    public static final String COMMUNICATIONS_PATH = "api/v6/ai/communications";
    public static final String COMPOSITIONS_PATH = "api/v6/ai/compositions";
    public static final String IMAGE_COGNITION_PATH = "api/v6/ai/image_cognition";
    public static final String VOICE_COMPOSITIONS_PATH = "api/v6/ai/voice_compositions";

    // Values from the server config (ConfigResponse), until then pages on the API host.
    public static String privacyUrlZhHans = baseUrl() + "h5/privacy?lang=zh_hans_cn";
    public static String privacyUrlEnUs = baseUrl() + "h5/privacy?lang=en_us";
    public static String termsUrlZhHans = baseUrl() + "h5/terms?lang=zh_hans_cn";
    public static String termsUrlEnUs = baseUrl() + "h5/terms?lang=en_us";
    public static boolean scoreSwitch;
    /** Every how many answers the rating prompt may show (not 0: ChangeObserver divides by it). */
    public static int scoreBaseValue = 3;
    /** How many times the rating prompt may show at most. */
    public static int scoreMaxCount = 3;
    public static Map<String, String> strReplaceSamples = Collections.emptyMap();

    private ApiUrls() {
    }

    /** The API host, ending in "/" (the Retrofit base URL). */
    public static String baseUrl() {
        return withSlash(System.getProperty(BASE_PROPERTY, DEFAULT_BASE));
    }

    /** The chat-service host (assistant chat), ending in "/". */
    public static String chatServiceBaseUrl() {
        return withSlash(System.getProperty(CHAT_BASE_PROPERTY, baseUrl()));
    }

    /** The voice host used from mainland China, ending in "/". */
    public static String transBaseUrl() {
        return withSlash(System.getProperty(TRANS_BASE_PROPERTY, baseUrl()));
    }

    /** Chat stream (server-sent events). */
    public static String communicationsUrl() {
        return baseUrl() + COMMUNICATIONS_PATH;
    }

    /** Assistant chat stream on the chat-service host. */
    public static String chatServiceCommunicationsUrl() {
        return chatServiceBaseUrl() + COMMUNICATIONS_PATH;
    }

    /** Writing-tools stream. */
    public static String compositionsUrl() {
        return baseUrl() + COMPOSITIONS_PATH;
    }

    /** Photo-question stream. */
    public static String imageCognitionUrl() {
        return baseUrl() + IMAGE_COGNITION_PATH;
    }

    /**
     * Voice upload: on the China host when the IP is in China, else on the API host; after a network
     * error the caller retries once on the other one.
     */
    public static String voiceCompositionsUrl(boolean chinaHost) {
        return (chinaHost ? transBaseUrl() : baseUrl()) + VOICE_COMPOSITIONS_PATH;
    }

    /** Where the update library checks for a new version. */
    public static String updateCheckUrl() {
        return baseUrl() + "h5/update";
    }

    /** The home page opened from the settings dialog. */
    public static String homepageUrl() {
        return baseUrl() + "h5/homepage";
    }

    /** The company web site opened from the user info screen. */
    public static String companyUrl() {
        return baseUrl() + "h5/company";
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
