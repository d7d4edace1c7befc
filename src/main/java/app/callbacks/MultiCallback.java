/*
 * Gathers many unrelated single-method callbacks into one class. Each instance keeps an untyped
 * target and an integer kind, and each interface method casts the target to the type it needs.
 * Only apply, onAction and invoke branch on kind; the other methods ignore it. A creator must pair
 * the target's runtime type with the method that will actually be called, because a mismatch only
 * fails at runtime with a ClassCastException.
 */
package app.callbacks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;

import analytics.AnalyticsListener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.AppInitializer;
import com.melmeto.melmeto.chat.ui.ChatFragment;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.melmeto.melmeto.db.ChatDbExecutor;
import com.melmeto.melmeto.main.ui.LauncherActivity;
import com.melmeto.melmeto.setting.ui.FeedbackActivity;
import com.melmeto.melmeto.setting.ui.MediaSelectCallback;
import com.umeng.analytics.MobclickAgent;

import com.luck.picture.lib.config.SelectorConfig;

import app.dao.ClearMessagesAction2;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.text.SubtitleDecoderFactory;
import com.google.android.exoplayer2.text.SubtitleExtractor;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;

import extractor.BinarySeeker;
import extractor.TimeMapper;


import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

import permission.PermissionCallback;

import picker.MediaPicker;

import player.PlaybackInfo;

import selection.SelectionModel;

import source.MediaSourceFactory;

import startup.ContextScheduler;

import store.EventDbHelper;
import store.EventStore;


import app.melmeto.tasks.BillingManager;
import app.melmeto.tasks.ImageLoaderEngine;
import app.melmeto.tasks.PrefsHelper;



