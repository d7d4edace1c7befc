/*
 * Keeps NSD registration listeners keyed by port string and unregisters them on request. It also
 * checks whether the fetched app settings for the stored app id include the smart login Enabled
 * option.
 */
package nsd

import android.content.Context
import android.net.nsd.NsdManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.SmartLoginOption
import t3.FlagStore

object NsdRegistry {

    @JvmField
    val listeners = hashMapOf<String, NsdManager.RegistrationListener>()

    @JvmStatic
    fun unregister(port: String) {
        listeners[port]?.let { listener ->
            (FlagStore.getAppContext().getSystemService(Context.NSD_SERVICE) as NsdManager).run {
                try {
                    unregisterService(listener)
                } catch (e: IllegalArgumentException) {
                    // the listener was not registered; nothing to undo
                }
            }
            // The entry is removed even when unregistering threw, so a later call for the same
            // port does nothing.
            listeners.remove(port)
        }
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        val flags = FlagStore.getAppId()
        return FetchedAppSettingsManager.getAppSettingsWithoutQuery(flags)?.smartLoginOptions?.contains(SmartLoginOption.Enabled) == true
    }

}
