/*
 * Keeps the current user's info in a LiveData that starts from a cached JSON preference and is
 * refreshed from the API by refreshUserInfo, whose retrying flow hands each response to
 * UserInfoSaver. UserInfoSaver stores the response, queues VIP records on the database executor
 * and reports subscription analytics. UserInfoListener, when invoked, schedules main-thread
 * handler messages for VIP expiry (1000) and the next refetch (1001). All VIP and free-times
 * properties are derived from userInfo.value against the current time, with expiry fields in
 * seconds.
 */
package app.melmeto.tasks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import app.dao.VipInfoQueryTask
import app.dao.VipInfoSaveTask
import app.log.LogUtils
import app.net.ApiClients
import app.network.ErrorUtils
import app.time.TimeUtils
import app.utils.KotlinUtils
import com.bianxie.bianxie.R
import com.melmeto.melmeto.AppConfigManager.instance as AppConfigManager
import com.melmeto.melmeto.bean.SubscribeRecordBean
import com.melmeto.melmeto.bean.UserInfoResponse
import com.melmeto.melmeto.bean.VipInfoBean
import com.melmeto.melmeto.bean.VipStateEnum
import com.melmeto.melmeto.common.ui.SimpleMsgDialog
import com.melmeto.melmeto.db.DatabaseProvider
import com.melmeto.melmeto.main.ui.LauncherActivity
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import java.util.Calendar
import util.ActivityTracker

object UserManager {

    // 用户信息变化时安排 VIP 到期与可用次数刷新，并处理邀请成功提示
    object UserInfoListener : Function1<UserInfoResponse?, Unit> {
        /**
         * Rescheduling removes any pending 1000 and 1001 messages first, so repeated calls leave
         * at most one of each queued.
         */
        override fun invoke(response: UserInfoResponse?) {
            // Forever and non-VIP states get no expiry message; only a VIP that can lapse needs
            // the UI refreshed when it ends.
            if (vipState == VipStateEnum.PAID_VIP || vipState == VipStateEnum.FREE_VIP) {
                handler.removeMessages(1000)
                // Picks the earlier expiry still in the future: an expired or missing invite (0)
                // falls back to the paid expiry, and when both are active the smaller one wins.
                var earliest = userInfo.value?.invite_vip_expired_at ?: 0L
                val vipExpiredAt = vipExpiredAt
                if(earliest * 1000 < TimeUtils.currentTimeMillis()){
                    earliest = vipExpiredAt
                } else if(vipExpiredAt * 1000 >= TimeUtils.currentTimeMillis()){
                    earliest = vipExpiredAt.coerceAtMost(earliest)
                }
                // Converts seconds to a delay in milliseconds; e.g. now 1,000,000 s, invite ending
                // at 1,003,600 s and paid at 1,007,200 s keeps 1,003,600 and gives a delay of
                // 3,600,000 ms.
                earliest = earliest  * 1000 - TimeUtils.currentTimeMillis()
                handler.sendEmptyMessageDelayed(1000, earliest)
            }
            // The 1001 message fires at nextRefreshTime and refetches user info, which keeps
            // free-time counts current.
            val now = KotlinUtils.calendarOf(TimeUtils.currentTimeMillis())
            val nextTime = nextRefreshTime
            LogUtils.logTime("下次刷新可用次数时间：yy-MM-dd HH:mm:ss", nextTime)
            val delay = nextTime - now.timeInMillis
            handler.removeMessages(1001)
            handler.sendEmptyMessageDelayed(1001, delay)
            // While the launcher is on top the dialog is deferred; the init callback shows it when
            // the next non-launcher activity is created.
            response?.invite_user_id?.let {
                if(ActivityTracker.activities.lastOrNull() is LauncherActivity){
                    pendingInviteUserId = it.toInt()
                } else {
                    showInviteSuccessDialog(it.toInt())
                }
            }
        }
    }

