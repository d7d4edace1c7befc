/*
 * Runs one of four start-up jobs chosen by kind, with one shared instance per kind. Kind 0
 * attaches a permanent observer to UserManager.userInfo, and kind 1 calls ScheduleInit.init. Kind
 * 2 enables feature integrity and reads its sample gatekeeper. The remaining kind fetches settings
 * and dispatches event bindings, which may delete a prediction model file and re-notify the
 * current activity.
 */
package app.melmeto.tasks;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import java.io.File;
import java.lang.ref.Reference;
import java.util.concurrent.atomic.AtomicBoolean;

import a4.ScheduleInit;

import d4.PredictionManager;

import app.events.dispatch.EventDispatcher;

import j4.GatekeeperManager;
import j4.SettingsManager;

import j8.FeatureIntegrity;

import app.cognition.listeners.DispatchingObserver;

import t3.FlagStore;

import z0.FileUtils;

// 各类启动任务
public final class StartupTask implements Runnable {

    public static final StartupTask LIVE_DATA_OBSERVER;
    public static final StartupTask SCHEDULE_INIT;
    public static final StartupTask FEATURE_INTEGRITY_INIT;
    public static final StartupTask PREDICTION_INIT;

    /**
     * Only 0, 1 and 2 have their own case; 3 and any other value run the event binding branch.
     */
    public final int kind;


    static {
        LIVE_DATA_OBSERVER = new StartupTask(0);
        SCHEDULE_INIT = new StartupTask(1);
        FEATURE_INTEGRITY_INIT = new StartupTask(2);
        PREDICTION_INIT = new StartupTask(3);
    }

    public StartupTask(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {

            case 0:
                LiveData userInfoLiveData = UserManager.userInfo;
                UserManager.UserInfoListener listener = UserManager.UserInfoListener.INSTANCE;
                // observeForever keeps the observer until it is removed. LiveData requires this
                // call on the main thread, so kind 0 must run there.
                userInfoLiveData.observeForever(new DispatchingObserver(listener, 3));
                return;

            case 1:
                ScheduleInit.init();
                return;

            case 2:
                PredictionManager predictionManager = PredictionManager.INSTANCE;
                FeatureIntegrity.isEnabled = true;
                GatekeeperManager gatekeeperManager = GatekeeperManager.INSTANCE;
                FlagStore instance = FlagStore.INSTANCE;
                String appId = FlagStore.getAppId();
                // The gatekeeper defaults to false when no value is known for the app id.
                FeatureIntegrity.useIntegritySample = GatekeeperManager.getGatekeeper("FBSDKFeatureIntegritySample", appId, false);
                return;


            default:
                AtomicBoolean atomicBoolean = EventDispatcher.running;
                // The running flag is set before any work, so later runs skip the body while it
                // stays true, even if this run failed.
                if (!EventDispatcher.running.get()){

                    EventDispatcher.running.set(true);
                    EventDispatcher dispatcher = EventDispatcher.INSTANCE;
                    // Any exception from fetching, dispatching or file deletion is caught and
                    // dropped below, and running stays true.
                    try {
                        SettingsManager settingsManager = SettingsManager.INSTANCE;

                        FlagStore instance2 = FlagStore.INSTANCE;
                        // Settings are fetched without forcing a refresh. A null result or a null
                        // event binding string ends the task with nothing dispatched.
                        j4.r_2 settingsResult = SettingsManager.fetchSettings(FlagStore.getAppId(), false);
                        if (settingsResult != null) {

                            String eventBindingStr = settingsResult.n;
                            if (eventBindingStr != null) {

                                dispatcher.dispatch(eventBindingStr);

                                // The model step runs only if dispatch left pending events or
                                // pending predictions.
                                if (!EventDispatcher.pendingEvents.isEmpty() || !EventDispatcher.pendingPredictions.isEmpty()) {
                                    PredictionManager predictionManager2 = PredictionManager.INSTANCE;
                                    PredictionManager.PredictionType mtmlType = PredictionManager.PredictionType.MTML_APP_EVENT_PREDICTION;
                                    PredictionManager.PredictionModel mtmlObj = (PredictionManager.PredictionModel) PredictionManager.models.get(mtmlType.getValue());
                                    File file = null;
                                    if (mtmlObj != null) {
                                        file = mtmlObj.file;
                                    }
                                    // The MTML model file is deleted only when that model is
                                    // registered with a file. The current activity comes from the
                                    // Reference in c4.d_2.l and is notified only if that reference
                                    // has not been cleared.
                                    if (file != null) {
                                        FileUtils.deleteFile(file);
                                        c4.d_2 activityLifecycleCtx = c4.d_2.a;
                                        Reference currentRef = c4.d_2.l;
                                        Activity currentRefResult = null;
                                        if (currentRef != null) {
                                            currentRefResult = (Activity) currentRef.get();
                                        }
                                        if (currentRefResult != null) {
                                            EventDispatcher.onActivity(currentRefResult);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception unused) {
                    }
                }
                return;


        }
    }
}
