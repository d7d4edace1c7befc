package app.melmeto.tasks

import android.util.Log
import app.dao.ResultCallback
import com.melmeto.melmeto.bean.VipInfoBean

/**
 * Receives the VIP record stored for the account before the new expiry is saved, and logs when the
 * expiry has changed since the last save.
 */
class VipExpiry(private val vipExpiredTime: Long?) : ResultCallback<VipInfoBean?> {
    override fun onSuccess(result: VipInfoBean?) {
        if (result?.vipExpiryTime != vipExpiredTime) {
            Log.d("VipExpiry", "VIP expiry changed: ${result?.vipExpiryTime} -> $vipExpiredTime")
        }
    }

    override fun onError(error: Throwable) {
        Log.e("VipExpiry", "VIP record query failed", error)
    }
}
