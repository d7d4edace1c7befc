/*
 * Builds a LoginBody from the sign-in fields and sends it through the repository on the IO
 * dispatcher. On success it stores the access token and user, then posts a successful Result to
 * loginResult. Any exception is logged and reported as Result(false, null).
 */
package app.login.flow

import app.melmeto.tasks.PrefsHelper
import app.melmeto.tasks.UserManager
import app.network.ErrorUtils
import com.melmeto.melmeto.bean.LoginBody
import com.melmeto.melmeto.bean.Result
import com.melmeto.melmeto.login.viewmodel.LoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import logging.ErrorLogger

suspend fun LoginViewModel.login(
    type: Int,
    email: String?,
    phone: String?,
    code: String?,
    password: String?,
    codeValue: String?,
) {
    handleLoading(
        flow {
            val body = LoginBody().apply {
                this.type = type
                this.email = email
                this.phone = phone
                this.phone_area_code = code
                this.password = password
                this.code = codeValue
            }
            emit(getRepository().login(body))
        }
    )
        .flowOn(Dispatchers.IO)
        .catch {
            loginResult.postValue(Result(false, null))
            ErrorLogger.log(it)
        }
        .collect {
            PrefsHelper.putString(
                "AUTHORIZATION",
                it.access_token_id
            )
            val user = it.user
            // The user is merged only into an existing userInfo value. When userInfo is null,
            // USER_INFO is not written and userInfo is not posted, but the token is still saved
            // and a successful Result is still posted.
            UserManager.instance.userInfo.value?.apply {
                this.user = user
                PrefsHelper.putString("USER_INFO", ErrorUtils.toJson(this))
                UserManager.instance.userInfo.postValue(this)
            }
            UserManager.instance.refreshUserInfo()
            loginResult.postValue(Result(true, it))
        }
}
