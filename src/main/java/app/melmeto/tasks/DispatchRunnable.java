/*
 * Runs one of several posted jobs chosen by kind, reading its three untyped fields as that job's
 * arguments. Kind 0 turns an Alipay result map into a PaymentNotifier call. Kind 1 loads cached
 * app settings, stores default settings and gatekeepers, may start automatic event logging and
 * records the settings load status. Kind 3 runs a DecoderPipeline, and every other kind runs a
 * ThumbnailPipeline. Kind 1 reads and writes static state in SettingsManager, GatekeeperManager
 * and FlagStore, in a fixed order that ends with finishLoad.
 */
package app.melmeto.tasks;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import c4.AutoLogger;

import c7.ThumbnailPipeline;

import com.melmeto.melmeto.bean.PayInfoBean;
import com.melmeto.melmeto.bean.PayResultBean;

import e4.OnDeviceEvents;

import j4.CallbackHolder;
import j4.GatekeeperManager;
import j4.SettingsManager;

import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;
import n5.MediaFrame;

import org.json.JSONException;
import org.json.JSONObject;

import p5.DecoderPipeline;

import app.bridge.BridgeTask;

import t3.FlagStore;
import t3.SdkNotInitializedException;

import u3.AppEventsStarter;
import u3.ExecutorProvider;
import u3.InitTask;
import u3.SdkInitState;

// Runs one of several posted tasks, chosen by kind
public final class DispatchRunnable implements Runnable {

