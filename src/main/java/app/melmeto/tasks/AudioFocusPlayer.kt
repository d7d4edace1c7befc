package app.melmeto.tasks

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import c7.p_2
import com.google.android.exoplayer2.metadata.Metadata
import m6.o0_2
import n5.a1_2
import n5.c1
import n5.d1_2
import n5.m1_2
import n5.n_2
import n5.q0_2
import n5.r0_2
import n5.r1_2
import n5.u_2
import y6.i_2
import z6.o_2

class AudioFocusPlayer(context: Context) {
    private val player: m1_2
    /**
     * One listener instance is kept for the object's lifetime, because abandonAudioFocus only
     * releases focus requested with that same listener.
     */
    private val focusListener = FocusChangeListener(this)

    init {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        val builder = u_2(context)
        b7.a_2.d(!builder.o)
        builder.o = true
        val player = m1_2(builder)
        this.player = player

        val playerListener = object : d1_2.b_2 {
            // States 1 and 4 fall through to release focus and report stop. State 3 requests focus
            // and reports ready. State 2 reports buffering unless the media is fully cached. Any
            // other state is ignored.
            override fun T(playWhenReady: Boolean, playbackState: Int) {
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
                        val timeline = player.q()
                        // An empty timeline gives no media item, so the check below counts it as
                        // not cached.
                        val mediaItem = if (timeline.r()) null else timeline.o(player.m(), player.a).c
                        val uri: Uri? = mediaItem?.b?.a
                        val playerIsCached = if (uri == null) {
                            false
                        } else {
                            val dataSpec = o_2(uri)
                            val factory = PlayerCache.cacheFactory
                            val cache = factory?.a
                            if (cache == null || factory?.c == null) {
                                false
                            } else {
                                val key = dataSpec.h ?: dataSpec.a.toString()
                                var length = dataSpec.g
                                // A length of -1 is treated as unknown and replaced by the stored
                                // content length minus the start offset; for example, 1000 total
                                // from offset 200 gives 800.
                                if (length == -1L) {
                                    val contentLength = a7.l_2.b(cache.b(key))
                                    if (contentLength != -1L) {
                                        length = contentLength - dataSpec.f
                                    }
                                }
                                val cachedBytes = cache.c(key, dataSpec.f, length)
                                // Counts as cached only when the length is known and all of it is
                                // cached; 799 of 800 bytes still reports buffering.
                                length != -1L && length == cachedBytes
                            }
                        }

                        // Media served entirely from the cache skips onBuffering, so listeners see
                        // no buffering state for it.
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

            // Only errors are forwarded; every other callback below does nothing.
            override fun z(error: a1_2) {
                listener?.onPlayerError(error)
            }

            override fun G(playbackParameters: c1) {

            }

            override fun H(isLoading: Boolean) {

            }

            override fun I(error: a1_2?) {

            }

            override fun K(mediaItem: q0_2?, reason: Int) {

            }

            override fun L(repeatMode: Int) {

            }

            override fun N(mediaMetadata: r0_2?) {

            }

            override fun Q(tracks: r1_2?) {

            }

            override fun S(reason: Int, isPlaying: Boolean) {

            }

            override fun U(isPlaying: Int) {

            }

            override fun X(oldPosition: d1_2.c_2?, newPosition: d1_2.c_2?, reason: Int) {

            }

            override fun Y(error: n_2) {

            }

            override fun a0(playWhenReady: Boolean, reason: Int) {

            }

            override fun c() {

            }

            override fun c0(trackGroups: o0_2?, trackSelections: i_2?) {

            }

            override fun d0(width: Int, height: Int) {

            }

            override fun f0(events: d1_2.a_2?) {

            }

            override fun i(metadata: Metadata?) {

            }

            override fun j0(shuffleModeEnabled: Boolean) {

            }

            override fun l() {

            }

            override fun m() {

            }

            override fun q(shuffleModeEnabled: Boolean) {

            }

            override fun o() {

            }

            override fun s(cues: List<*>?) {

            }

            override fun u() {

            }

            override fun x(videoSize: p_2?) {

            }

            override fun y(audioSessionId: Int) {

            }
        }
        // 附加播放器监听器
        player.v();
        player.b.v(playerListener);
    }

    fun isPlaying() = player.u()

    fun reset() {
        // 直接调用播放器内部实现
        player.v()
        val impl = player.b
        impl.T()
        impl.T()
        impl.y.e(impl.c(), 1)
        impl.P(null)
    }

    /**
     * 添加一个播放器生命流程的一些状态
     */
    var listener: PlaybackListener? = null

    /**
     * Callbacks read the listener field when each event fires, so it can be set or replaced after
     * construction; while it is null, events are dropped.
     */
    interface PlaybackListener {
        fun onReady()
        fun onBuffering()
        fun onStop()
        fun onPlayerError(error: a1_2)
    }
}