    // 保存拉取到的用户信息并同步 VIP 记录与订阅统计
    object UserInfoSaver : FlowCollector<UserInfoResponse> {
        override suspend fun emit(response: UserInfoResponse) {
            // A response without a user drops the stored token, leaving the guest state.
            if(response.user == null){
                PrefsHelper.remove("AUTHORIZATION")
            }
            // This is the cache read back when the object initialises; postValue is used because
            // emit runs off the main thread.
            PrefsHelper.putString("USER_INFO", ErrorUtils.toJson(response))
            userInfo.postValue(response)

            // Guests are keyed by ssaid, the same fallback used when matching the subscription
            // record below.
            val accountId = response.user?.id ?: AppConfigManager.ssaid
            val vipExpiredTime = response.vip_expired_at

            // The first task pairs a VipInfoQueryTask for this account with a VipExpiry built from
            // the new expiry; the second saves a VipInfoBean holding the account and that expiry.
            DatabaseProvider.executor.value.execute(
                androidx.lifecycle.b_2(VipInfoQueryTask(accountId), VipExpiry(vipExpiredTime), 2)
            )

            DatabaseProvider.executor.value.execute(
                androidx.lifecycle.b_2(
                    VipInfoSaveTask(VipInfoBean().apply {
                        account = accountId
                        vipExpiryTime = vipExpiredTime
                    }),
                    null,
                    2
                )
            )
            // /////////订阅成功后重新获取vip信息///////////
            val value = PrefsHelper.getString2("SUBSCRIBE_RECORD")
            // A missing preference gives a null record, which skips all the subscription
            // reporting.
            val subscribeRecordBean = if(value != null){
                ErrorUtils.fromJson(value, SubscribeRecordBean::class.java)
            } else null
            if(subscribeRecordBean != null){
                // A record matching neither the user id nor ssaid belongs to another account and
                // is discarded without reporting.
                if(subscribeRecordBean.account != response.user?.id && subscribeRecordBean.account != AppConfigManager.ssaid){
                    // 账号不一致排除掉
                    PrefsHelper.remove("SUBSCRIBE_RECORD")
                } else {
                    // With a null expiry, or one not later than the recorded expiry, the record is
                    // kept so a later refresh can still report the purchase.
                    response.vip_expired_at?.let {
                        val date = subscribeRecordBean.vipExpiredTime
                        // vip时间更新了才算是订阅成功
                        if(date < it){
                            val map: HashMap<String, Any> = HashMap()
                            map["subscribe"] = subscribeRecordBean.goodsName
                            MobclickAgent.onEventObject(
                                AppConfigManager.appContext,
                                "buy_buy_buyok",
                                map
                            )
                            // 订阅成功后记录是否是首次订阅
                            val isFirstSubscribe =
                                PrefsHelper.getBoolean2("IS_FIRST_SUBSCRIBE", true)
                            // 是首次订阅且还没记录过就 去记录
                            if (isFirstSubscribe) {
                                // The flag is cleared before reporting, so the first-time event
                                // fires once even if later records succeed.
                                PrefsHelper.putBoolean("IS_FIRST_SUBSCRIBE", false)
                                // 计算首次打开app的时间距离此刻一共有多少天了
                                val time = PrefsHelper.getLong2("APP_FIRST_LAUNCH_DATE", 0L) ?: 0L
                                // Counts days since first launch, starting at 1; e.g. 30 hours ago
                                // gives 30/24 = 1, plus 1, sent as "2". With no stored date the
                                // time is 0, the count is very large and "大于7" is sent.
                                val day = (System.currentTimeMillis() - time) / (24 * 3600 * 1000) + 1
                                val timeMap: HashMap<String, Any> = HashMap()
                                timeMap["time"] = if(day > 7) "大于7" else day.toString()
                                MobclickAgent.onEventObject(
                                    AppConfigManager.appContext,
                                    "buy_buy_firsttime",
                                    timeMap
                                )
                            }
                            // Removed only after the expiry grew, so each record is reported at
                            // most once.
                            PrefsHelper.remove("SUBSCRIBE_RECORD")
                        }
                    }
                }
            }
        }
    }

