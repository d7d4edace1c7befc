/*
 * Wraps an ExoPlayer and turns its playback-state callbacks into a smaller listener interface
 * while managing audio focus. State 3 (ready) requests transient focus and calls onReady. State 2
 * (buffering) calls onBuffering only when the current media is not fully held in the cache of
 * MediaCacheManager. States 1 and 4 (idle, ended) abandon focus and call onStop. Errors are
 * forwarded. The listener is assigned after construction, and callbacks do nothing while it is
 * null.
 */
package app.melmeto.tasks

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.ContentMetadata
import manager.MediaCacheManager

class AudioFocusPlayer(context: Context) {
    val player: ExoPlayer
    /**
     * The same instance is passed to both the request and the abandon calls, so abandoning
     * releases the focus that was requested.
     */
    private val focusListener = FocusChangeListener(this)

    init {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        val player = ExoPlayer.Builder(context).build()
        this.player = player

        val playerListener = object : Player.Listener {
            @Deprecated("Deprecated in Java")
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // Values 1 and 4 fall through to the abandon step at the end, 2 runs the cache
                // check, 3 requests focus, and any other value returns without action.
                if (playbackState != 1) {
                    if (playbackState != 2) {
                        if (playbackState != 3) {
                            if (playbackState != 4) {
                                return
                            }
                        } else {
                            // 请求音频焦点。发生焦点更改时，通知听众
                            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                            listener?.onReady()
                            return
                        }
                    } else {
                        // 检查当前媒体是否已完全缓存
                        // An empty timeline gives no media item, so the check below counts it as
                        // not cached.
                        val mediaItem = if (player.currentTimeline.isEmpty) null else player.currentMediaItem
                        val uri: Uri? = mediaItem?.localConfiguration?.uri
                        val playerIsCached = if (uri == null) {
                            false
                        } else {
                            val dataSpec = DataSpec(uri)
                            val factory = MediaCacheManager.cacheDataSourceFactory
                            val cache = factory?.cache
                            if (cache == null) {
                                false
                            } else {
                                // The lookup key is the DataSpec's own key, or the URI string when
                                // there is none.
                                val key = dataSpec.key ?: dataSpec.uri.toString()
                                var length = dataSpec.length
                                // DataSpec(uri) has an unbounded length of -1, so the length comes
                                // from the cached content length minus the position. For example,
                                // 5000 bytes at position 0 gives 5000. If the metadata has no
                                // length, it stays -1 and the media counts as not cached.
                                if (length == -1L) {
                                    val contentLength = ContentMetadata.getContentLength(cache.getContentMetadata(key))
                                    if (contentLength != -1L) {
                                        length = contentLength - dataSpec.position
                                    }
                                }
                                val cachedBytes = cache.getCachedBytes(key, dataSpec.position, length)
                                // The media is fully cached only when a known length equals the
                                // cached bytes. For example, 5000 of 5000 is true and 4800 of 5000
                                // is false.
                                length != -1L && length == cachedBytes
                            }
                        }

                        // A buffering state on fully cached media is not reported.
                        if (!playerIsCached) {
                            listener?.onBuffering()// audioPlayer可能需要一些时间来加载数据，表示正在进行的缓冲状态
                        }

                        return
                    }
                }

                // 如果音频已停止，则放弃音频焦点
                audioManager.abandonAudioFocus(focusListener)
                listener?.onStop()
            }

            // Only errors are forwarded.
            override fun onPlayerError(error: PlaybackException) {
                listener?.onPlayerError(error)
            }
        }
        // 附加播放器监听器
        player.addListener(playerListener)
    }

    val isPlaying: Boolean
        get() = player.isPlaying

    /**
     * Clearing the items after stopping leaves no media queued, whereas stop() alone keeps them.
     */
    fun reset() {
        player.stop()
        player.clearMediaItems()
    }

    fun stop() = player.stop()

    /**
     * 添加一个播放器生命流程的一些状态
     */
    var listener: PlaybackListener? = null

    /**
     * Implemented by callers to follow ready, buffering, stop and error events. Each method is
     * called from the player listener set up in init.
     */
    interface PlaybackListener {
        fun onReady()
        fun onBuffering()
        fun onStop()
        fun onPlayerError(error: PlaybackException)
    }
}
