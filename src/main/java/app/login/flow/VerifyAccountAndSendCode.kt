/*
 * Checks that an account exists, by email or by phone with country code, then asks the repository
 * to send a code, all inside a flow that runs on the IO dispatcher. The flow emits the sendCode
 * result, and the collector posts a SendCodeResponse built from the constructor fields. The local
 * type is written inside the flow before each emit and read in collect, so the posted response
 * carries the type of the send that produced it. Failures are logged and end the flow without
 * posting.
 */
package app.login.flow

import com.melmeto.melmeto.bean.SendCodeBody
import com.melmeto.melmeto.bean.SendCodeResponse
import com.melmeto.melmeto.bean.VerifyAccountBody
import com.melmeto.melmeto.login.viewmodel.LoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.network.ErrorUtils
import retrofit2.HttpException
import logging.ErrorLogger

class VerifyAccountAndSendCode(
    private val email: String?,
    private val viewModel: LoginViewModel,
    private val phone: String?,
    private val countryCode: String?,
    private val isResend: Boolean,
) {
    suspend fun run() {
        var type = 0
        flow {
            try {
                // When both email and phone are set, email is verified; when neither is usable,
                // nothing is verified and no send branch below matches, so nothing is emitted.
                when {
                    email != null -> {
                        viewModel.repository.verifyAccount(VerifyAccountBody(email))
                    }

                    phone != null && countryCode != null -> {
                        viewModel.repository.verifyAccount(VerifyAccountBody(phone, countryCode))
                    }
                }
            } catch (e: HttpException) {
                // Only a 422 with error code 1 on a resend falls back to sending the code
                if (e.code() == 422 && ErrorUtils.getErrorCode(e) == 1 && isResend) {
                    // This fallback checks phone before email, sending type 2 for phone or 1 for
                    // email.
                    if (phone != null) {
                        type = 2
                        emit(
                            viewModel.repository.sendCode(SendCodeBody(type, null, phone, countryCode))
                        )
                    } else if (email != null) {
                        type = 1
                        emit(viewModel.repository.sendCode(SendCodeBody(type, email)))
                    }
                } else {
                    throw e
                }
                // Ending the flow here keeps the fallback from also running the normal send below.
                return@flow
            }

            when {
                // After a successful verification, phone sends type 6 and email sends type 3.
                phone != null -> {
                    type = 6
                    emit(
                        viewModel.repository.sendCode(SendCodeBody(type, null, phone, countryCode))
                    )
                }

                email != null -> {
                    type = 3
                    emit(viewModel.repository.sendCode(SendCodeBody(type, email)))
                }
            }
        }.flowOn(Dispatchers.IO).let { flow ->
            viewModel.handleLoading(flow.catch { ErrorLogger.log(it) }).collect {
                viewModel.resetCodeResult.postValue(SendCodeResponse().apply {
                    this.type = type
                    this.email = this@VerifyAccountAndSendCode.email
                    this.phone = this@VerifyAccountAndSendCode.phone
                    this.countryCode = this@VerifyAccountAndSendCode.countryCode
                })
            }
        }
    }
}
