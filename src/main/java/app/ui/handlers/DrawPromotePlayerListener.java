/*
 * Keeps the video promotion dialog's play button and cover image in step with player events. When
 * playback ends, the video view's current frame is copied into the cover image and shown. Whenever
 * playback starts or stops, the play button and cover are hidden or shown together, so a paused or
 * finished video shows the cover with the button over it. Every other listener callback has an
 * empty body.
 */
package app.ui.handlers;

import android.graphics.Bitmap;
import android.view.View;

import com.melmeto.melmeto.create.ui.DrawPromote2Dialog;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

public final class DrawPromotePlayerListener implements Player.Listener {
   /**
    * Dialog whose binding holds the video view, cover image and play button; each callback reaches
    * those views through it.
    */
   public final DrawPromote2Dialog dialog;

   @Override
   public final void onPlaybackStateChanged(int state) {
      // State 4 is Player.STATE_ENDED. The frame grabbed at that point is the one left on screen,
      // so the cover shows where the video stopped.
      if (state == 4) {
         Bitmap frame = dialog.getBinding().videoTexture.getBitmap();
         dialog.getBinding().coverImage.setImageBitmap(frame);
         dialog.getBinding().coverImage.setVisibility(View.VISIBLE);
      }

   }

   @Override
   public final void onIsPlayingChanged(boolean isPlaying) {
      // Both views flip together. INVISIBLE rather than GONE keeps their layout space, so the rest
      // of the dialog does not shift when playback toggles.
      if (isPlaying) {
         dialog.getBinding().playButton.setVisibility(View.INVISIBLE);
         dialog.getBinding().coverImage.setVisibility(View.INVISIBLE);
      } else {
         dialog.getBinding().playButton.setVisibility(View.VISIBLE);
         dialog.getBinding().coverImage.setVisibility(View.VISIBLE);
      }

   }

   public DrawPromotePlayerListener(DrawPromote2Dialog dialog) {
       this.dialog = dialog;
   }

   /**
    * The callbacks from here on do nothing. Player.Listener already gives each of them an empty
    * default, so these overrides behave exactly like the defaults.
    */
   @Override
   public final void onTimelineChanged(Timeline timeline, int reason) {
   }

   @Override
   public final void onLoadingChanged(boolean isLoading) {
   }

   @Override
   public final void onPlaybackParametersChanged(PlaybackParameters playbackParams) {
   }

   @Override
   public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
   }

   @Override
   public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
   }

   @Override
   public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackGroupList) {
   }

   @Override
   public final void onDeviceVolumeChanged(int volume, boolean muted) {
   }

   @Override
   public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
   }

   @Override
   public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
   }

   @Override
   public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
   }

   @Override
   public final void onPlayerError(PlaybackException error) {
   }

   @Override
   public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
   }

   @Override
   public final void onRenderedFirstFrame() {
   }

   @Override
   public final void onTracksChanged(Tracks trackGroups) {
   }

   @Override
   public final void onSurfaceSizeChanged(int width, int height) {
   }

   @Override
   public final void onEvents(Player player, Player.Events events) {
   }

   @Override
   public final void onMetadata(Metadata metadata) {
   }

   @Override
   public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {
   }

   @Override
   public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
   }

   @Override
   public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
   }

   @Override
   public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
   }

   @Override
   public final void onCues(List cues) {
   }

   @Override
   public final void onAvailableCommandsChanged(Player.Commands availableCommands) {
   }

   @Override
   public final void onVideoSizeChanged(VideoSize videoSize) {
   }

   @Override
   public final void onRepeatModeChanged(int repeatMode) {
   }

   @Override
   public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
   }
}
