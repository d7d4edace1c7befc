/*
 * Requests a verification code through the view model's repository, sending an email-only body
 * when no phone is given and a phone-plus-area-code body otherwise. The call runs on the IO
 * dispatcher inside the flow passed to handleLoading. An exception goes to ErrorHandler and
 * nothing is posted. On success the response is stamped with the caller's email, phone and area
 * code before it reaches sendCodeResult.
 */
package app.login.flow

import com.melmeto.melmeto.bean.SendCodeBody
import com.melmeto.melmeto.login.viewmodel.LoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import logging.ErrorLogger as ErrorHandler

/**
 * Send verification code flow coroutine.
 */
class SendCodeCoroutine(
    private val type: Int,
    private val phone: String?,
    private val areaCode: String?,
    private val email: String?,
    private val viewModel: LoginViewModel
) {
    suspend fun run() {
        viewModel.handleLoading(flow {
            // Without a phone number the body carries only type and email.
            val sendCodeResponse = if (phone == null) {
                viewModel.getRepository().sendCode(SendCodeBody(type, email))
            } else {
                // In this branch the email slot is passed as null even when an email was given,
                // and areaCode is sent as is, possibly null.
                viewModel.getRepository().sendCode(
                    SendCodeBody(
                        type,
                        null,
                        phone,
                        areaCode
                    )
                )
            }
            emit(sendCodeResponse)
        }).flowOn(Dispatchers.IO).catch { exception ->
            ErrorHandler.handle(exception)
        }.collect { sendCodeResponse ->
            sendCodeResponse.email = email
            sendCodeResponse.phone = phone
            sendCodeResponse.countryCode = areaCode
            viewModel.sendCodeResult.postValue(sendCodeResponse)
        }
    }
}
