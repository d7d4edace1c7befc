/*
 * Runs the repository's account deletion on the IO dispatcher, then clears the signed-in user from
 * memory and preferences and posts true to accountExistsResult.
 */
package app.login.flow

import app.melmeto.tasks.PrefsHelper
import app.melmeto.tasks.UserManager
import com.melmeto.melmeto.login.viewmodel.LoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import logging.ErrorLogger

suspend fun LoginViewModel.deleteAccount() {
    handleLoading(
        flow {
            getRepository().deleteAccount()
            // Unit is emitted only after deleteAccount returns without throwing, so on failure
            // nothing is cleared and the error is only logged.
            emit(Unit)
        }
    )
        .flowOn(Dispatchers.IO)
        .catch {
            ErrorLogger.log(it)
        }
        .collect {
            UserManager.instance.userInfo.postValue(null)
            PrefsHelper.remove("AUTHORIZATION")
            PrefsHelper.remove("USER_INFO")
            UserManager.instance.refreshUserInfo()
            accountExistsResult.postValue(true)
        }
}
