/*
 * Routes many unrelated callbacks (billing, permission results, dialogs, file downloads, cursors,
 * transactions, player and DRM events, HTTP listener creation) through one adapter object. The
 * constructor stores a target and a kind, and each interface method casts that shared target to
 * the type it needs before forwarding. A method called on an instance built with the wrong target
 * type fails with a ClassCastException. The kind is read only by onAction, where it picks between
 * two dialog actions.
 */
package androidx.core.view.inputmethod;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;

import actions.ActionCallback;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import listeners.DismissListener;

import collections.CollectionHelper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.bean.UserInfoResponse;
import com.melmeto.melmeto.cognition.ui.CognitionMessageActivity;
import com.melmeto.melmeto.cognition.ui.VoiceActivity;
import com.melmeto.melmeto.cognition.viewmodel.VoiceViewModel;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.melmeto.melmeto.main.ui.LauncherActivity;
import com.melmeto.melmeto.setting.ui.SettingActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.facebook.appevents.ml.MTensor;
import com.facebook.appevents.ml.Utils;
import com.umeng.analytics.MobclickAgent;

import app.melmeto.tasks.BillingManager;
import app.melmeto.tasks.PrefsHelper;
import app.melmeto.tasks.UserManager;

import download.FileDownloadTask;

import encoding.CharsetHolder;

import failure.FileFailure;
import failure.PrepareFailure;

import functions.ResultHandler;

import helper.StringHelper;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import listeners.MultiTargetListener;

import logging.Logger;



import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import org.json.JSONArray;
import org.json.JSONObject;


import recorder.AudioRecorder;
import recorder.RecordInfoListener;
import recorder.RecorderCallback;

import callback.ResultCallback;

import rules.RuleLoader;
import rules.RuleSet;

import scheduling.ExecutorHolder;

import storage.DatabaseHelper;


import app.subscribe.dialog.SubscribeTaskHandler;

import tuples.ValuePair;

/**
 * One instance serves exactly one role, which the caller picks by supplying a target of the type
 * that the invoked interface method casts to.
 */
