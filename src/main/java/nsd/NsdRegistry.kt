package nsd

import android.content.Context
import android.net.nsd.NsdManager
import core.FlagStore
import discovery.NsdHelper
import discovery.NsdStatus

object NsdRegistry {

    @JvmField
    val listeners = hashMapOf<String, NsdManager.RegistrationListener>()

    @JvmStatic
    fun unregister(port: String) {
        // An unknown port is a no-op.
        listeners[port]?.let { listener ->
            (FlagStore.context.getSystemService(Context.NSD_SERVICE) as NsdManager).run {
                try {
                    unregisterService(listener)
                } catch (e: IllegalArgumentException) {
                    // the listener was not registered; nothing to undo
                }
            }
            // The entry is dropped even when unregistering threw, so a stale listener is not kept.
            listeners.remove(port)
        }
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        val flags = FlagStore.flags
        // Missing info or statuses count as disabled.
        return NsdHelper.getInfo(flags)?.statuses?.contains(NsdStatus.Enabled) == true
    }

}