    /** The name Java and Kotlin callers use for this object. */
    @JvmField
    val instance: UserManager = this

    /** Java reads the user as a static field. */
    @JvmField
    val userInfo = MutableLiveData(
        PrefsHelper.getString2("USER_INFO")?.let {
            // Parsed once when the object initialises; without a cache the LiveData starts at
            // null.
            ErrorUtils.fromJson(it, UserInfoResponse::class.java)
        }?.also {
            // Only this cached value gets is_cache set here; responses posted later by
            // UserInfoSaver are not touched.
            it.is_cache = true
        }
    )

    // 1000：VIP 到期时刷新界面；1001：重新拉取用户信息
    private val handler = object : Handler(Looper.getMainLooper()) {
        // super runs handleMessage first; the what codes are then handled here on the main looper.
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            when (msg.what) {
                1000 -> {
                    // Reposting the same object wakes observers, so VIP state, computed from the
                    // clock, is re-read after expiry.
                    userInfo.postValue(userInfo.value)
                }
                1001 -> {
                    refreshUserInfo()
                }
            }
        }
    }

    /**
     * Set by UserInfoListener while the launcher is on top, and cleared once the init callback
     * shows the dialog.
     */
    private var pendingInviteUserId: Int? = null


    private fun showInviteSuccessDialog(inviteUserId: Int){
        // With no tracked activity nothing is shown and the id is not kept.
        val activity = ActivityTracker.activities.lastOrNull()
        if(activity != null){
            val dialog = SimpleMsgDialog(activity)
            dialog.setExtraText(ErrorUtils.getString(R.string.invite_success_dialog_title))
            dialog.setMessage(ErrorUtils.getString(R.string.invite_success_dialog_msg))
            dialog.hideCancelButton()
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnDismissListener(DialogDismissListener(inviteUserId))
            dialog.show()
        }
    }

    /**
     * Holds the running fetch so refreshUserInfo never starts a second one while it is active.
     */
    private var refreshJob: Job? = null

    fun refreshUserInfo(): Unit {
        // A call while a fetch is active is dropped, not queued; a finished or never-started job
        // lets a new one start.
        if(refreshJob?.isActive != true){
            refreshJob = GlobalScope.launch {
                // Any failure restarts the whole block after 5 s with no retry limit, so the job
                // stays active until a response arrives; the request runs on Dispatchers.IO while
                // UserInfoSaver collects on GlobalScope's default dispatcher.
                flow {
                    val user = ApiClients.apiService.getUserInfo()
                    emit(user)
                }.retry { cause ->
                    delay(5000)
                    true
                }.flowOn(Dispatchers.IO).collect(UserInfoSaver)
            }
        }
    }

    val authorization: String?
        get() {
            return PrefsHelper.getString2("AUTHORIZATION")
        }
    val hasFreeTimes: Boolean
        get() {
            return freeTimes > 0
        }

    fun hasFreeTimes(): Boolean = hasFreeTimes

    fun getUserInfo(): MutableLiveData<UserInfoResponse?> = userInfo

    /** Forgets the signed-in user: the stored token and user, then fetches the guest user info. */
    fun clearUserInfo() {
        // Nulling first makes the derived properties report a guest at once; the refetch is
        // skipped if a fetch is already running.
        userInfo.postValue(null)
        PrefsHelper.remove("AUTHORIZATION")
        PrefsHelper.remove("USER_INFO")
        refreshUserInfo()
    }
    /**
     * Reads 0 while no user info is loaded, so hasFreeTimes is then false.
     */
    val freeTimes: Int
        get() {
            return userInfo.value?.free_times ?: 0
        }
    val maxFreeTimes: Int
        get() {
            return userInfo.value?.max_free_times ?: 0
        }
    /**
     * Seconds, compared after multiplying by 1000 against TimeUtils milliseconds; 0 when unknown.
     */
    val vipExpiredAt: Long
        get() {
            return userInfo.value?.vip_expired_at ?: 0
        }
    val isForeverVip: Boolean
        get() {
            // Compared in seconds like vipExpiredAt; vipState checks this before the paid state.
            return vipExpiredAt >= 2145888000L
        }
    /**
     * Adds to the calendar left by resetToHour: a VIP gets a whole number of 3-hour blocks based
     * on the current hour, others one day.
     */
    val nextRefreshTime: Long
        get() {
            val nextTime = KotlinUtils.calendarOf(TimeUtils.currentTimeMillis())
            KotlinUtils.resetToHour(nextTime)
            if(isVip) {
                val hour = KotlinUtils.calendarOf(TimeUtils.currentTimeMillis())[Calendar.HOUR_OF_DAY]
                // E.g. at hour 14, extra is 14/3 + 1 = 5, so 15 hours are added; at hour 23 it is
                // 8, adding 24.
                val extra = (hour / 3) + 1
                nextTime.add(Calendar.HOUR_OF_DAY, extra * 3)
            } else {
                nextTime.add(Calendar.DAY_OF_MONTH, 1)
            }
            return nextTime.timeInMillis
        }
    /**
     * Checked in order, so FOREVER_VIP wins over PAID_VIP, and PAID_VIP over FREE_VIP when both
     * are active.
     */
    val vipState: VipStateEnum
        get() {
            return if(isForeverVip){
                VipStateEnum.FOREVER_VIP
            } else if(isPaidVip){
                VipStateEnum.PAID_VIP
            } else if(isInviteVip){
                VipStateEnum.FREE_VIP
            } else {
                VipStateEnum.NOT_VIP
            }
        }
    val isVip: Boolean
        get() {
            return isPaidVip || isInviteVip
        }
    val isPaidVip: Boolean
        get() {
            // An expiry of 0 fails this test for any positive clock, so missing info means not
            // paid.
            return vipExpiredAt * 1000 >= TimeUtils.currentTimeMillis()
        }
    val isInviteVip: Boolean
        get() {
            val inviteVipTime = userInfo.value?.invite_vip_expired_at ?: 0
            return inviteVipTime * 1000 >= TimeUtils.currentTimeMillis()
        }
    val isLoggedIn: Boolean
        get() {
            return userInfo.value?.user != null
        }
    val isPasswordSet: Boolean
        get() {
            return userInfo.value?.user?.isset_password == true
        }
    /**
     * Changes the current object in place and reposts it; nothing happens while userInfo is null,
     * and the USER_INFO preference is not rewritten.
     */
    fun setFreeTimes(freeTimes: Int): Unit {
        val value = userInfo.value
        if(value != null){
            value.free_times = freeTimes
            userInfo.postValue(value)
        }
    }

    /**
     * Runs once, on the first access to UserManager.
     */
    init {
        // 离开启动页后再弹出待显示的邀请成功对话框
        val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // The id is shown once and then cleared, so later activities do not repeat the
                // dialog.
                if(pendingInviteUserId != null && activity !is LauncherActivity){
                    showInviteSuccessDialog(pendingInviteUserId!!)
                    pendingInviteUserId = null
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }
        }
        // The contains check keeps this callback from being added twice to the shared list.
        ActivityTracker.callbacks.let {
            if(!it.contains(lifecycleCallbacks)){
                it.add(lifecycleCallbacks)
            }
        }
        // Posting defers StartupTask.LIVE_DATA_OBSERVER to the main looper, after the current
        // message and after this initialiser returns.
        Handler(Looper.getMainLooper()).post(StartupTask.LIVE_DATA_OBSERVER)
    }

}
