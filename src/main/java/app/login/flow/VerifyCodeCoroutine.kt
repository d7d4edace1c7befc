/*
 * Submits a verification code for an email, or for a phone with country code when email is null,
 * and reports the outcome through verifyCodeResult. The repository call runs in a flow on the IO
 * dispatcher and emits Unit once it returns. Any failure posts Result(false, null) and is then
 * logged, while success posts Result(true, ...) with the identifiers and code.
 */
package app.login.flow

import com.melmeto.melmeto.bean.Result
import com.melmeto.melmeto.bean.VerifyCodeBody
import com.melmeto.melmeto.bean.VerifyCodeResultBean
import com.melmeto.melmeto.login.viewmodel.LoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import logging.ErrorLogger

class VerifyCodeCoroutine(
    private val email: String?,
    private val viewModel: LoginViewModel,
    private val type: Int,
    private val phone: String?,
    private val countryCode: String?,
    private val code: String?,
) {
    suspend fun run() {
        viewModel.handleLoading(flow {
            if (email != null) {
                viewModel.repository.verifyCode(
                    VerifyCodeBody(
                        type,
                        email,
                        null,
                        null,
                        code
                    )
                )
            } else {
                viewModel.repository.verifyCode(VerifyCodeBody(type, null, phone, countryCode, code))
            }
            // Emitting only after verifyCode returns ensures success is posted only when the call
            // did not throw.
            emit(Unit)
        }).flowOn(Dispatchers.IO).catch {
            viewModel.verifyCodeResult.postValue(Result(false, null))
            ErrorLogger.log(it)
        }.collect {
            // A null code is reported as an empty string.
            viewModel.verifyCodeResult.postValue(Result(true, VerifyCodeResultBean(email, phone, countryCode, code.orEmpty())))
        }
    }
}
