/*
 * Calls the ping endpoint on the IO dispatcher and waits 2 seconds before each retry when the call
 * throws, because the predicate always returns true.
 */
package app.network

import app.net.ApiClients
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry

suspend fun ping() {
    val temp = flow { emit(ApiClients.apiService.ping()) }.retry(){
        delay(2000)
        true
    }.catch {
        it.printStackTrace()
    }.flowOn(Dispatchers.IO)

    // A collect with no action only drives the flow, so the ping result is discarded and this
    // suspends until the flow finishes.
    temp.collect()
}

/** [ping] as the coroutine block AppInitializer launches from Java (`new PingCoroutine(null)`). */
class PingCoroutine(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ping()
}
