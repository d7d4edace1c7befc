package com.melmeto.melmeto;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import c4.d_2;

import com.melmeto.melmeto.bean.ConfigResponse;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.concurrent.atomic.AtomicBoolean;

import app.network.ApiUrls;
import app.network.ConfigInitCoroutine;
import app.network.ErrorUtils;
import app.network.PingCoroutine;

import pb.t0_2;

import t3.l0_2;
import t3.r_2;

import app.melmeto.tasks.PrefsHelper;
import app.melmeto.tasks.SubscribeHelper;
import app.melmeto.tasks.UserManager;

public final class AppInitializer {

    /**
     * 初始化所有SDK和依赖服务
     */
    public static final void initSdks(Context context) {
        w.a_2.Y(context, "context");

        ApiUrls apiUrls = ApiUrls.INSTANCE;
        AppConfigManager config = AppConfigManager.instance;

        // 友盟统计SDK预初始化
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", config.getChannel());

        // 只有用户同意隐私协议后才初始化友盟SDK
        if (PrefsHelper.getBoolean2("AGREE_PRIVATE", false)) {
            UMConfigure.init(context, "YOUR_UMENG_APP_KEY", config.getChannel(), 1, "");
            UMConfigure.setLogEnabled(false);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            r_2 flagStore = r_2.a;
            l0_2 tracker = l0_2.a;

            // Each of the three events gets its flag and timestamp set first. It is then passed to
            // f when ready is set, otherwise b is called.
            l0_2.a_2 startEvent = l0_2.d;
            startEvent.c = true;
            startEvent.d = System.currentTimeMillis();

            AtomicBoolean ready = l0_2.b;
            if (ready.get()) {
                tracker.f(startEvent);
            } else {
                tracker.b();
            }

            r_2.u = true;
            r_2.u = true;

            l0_2.a_2 resumeEvent = l0_2.e;
            resumeEvent.c = true;
            resumeEvent.d = System.currentTimeMillis();

            if (ready.get()) {
                tracker.f(resumeEvent);
            } else {
                tracker.b();
            }

            // 初始化第三方SDK
            Application application = (Application) r_2.a();
            d_2.c(application, r_2.b());

            l0_2.a_2 initEvent = l0_2.f;
            initEvent.c = true;
            initEvent.d = System.currentTimeMillis();

            if (ready.get()) {
                tracker.f(initEvent);
            } else {
                tracker.b();
            }

            // 请求OAID用于广告标识
            Application appContext = (Application) MelmeToApplication.holder.getAppContext();
            // The flag is set even when the callback path is taken, so this block runs at most
            // once per process.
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

            t0_2 scope = t0_2.a;
            // The ping coroutine starts before the cached config is read.
            w.b_2.y(scope, null, new PingCoroutine(null), 3);

            // 读取缓存的服务端配置
            String cachedConfigJson = PrefsHelper.getString2("CONFIG_RESPONSE");
            ConfigResponse configResponse = null;
            if (cachedConfigJson != null) {
                configResponse = ErrorUtils.fromJson(cachedConfigJson, ConfigResponse.class);
            }
            if (configResponse != null) {
                // This marks the response as loaded from prefs rather than fresh.
                configResponse.setCache(true);
            }
            if (configResponse != null) {
                // The cached values are applied and posted before ConfigInitCoroutine is launched.
                config.applyConfigResponse(configResponse);
                AppConfigManager.configResponse = configResponse;
                AppConfigManager.configLiveData.postValue(configResponse);
            }

            w.b_2.y(scope, null, new ConfigInitCoroutine(null), 3);

            // 刷新用户信息
            UserManager.instance.refreshUserInfo();

            // This runs last, after the user refresh has been started.
            SubscribeHelper.INSTANCE.startConnection();
        }
    }
}
