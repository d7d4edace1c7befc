package task

import com.melmeto.melmeto.login.viewmodel.LoginViewModel
import kotlinx.coroutines.CoroutineScope

/** The account deletion UserInfoActivity's confirm dialog launches in the view model's scope. */
class LoginTask(private val viewModel: LoginViewModel, private val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteAccount()
}
