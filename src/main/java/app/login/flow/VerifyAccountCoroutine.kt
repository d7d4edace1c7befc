/*
 * Verifies an account through the view model's repository, sending an email-only body when an
 * email is present and a phone-and-code body otherwise. The request runs on the IO dispatcher
 * inside handleLoading, and exceptions go to ErrorHandler. Only an emitted Unit reaches the
 * collector, which posts the inputs to verifyAccountResult.
 */
package app.login.flow

import com.melmeto.melmeto.bean.VerifyAccountBody
import com.melmeto.melmeto.bean.VerifyAccountResultBean
import com.melmeto.melmeto.login.viewmodel.LoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import logging.ErrorLogger as ErrorHandler

/**
 * Verify account flow coroutine.
 */
class VerifyAccountCoroutine(
    private val email: String?,
    private val phone: String?,
    private val code: String?,
    private val viewModel: LoginViewModel
) {
    suspend fun run() {
        viewModel.handleLoading(flow {
            if (email == null) {
                // With no email and a missing phone or code, nothing is sent or emitted, so
                // verifyAccountResult is never posted.
                if (phone != null && code != null) {
                    viewModel.getRepository().verifyAccount(
                        VerifyAccountBody(
                            phone,
                            code
                        )
                    )
                    emit(Unit)
                }
            } else {
                viewModel.getRepository().verifyAccount(VerifyAccountBody(email))
                emit(Unit)
            }
        }).flowOn(Dispatchers.IO).catch { exception ->
            ErrorHandler.handle(exception)
        }.collect {
            // The bean carries all three constructor values, including phone and code even when
            // the email branch was taken.
            viewModel.verifyAccountResult.postValue(
                VerifyAccountResultBean(
                    email,
                    phone,
                    code
                )
            )
        }
    }
}
