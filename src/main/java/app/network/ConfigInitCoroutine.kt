/*
 * Posts the subset of a fixed package list that is installed on this device to the config endpoint
 * and passes the response to ConfigResponseSaver. Each failed request waits 5 seconds and is
 * retried, since the retry predicate always answers true. The flow itself emits at most one value.
 */
package app.network

import app.net.ApiClients
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.blankj.utilcode.util.AppUtils
import com.melmeto.melmeto.bean.ConfigBody
import com.melmeto.melmeto.bean.ConfigResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry

suspend fun initConfigFormNetwork() {
    val flow: Flow<ConfigResponse> = flow {
        val packageList: List<String> = listOf(
            "com.ai.imagex",
            "com.chuangzuo.chuangzuo",
            "com.xiezuo.xiezuo",
            "com.notehotai.notehotai",
            "com.aitalk.aitalk"
        )
        // Only report the listed packages that are installed on this device
        val enabledPackages = packageList.filter { AppUtils.isAppInstalled(it) }
        val configBody = ConfigBody(enabledPackages)
        // A throw here restarts the whole flow block, so the installed-package check runs again on
        // every retry.
        val result = ApiClients.apiService.postConfig(configBody)
        emit(result)
    }.retry { delay(5000);return@retry true}
        .catch {
            it.printStackTrace()
        }
        .flowOn(Dispatchers.IO)
    // Because flowOn only moves the upstream to IO, the request runs there while
    // ConfigResponseSaver runs in the caller's context.
    flow.collect(ConfigResponseSaver)
}

/** [initConfigFormNetwork] as the coroutine block AppInitializer launches from Java (`new ConfigInitCoroutine(null)`). */
class ConfigInitCoroutine(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = initConfigFormNetwork()
}