    /**
     * Chooses the branch in run. There is no case 2, so kind 2 and any value other than 0, 1 or 3
     * take the thumbnail branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:

                // Alipay SDK handler -> PaymentNotifier
                Map payResultMap = (Map) this.first; // result map
                Object orderRef = this.second;
                PayInfoBean detail = (PayInfoBean) this.third;
                Intrinsics.checkNotNullParameter(orderRef, "$obj");
                Intrinsics.checkNotNullParameter(detail, "$payInfo");

                // Alipay
                String resultStatus = new PayResultBean(payResultMap).getResultStatus();
                // Status codes map to the result passed on: 9000, 8000 and 6004 give 1, 6001 gives
                // 0, and any other status gives -1. For example, 6001 tells the listener 0 and
                // sends no analytics event, since PaymentNotifier reports only result 1.
                switch (resultStatus) {
                    case "9000":
                        // The notifier key is the decimal hashCode of the callback object, so the
                        // listener must be registered under that same string.
                        PaymentNotifier.INSTANCE.notifyPayment(String.valueOf(orderRef.hashCode()),
                                detail,
                                1);
                        return;
                    case "8000":
                        PaymentNotifier.INSTANCE.notifyPayment(String.valueOf(orderRef.hashCode()),
                                detail,
                                1);
                        return;
                    case "6001":
                        PaymentNotifier.INSTANCE.notifyPayment(String.valueOf(orderRef.hashCode()),
                                detail,
                                0);
                        return;
                    case "6004":
                        PaymentNotifier.INSTANCE.notifyPayment(String.valueOf(orderRef.hashCode()),
                                detail,
                                1);
                        return;
                    default:
                        PaymentNotifier.INSTANCE.notifyPayment(String.valueOf(orderRef.hashCode()),
                                detail,
                                -1);
                        return;
                }
            case 1:
                final Context context = (Context) this.first;

                final String key = (String) this.second;
                final String applicationId = (String) this.third;



                // Kind 1 expects a context, the preferences key holding cached settings JSON, and
                // the application id.
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(key, "$settingsKey");
                Intrinsics.checkNotNullParameter(applicationId, "$applicationId");

                final SharedPreferences sharedPrefs = context.getSharedPreferences(
                        "com.facebook.internal.preferences.APP_SETTINGS", 0);

                final String settingsJsonString = sharedPrefs.getString(key, null);
                j4.r_2 fetchedSettings = null;
                // Cached settings are parsed only when j4.p0_2.D returns false for the stored
                // string. A null string that gets past that check throws IllegalStateException.
                if (j4.p0_2.D(settingsJsonString) == false) {
                    if (settingsJsonString == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }

                    JSONObject settingsJsonObject = null;
                    // Malformed JSON is caught and leaves settingsJsonObject null. fetchedSettings
                    // then stays null and the error warning below is skipped.
                    try {
                        settingsJsonObject = new JSONObject(settingsJsonString);
                    } catch (JSONException e) {
                        FlagStore flags = FlagStore.INSTANCE;
                        FlagStore flagStoreRef = FlagStore.INSTANCE;
                    }
                    if (settingsJsonObject != null) {

                        fetchedSettings = SettingsManager.INSTANCE.parseSettings(applicationId, settingsJsonObject);
                    }
                }
                // Default settings are built, parsed for the app id and then written over the same
                // key. After this step the stored value is the default JSON, whatever was cached
                // before.
                final JSONObject defaultSettings = SettingsManager.INSTANCE.buildDefaultSettings();
                SettingsManager.INSTANCE.parseSettings(applicationId, defaultSettings);

                SharedPreferences.Editor editor = sharedPrefs.edit();
                String defaultJsonString = defaultSettings.toString();
                editor.putString(key, defaultJsonString).apply();

                // warn once about an error message in the cached settings
                if (fetchedSettings != null) {
                    String errorString = fetchedSettings.l;
                    // SettingsManager.warned lets the warning fire at most once while the flag
                    // stays set. An empty error string neither logs nor sets the flag.
                    if (SettingsManager.warned == false && errorString != null) {
                        if (errorString.length() > 0) {
                            SettingsManager.warned = true;
                            Log.w("s", errorString);
                        }
                    }
                }

                // ---- GatekeeperManager ----
                final JSONObject defaultGatekeepersJson = GatekeeperManager.INSTANCE.buildGatekeepers();
                FlagStore flagStoreRef2 = FlagStore.INSTANCE;
                Context appContext2 = FlagStore.getAppContext();

                // The gatekeeper key embeds the application id, so an id of 123 gives
                // com.facebook.internal.APP_GATEKEEPERS.123. It is stored in a preferences file
                // separate from the settings.
                String gatekeeperDefaultPrefKey = String.format(
                        "com.facebook.internal.APP_GATEKEEPERS.%s", applicationId);

                SharedPreferences gatekeeperPrefs = appContext2.getSharedPreferences(
                        "com.facebook.internal.preferences.APP_GATEKEEPERS", 0);

                gatekeeperPrefs.edit().putString(
                        gatekeeperDefaultPrefKey,
                        defaultGatekeepersJson.toString()
                ).apply();
                GatekeeperManager.parseGatekeepers(applicationId, defaultGatekeepersJson);


                // ---- AutoLogger ----
                AutoLogger autoLogger = AutoLogger.INSTANCE;
                Context autoLogContext = FlagStore.getAppContext();
                String appID = FlagStore.getAppId();


                // Runs only when automatic logging is enabled. In that case a context that is not
                // an Application logs a warning instead of doing the start-up steps.
                if (FlagStore.isAutoLogEnabled()) {
                    if (autoLogContext instanceof Application)  {
                        Application application = (android.app.Application) autoLogContext;
                        ExecutorProvider.Holder holder = ExecutorProvider.HOLDER;
                        // Checking initialisation first means an uninitialised SDK throws here,
                        // before any executor or event start-up work.
                        if (!FlagStore.isInitialized()) {
                            throw new SdkNotInitializedException(
                                    "The Facebook sdk must be initialized before calling activateApp");
                        }
                        SdkInitState sdkinstance = SdkInitState.INSTANCE;
                        if (!SdkInitState.initialized) {
                            // The executor is created on demand, and InitTask is queued only while
                            // SdkInitState.initialized is false. An executor that is still null
                            // after that throws IllegalStateException.
                            if (ExecutorProvider.executor == null) {
                                holder.initDefaultExecutor();
                            }

                            Executor executor = ExecutorProvider.executor;
                            if (executor == null) {
                                throw new IllegalStateException("Required value was null.".toString());
                            }
                            executor.execute(InitTask.INSTANCE);
                        }
                        AppEventsStarter appEventsStarter = AppEventsStarter.INSTANCE;
                        // The started flag stops appEventsStarter.start from running again once
                        // events have started.
                        if (!AppEventsStarter.started.get()) {
                            appEventsStarter.start();
                        }
                        Context applicationContextResult = application.getApplicationContext();
                        if (applicationContextResult != null) {
                            FlagStore.getExecutor().execute(
                                    new androidx.constraintlayout.motion.widget.a_2(applicationContextResult, appID, 5));

                            CallbackHolder callbackHolder = CallbackHolder.INSTANCE;

                            // The attribution tracking task is queued only when the feature flag
                            // and OnDeviceEvents availability both allow it. It also needs a
                            // non-null application context.
                            if (CallbackHolder.isEnabled(CallbackHolder.Feature.OnDeviceEventProcessing)) {
                                OnDeviceEvents onDevice = OnDeviceEvents.INSTANCE;
                                if (OnDeviceEvents.isAvailable()) {
                                    Context appcontext = FlagStore.getAppContext();
                                    FlagStore.getExecutor().execute(new BridgeTask(appcontext, "com.facebook.sdk.attributionTracking", appID,  1));
                                }
                            }
                        }


                        c4.d_2 lifecycleTracker = c4.d_2.a;
                        // c4.d_2.c is called with the application and app id whether or not an
                        // application context was found above.
                        c4.d_2.c(application, appID);
                    } else {
                        Log.w(
                                "c4.f",
                                "Automatic logging of basic events will not happen, because FacebookSdk.getApplicationContext()"
                                        + " returns object that is not instance of android.app.Application. Make sure you call"
                                        + " FacebookSdk.sdkInitialize() from Application class and pass application"
                                        + " context.");
                    }
                }

                // settings status check
                if (SettingsManager.statusMap.containsKey(applicationId)) {
                    SettingsManager.status.set(SettingsManager.SettingsStatus.SUCCESS);
                } else {
                    SettingsManager.status.set(SettingsManager.SettingsStatus.ERROR);
                }

                // Runs after the status is set to SUCCESS when statusMap holds an entry for this
                // application id, or to ERROR otherwise.
                SettingsManager.INSTANCE.finishLoad();
                return;

            case 3:
                final DecoderPipeline.Task task = (DecoderPipeline.Task) this.first;
                final MediaFrame frame = (MediaFrame) this.second;
                final r5.i_2 evaluation = (r5.i_2) this.third;

                // Kind 3 takes a decoder task, a frame and an evaluation. analyze runs before
                // decode, on the task's own pipeline.
                DecoderPipeline pipeline = task.pipeline;

                // call pipeline analyze>decode
                pipeline.analyze();
                pipeline.decode(frame, evaluation);
                return;
            default:
                // The thumbnail branch follows the same steps as kind 3 with a ThumbnailPipeline
                // task: analyze, then decode of the frame with the evaluation.
                final ThumbnailPipeline.Task task2 = (ThumbnailPipeline.Task) this.first;
                final MediaFrame frame2 = (MediaFrame) this.second;
                final r5.i_2 evaluation2 = (r5.i_2) this.third;

                ThumbnailPipeline pipeline2 = task2.pipeline;

                pipeline2.analyze();
                pipeline2.decode(frame2, evaluation2);
                return;
        }
    }
}