public final class a_2
        implements InputConnectionCompat.OnCommitContentListener,
                   FragmentResultListener,
                   SimpleMsgDialog.OnActionListener,
                   ActionCallback,
                   ResultCallback,
                   FileDownloadTask.DownloadCallback,
                   PurchasesUpdatedListener,
                   SynchronizationGuard.CriticalSection,
                   DatabaseHelper.CursorMapper,
                   DatabaseHelper.TransactionCallback,
                   ListenerSet.Event,
                   Consumer,
                   EventListener.Factory,
                   c9.a_2 {

    /**
     * Selector read only by onAction: 2 opens app settings, and any other value takes the
     * launcher-refusal branch.
     */
    private final int kind;
    /**
     * Shared receiver for every callback; each method casts it to a different type, so only the
     * method matching the stored type can be called safely.
     */
    private final Object target;

    /**
     * Converts each raw Purchase into a PurchaseItem, keeping list order, and hands the converted
     * list with the unchanged billing result to the listener stored as target.
     */
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        BillingManager.PurchaseListener listener = (BillingManager.PurchaseListener) target;
        ArrayList<BillingManager.PurchaseItem> purchaseItemList = new ArrayList<>(CollectionHelper.sizeOrDefault(list));
        for (Object obj : list) {
            Purchase purchase = (Purchase) obj;
            purchaseItemList.add(new BillingManager.PurchaseItem(purchase));
        }
        listener.onResult(billingResult, purchaseItemList);
    }


    /** The permission requester's result (kind 3, VoiceActivity's record permission). */
    @Override
    public void b(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // Delegates unchanged, so both permission callbacks share one implementation.
        onRecordPermissionResult(allGranted, grantedList, deniedList);
    }

    /**
     * When permission is granted and free voice uses remain, starts a new recording unless one is
     * running; with no free uses it shows the upgrade dialog, and on denial it shows a
     * non-cancelable explanation dialog.
     */
    @Override
    public void onRecordPermissionResult(boolean granted, List list, List list2) {
        try {
            VoiceActivity voiceActivity = (VoiceActivity) target;
            if (granted) {
                // Yields 0 when no user info is loaded, which sends a granted request to the
                // upgrade dialog instead of recording.
                int freeTimes = getVoiceFreeTimes();

                if (freeTimes > 0) {
                    VoiceViewModel model = voiceActivity.getViewModel();
                    Context context = voiceActivity.getActivityContext();
                    // A second request while recording is in progress is ignored, so the running
                    // recorder is never replaced.
                    if (!model.getRecorder().recording.get()) {
                        File cacheDir = new File(context.getCacheDir(), "recordCache");
                        if (!cacheDir.exists()) {
                            cacheDir.mkdirs();
                        }
                        String cachePath = cacheDir.getAbsolutePath();
                        // A millisecond timestamp names the file, so successive recordings in the
                        // cache folder get separate files.
                        File recordFile = new File(cachePath, System.currentTimeMillis() + ".mp3");
                        // An IOException here is not caught locally; it reaches the outer catch
                        // and is rethrown unchecked.
                        recordFile.createNewFile();
                        AudioRecorder recorder = model.getRecorder();
                        File outputFile = new File(recordFile.getAbsolutePath());
                        recorder.outputFile = outputFile;
                        // The file is deleted and created again so the recorder always starts from
                        // an empty file.
                        if (outputFile.exists()) {
                            outputFile.delete();
                        }
                        try {
                            outputFile.createNewFile();
                        } catch (IOException ignored) {
                            Logger.error("b", "createNewFile failed");
                        }
                        // Recording starts only when the output path exists as a regular file;
                        // otherwise the callback receives a FileFailure.
                        if (recorder.outputFile.exists() && recorder.outputFile.isFile()) {
                            (recorder.mediaRecorder = new MediaRecorder()).setAudioSource(MediaRecorder.AudioSource.MIC);
                            recorder.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                            recorder.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                            recorder.mediaRecorder.setAudioChannels(1);
                            // Mono at 8000 Hz with 96000 bit/s AAC, and a 60000 ms cap, so one
                            // recording is at most 60 seconds long.
                            recorder.mediaRecorder.setAudioSamplingRate(8000);
                            recorder.mediaRecorder.setAudioEncodingBitRate(96000);
                            recorder.mediaRecorder.setMaxDuration(60000);
                            recorder.mediaRecorder.setOutputFile(recorder.outputFile.getAbsolutePath());
                            recorder.mediaRecorder.setOnInfoListener(new RecordInfoListener(recorder));
                            try {
                                recorder.mediaRecorder.prepare();
                                recorder.mediaRecorder.start();
                                // The start time and recording flag are set only after start()
                                // succeeds, so a failed prepare leaves the flag false.
                                recorder.startTime = System.currentTimeMillis();
                                recorder.recording.set(true);
                                // Schedules a follow-up task on the recorder's handler 50 ms after
                                // recording begins.
                                recorder.handler.postDelayed(new androidx.core.widget.b_2(recorder, 6), 50);
                                RecorderCallback callback = recorder.callback;
                                if (callback != null) {
                                    callback.onStart();
                                }
                                recorder.cancelled.set(false);
                            } catch (IOException | IllegalStateException ignored) {
                                Logger.error("b", "prepare() failed");
                                // The half-configured MediaRecorder is released and cleared so a
                                // later request builds a fresh one.
                                recorder.mediaRecorder.release();
                                recorder.mediaRecorder = null;
                                RecorderCallback callback = recorder.callback;
                                if (callback != null) {
                                    callback.onError(new PrepareFailure());
                                }
                            }
                        } else {
                            RecorderCallback callback = recorder.callback;
                            if (callback != null) {
                                callback.onError(new FileFailure());
                            }
                        }
                    }
                } else {
                    voiceActivity.showUpgradeDialog();
                }

            } else {
                SimpleMsgDialog dialog = new SimpleMsgDialog(voiceActivity.getActivityContext());
                String title = voiceActivity.getString(R.string.audio_record_permission_denied_dialog_title);
                dialog.setExtraText(title);
                String msg = voiceActivity.getString(R.string.audio_record_permission_denied_dialog_msg);
                dialog.setMessage(msg);
                String btnText = voiceActivity.getString(R.string.permission_denied_dialog_ok);
                // The confirm action and the dismiss listener both take the activity, so closing
                // the dialog in either way reaches it.
                dialog.setConfirmAction(btnText, new MultiTargetListener(voiceActivity, 1));
                dialog.setCanceledOnTouchOutside(false);
                dialog.autoDismiss = true;
                dialog.setOnDismissListener(new DismissListener(voiceActivity));
                dialog.show();
            }
        } catch (IOException e) {
            // The IOException passes through unchecked, because the permission callback signature
            // declares no checked exceptions.
            throw rethrow(e);
        }
    }

    /**
     * Reads the remaining free voice count from the current user info, returning 0 when none is
     * present.
     */
    private int getVoiceFreeTimes(){
        int freeTimes = 0;
        UserInfoResponse userInfo = UserManager.userInfo.getValue();
        if (userInfo != null) {
            freeTimes = userInfo.getVoice_free_times();
        }
        return freeTimes;
    }
    /**
     * Kind 2 opens the system app settings and closes the dialog itself; any other kind logs a
     * refusal analytics event and shows a toast without dismissing here.
     */
    @Override
    public void onAction(SimpleMsgDialog dialog, View it) {
        switch (kind) {
            case 2:
                CognitionMessageActivity cognitionActivity = (CognitionMessageActivity) target;
                AppConfigManager.INSTANCE.openAppSettings(cognitionActivity.getActivityContext());
                dialog.dismiss();
                return;
            default:
                LauncherActivity launcherActivity = (LauncherActivity) target;
                MobclickAgent.onEvent(AppConfigManager.INSTANCE.getAppContext(), "startlegal_startlegalpop_refuse");
                launcherActivity.showToast(launcherActivity.getString(R.string.private_dialog_reject_tip));
                return;
        }
    }

    /**
     * Parses a downloaded tensor file into a RuleSet, then for each rule entry in the target list
     * either downloads that entry's rule file or passes the cached file straight to its handler.
     */
    @Override
    public void onFileReady(File file) {
        List slaves = (List) target;
        HashMap<String, MTensor> tensorMap;
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            // available() is taken as the full file size, so the whole file is read into one
            // array.
            int length = fileInputStream.available();
            DataInputStream dataInputStream = new DataInputStream(fileInputStream);
            byte[] bytes = new byte[length];
            dataInputStream.readFully(bytes);
            dataInputStream.close();
            tensorMap = null;
            // Layout: little-endian length of a JSON header (name -> shape), then the float data of each tensor
            if (length >= 4) {
                ByteBuffer bBuf = ByteBuffer.wrap(bytes, 0, 4);
                bBuf.order(ByteOrder.LITTLE_ENDIAN);
                // Example: if the first four bytes hold 20, the JSON header occupies bytes 4 to 23
                // and tensor data begins at offset 24.
                int offset = bBuf.getInt() + 4;
                if (length >= offset) {
                    JSONObject header = new JSONObject(new String(bytes, 4, offset - 4, CharsetHolder.charset));
                    JSONArray names = header.names();
                    int nameCount = names.length();
                    String[] keys = new String[nameCount];
                    int lastName = nameCount - 1;
                    if (lastName >= 0) {
                        int nameIndex = 0;
                        while (true) {
                            int nextName = nameIndex + 1;
                            keys[nameIndex] = names.getString(nameIndex);
                            if (nextName > lastName) {
                                break;
                            }
                            nameIndex = nextName;
                        }
                    }
                    // Sorting the names fixes the order in which tensor data is read, so the data
                    // blocks must appear in ascending key order.
                    if (nameCount > 1) {
                        Arrays.sort(keys);
                    }
                    HashMap<String, MTensor> map = new HashMap<>();
                    for (int keyIndex = 0; keyIndex < nameCount; keyIndex++) {
                        String key = keys[keyIndex];
                        if (key != null) {
                            JSONArray shapeArray = header.getJSONArray(key);
                            int rank = shapeArray.length();
                            int[] shape = new int[rank];
                            int lastDim = rank - 1;
                            int size = 1;
                            if (lastDim >= 0) {
                                int dim = 0;
                                while (true) {
                                    int nextDim = dim + 1;
                                    shape[dim] = shapeArray.getInt(dim);
                                    // The element count is the product of the dimensions; for
                                    // shape [2, 3], size is 6, giving 24 bytes of floats.
                                    size *= shape[dim];
                                    if (nextDim > lastDim) {
                                        break;
                                    }
                                    dim = nextDim;
                                }
                            }
                            int byteCount = size * 4;
                            int end = offset + byteCount;
                            // Truncated data invalidates the whole file
                            if (end > length) {
                                map = null;
                                break;
                            }
                            ByteBuffer dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount);
                            dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                            MTensor floatTensor = new MTensor(shape);
                            // Copies size floats, read little-endian from the current offset, into
                            // the new tensor; offset then moves past that block.
                            dataBuffer.asFloatBuffer().get(floatTensor.getData(), 0, size);
                            map.put(key, floatTensor);
                            offset = end;
                        }
                    }
                    tensorMap = map;
                }
            }
        } catch (Exception ignored) {
            // Any parsing failure, including malformed JSON or a short file, yields no tensors and
            // no rules.
            tensorMap = null;
        }
        HashMap<String, MTensor> mappedTensors = null;
        if (tensorMap != null) {
            mappedTensors = new HashMap<>();
            Map<String, String> aliases = RuleSet.aliases;
            for (Map.Entry<String, MTensor> entry : tensorMap.entrySet()) {
                String key = entry.getKey();
                // Keys found in the alias table are renamed, keys absent from it are kept as they
                // are, and a key aliased to null discards the whole mapping.
                if (aliases.containsKey(entry.getKey()) && (key = aliases.get(entry.getKey())) == null) {
                    mappedTensors = null;
                    break;
                }
                mappedTensors.put(key, entry.getValue());
            }
        }
        RuleSet subscribeRuleSet = null;
        if (mappedTensors != null) {
            try {
                // If building the RuleSet throws, it stays null and no rule entry is processed.
                subscribeRuleSet = new RuleSet(mappedTensors, null);
            } catch (Exception ignored) {
            }
        }
        if (subscribeRuleSet != null) {
            Iterator iterator = slaves.iterator();
            while (iterator.hasNext()) {
                RuleLoader.RuleEntry ruleEntry = (RuleLoader.RuleEntry) iterator.next();
                StringBuilder sb = new StringBuilder();
                sb.append(ruleEntry.id);
                sb.append('_');
                // The cache file name is built from the entry id and an underscore, then passed
                // with the entry name and "_rule" to StringHelper.concat.
                String fileName = StringHelper.concat(sb, ruleEntry.name, "_rule");
                String url = ruleEntry.url;
                SubscribeTaskHandler handler = new SubscribeTaskHandler(ruleEntry, subscribeRuleSet, 2);
                File ruleFile = new File(Utils.getMlDir(), fileName);
                // Download the rule file first when it is not cached yet
                if (url != null && !ruleFile.exists()) {
                    new FileDownloadTask(url, ruleFile, handler).execute(new String[0]);
                    continue;
                }
                // Reached when the file is already cached or the entry has no URL; with no URL and
                // no file, the handler still receives the missing file.
                handler.onFileReady(ruleFile);
            }
        }
    }

    /**
     * For every remaining row, reads the id from column 0 and a string from column 1, then marks
     * that record with the message-too-old reason; the result is always null.
     */
    @Override
    public Object apply(Object cursorObject) {
        Cursor cursor = (Cursor) cursorObject;
        DatabaseHelper databaseHelper = (DatabaseHelper) target;
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String value = cursor.getString(1);
            databaseHelper.updateStatus(id, LogEventDropped.Reason.MESSAGE_TOO_OLD, value);
        }
        return null;
    }
    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        View view2 = (View) this.target;
        // The content goes to the view's receive-content listener; a read grant is taken first when asked.
        Bundle extras = bundle;
        // The grant is requested only on API 25 and above, and only when the input method set the
        // read-permission flag.
        if (android.os.Build.VERSION.SDK_INT >= 25 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                // A failed permission request rejects the content without passing anything to the
                // view.
                return false;
            }
            // Extras are copied rather than edited in place, so the caller's bundle is not
            // changed.
            extras = bundle == null ? new Bundle() : new Bundle(bundle);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (android.os.Parcelable) inputContentInfoCompat.unwrap());
        }
        android.content.ClipData clip = new android.content.ClipData(inputContentInfoCompat.getDescription(), new android.content.ClipData.Item(inputContentInfoCompat.getContentUri()));
        androidx.core.view.ContentInfoCompat payload = new androidx.core.view.ContentInfoCompat.Builder(clip, androidx.core.view.ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(inputContentInfoCompat.getLinkUri()).setExtras(extras).build();
        // Returns true only when the view's receiver takes all of the content and leaves no
        // remainder.
        return androidx.core.view.ViewCompat.performReceiveContent(view2, payload) == null;
    }
    //FragmentResultListener
    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        // Forwards the request key and bundle unchanged to the stored handler.
        ResultHandler resultHandler = (ResultHandler) this.target;
        resultHandler.invoke(requestKey, bundle);
    }
    @Override
    public void onResult(Object obj) {
        SettingActivity activity = (SettingActivity) this.target;
        kotlin.Pair pair = (kotlin.Pair) obj;
        HashMap hashMap = MapsKt.hashMapOf(TuplesKt.to("language", ((Number) pair.getFirst()).intValue() == 0 ? "中文" : "英文"));
        hashMap.put("role", ((Number) pair.getSecond()).intValue() == 0 ? "男声" : "女声");

        MobclickAgent.onEventObject(AppConfigManager.INSTANCE.getAppContext(), "voiceaiset_voiceaisetpop_set", hashMap);

        // Both choices are saved as raw ints before the activity refreshes its voice text.
        PrefsHelper.putInt("VOICE_INFO_LANGUAGE", ((Number) pair.getFirst()).intValue());
        PrefsHelper.putInt("VOICE_INFO_GENDER", ((Number) pair.getSecond()).intValue());

        activity.updateVoiceText();
    }

    @Override
    public void accept(Object sessionReference) {
        Exception releaseExecutionException = (Exception) this.target;
        ((DrmSessionEventListener.EventDispatcher) sessionReference).drmSessionManagerError(releaseExecutionException);
    }
    @Override
    public EventListener create(Call call) {
        EventListener eventListener = (EventListener) this.target;
        return eventListener;
    }
    @Override
    public Object beginDatabaseTransaction() {
        SQLiteDatabase db = (SQLiteDatabase)this.target;
        db.beginTransaction();
        return null;
    }
    @Override
    public Object execute() {
        ExecutorHolder executorHolder = (ExecutorHolder) target;
        executorHolder.executor.start();
        return null;
    }
    @Override
    public void invoke(Object metadataOutput) {
        Metadata entries = (Metadata) this.target;
        ((Player.Listener) metadataOutput).onMetadata(entries);
    }

    /**
     * The kind matters only to onAction; every other method depends on the target's runtime type
     * alone.
     */
    public a_2(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape undeclared, and the
        // RuntimeException return type lets callers write throw before the call.
        throw (T) thrown;
    }
}
