/*
 * Runs a chat-style message list for a cognition screen that starts with two received text
 * messages and can send a batch of images. Sending hashes each picked file with MD5 and asks the
 * repository for upload slots. It then uploads each file, confirms the collected ids, and appends
 * a received reply whose later updates are polled by a separate loop. Everything shares the one
 * mutable messages list, and refreshMessages republishes it. Any failure marks the sent message as
 * failed, and API error code 1 also posts an alert and refreshes user info.
 */
package com.melmeto.melmeto.cognition.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bianxie.bianxie.R
import app.melmeto.tasks.UserManager
import app.network.ErrorUtils
import com.melmeto.melmeto.AppConfigManager.instance as AppConfigManager
import com.melmeto.melmeto.base.BaseViewModel
import com.melmeto.melmeto.bean.ChatMessageStatusEnum
import com.melmeto.melmeto.bean.CognitionMessageBean
import com.melmeto.melmeto.bean.CognitionMessageTypeEnum
import com.melmeto.melmeto.bean.GetUploadUrlBody
import com.melmeto.melmeto.bean.UploadConfirmBody
import com.kunminx.architecture.domain.message.MutableResult
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import app.network.ApiException
import app.cognition.loop.startLoopUpdateMessage
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class CognitionMessageViewModel : BaseViewModel() {
    var isSending: Boolean = false
    val messages: MutableList<CognitionMessageBean> = mutableListOf()
    @JvmField
    val messagesLiveData = MutableLiveData<List<CognitionMessageBean>>(messages)
    @JvmField
    val alertMessageLiveData = MutableLiveData<String>()
    @JvmField
    val sendResult = MutableResult<Boolean>()

    init {
        var message = CognitionMessageBean(
            CognitionMessageTypeEnum.ReceiveText,
            ErrorUtils.getString(R.string.cognition_message1),
            null
        )
        message.status = ChatMessageStatusEnum.success
        // Set to the whole text length, or 0 when text is null, so the seeded message's index
        // already sits past its last character.
        message.typewriterIndex = message.text?.length ?: 0
        messages.add(message)

        message = CognitionMessageBean(
            CognitionMessageTypeEnum.ReceiveText,
            ErrorUtils.getString(R.string.cognition_message2),
            null
        )
        message.status = ChatMessageStatusEnum.success
        message.typewriterIndex = message.text?.length ?: 0
        messages.add(message)

        // postValue queues delivery to the main thread, so observers get the seeded list
        // asynchronously rather than during construction.
        messagesLiveData.postValue(messages)
    }

    fun sendImage(mediaList: List<LocalMedia>) {
        viewModelScope.launch {
            // Created outside the flow so the catch block below can still mark this exact message
            // as failed.
            val sendMessage = CognitionMessageBean(CognitionMessageTypeEnum.SendImage, null, mediaList)
            sendMessage.status = ChatMessageStatusEnum.processing
            flow {
                // The flow body runs on IO because of flowOn, so list insertions are switched to
                // Main, where observers read the list.
                withContext(Dispatchers.Main) { messages.add(sendMessage) }
                refreshMessages()

                val imageIds = mutableListOf<Int>()
                // 获取上传url
                val md5List = mutableListOf<String >()
                // Hashes are added in mediaList order, which lets the upload response be matched
                // back to files by index.
                mediaList.forEach {
                    val filePath = it.realPath
                    val digest: ByteArray? = try {
                        val digest = MessageDigest.getInstance("MD5")
                        // The file is read in 10240-byte chunks, so large images are never loaded
                        // whole.
                        val buffer = ByteArray(10240)
                        FileInputStream(File(filePath)).use { fis ->
                            var len: Int
                            while (fis.read(buffer).also { len = it } != -1) {
                                digest.update(buffer, 0, len)
                            }
                        }
                        digest.digest()
                    } catch (e: NoSuchAlgorithmException) {
                        // Rethrown unchecked so it reaches the catch operator like any I/O error
                        // from opening or reading the file.
                        throw RuntimeException("MD5 algorithm not found.");
                    }
                    val md5 = if (digest == null) {
                        ""
                    } else {
                        val hexString = StringBuilder()
                        for (b in digest) {
                            // Each byte becomes two lowercase hex digits, e.g. -1 gives "ff" and
                            // 10 gives "0a", so a 16-byte MD5 yields 32 characters.
                            hexString.append(String.format("%02x", b))
                        }
                        hexString.toString()
                    }
                    md5List.add(md5)
                }
                val uploadListResponse = repository.getUploadUrl(GetUploadUrlBody(md5List))
                // Response entries without a matching mediaList index are skipped. An entry with a
                // null sgin skips the upload but still has its id added.
                uploadListResponse.data.forEachIndexed { index, data ->
                    mediaList.getOrNull(index)?.realPath?.also {
                        data.sgin?.also { url ->
                            repository.uploadImage(url, File(it).asRequestBody("image/*".toMediaType()))
                        }
                        imageIds.add(data.id)
                    }
                }

                // The confirm response's data becomes the sent message's image URL list before it
                // is marked successful.
                val uploadConfirmResponse = repository.uploadConfirm(UploadConfirmBody(imageIds))
                sendMessage.imageUrlList = uploadConfirmResponse.data
                sendMessage.status = ChatMessageStatusEnum.success

                val receiveMessage = CognitionMessageBean(
                    CognitionMessageTypeEnum.ReceiveText,
                    ErrorUtils.getString(R.string.cognition_message_image_receive_message),
                    null
                )
                receiveMessage.status = ChatMessageStatusEnum.success
                withContext(Dispatchers.Main) { messages.add(receiveMessage) }
                // Launched as its own job in viewModelScope so polling continues after this flow
                // completes and is cancelled with the ViewModel.
                viewModelScope.launch { startLoopUpdateMessage(this@CognitionMessageViewModel, receiveMessage) }
                // A single value is emitted only so the bare collect() below has something to
                // drive the flow to completion.
                emit(null)
            }.flowOn(Dispatchers.IO).catch {
                it.printStackTrace()
                sendMessage.status = ChatMessageStatusEnum.fail
                refreshMessages()

                if (it is ApiException) {
                    // Error code 1 logs an analytics event, shows the server's error message as an
                    // alert and refreshes the user's info.
                    if (ErrorUtils.getErrorCode(it) == 1) {
                        MobclickAgent.onEventObject(AppConfigManager.appContext,"knownai_sensitivepop_ok",
                            hashMapOf<String, Any>("moment" to "上传敏感图片触发"))
                        alertMessageLiveData.postValue(ErrorUtils.getErrorMessage(it))
                        UserManager.refreshUserInfo()
                    }
                }
            }.collect()
        }
    }

    fun refreshMessages() {
        // Republishes the same list instance after in-place changes such as a status update.
        messagesLiveData.postValue(messages)
    }
}