public final class MultiCallback implements
    SimpleMsgDialog.OnActionListener,
    PermissionCallback,
    SynchronizationGuard.CriticalSection,
    EventStore.Function,
    EventStore.Producer,
    ListenerSet.Event,
    BinarySeeker.TimeConverter,
    ExtractorsFactory,
    EventSource.Factory
{
    /**
     * Chooses the branch inside apply, onAction and invoke. Any value a method does not name falls
     * to that method's default branch.
     */
    public final int kind;
    /**
     * The type it needs depends on the method and kind being served. For example, onAction with
     * kind 0 needs a ChatFragment, and produce needs an EventDbHelper.
     */
    public final Object target;

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        // Kind 6 expects an EventStore target and a SQLiteDatabase argument. Every other kind
        // treats the target as a Map and the argument as a Cursor.
        switch (kind) {
        case 6:
            EventStore provider = (EventStore) target;
            SQLiteDatabase database = (SQLiteDatabase) object;
            database.compileStatement("DELETE FROM log_event_dropped").execute();
            // The store's current clock time is concatenated straight into the SQL text as the new
            // last upload time.
            database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + provider.clock.getTime())
                    .execute();
            return null;
        default:
            Map map = (Map) target;
            Cursor cursor = (Cursor) object;
            // Column 0 is the grouping key, and columns 1 and 2 form an Entry. Rows (5,a,b) and
            // (5,c,d) give map {5: {Entry(a,b), Entry(c,d)}}. The key is boxed to a Long, so the
            // map must use Long keys for lookups to find existing sets.
            while (cursor.moveToNext()) {
                long i = cursor.getLong(0);
                Set histogramAttributeAndValues = (Set) map.get(i);
                if (histogramAttributeAndValues == null) {
                    histogramAttributeAndValues = new HashSet();
                    map.put(i, histogramAttributeAndValues);
                }
                histogramAttributeAndValues.add(new EventStore.Entry(cursor.getString(1), cursor.getString(2)));
            }
            // The result is returned through the caller's map, not the return value.
            return null;
        }
    }

    @Override
    public final long convert(long j) {
        // Delegates time conversion entirely to the target TimeMapper.
        return ((TimeMapper) target).mapTime(j);
    }

    @Override
    public final void onResult(boolean granted, List grantedList, List deniedList) {
        FeedbackActivity activity = (FeedbackActivity) target;

        // The picker is configured only after permission is granted, and the target must be a
        // FeedbackActivity.
        if (granted) {
            MediaPicker selector = new MediaPicker(activity);

            SelectionModel pictureSelectionModel = new SelectionModel(selector, 0);
            SelectorConfig selectorConfig = (SelectorConfig) pictureSelectionModel.config;
            selectorConfig.selectorStyle = activity.createPictureStyle();
            selectorConfig.isDisplayCamera = false;

            pictureSelectionModel.setMimeTypes(
                    "image/jpg",
                    "image/jpeg",
                    "image/png",
                    "image/webp",
                    "video/mp4"
            );

            // at most 3 attachments in total
            int remainSelectedCount = 3 - activity.mediaList.size();
            ((SelectorConfig) pictureSelectionModel.config).maxSelectNum = selectorConfig.selectionMode == 1 ? 1 : remainSelectedCount;
            // The video limit uses the same remainder as the image limit but is 0 when chooseMode
            // is 2. With one attachment already present the remainder is 2; with three it is 0.
            int remainImageCount = 3 - activity.mediaList.size();
            ((SelectorConfig) pictureSelectionModel.config).maxVideoSelectNum = selectorConfig.chooseMode == 2 ? 0 : remainImageCount;
            // Images and video can be mixed in one selection only when chooseMode is 0.
            boolean isSelectImage = selectorConfig.chooseMode == 0;
            ((SelectorConfig) pictureSelectionModel.config).isWithVideoImage = isSelectImage;

            ((SelectorConfig) pictureSelectionModel.config).imageEngine = ImageLoaderEngine.Holder.INSTANCE;
            // The picked media is delivered to a MediaSelectCallback bound to the same activity.
            pictureSelectionModel.forResult(new MediaSelectCallback(activity));
        } else {
            // A denial only shows a toast; nothing asks for the permission again.
            activity.showToast(activity.getString(R.string.permission_denied_tip));
        }
    }

    public final Extractor[] createExtractors() {
        Format source = (Format) target;
        // Always returns one extractor. It is a SubtitleExtractor with a decoder for this format
        // when the default decoder factory supports it, and an UnknownSubtitleExtractor otherwise.
        return new Extractor[] { SubtitleDecoderFactory.DEFAULT.supportsFormat(source) ? new SubtitleExtractor(SubtitleDecoderFactory.DEFAULT.createDecoder(source), source) : new MediaSourceFactory.UnknownSubtitleExtractor(source) };
    }

    @Override
    public final Object execute() {
        ContextScheduler logStorage = (ContextScheduler) target;
        // Every context loaded from the store is rescheduled, each with the argument 1.
        for (TransportContext log : logStorage.store.loadContexts()) {
            logStorage.scheduler.schedule(log, 1);
        }
        // The guarded section yields no value, so it returns null.
        return null;
    }

    @Override
    public final void onAction(SimpleMsgDialog dialog, View view) {
        switch (kind) {
            case 0:
                ChatFragment cf = (ChatFragment) target;
                // Clearing runs only when loading is exactly FALSE. Otherwise the click does
                // nothing and the dialog stays open.
                if (Objects.equals(cf.getViewModel().loading.getValue(), Boolean.FALSE)) {
                    // The database clear is queued before the in-memory list is cleared, and the
                    // dialog is dismissed only on this path.
                    ChatDbExecutor.INSTANCE.executeAsync(ClearMessagesAction2.INSTANCE, null);
                    cf.getViewModel().clearAll();
                    dialog.dismiss();
                }
                break;
            default:
                // Any kind other than 0 is treated as agreement in the launcher's consent dialog,
                // so the target must be a LauncherActivity.
                LauncherActivity la = (LauncherActivity) target;
                MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "startlegal_startlegalpop_agree");

                // Consent is saved before the SDKs are initialized, and navigation happens only
                // after the dialog is dismissed.
                PrefsHelper.putBoolean("AGREE_PRIVATE", true);
                AppInitializer.initSdks(la.getActivityContext());
                dialog.dismiss();

                la.navigateNext();
        }
    }

    /**
     * Wraps each SkuDetails in a SkuItem, keeping the order, so two details yield two items. A
     * null list becomes an empty list, so the listener never receives null.
     */
    public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
        BillingManager.SkuDetailsListener listener = (BillingManager.SkuDetailsListener) target;
        List items;
        if (list != null) {
            ArrayList mapped = new ArrayList<>(list.size());
            items = mapped;
            for (SkuDetails details : (List<SkuDetails>) list) {
                mapped.add(new BillingManager.SkuItem(details));
            }
        } else {
            items = Collections.emptyList();
        }
        listener.onSkuDetails(billingResult, items);
    }

    @Override
    public final void invoke(Object object) {
        switch (kind) {
            // Kinds 8 to 10 push the playback state, cues or video size held in the target to each
            // Player.Listener. The default branch treats the argument as an AnalyticsListener
            // instead.
            case 8: {
                PlaybackInfo info = (PlaybackInfo) target;
                Player.Listener playerListener = (Player.Listener) object;
                playerListener.onPlaybackStateChanged(info.state);
                return;
            }
            case 9: {
                List cues = (List) target;
                ((Player.Listener) object).onCues(cues);
                return;
            }
            case 10: {
                VideoSize size = (VideoSize) target;
                ((Player.Listener) object).onVideoSizeChanged(size);
                return;
            }
            default:
                ((AnalyticsListener) object).onPlayerEvent();
                return;
        }
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // The uri and response headers are ignored, so the result depends only on the target
        // Format.
        return createExtractors();
    }

    @Override
    public final Object produce() {
        // Opens the helper's writable database each time it is produced.
        return ((EventDbHelper) target).getWritableDatabase();
    }

    @Override
    public final EventSource newEventSource(Request request, EventSourceListener eventSourceListener) {
        // Builds a new SSE factory around the target OkHttpClient on every call.
        return EventSources.createFactory((OkHttpClient) target).newEventSource(request, eventSourceListener);
    }
}
