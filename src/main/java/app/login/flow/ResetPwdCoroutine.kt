package app.login.flow

import com.melmeto.melmeto.bean.ResetPwdBody
import com.melmeto.melmeto.login.viewmodel.LoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import logging.ErrorLogger as ErrorHandler

/**
 * Reset password flow coroutine.
 */
class ResetPwdCoroutine(
    private val type: Int,
    private val password: String?,
    private val code: String?,
    private val phone: String?,
    private val viewModel: LoginViewModel,
    private val areaCode: String?,
    private val email: String?
) {
    suspend fun run() {
        viewModel.handleLoading(flow {
            // The phone form needs both the phone and its area code; else the email form is sent.
            if (phone == null || areaCode == null) {
                // Without a phone, the request is only sent when an email is present
                if (email != null) {
                    viewModel.getRepository().resetPwd(
                        ResetPwdBody(
                            type,
                            email,
                            password,
                            code
                        )
                    )
                    // Emitted only after resetPwd returns. If it throws, this is skipped and the
                    // error goes to ErrorHandler.
                    emit(Unit)
                }
            } else {
                viewModel.getRepository().resetPwd(
                    ResetPwdBody(
                        type,
                        phone,
                        areaCode,
                        password,
                        code
                    )
                )
                emit(Unit)
            }
        }).flowOn(Dispatchers.IO).catch { exception ->
            ErrorHandler.handle(exception)
        }.collect {
            // Runs at most once. If no request was sent, the flow is empty and passwordResetResult
            // is never posted.
            viewModel.resetPwdResult.postValue(true)
        }
    }
}
