/*
 * Polls the pay-info endpoint until payInfo's order number appears in the returned payment_ids,
 * then logs the purchase and updates the cached user. getPayStatus wraps PollPayStatus in a flow,
 * retries it on errors and sends the result to PayStatusCollector. A single RetryCondition counts
 * attempts across all of these.
 */
package payment

import android.os.Bundle
import com.bianxie.bianxie.R
import com.melmeto.melmeto.AppConfigManager.instance as AppConfigManager
import com.melmeto.melmeto.bean.PayInfoBean
import com.melmeto.melmeto.bean.PayInfoResponse
import com.melmeto.melmeto.common.viewmodel.SubscribeViewModel
import com.facebook.appevents.AppEventsLogger
import toast.ToastUtils as RoomTypeConverters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry
import app.network.ErrorUtils
import app.melmeto.tasks.UserManager

class PayStatusCoroutine(val viewModel: SubscribeViewModel, val payInfo: PayInfoBean) {

    suspend fun getPayStatus() {
        // Shared by polling and retry, so 30 is the total number of fetches however many times the
        // flow restarts.
        val retryCondition = RetryCondition(30)
        val pollPayStatus = PollPayStatus(retryCondition, viewModel, payInfo)
        // Fetches run on IO. A failure is retried while attempts remain; otherwise it is handed to
        // ErrorUtils.
        viewModel.handleLoading(
            flow<PayInfoResponse?> { pollPayStatus.collectInto(this) }
                .flowOn(Dispatchers.IO)
                .retry { retryCondition.attempts > 0 }
                .catch { ErrorHandler(it).handle() }
        ).collect(PayStatusCollector(payInfo, viewModel))
    }

    private class PayStatusCollector(private val payInfo: PayInfoBean, private val viewModel: SubscribeViewModel) : FlowCollector<PayInfoResponse?> {

        override suspend fun emit(it: PayInfoResponse?) {
            // A null or non-matching response, such as one emitted after every attempt ran out,
            // ends here with no effect.
            if (it == null) return
            val payment_ids = it.payment_ids ?: return
            if (payment_ids.none { it == payInfo.orderNo }) return
            // FB
            // No purchase event where the Facebook SDK was not initialised (no app id in this build).
            val logger = if (com.facebook.FacebookSdk.isInitialized()) AppEventsLogger.newLogger(AppConfigManager.appContext) else null
            // Unparseable amounts are logged as 0.0.
            val amount = payInfo.amount.toDoubleOrNull()?.toDouble() ?: 0.toDouble()
            logger?.logEvent("fb_mobile_purchase", amount, Bundle().apply {
                putString("fb_content", payInfo.goodsName)
                putString("fb_currency", "USD")
            })
            // 支付成功
            val free_times = it.free_times
            val max_free_times = it.max_free_times
            val vip_expired_at = it.vip_expired_at
            // Null counters in the response leave the stored values unchanged, while the expiry is
            // always overwritten.
            UserManager.userInfo.value?.let { userInfo ->
                userInfo.vip_expired_at = vip_expired_at
                if (free_times != null) userInfo.free_times = free_times
                if (max_free_times != null) userInfo.max_free_times = max_free_times
                UserManager.userInfo.postValue(userInfo)
            }
            RoomTypeConverters.show(ErrorUtils.getString(R.string.payment_success))
            viewModel.loading2.postValue(true)
        }

    }

    private class PollPayStatus(private val retry: RetryCondition, private val viewModel: SubscribeViewModel, private val payInfo: PayInfoBean) {

        suspend fun collectInto(collector: FlowCollector<PayInfoResponse?>) {
            var response: PayInfoResponse? = null
            // Post-decrement: the loop runs at most attempts times and leaves the counter at -1
            // once it is exhausted.
            while (retry.attempts-- > 0) {
                response = viewModel.repository.fetchPayInfo()
                val payment_ids = response.payment_ids
                if (payment_ids.any { it == payInfo.orderNo }) break
                // Two seconds between fetches, so up to about a minute of waiting.
                kotlinx.coroutines.delay(2000)
            }
            // Emits the last response whether or not it matched, or null if no fetch ran.
            collector.emit(response)
        }

    }

    private class ErrorHandler(private val error: Throwable) {

        fun handle() {
            ErrorUtils.handle(error)
        }

    }

    private class RetryCondition(var attempts: Int)

}
