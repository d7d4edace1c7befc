/*
 * Object exposed to page JavaScript with sync and async entry points. Each call parses the payload
 * into a BridgeDataBean and picks the first registered handler whose action equals the bean's; the
 * sync path returns that handler's string as a JSONObject, while the async path posts a BridgeTask
 * to the main looper, whose handler reports through Callback into the page's CompletionHandler.
 */
package app.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import app.bridge2.CheckAppAndToastHandler;
import app.bridge2.DownloadAppAndTokenHandler;
import app.bridge2.DownloadFileHandler;
import app.bridge2.DownloadImageHandler;
import app.bridge2.DownloadVideoHandler;
import app.bridge2.GetParamsBridgeHandler;

import com.melmeto.melmeto.bean.BridgeDataBean;
import com.melmeto.melmeto.widget.dsbridge.CompletionHandler;

import hb.v_2;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsBridge {
    public final Context context;
    public final ArrayList<BridgeHandler> handlers;

    /**
     * Bridges a handler's string result to the JavaScript completion by parsing it as JSON and
     * passing it to complete. A null result completes nothing, so the page's callback stays
     * pending.
     */
    public static final class Callback extends Lambda<Unit> implements Function1<String, Unit> {
        public final BridgeDataBean bean;
        public final CompletionHandler<JSONObject> handler;

        public Callback(BridgeDataBean bean, CompletionHandler<JSONObject> handler) {
            super(1);
            this.bean = bean;
            this.handler = handler;
        }

        @Override
        public Unit invoke(String value) {
            try {
                if (value != null) {
                    bean.getAction();
                    v_2.z();
                    handler.complete(new JSONObject(value));
                }
                return Unit.INSTANCE;
            } catch (JSONException e) {
                // JSONException is checked and invoke cannot declare it, so sneakyThrow rethrows
                // the same exception unwrapped.
                throw sneakyThrow(e);
            }
        }

        // 不经包装地抛出受检异常
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, letting the checked exception pass without a
            // throws clause; the return type only lets callers write throw.
            throw (T) thrown;
        }
    }

    public JsBridge(Context context) {
        this.context = context;
        // Order matters: lookups take the first match, so a handler registered earlier shadows a
        // later one with the same action.
        handlers = new ArrayList<>();
        handlers.add(new DownloadAppAndTokenHandler(context, 1));
        handlers.add(new CheckAppAndToastHandler(context, 0));
        handlers.add(new DownloadAppAndTokenHandler(context, 0));
        handlers.add(new GetParamsBridgeHandler(context));
        handlers.add(new DownloadImageHandler(context));
        handlers.add(new DownloadVideoHandler(context));
        handlers.add(new DownloadFileHandler(context));
        handlers.add(new CheckAppAndToastHandler(context, 1));
    }

    @JavascriptInterface
    public final void activityBridgeToMBAsync(Object value, CompletionHandler<JSONObject> handler2) {
        Objects.toString(value);
        v_2.z();
        BridgeDataBean bean = BridgeDataBean.fromJson(value);
        if (bean != null) {
            BridgeHandler handler = null;
            for (BridgeHandler item : handlers) {
                if (Objects.equals(item.getAction(), bean.getAction())) {
                    handler = item;
                    break;
                }
            }
            // Interface methods are called on a WebView background thread, so the handler runs on
            // the main thread; a null handler is still posted and BridgeTask then does nothing.
            new Handler(Looper.getMainLooper()).post(new BridgeTask(handler, bean, handler2, 0));
        }
    }

    @JavascriptInterface
    public final Object activityBridgeToMB(Object value) throws JSONException {
        Objects.toString(value);
        v_2.z();
        BridgeDataBean bean = BridgeDataBean.fromJson(value);
        if (bean != null) {
            BridgeHandler handler = null;
            for (BridgeHandler item : handlers) {
                if (Objects.equals(item.getAction(), bean.getAction())) {
                    handler = item;
                    break;
                }
            }
            // The result is null when fromJson gives null, no handler matches, or the handler
            // returns null; a non-JSON result throws JSONException to the caller.
            String result = handler != null ? handler.handleSync(bean) : null;
            bean.getAction();
            v_2.z();
            if (result != null) {
                return new JSONObject(result);
            }
            return null;
        }
        return null;
    }

    //JS同步，异步
    @JavascriptInterface
    public final void asyncWebToMobile(Object value, CompletionHandler<JSONObject> handler2) {
        activityBridgeToMBAsync(value, handler2);
    }

    @JavascriptInterface
    public final Object syncWebToMobile(Object value) throws JSONException {
        return activityBridgeToMB(value);
    }

}
