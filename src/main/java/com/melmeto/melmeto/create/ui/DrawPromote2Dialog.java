/*
 * Promotion dialog that first shows an image and, after the acknowledge button is tapped, plays a
 * video, with a download button that opens the configured app link. The constructor builds an
 * ExoPlayer on the texture view, leaves it paused, and loads the image, video and link from the
 * app configuration for the current language. Without that configuration nothing is loaded and
 * appUrl stays empty. An observer on the lifecycle passed in pauses playback when the owner pauses
 * and resumes it only if it was playing. onStop removes that observer and releases the player.
 * From then on player is null, and every path that uses it skips its work.
 */
package com.melmeto.melmeto.create.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.bean.ConfigResponse;
import com.melmeto.melmeto.bean.PromoteConfigureBean;
import com.melmeto.melmeto.databinding.DialogDrawPromote2Binding;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import dialog.BaseDialog;
import app.ui.handlers.DrawPromotePlayerListener;
import app.network.ErrorUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.Collections;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class DrawPromote2Dialog extends BaseDialog implements View.OnClickListener {
    /**
     * getBinding is called in the constructor before setContentView, so the lazy inflation happens
     * during construction.
     */
    public final Lazy binding = LazyKt.lazy(new BindingFactory());
    /**
     * This is set only by onPause when the video was playing, and cleared by the next onResume.
     */
    public boolean playingBeforePause;
    /**
     * This becomes null after onStop releases it, which is why every use checks for null first.
     */
    public ExoPlayer player;
    private Lifecycle ownerLifecycle;
    private DefaultLifecycleObserver lifecycleObserver;
    public String appUrl = "";

    final class BindingFactory extends Lambda implements Function0 {
        BindingFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return DialogDrawPromote2Binding.inflate(DrawPromote2Dialog.this.getLayoutInflater());
        }
    }

    public DrawPromote2Dialog(Context context, Lifecycle lifecycle) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        setContentView(getBinding().rootView);
        Window window = getWindow();
        if (window != null) {
            // The width is fixed at 300 dp, and -2 (WRAP_CONTENT) lets the height follow the
            // content.
            window.setLayout(ErrorUtils.dpToPx(context, 300), -2);
        }
        setCanceledOnTouchOutside(false);

        ExoPlayer exoPlayer = new ExoPlayer.Builder(getContext()).build();
        this.player = exoPlayer;
        exoPlayer.setVideoTextureView(getBinding().playerView);

        ExoPlayer exoPlayer2 = this.player;
        if (exoPlayer2 != null) {
            // The player is prepared further down but does not start until the acknowledge button
            // sets playWhenReady to true.
            exoPlayer2.setPlayWhenReady(false);
        }
        ExoPlayer exoPlayer3 = this.player;
        if (exoPlayer3 != null) {
            exoPlayer3.addListener(new DrawPromotePlayerListener(this));
        }

        PromoteConfigureBean.PromoteContent2 content;
        AppConfigManager appConfigManager = AppConfigManager.instance;
        ConfigResponse configResponse = AppConfigManager.configResponse;
        if (configResponse != null && configResponse.getPromote_configure() != null) {
            PromoteConfigureBean promoteConfig = configResponse.getPromote_configure();

            // Traditional and simplified Chinese share one content block. Any other language value
            // makes the constructor throw NoWhenBranchMatchedException.
            switch (appConfigManager.getLanguage()) {
                case HANT:
                case HANS:
                    content = promoteConfig.getPromote_other_chinese();
                    break;
                case EN:
                    content = promoteConfig.getPromote_other_english();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            Glide.with(getContext())
                    .load(content.getImage_url())
                    .into(getBinding().promoteImage);

            ExoPlayer viderPlayer = this.player;
            if (viderPlayer != null) {
                // The playlist holds exactly this one video, so the replay button's current index
                // refers to it.
                viderPlayer.setMediaItems(Collections.singletonList(MediaItem.fromUri(content.getVideo_url())));
            }
            ExoPlayer exoPlayer4 = this.player;
            if (exoPlayer4 != null) {
                // prepare loads the media ahead of time, so the later setPlayWhenReady(true) only
                // has to start playback.
                exoPlayer4.prepare();
            }
            // This may be null. The download branch returns early for null or empty.
            this.appUrl = content.getApp_url();
        }

        getBinding().closeIcon.setOnClickListener(new DebouncedClickListener(this));
        getBinding().knowButton.setOnClickListener(new DebouncedClickListener(this));
        getBinding().replayButton.setOnClickListener(new DebouncedClickListener(this));
        getBinding().downloadButton.setOnClickListener(new DebouncedClickListener(this));

        // Follows the lifecycle passed in until the dialog is dismissed.
        this.ownerLifecycle = lifecycle;
        this.lifecycleObserver = new DefaultLifecycleObserver() {
            @Override
            public void onPause(LifecycleOwner lifecycleOwner) {
                Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
                DefaultLifecycleObserver.super.onPause(lifecycleOwner);
                ExoPlayer viderPlayer = DrawPromote2Dialog.this.player;
                // Only a player that is actually playing is paused and flagged. A paused or
                // released player leaves the flag false.
                if (viderPlayer != null && viderPlayer.isPlaying()) {
                    ExoPlayer videoPlayer = DrawPromote2Dialog.this.player;
                    if (videoPlayer != null) {
                        videoPlayer.setPlayWhenReady(false);
                    }
                    // The flag records that isPlaying() was true at pause. onResume resumes only in
                    // that case and then clears the flag, so a later resume does nothing.
                    DrawPromote2Dialog.this.playingBeforePause = true;
                }
            }

            @Override
            public void onResume(LifecycleOwner lifecycleOwner) {
                Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
                DefaultLifecycleObserver.super.onResume(lifecycleOwner);
                if (DrawPromote2Dialog.this.playingBeforePause) {
                    ExoPlayer videoPlayer = DrawPromote2Dialog.this.player;
                    if (videoPlayer != null) {
                        videoPlayer.setPlayWhenReady(true);
                    }
                    DrawPromote2Dialog.this.playingBeforePause = false;
                }
            }

            // These remaining callbacks only defer to the interface defaults.
            @Override
            public void onCreate(LifecycleOwner lifecycleOwner) {
                DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
            }

            @Override
            public void onDestroy(LifecycleOwner lifecycleOwner) {
                DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
            }

            @Override
            public void onStart(LifecycleOwner lifecycleOwner) {
                DefaultLifecycleObserver.super.onStart(lifecycleOwner);
            }

            @Override
            public void onStop(LifecycleOwner lifecycleOwner) {
                DefaultLifecycleObserver.super.onStop(lifecycleOwner);
            }
        };
        // The observer stays registered until onStop removes it. Until then, the owner's lifecycle
        // holds a reference to this dialog.
        lifecycle.addObserver(this.lifecycleObserver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The observer is removed before the player is released. Nulling the field afterwards
        // makes any later click or callback skip the released player.
        ownerLifecycle.removeObserver(lifecycleObserver);
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.release();
            this.player = null;
        }
    }

    public final DialogDrawPromote2Binding getBinding() {
        return (DialogDrawPromote2Binding) this.binding.getValue();
    }

    @Override
    public final void onClick(View view) {
        if (Intrinsics.areEqual(view, getBinding().knowButton)) {
            MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "upgrade_upgradepop2_iknow");
            // This swaps the promotion panel for the video panel and starts playback of the
            // prepared item.
            getBinding().promoteLayout.setVisibility(View.GONE);
            getBinding().videoLayout.setVisibility(View.VISIBLE);
            ExoPlayer exoPlayer = this.player;
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(true);
            }
        } else if (Intrinsics.areEqual(view, getBinding().replayButton)) {
            ExoPlayer exoPlayer2 = this.player;
            if (exoPlayer2 != null) {
                // This seeks to the default position of the current item, which restarts the
                // single video.
                exoPlayer2.seekToDefaultPosition(exoPlayer2.getCurrentMediaItemIndex());
            }
        } else if (Intrinsics.areEqual(view, getBinding().closeIcon)) {
            // The close event name records which panel was showing: the promotion image or the
            // video.
            if (getBinding().promoteLayout.getVisibility() == View.VISIBLE) {
                MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "upgrade_upgradepop2_close");
            } else {
                MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "upgrade_upgradepop2video_close");
            }
            dismiss();
        } else if (Intrinsics.areEqual(view, getBinding().downloadButton)) {
            MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "upgrade_upgradepop2video_download");
            // The download event is logged before this check, so it is recorded even when no link
            // is configured.
            if (appUrl == null || appUrl.isEmpty()) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
            // FLAG_ACTIVITY_NEW_TASK is needed because the dialog's context need not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }
}
