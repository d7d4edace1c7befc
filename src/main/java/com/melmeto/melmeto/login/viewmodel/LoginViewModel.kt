/*
 * Starts the account flows behind the login screens: sending and checking codes, checking
 * accounts, logging in, registering, resetting passwords, logging out and deleting an account.
 * Most calls hand their arguments and this view model to a block object and launch it in
 * viewModelScope. The work is therefore cancelled with the view model, and the call returns at
 * once. Screens observe the MutableResult fields, some of them under a second name, and the
 * countdown LiveData that startCountdown feeds. A companion object gives Java callers static entry
 * points that forward to the member calls.
 */
package com.melmeto.melmeto.login.viewmodel

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmeto.melmeto.base.BaseViewModel
import com.melmeto.melmeto.bean.LoginResponse
import com.melmeto.melmeto.bean.Result
import com.melmeto.melmeto.bean.SendCodeResponse
import com.melmeto.melmeto.bean.VerifyAccountResultBean
import com.melmeto.melmeto.bean.VerifyCodeResultBean
import com.kunminx.architecture.domain.message.MutableResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import loginflow.CheckAccountBlock
import loginflow.LoginBlock
import loginflow.ResetPwdBlock
import loginflow.SendCodeBlock
import loginflow.VerifyAccountAndSendCodeBlock
import loginflow.VerifyAccountBlock
import loginflow.VerifyCodeBlock
import app.login.flow.deleteAccount as deleteAccountRequest
import app.login.flow.logout as logoutRequest

class LoginViewModel : BaseViewModel() {

    // region countdown
    @JvmField val _countdownSeconds = MutableLiveData<Int>()
    /**
     * startCountdown reads this handle to refuse a second countdown while this one is still
     * active.
     */
    var countdownJob: kotlinx.coroutines.Job? = null
    // endregion

    @JvmField val sendCodeResult = MutableResult<SendCodeResponse>()
    @JvmField val verifyCodeResult = MutableResult<Result<VerifyCodeResultBean>>()
    @JvmField val loginResult = MutableResult<Result<LoginResponse>>()
    val accountExistsResult = MutableResult<Boolean>()
    @JvmField val resetPwdResult = MutableResult<Boolean>()
    @JvmField val verifyAccountResult = MutableResult<VerifyAccountResultBean>()
    val verifyAccountSendCodeResult = MutableResult<SendCodeResponse>()

    // The screens read these values under other names.
    @JvmField val accountResult = accountExistsResult
    /**
     * These aliases are the same objects, so a value posted under one name reaches observers of
     * the other. initResult, loadingState and requestState all point to the inherited loading.
     */
    @JvmField val resetCodeResult = verifyAccountSendCodeResult
    @JvmField val registerResult = loginResult
    @JvmField val initResult = loading
    @JvmField val loadingState = loading
    @JvmField val requestState = loading

    /** 通用发送验证码 */
    fun sendCode(
        type: Int,
        email: String? = null,
        areaCode: String? = null,
        phone: String? = null,
        ticket: String? = null,
        nonce: String? = null
    ) {
        viewModelScope.launch(block = SendCodeBlock(this, type, email, areaCode, phone, ticket, nonce))
    }

    fun checkAccount(
        type: Int,
        email: String? = null,
        areaCode: String? = null,
        phone: String? = null
    ) {
        // Block arguments are positional in each block's own order, which differs from this
        // method's order (here areaCode comes first). Keep them matched when editing.
        viewModelScope.launch(block = CheckAccountBlock(areaCode, this, type, phone, email))
    }

    fun verifyAccount(
        email: String? = null,
        areaCode: String? = null,
        phone: String? = null
    ) {
        viewModelScope.launch(block = VerifyAccountBlock(email, this, areaCode, phone))
    }

    fun verifyAccountAndSendCode(
        email: String? = null,
        areaCode: String? = null,
        phone: String? = null,
        isRegister: Boolean
    ) {
        viewModelScope.launch(block = VerifyAccountAndSendCodeBlock(email, this, areaCode, phone, isRegister))
    }

    fun verifyCode(
        type: Int,
        email: String? = null,
        areaCode: String? = null,
        phone: String? = null,
        code: String
    ) {
        viewModelScope.launch(block = VerifyCodeBlock(areaCode, this, type, phone, code, email))
    }

