/*
 * Packs one of nine jobs into a Runnable: the constructor stores an integer selector and two
 * untyped values, and run() casts both values to the types its branch needs. A caller must pass
 * the pair the chosen kind expects, or run() fails with ClassCastException. Kinds 0 and 1 report a
 * result or an error to a ResultCallback, 2 delivers Graph responses and then batch callbacks, 3
 * records which SDK modules are on the classpath, 4 writes a preference string, 5 decides whether
 * events are requeued, 6 restarts an indexing timer, 7 hands a work item to a dispatcher, and any
 * other kind starts an asynchronous PAG load.
 */
package app.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import appevents.PreferenceStore;
import collections.ListUtils;
import dispatch.Dispatcher;
import indexing.ViewIndexer;
import retry.EventRetryHandler;
import runtime.NullChecks;
import work.WorkItem;

import com.melmeto.melmeto.db.VoiceDbProvider;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.libpag.PAGFile;

/**
 * Runs one of several deferred actions, chosen by {@code kind}, on its two arguments.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch of run(): values 0 to 7 have their own cases, and any other value falls
     * through to the PAG load.
     */
    public final int kind;
    /**
     * Its type depends on kind, for example a ResultCallback for kinds 0 and 1 or a Context for
     * kind 3.
     */
    public final Object first;
    public final Object second;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                ResultCallback resultCallback = (ResultCallback) this.first;
                Object result = this.second;
                // A null callback is allowed; the result is then dropped.
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
                return;
            }
            case 1: {
                ResultCallback resultCallback = (ResultCallback) this.first;
                Exception error = (Exception) this.second;
                VoiceDbProvider provider = VoiceDbProvider.INSTANCE;
                NullChecks.checkParameterNotNull(error, "$e");
                // As with kind 0, a null callback means the error is discarded.
                if (resultCallback != null) {
                    resultCallback.onError(error);
                }
                return;
            }
            case 2: {
                ArrayList arrayList = (ArrayList) this.first;
                GraphRequestBatch requests = (GraphRequestBatch) this.second;
                NullChecks.checkParameterNotNull(arrayList, "$callbacks");
                NullChecks.checkParameterNotNull(requests, "$requests");
                // Each pair holds one request's callback and its response; all of them run before
                // any batch-level callback, so batch callbacks run only after every per-request
                // callback has finished.
                for (Pair pair : (ArrayList<Pair>) arrayList) {
                    GraphRequest.Callback callback = (GraphRequest.Callback) pair.first;
                    Object response = pair.second;
                    NullChecks.checkExpressionValueIsNotNull(response, "pair.second");
                    callback.onCompleted((GraphResponse) response);
                }
                // Each callback registered on the batch is called once, with the batch itself.
                for (GraphRequestBatch.Callback batchCallback : requests.getCallbacks()) {
                    batchCallback.onBatchCompleted(requests);
                }
                return;
            }
            case 3: {
                Context context = (Context) this.first;
                AppEventsLogger logger = (AppEventsLogger) this.second;
                NullChecks.checkParameterNotNull(context, "$context");
                NullChecks.checkParameterNotNull(logger, "$logger");
                Bundle bundle = new Bundle();
                // The two arrays are parallel: the class at index j maps to the bundle key at
                // index j and to bit j of the mask, so both must keep the same length and order.
                String[] array = {"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share",
                        "com.facebook.places.Places", "com.facebook.messenger.Messenger",
                        "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing",
                        "com.facebook.gamingservices.GamingServices", "com.facebook.all.All",
                        "com.android.billingclient.api.BillingClient",
                        "com.android.vending.billing.IInAppBillingService"};
                String[] array2 = {"core_lib_included", "login_lib_included", "share_lib_included",
                        "places_lib_included", "messenger_lib_included", "applinks_lib_included",
                        "marketing_lib_included", "gamingservices_lib_included", "all_lib_included",
                        "billing_client_lib_included", "billing_service_lib_included"};
                int j = 0;
                int i = 0;
                // Builds a bitmask of the kits present and logs it when it differs from the stored one
                while (true) {
                    // i2 is the next index, and the loop ends after j reaches 10, the last of 11
                    // entries; if only entries 0 and 2 load, the mask is 1 | 4 = 5.
                    int i2 = j + 1;
                    String className = array[j];
                    String key = array2[j];
                    try {
                        // Loading succeeds only when the class is on the classpath; a
                        // ClassNotFoundException leaves that key out of the bundle and its bit
                        // clear.
                        Class.forName(className);
                        bundle.putInt(key, 1);
                        i |= 1 << j;
                    } catch (ClassNotFoundException e) {
                    }
                    if (i2 <= 10) {
                        j = i2;
                    } else {
                        SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                        // The mask is saved and the event logged only when the mask differs from
                        // the stored one, which defaults to 0; with no module found and nothing
                        // stored, nothing is written or logged.
                        if (preferences.getInt("kitsBitmask", 0) != i) {
                            preferences.edit().putInt("kitsBitmask", i).apply();
                            logger.logEvent("fb_sdk_initialize", bundle);
                        }
                        return;
                    }
                }
            }
            case 4: {
                String key = (String) this.first;
                String value = (String) this.second;
                PreferenceStore store = PreferenceStore.INSTANCE;
                NullChecks.checkParameterNotNull(key, "$key");
                NullChecks.checkParameterNotNull(value, "$value");
                // Initializes the store on first use so that sharedPreferences is set before it is
                // read.
                if (!PreferenceStore.initialized.get()) {
                    PreferenceStore.INSTANCE.initialize();
                }
                SharedPreferences preferences = PreferenceStore.sharedPreferences;
                // If it is still null, throwUninitialized reports it, and the throw null after it
                // ends this path with a NullPointerException if that call ever returns.
                if (preferences == null) {
                    NullChecks.throwUninitialized("sharedPreferences");
                    throw null;
                }
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                preferences.edit().putString(key, value).apply();
                return;
            }
            case 5: {
                Integer num = (Integer) this.first;
                List list = (List) this.second;
                NullChecks.checkParameterNotNull(list, "$processedEvents");
                // A code in the non-retry list is ignored, and so is a code in neither list, so
                // only retry codes change the queue.
                if (!ListUtils.contains(EventRetryHandler.nonRetryCodes, num)) {
                    EventRetryHandler handler = EventRetryHandler.INSTANCE;
                    if (ListUtils.contains(EventRetryHandler.retryCodes, num)) {
                        // After five requeues the counter is 5, and the next retry code drops the
                        // whole queue and resets the counter instead of requeuing again.
                        if (EventRetryHandler.retryCount >= 5) {
                            handler.events().clear();
                            EventRetryHandler.retryCount = 0;
                        } else {
                            // Otherwise the processed events go back at the front, ahead of newer
                            // events, and the shared counter grows by one.
                            handler.events().addAll(0, list);
                            EventRetryHandler.retryCount++;
                        }
                    }
                }
                return;
            }
            case 6: {
                ViewIndexer indexer = (ViewIndexer) this.first;
                TimerTask timerTask = (TimerTask) this.second;
                NullChecks.checkParameterNotNull(indexer, "this$0");
                NullChecks.checkParameterNotNull(timerTask, "$indexingTask");
                try {
                    // The previous timer is cancelled first, so only one indexing schedule runs at
                    // a time.
                    Timer oldTimer = indexer.timer;
                    if (oldTimer != null) {
                        oldTimer.cancel();
                    }
                    indexer.indexingState = null;
                    Timer timer2 = new Timer();
                    // Runs the task at once and then every 1000 ms; a TimerTask can be scheduled
                    // only once, so an already scheduled task throws here and the catch below logs
                    // it.
                    timer2.scheduleAtFixedRate(timerTask, 0L, 1000L);
                    indexer.timer = timer2;
                } catch (Exception e) {
                    Log.e(ViewIndexer.TAG, "Error scheduling indexing job", e);
                }
                return;
            }
            case 7: {
                Dispatcher.Handle handle = (Dispatcher.Handle) this.first;
                WorkItem item = (WorkItem) this.second;
                // Taking and releasing item's monitor with an empty block waits until any thread
                // currently inside a synchronized block on item leaves it, and only then
                // dispatches.
                Objects.requireNonNull(handle);
                synchronized (item) {
                }
                Dispatcher dispatcher = handle.owner;
                dispatcher.dispatch(item);
                return;
            }
            default:
                // Any kind other than 0 to 7 lands here; first is the string passed to
                // PAGFile.LoadAsync and second is its listener.
                PAGFile.LoadAsync((String) this.first, (PAGFile.LoadListener) this.second);
                return;
        }
    }

    /**
     * The two values come before kind in this argument list.
     */
    public SwitchRunnable(Object first, Object second, int kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
