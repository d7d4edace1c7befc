package q9;

import java.util.Map;

/**
 * Stand-in for XUpdate's IUpdateChecker (XUpdate is not served by any registry): checks for an update
 * and hands what it found to the proxy.
 */
public interface UpdateHandler {
    void onStart();

    void startUpdate(String url, Map params, UpdateProxy updateProxy);

    void onFinish();

    void onCancel();
}