    // 60 秒倒计时，每秒推送剩余秒数，已在倒计时中则忽略
    fun startCountdown() {
        // A null or finished job lets a new countdown start. A running one makes this call do
        // nothing, and the same holds for onCodeSent.
        if (countdownJob?.isActive == true) {
            return
        }
        // Remaining time is computed from the monotonic elapsed clock rather than by counting
        // ticks, so a slow tick does not stretch the countdown.
        val startTime = SystemClock.elapsedRealtime()
        // flowOn moves emitting and delaying onto the IO dispatcher, and the collector posts each
        // value to the LiveData.
        countdownJob = viewModelScope.launch {
            flow {
                while (SystemClock.elapsedRealtime() - startTime < 60000L) {
                    // Integer division floors the value. At the start it emits 60, and after a
                    // 1003 ms tick it gives 58997 / 1000 = 58.
                    emit(((startTime + 60000L - SystemClock.elapsedRealtime()) / 1000).toInt())
                    delay(1000L)
                }
                // Once 60 s have passed, the loop ends and a closing 0 is sent. If the last tick
                // already emitted 0, observers see 0 twice.
                emit(0)
            }.flowOn(Dispatchers.IO).collect { seconds ->
                _countdownSeconds.postValue(seconds)
            }
        }
    }

    fun login(
        type: Int,
        email: String? = null,
        areaCode: String? = null,
        phone: String? = null,
        password: String?,
        code: String?
    ) {
        viewModelScope.launch(block = LoginBlock(areaCode, phone, this, type, password, code, email))
    }

    /** Registers by a verified code (login with code creates the account), with an optional password. */
    fun registerByPhone(phone: String?, areaCode: String?, password: String?, code: String?) =
        login(3, areaCode = areaCode, phone = phone, password = password, code = code)

    /**
     * Email registration is a login of type 1 with only email, password and code. Phone
     * registration uses type 3, the same values the send-code helpers pass.
     */
    fun registerByEmail(email: String?, password: String?, code: String?) =
        login(1, email, password = password, code = code)

    fun resetPwd(type: Int, email: String?, areaCode: String?, phone: String?, password: String?, code: String?) {
        viewModelScope.launch(block = ResetPwdBlock(type, email, areaCode, phone, password, code, this))
    }

    fun logout() {
        // The result is not returned to the caller, and the request is cancelled if the view model
        // is cleared.
        viewModelScope.launch { logoutRequest() }
    }

    /**
     * Unlike logout, this suspends in the caller's coroutine and returns the request's result to
     * it.
     */
    suspend fun deleteAccount() = deleteAccountRequest()

    /** A code was sent again from the code screen: count down anew. */
    fun onCodeSent() = startCountdown()

    fun sendEmailCode(email: String?, ticket: String?, nonce: String?) {
        sendCode(1, email, ticket = ticket, nonce = nonce)
    }

    fun sendPhoneCode(areaCode: String?, phone: String?, ticket: String?, nonce: String?) {
        sendCode(3, areaCode = areaCode, phone = phone, ticket = ticket, nonce = nonce)
    }

    companion object {
        /**
         * Java callers of register$default get verifyAccountAndSendCode. The wrapper takes phone
         * before areaCode and passes them on in the member's order.
         */
        @JvmStatic @JvmName("register\$default")
        fun registerFromJava(vm: LoginViewModel, email: String?, phone: String?, areaCode: String?, isRegister: Boolean, mask: Int) =
            vm.verifyAccountAndSendCode(email, areaCode, phone, isRegister)

        /**
         * Java callers of login$default run verifyAccount, not login.
         */
        @JvmStatic @JvmName("login\$default")
        fun loginFromJava(vm: LoginViewModel, email: String?, phone: String?, areaCode: String?, mask: Int) =
            vm.verifyAccount(email, areaCode, phone)

        /**
         * sendVerifyCode$default runs login with the password and code, again reordering phone and
         * areaCode.
         */
        @JvmStatic @JvmName("sendVerifyCode\$default")
        fun loginByPwdFromJava(vm: LoginViewModel, type: Int, email: String?, phone: String?, areaCode: String?, password: String?, code: String?, mask: Int) =
            vm.login(type, email, areaCode, phone, password, code)

        @JvmStatic
        fun sendCode(vm: LoginViewModel, type: Int, email: String?, phone: String?, areaCode: String?, mask: Int) =
            vm.sendCode(type, email, areaCode, phone)

        @JvmStatic
        fun checkAccount(vm: LoginViewModel, type: Int, email: String?, phone: String?, areaCode: String?, mask: Int) =
            vm.checkAccount(type, email, areaCode, phone)

        @JvmStatic
        fun sendResetCode(vm: LoginViewModel, type: Int, email: String?, phone: String?, areaCode: String?, password: String?, code: String?, mask: Int) =
            vm.resetPwd(type, email, areaCode, phone, password, code)
    }
}
