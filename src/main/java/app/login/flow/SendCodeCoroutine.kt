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
    private val email: String?,
    private val phone: String?,
    private val countryCode: String?,
    private val viewModel: LoginViewModel
) {
    suspend fun run() {
        viewModel.handleLoading(flow {
            // When email is null, the body carries only type and countryCode, and phone is not
            // sent.
            val sendCodeResponse = if (email == null) {
                viewModel.getRepository().sendCode(SendCodeBody(type, countryCode))
            } else {
                viewModel.getRepository().sendCode(
                    SendCodeBody(
                        type,
                        null,
                        email,
                        phone
                    )
                )
            }
            // One response per run. If sendCode fails, the error reaches ErrorHandler and nothing
            // is posted.
            emit(sendCodeResponse)
        }).flowOn(Dispatchers.IO).catch { exception ->
            ErrorHandler.handle(exception)
        }.collect { sendCodeResponse ->
            sendCodeResponse.email = countryCode
            sendCodeResponse.phone = email
            sendCodeResponse.countryCode = phone
            // postValue allows this to be called from a non-main thread.
            viewModel.sendCodeResult.postValue(sendCodeResponse)
        }
    }
}
