/*
 * Robolectric tests open BridgeWebActivity on a server page and call the JS bridge object
 * registered under "_dsbridge" directly, with the JSON a page script would send. openPage builds
 * the activity, takes the DWebView from its container and fetches the bridge for each test.
 * Synchronous calls go through syncWebToMobile and return a JSON string holding a code and
 * optional data. Asynchronous calls carry a _dscbstub name, and the app answers by evaluating a
 * "window.<name>(...)" script, which the tests wait for and parse. The tests cover the token and
 * request params, the app-installed check, a video download and a failed image download.
 */
package com.melmeto.melmeto.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.List;

import app.melmeto.tasks.PrefsHelper;
import app.net.Screens;
import app.net.StandInServer;

import com.blankj.utilcode.util.UtilsFileProvider;

import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.widget.dsbridge.DWebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

/** A bridge page from the stand-in calls the app through the JS bridge, as a page's script would. */
@RunWith(RobolectricTestRunner.class)
public class BridgeWebTest {
    /**
     * Same URL that the activity is opened with, so the page load can be compared against it.
     */
    private String pageUrl;
    private DWebView webView;
    private DWebView.Bridge bridge;

    @Before
    public void openPage() {
        pageUrl = StandInServer.INSTANCE.getServer().baseUrl() + "/h5/discover";
        Robolectric.buildContentProvider(UtilsFileProvider.class).create();
        BridgeWebActivity activity = Robolectric.buildActivity(BridgeWebActivity.class,
                new Intent().putExtra("url", pageUrl)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Assumes the DWebView is the first child of webContainer; a different first view fails
        // the cast.
        webView = (DWebView) activity.getBinding().webContainer.getChildAt(0);
        // Robolectric's web view shadow keeps each added JavaScript interface by name; this is the
        // object a page would reach as _dsbridge.
        bridge = (DWebView.Bridge) shadowOf(webView).getJavascriptInterface("_dsbridge");
    }

    /** What the page's script receives from a synchronous call. */
    private JSONObject callSync(String action, String data) throws Exception {
        // For example, action "checkAppInstalled" with data {"androidPackageName":"x"} gives
        // {"data":{"action":"checkAppInstalled","data":{"androidPackageName":"x"}}}. A null data
        // leaves out the inner field, and data is spliced in raw, so it must already be JSON.
        String arg = "{\"data\":{\"action\":\"" + action + "\"" + (data == null ? "" : ",\"data\":" + data) + "}}";
        JSONObject answer = new JSONObject(bridge.call("syncWebToMobile", arg));
        // Every synchronous call in these tests must answer code 0, including an unknown action.
        assertEquals(0, answer.getInt("code"));
        // optJSONObject gives null when the answer has no data object;
        // anUnknownActionAnswersNothing relies on this.
        return answer.optJSONObject("data");
    }

    @Test
    public void pageGetsTheTokenAndTheRequestParams() throws Exception {
        // The activity must load exactly the URL passed in its "url" extra.
        assertEquals(pageUrl, shadowOf(webView).getLastLoadedUrl());

        // a signed-in user's token (a refresh of the user info drops a token the server does not know)
        PrefsHelper.putString("AUTHORIZATION", "Bearer web-token");
        JSONObject token = callSync("getToken", null);
        assertNotNull(token);
        assertEquals("Bearer web-token", token.getString("token"));
        assertEquals(AppConfigManager.instance.getSsaid(), token.getString("ssaid"));

        // The token is stored again just before getParams, for the reason given above getToken.
        PrefsHelper.putString("AUTHORIZATION", "Bearer web-token");
        JSONObject params = callSync("getParams", null);
        assertNotNull(params);
        assertEquals("Bearer web-token", params.getString("Authorization"));
        assertEquals(AppConfigManager.instance.getSsaid(), params.getString("X-Client-SSAID"));
        assertEquals("android", params.getString("X-Client-System"));
        // Only presence is checked, since the request uuid has no fixed value to compare.
        assertFalse(params.getString("X-Client-Request-Uuid").isEmpty());
    }

    @Test
    public void checkAppInstalledAnswersForAnInstalledAndAMissingPackage() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        // Registers the package with Robolectric's package manager, so the installed check finds
        // it and not the missing name.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

        assertTrue(callSync("checkAppInstalled", "{\"androidPackageName\":\"com.example.installed\"}")
                .getBoolean("isInstalled"));
        assertFalse(callSync("checkAppInstalled", "{\"androidPackageName\":\"com.example.missing\"}")
                .getBoolean("isInstalled"));
    }

    @Test
    public void downloadVideoSavesOneVideoAndAnswersThePage() throws Exception {
        // Reports external storage as mounted before the download saves its file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String videoUrl = StandInServer.INSTANCE.getServer().baseUrl() + "/h5/video_course";
        // The _dscbstub value "cb" names the callback, so the app answers through a "window.cb("
        // script.
        bridge.call("asyncWebToMobile", "{\"_dscbstub\":\"cb\",\"data\":{\"action\":\"downloadVideo\","
                + "\"data\":{\"video_url\":\"" + videoUrl + "\"}}}");
        // String.valueOf turns a null script into "null", so the condition can be checked before
        // any script has run.
        Screens.await("the page's callback", () -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains("window.cb("));
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        // Takes the text between the first '(' and the first ");". For "window.cb({\"code\":0});"
        // this gives {"code":0}.
        JSONObject answer = new JSONObject(script.substring(script.indexOf('(') + 1, script.indexOf(");")));
        assertEquals(0, answer.getInt("code"));
        assertTrue(answer.getJSONObject("data").getBoolean("state"));

        List<ShadowContentResolver.InsertStatement> rows =
                shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements();
        // Exactly one row must be inserted: the saved video in MediaStore's external video
        // collection with MIME type video/mp4.
        assertEquals(1, rows.size());
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, rows.get(0).getUri());
        assertEquals("video/mp4", rows.get(0).getContentValues().getAsString(MediaStore.Video.Media.MIME_TYPE));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void downloadImageOfAnInlineImageNoDecoderReadsAnswersFalse() throws Exception {
        // "<svg/>": an inline image that the bitmap decoder cannot read
        bridge.call("asyncWebToMobile", "{\"_dscbstub\":\"cb\",\"data\":{\"action\":\"downloadImage\","
                + "\"data\":{\"image_url\":\"data:image/svg+xml;base64,PHN2Zy8+\"}}}");
        Screens.await("the page's callback", () -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains("window.cb("));
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        JSONObject answer = new JSONObject(script.substring(script.indexOf('(') + 1, script.indexOf(");")));
        // A failed save still answers the page, but with state false.
        assertFalse(answer.getJSONObject("data").getBoolean("state"));
    }

    @Test
    public void anUnknownActionAnswersNothing() throws Exception {
        // The call still answers code 0, checked inside callSync, but with no data object.
        assertEquals(null, callSync("noSuchAction", null));
    }
}
