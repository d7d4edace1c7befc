/*
 * Starts analytics, identity, configuration and billing services from a context. Umeng is always
 * pre-initialised. Full Umeng setup, Facebook, the OAID request, the ping and config coroutines,
 * restoring the cached configuration, refreshing the user and the SubscribeHelper connection all
 * wait until AGREE_PRIVATE is true. The cached configuration is applied before ConfigInitCoroutine
 * is launched, so those values are in place before it starts.
 */
package com.melmeto.melmeto;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import com.melmeto.melmeto.bean.ConfigResponse;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;


import app.network.ApiUrls;
import app.network.ConfigInitCoroutine;
import app.network.ErrorUtils;
import app.network.PingCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;


import app.melmeto.tasks.PrefsHelper;
import app.melmeto.tasks.SubscribeHelper;
import app.melmeto.tasks.UserManager;

public final class AppInitializer {

    /**
     * 初始化所有SDK和依赖服务
     */
    public static final void initSdks(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        ApiUrls apiUrls = ApiUrls.INSTANCE;
        AppConfigManager config = AppConfigManager.instance;

        // 友盟统计SDK预初始化
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", config.getChannel());

        // 只有用户同意隐私协议后才初始化友盟SDK
        if (PrefsHelper.getBoolean2("AGREE_PRIVATE", false)) {
            UMConfigure.init(context, "YOUR_UMENG_APP_KEY", config.getChannel(), 1, "");
            UMConfigure.setLogEnabled(false);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            // Facebook: auto init, app-event logging, activation and advertiser id, through its
            // public API once the SDK has been initialised (by its init provider)
            if (FacebookSdk.isInitialized()) {
                FacebookSdk.setAutoInitEnabled(true);
                FacebookSdk.setAutoLogAppEventsEnabled(true);
                // 初始化第三方SDK
                Application application = (Application) FacebookSdk.getApplicationContext();
                AppEventsLogger.activateApp(application, FacebookSdk.getApplicationId());
                FacebookSdk.setAdvertiserIDCollectionEnabled(true);
            }

            // 请求OAID用于广告标识
            Application appContext = (Application) MelmeToApplication.holder.getAppContext();
            // The flag x4.c_2.a, double-checked under the class lock, lets this block run only
            // once per process; x4.b_2.c is called with an x4.a_2 callback only when x4.b_2.d
            // returns an empty id.
            if (!x4.c_2.a) {
                synchronized (x4.c_2.class) {
                    if (!x4.c_2.a) {
                        String deviceId = x4.b_2.d(appContext);
                        if (TextUtils.isEmpty(deviceId)) {
                            x4.a_2 callback = new x4.a_2(appContext);
                            x4.b_2.c(appContext, callback);
                        }
                        x4.c_2.a = true;
                    }
                }
            }

            GlobalScope scope = GlobalScope.INSTANCE;
            // GlobalScope with an empty context runs on the default dispatcher, so initSdks
            // returns without waiting and the work is not tied to any screen.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PingCoroutine(null));

            // 读取缓存的服务端配置
            String cachedConfigJson = PrefsHelper.getString2("CONFIG_RESPONSE");
            ConfigResponse configResponse = null;
            // A missing preference, or a null result from fromJson, leaves configResponse null,
            // and then nothing is applied or posted.
            if (cachedConfigJson != null) {
                configResponse = ErrorUtils.fromJson(cachedConfigJson, ConfigResponse.class);
            }
            if (configResponse != null) {
                // The restored copy is marked as cached before it is published.
                configResponse.setCache(true);
            }
            if (configResponse != null) {
                config.applyConfigResponse(configResponse);
                AppConfigManager.configResponse = configResponse;
                // postValue hands the value to observers on the main thread, whatever thread
                // initSdks runs on.
                AppConfigManager.configLiveData.postValue(configResponse);
            }

            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfigInitCoroutine(null));

            // 刷新用户信息
            UserManager.instance.refreshUserInfo();

            SubscribeHelper.INSTANCE.startConnection();
        }
    }
}
