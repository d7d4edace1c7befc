package com.melmeto.melmeto.widget.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DSBridge's DWebView (DSBridge-Android is not served by any registry), written from its
 * callers. It adds one JavaScript object, {@code window._dsbridge}, through which the page calls the
 * native objects added with {@link #addJavascriptObject}:
 * <ul>
 * <li>{@code _dsbridge.call(name, argJson)}: {@code name} is {@code "namespace.method"} (or {@code "method"}
 * for the default namespace), {@code argJson} is {@code {"data": value, "_dscbstub": "callbackName"}}.
 * A method taking (Object) is synchronous: the call returns {@code {"code":0,"data":result}}. A method taking
 * (Object, CompletionHandler) is asynchronous: the call returns {@code {"code":0}} and the answer is sent
 * later as {@code window.callbackName({"code":0,"data":value})}. An unknown method returns {@code {"code":-1}}.</li>
 * <li>{@code _dsbridge.call("_dsb.dsinit", ...)}: the page is ready; the native calls queued in {@link #f}
 * are sent and later ones go out at once.</li>
 * </ul>
 * Native calls to the page are {@code window._handleMessageFromNative(callInfo)}.
 */
public class DWebView extends WebView {

    /** Id of the latest native call to the page. */
    public int b;
    /** Native calls waiting for the page to be ready; null once it is. */
    public ArrayList<e_2> f = new ArrayList<>();

    private final Map<String, Object> objects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** Adds the object whose @JavascriptInterface methods the page may call, under a namespace (null: default). */
    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            objects.put(namespace == null ? "" : namespace, object);
        }
    }

    /** Same as {@link #addJavascriptObject}. */
    public void h(Object object, String namespace) {
        addJavascriptObject(object, namespace);
    }

    /** Runs the script in the page, on the main thread. */
    public void j(String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    @Override
    public void loadUrl(String url) {
        synchronized (this) {
            if (url != null && !url.startsWith("javascript:")) {
                f = new ArrayList<>();
            }
        }
        super.loadUrl(url);
    }

    /** Sends the queued native calls and lets later ones go out at once. */
    private synchronized void dispatchStartupQueue() {
        ArrayList<e_2> pending = f;
        f = null;
        if (pending != null) {
            for (e_2 info : pending) {
                j(String.format("window._handleMessageFromNative(%s)", info.toString()));
            }
        }
    }

    /** The page's entry into native code. */
    public final class Bridge {
        @JavascriptInterface
        public String call(String name, String argJson) {
            JSONObject answer = new JSONObject();
            try {
                if ("_dsb.dsinit".equals(name)) {
                    dispatchStartupQueue();
                    answer.put("code", 0);
                    return answer.toString();
                }
                JSONObject args = argJson == null || argJson.isEmpty() ? new JSONObject() : new JSONObject(argJson);
                Object data = args.opt("data");
                String callback = args.optString("_dscbstub", null);
                int dot = name.lastIndexOf('.');
                String namespace = dot < 0 ? "" : name.substring(0, dot);
                String methodName = dot < 0 ? name : name.substring(dot + 1);
                Object target = objects.get(namespace);
                Method method = target == null ? null : find(target.getClass(), methodName);
                if (method == null) {
                    answer.put("code", -1);
                    return answer.toString();
                }
                if (method.getParameterTypes().length == 2) {
                    method.invoke(target, data, (CompletionHandler<Object>) value -> answer(callback, value));
                    answer.put("code", 0);
                } else {
                    Object result = method.invoke(target, data);
                    answer.put("code", 0);
                    answer.put("data", result == null ? JSONObject.NULL : result);
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    answer.put("code", -1);
                } catch (Exception ignored) {
                }
            }
            return answer.toString();
        }
    }

    private static Method find(Class<?> type, String name) {
        for (Method m : type.getMethods()) {
            if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            Class<?>[] p = m.getParameterTypes();
            if ((p.length == 1 && p[0] == Object.class)
                    || (p.length == 2 && p[0] == Object.class && p[1] == CompletionHandler.class)) {
                return m;
            }
        }
        return null;
    }

    private void answer(String callback, Object value) {
        if (callback == null) {
            return;
        }
        try {
            JSONObject message = new JSONObject();
            message.put("code", 0);
            message.put("data", value == null ? JSONObject.NULL : value);
            j("try{window." + callback + "(" + message + ");delete window." + callback + ";}catch(e){}");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A native call to the page. */
    public static final class e_2 {
        public final int callbackId;
        public String method = "";
        public Object data = new org.json.JSONArray();

        public e_2(int callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public String toString() {
            JSONObject json = new JSONObject();
            try {
                json.put("method", method);
                json.put("callbackId", callbackId);
                json.put("data", data);
            } catch (Exception ignored) {
            }
            return json.toString();
        }
    }
}
