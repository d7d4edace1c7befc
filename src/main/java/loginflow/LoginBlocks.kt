package loginflow

import app.login.flow.ResetPwdCoroutine
import app.login.flow.SendCodeCoroutine
import app.login.flow.VerifyAccountAndSendCode
import app.login.flow.VerifyAccountCoroutine
import app.login.flow.VerifyCodeCoroutine
import app.login.flow.login as loginRequest
import com.melmeto.melmeto.bean.SendCodeBody
import com.melmeto.melmeto.bean.VerifyAccountBody
import com.melmeto.melmeto.login.viewmodel.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import logging.ErrorLogger

/*
 * The blocks LoginViewModel launches in viewModelScope; each hands its arguments to the flow body
 * in app/login/flow in the order that body reads them.
 */

class SendCodeBlock(
    private val viewModel: LoginViewModel,
    private val type: Int,
    private val email: String?,
    private val areaCode: String?,
    private val phone: String?,
    private val ticket: String?,
    private val nonce: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        SendCodeCoroutine(type, phone, areaCode, email, viewModel).run()
}

/**
 * Asks whether the account exists, then sends the code when the flow can go on: the reset types
 * (4 email, 5 phone) need an existing account, the bind types (7 email, 8 phone) an unused one.
 * Posts the answer (status 1 exists / 0 not) with the account fields to sendCodeResult.
 */
class CheckAccountBlock(
    private val areaCode: String?,
    private val viewModel: LoginViewModel,
    private val type: Int,
    private val phone: String?,
    private val email: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.handleLoading(flow {
            val body = if (email != null) VerifyAccountBody(email) else VerifyAccountBody(phone, areaCode)
            val response = viewModel.repository.checkAccount(body)
            val goOn = if (type == 7 || type == 8) response.status == 0 else response.status == 1
            if (goOn) {
                viewModel.repository.sendCode(SendCodeBody(type, email, phone, areaCode))
            }
            emit(response)
        }).flowOn(Dispatchers.IO).catch {
            ErrorLogger.handle(it)
        }.collect {
            it.type = type
            it.email = email
            it.phone = phone
            it.countryCode = areaCode
            viewModel.sendCodeResult.postValue(it)
        }
    }
}

class VerifyAccountBlock(
    private val email: String?,
    private val viewModel: LoginViewModel,
    private val areaCode: String?,
    private val phone: String?,
) : suspend (CoroutineScope) -> Unit {
    // VerifyAccountCoroutine's third value is the phone's area code.
    override suspend fun invoke(scope: CoroutineScope) =
        VerifyAccountCoroutine(email, phone, areaCode, viewModel).run()
}

class VerifyAccountAndSendCodeBlock(
    private val email: String?,
    private val viewModel: LoginViewModel,
    private val areaCode: String?,
    private val phone: String?,
    private val isRegister: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        VerifyAccountAndSendCode(email, viewModel, phone, areaCode, isRegister).run()
}

class VerifyCodeBlock(
    private val areaCode: String?,
    private val viewModel: LoginViewModel,
    private val type: Int,
    private val phone: String?,
    private val code: String,
    private val email: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        VerifyCodeCoroutine(email, viewModel, type, phone, areaCode, code).run()
}

class LoginBlock(
    private val areaCode: String?,
    private val phone: String?,
    private val viewModel: LoginViewModel,
    private val type: Int,
    private val password: String?,
    private val code: String?,
    private val email: String?,
) : suspend (CoroutineScope) -> Unit {
    // The flow's fourth value is the area code, its sixth the verification code.
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.loginRequest(type, email, phone, areaCode, password, code)
}

class ResetPwdBlock(
    private val type: Int,
    private val email: String?,
    private val areaCode: String?,
    private val phone: String?,
    private val password: String?,
    private val code: String?,
    private val viewModel: LoginViewModel,
) : suspend (CoroutineScope) -> Unit {
    // ResetPwdCoroutine sends the phone form (phone, area code, password, code) when the phone and
    // area code are set, else the email form.
    override suspend fun invoke(scope: CoroutineScope) =
        ResetPwdCoroutine(type, password, code, phone, viewModel, areaCode, email).run()
}
