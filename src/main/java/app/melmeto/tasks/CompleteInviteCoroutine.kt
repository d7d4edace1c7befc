/*
 * Sends the complete-invite request for an inviter id on the IO dispatcher, and suspends until it
 * is done. Any exception is printed and swallowed, so callers never see a failure.
 */
package app.melmeto.tasks

import com.melmeto.melmeto.bean.CompleteInviteBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.net.ApiClients

object CompleteInviteCoroutine {
    suspend fun completeInvite(inviterId: Int) {
        flow {
            ApiClients.apiService.completeInvite(
                CompleteInviteBody(inviterId)
            )
            emit(Unit)
        }.catch { e ->
            e.printStackTrace()
        }.flowOn(Dispatchers.IO)
            .collect(object : FlowCollector<Unit> {
                override suspend fun emit(value: Unit) {
                    // The result is not used
                }
            })
    }
}
