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
    private val code: String?,
    private val password: String?,
    private val email: String?,
    private val viewModel: LoginViewModel,
    private val phone: String?,
    private val confirmPassword: String?
) {
    suspend fun run() {
        viewModel.handleLoading(flow {
            // Both email and phone must be non-null to be sent. If either is missing,
            // confirmPassword takes the slot after type instead.
            if (email == null || phone == null) {
                // Without both of the first pair, the request is only sent when the alternative value is present
                if (confirmPassword != null) {
                    viewModel.getRepository().resetPwd(
                        ResetPwdBody(
                            type,
                            confirmPassword,
                            code,
                            password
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
                        email,
                        phone,
                        code,
                        password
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
