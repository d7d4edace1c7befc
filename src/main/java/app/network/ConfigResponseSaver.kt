/*
 * Applies each received ConfigResponse to AppConfigManager, keeps it there, persists it as JSON
 * under "CONFIG_RESPONSE" and posts it to configLiveData for observers.
 */
package app.network

import app.melmeto.tasks.PrefsHelper
import com.melmeto.melmeto.AppConfigManager
import com.melmeto.melmeto.bean.ConfigResponse
import kotlinx.coroutines.flow.FlowCollector

object ConfigResponseSaver:FlowCollector<ConfigResponse> {
    override suspend fun emit(value: ConfigResponse) {
        AppConfigManager.instance.applyConfigResponse(value)
        AppConfigManager.configResponse = value
        PrefsHelper.putString( "CONFIG_RESPONSE",ErrorUtils.toJson(value))
        AppConfigManager.configLiveData.postValue (value)
    }
}
