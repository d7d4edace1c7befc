/*
 * Uploads a recorded audio file with recent conversation context to a voice-composition endpoint,
 * then plays the returned audio and records the exchange. SendVoiceFlow is run as a coroutine
 * block: run builds a multipart request in a cold flow on the IO dispatcher. It retries once on
 * network-level exceptions, switching to the other upload address, and hands other failures to the
 * view model. The collector points the view model's player at a cache-backed media source, appends
 * the returned messages to pendingData, persists them and updates the user's free-times count.
 * VoiceViewModel.tag is shared across runs: once an upload succeeds, its address is reused and no
 * address-switching retry happens.
 */
package app.cognition.loop

import app.network.ApiUrls
import callbacks.InsertVoiceMessagesCallback
import com.melmeto.melmeto.bean.ChatMessageStatusEnum
import com.melmeto.melmeto.bean.VoiceMessageBean
import com.melmeto.melmeto.bean.VoiceMessageBody
import com.melmeto.melmeto.bean.VoiceStateEnum
import com.melmeto.melmeto.AppConfigManager.instance as AppConfigManager
import com.melmeto.melmeto.cognition.viewmodel.VoiceViewModel
import com.melmeto.melmeto.db.VoiceDbProvider.runInBackground
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import manager.MediaCacheManager
import app.melmeto.tasks.UserManager
import network.toJson
import tasks.InsertVoiceMessagesTask
import java.io.File
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.LinkedList
import javax.net.ssl.SSLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException
import org.apache.http.conn.ConnectTimeoutException

/**
 * Each instance sends one file; the function-type supertype gives it the shape of a block taking a
 * scope and a continuation.
 */
class SendVoiceFlow(
    private val file: File, private val viewModel: VoiceViewModel
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    /** The body of `launch { run() }`, so Java can hand this object to launch as its block. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun run() {
        // Shared by the flow body and the retry predicate: it flips the address chosen on the
        // second attempt and limits address-switching retries to one.
        var exceptionRetried = false
        flow {
            // A setting of 0 gives zh_CN and any other value gives en_US; gender maps 0 to Male
            // and anything else to Female in the same way.
            val voiceLanguage =
                if (AppConfigManager.voiceLanguage == 0) "zh_CN" else "en_US"
            val voiceGender =
                if (AppConfigManager.voiceGender == 0) "Male" else "Female"

            val fileBody = RequestBody.create("audio/mp3".toMediaType(), file)
            val filePart = MultipartBody.Part.createFormData("file", file.name, fileBody)

            val dataList = LinkedList<VoiceMessageBody>()
            // Keeps only successful, non-question entries that have both a question and an answer
            // and were created within the memory window.
            viewModel.pendingData.filter {
                !it.isQuestion &&
                        it.status == ChatMessageStatusEnum.success &&
                        it.question.isNotEmpty() &&
                        it.answer.isNotEmpty() && System.currentTimeMillis() - it.createTime < AppConfigManager.memoryDurationMillis
            }.sortedWith(MessageComparator()).forEach {
                // The entries come sorted newest first, and each pair is pushed to the front, so
                // the list ends oldest first with each question before its answer. Entries A
                // (older) and B give [qB, aB], then [qA, aA, qB, aB].
                dataList.add(0, VoiceMessageBody(it.role, it.answer))
                dataList.add(0, VoiceMessageBody("user", it.question))
            }

            val messagesPart =
                MultipartBody.Part.createFormData("messages", dataList.toJson())
            val langPart = MultipartBody.Part.createFormData("lang", voiceLanguage)
            val genderPart = MultipartBody.Part.createFormData("gender", voiceGender)
            // 根据地区以及是否已重试选择上传地址
            val tag = VoiceViewModel.tag ?: if ((AppConfigManager.isIpInChina && !exceptionRetried) || (!AppConfigManager.isIpInChina && exceptionRetried)) {
                ApiUrls.voiceCompositionsUrl(true)
            } else {
                ApiUrls.voiceCompositionsUrl(false)
            }
            val response = viewModel.repository.uploadVoice(
                tag,
                listOf(filePart, messagesPart, langPart, genderPart)
            )
            // Set only after uploadVoice returns without throwing, so later runs skip both the
            // address choice and the retry.
            VoiceViewModel.tag = tag
            emit(response)
        }
            .flowOn(Dispatchers.IO)
            .retry { cause ->
                when (cause) {
                    is UnknownHostException, is SSLException, is SocketException, is SocketTimeoutException, is ConnectTimeoutException -> {
                        // Any of these exceptions causes one retry, and only while no address is
                        // remembered; everything else reaches catch.
                        if (!exceptionRetried && VoiceViewModel.tag == null) {
                            exceptionRetried = true
                            // 需要重试
                            return@retry true
                        }
                    }

                    else -> {}
                }
                false
            }
            .catch { cause: Throwable ->
                cause.printStackTrace()
                // A stream reset with CANCEL ends the flow without marking the state FAILED.
                if (cause is StreamResetException && cause.errorCode == ErrorCode.CANCEL) {
                    return@catch
                }
                viewModel.updateState(VoiceStateEnum.FAILED, cause)
            }
            .collect {
                val url = it.data.file
                // Stops a clip that is still playing before the new source is set.
                if (viewModel.engine.isPlaying) {
                    viewModel.engine.reset()
                }
                viewModel.engine.listener = viewModel.engineListener
                // 通过带缓存的数据源播放返回的语音
                val engine = viewModel.engine
                // The argument is the minimum retry count for a failing load.
                val loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy(1)
                val httpDataSourceFactory = DefaultHttpDataSource.Factory()
                httpDataSourceFactory.setDefaultRequestProperties(emptyMap())
                val dataSourceFactory =
                    DefaultDataSourceFactory(AppConfigManager.context, httpDataSourceFactory)
                // The cache factory is created lazily and kept in MediaCacheManager, so every run
                // shares one factory.
                if (MediaCacheManager.cacheDataSourceFactory == null) {
                    MediaCacheManager.cacheDataSourceFactory =
                        CacheDataSource.Factory().setCache(MediaCacheManager.cache)
                }
                val cacheDataSourceFactory = MediaCacheManager.cacheDataSourceFactory!!
                // Sets the upstream on the shared factory each run, replacing the one set by an
                // earlier run.
                cacheDataSourceFactory.setUpstreamDataSourceFactory(dataSourceFactory)
                val mediaSourceFactory =
                    ProgressiveMediaSource.Factory(cacheDataSourceFactory, DefaultExtractorsFactory())
                mediaSourceFactory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                val mediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(url))
                engine.player.setMediaSource(mediaSource)
                engine.player.prepare()
                engine.player.playWhenReady = true
                val voiceFreeTimes = it.data.voice_free_times
                val msg = it.data.messages.firstOrNull { v -> v.role == "user" }
                msg?.run {
                    VoiceMessageBean(0L, true, content, "", role).also { v ->
                        v.status = ChatMessageStatusEnum.success
                    }
                }
                // Only an exact two-message reply is stored: the first message is the user's
                // question and the second the answer. b2 also carries the first message's content
                // as its question.
                if (it.data.messages.size == 2) {
                    viewModel.ready = false
                    val m1 = it.data.messages[0]
                    val m2 = it.data.messages[1]
                    val b1 = VoiceMessageBean(0L, true, m1.content, "", m1.role).also { v ->
                        v.status = ChatMessageStatusEnum.success
                    }
                    val b2 =
                        VoiceMessageBean(0L, false, m1.content, m2.content, m2.role).also { v ->
                            v.status = ChatMessageStatusEnum.success
                        }
                    // Adding the pair to pendingData lets the next upload send it as context, once
                    // the memory-window filter allows it.
                    viewModel.pendingData.addAll(listOf(b1, b2))
                    // 入库
                    val saveList = listOf(b1, b2)
                    // The same pair is saved to the database off the calling thread.
                    runInBackground(InsertVoiceMessagesTask(saveList), InsertVoiceMessagesCallback(saveList))
                }
                // Updates the free-times count on the current user info in place; postValue
                // delivers the object to LiveData observers on the main thread.
                UserManager.userInfo.value?.run {
                    voice_free_times = voiceFreeTimes
                    UserManager.userInfo.postValue(this)
                }
            }
    }
}

private class MessageComparator : Comparator<VoiceMessageBean> {
    override fun compare(o1: VoiceMessageBean?, o2: VoiceMessageBean?): Int {
        // Compares o2 against o1, so later createTime values sort first; a null argument throws.
        return o2!!.createTime.compareTo(o1!!.createTime)
    }
}
