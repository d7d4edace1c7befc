/*
 * Reacts to a config response delivered to MainActivity. It first sets up the tabs, then runs an
 * update check when the response reports a new version. Next it may show the multi-platform
 * dialog, at most once a day, and then a notice dialog inside its time window and up to a
 * per-notice count. It ends by calling showAutoOpenSubscribe. State is shared through PrefsHelper
 * keys and the static MainActivity.isPromoShown flag.
 */
package app.ui;

import app.network.ApiUrls;
import android.text.TextUtils;

import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.bean.ConfigResponse;
import com.melmeto.melmeto.bean.SubscribePromoteConfigureBean;
import com.melmeto.melmeto.main.ui.MainActivity;

import app.melmeto.tasks.AppUpdateHandler;
import app.melmeto.tasks.PrefsHelper;
import app.melmeto.tasks.UserManager;
import app.core.UnitValue;
import app.functions.SingleArgFunction;
import app.runtime.BaseLambda;
import runtime.KotlinUtils;
import app.subscribe.dialog.NoticeDialog;
import app.time.TimeHelper;
import app.update.AppUpdater;
import app.update.util.UpdateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public final class ConfigHandler extends BaseLambda implements SingleArgFunction {
  public final MainActivity activity;
  @Override
  public final Object invoke(Object obj) {
    ConfigResponse configResponse = (ConfigResponse) obj;
    MainActivity mainActivity = this.activity;
    // Tabs are set up before any dialog or update check, so the page exists even if a later step
    // throws.
    mainActivity.setupTabs();
    MainActivity mainActivity2 = this.activity;
    String new_version = configResponse.getNew_version();
    // The update flow runs only when new_version is present; the description, URL and md5 go to
    // AppUpdateHandler as they are and may be null.
    if (new_version != null) {
      String new_version_description = configResponse.getNew_version_description();
      String new_version_download_url = configResponse.getNew_version_download_url();
      String new_version_md5 = configResponse.getNew_version_md5();
      AppUpdater.Config updateConfig = new AppUpdater.Config(mainActivity2);
      updateConfig.autoMode = false;
      updateConfig.updateUrl = ApiUrls.updateCheckUrl();
      updateConfig.updateHandler = new AppUpdateHandler(new_version, new_version_description, new_version_download_url, mainActivity2, new_version_md5);
      updateConfig.updateListener = new androidx.constraintlayout.core.state.e_2(mainActivity2, 3);
      // Throws NullPointerException with this message if the Config constructor left
      // updateHttpService unset, which aborts the rest of this handler.
      Objects.requireNonNull(updateConfig.updateHttpService, "[UpdateManager.Builder] : updateHttpService == null");
      // TextUtils.isEmpty also treats null as empty, so both a null path and an empty path get the
      // default.
      if (TextUtils.isEmpty(updateConfig.downloadPath)) {
        updateConfig.downloadPath = UpdateUtils.getDefaultPath();
      }
      new AppUpdater(updateConfig).update();
    }
    BaseActivity baseActivity = this.activity;
    // All three must hold: no pending new version, not a paid VIP, and a launch count other than
    // exactly 1. The first counted launch (1) skips the dialog, while 0 or 2 and above pass.
    if (!AppConfigManager.instance.hasNewVersion() && !UserManager.instance.isPaidVip() && PrefsHelper.getInt("APP_LAUNCH_TIMES", 0) != 1) {
      ConfigResponse configResponse2 = AppConfigManager.configResponse;
      if (configResponse2 != null && configResponse2.getAll_platform_switch()) {
        ConfigResponse configResponse3 = AppConfigManager.configResponse;
        SubscribePromoteConfigureBean promoteConfigure;
        boolean autoOpen = configResponse3 != null && (promoteConfigure = configResponse3.getSubscribe_promote_configure()) != null && promoteConfigure.getAuto_open();
        // The multi-platform dialog is shown at most once a day, and only when the subscribe promotion does not open by itself
        if (!autoOpen) {
          // The last show time is stored in epoch milliseconds, and a missing value falls back to
          // 0. The new time is written before the dialog is shown, so a failure while showing
          // still counts for today.
          Long l = PrefsHelper.getLong("SHOW_MULTI_PLATFORM_DIALOG_DATE", 0L);
          if (!KotlinUtils.isToday(l != null ? l.longValue() : 0L)) {
            PrefsHelper.putLong("SHOW_MULTI_PLATFORM_DIALOG_DATE", System.currentTimeMillis());
            new MultiPlatformDialog(baseActivity.getActivityContext()).show();
          }
        }
      }
    }
    BaseActivity baseActivity2 = this.activity;
    // The static flag is shared by all MainActivity instances; once it is set below, later
    // invocations skip the notice while it stays true.
    if (!MainActivity.isPromoShown) {
      ConfigResponse configResponse4 = AppConfigManager.configResponse;
      // Responses served from cache never trigger the notice.
      if (configResponse4 != null && !configResponse4.isCache() && !MainActivity.isPromoShown) {
        long now = TimeHelper.currentTime();
        String notice_start_time = configResponse4.getNotice_start_time();
        Date date = null;
        Date date2 = null;
        try {
          // A parse failure, including a null time string, is caught and leaves date null, so no
          // notice is shown.
          date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(notice_start_time);
        } catch (Exception e) {
          e.printStackTrace();
        }
        if (date != null) {
          long time = date.getTime();
          String notice_end_time = configResponse4.getNotice_end_time();
          try {
            date2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(notice_end_time);
          } catch (Exception e2) {
            e2.printStackTrace();
          }
          if (date2 != null) {
            long time2 = date2.getTime();
            // The window is inclusive at both ends and compared in milliseconds against
            // TimeHelper's clock.
            if (time <= now && now <= time2) {
              String notice_id = configResponse4.getNotice_id();
              if (notice_id != null) {
                int notice_count_max = configResponse4.getNotice_count_max();
                // The shown count only applies while the stored notice id is the current one
                int i = !Objects.equals(notice_id, PrefsHelper.getString("LAST_SHOWED_NOTICE_ID")) ? 0 : PrefsHelper.getInt("SHOWED_NOTICE_COUNT", 0);
                // Example: with a maximum of 3, if the stored id matches and the stored count is
                // 3, nothing is shown. If the id is new, the count reads as 0 and the notice is
                // shown.
                if (i < notice_count_max) {
                  int notice_type = configResponse4.getNotice_type();
                  // Type 1 is only for paid VIP users, type 2 only for the others
                  if ((notice_type != 1 || UserManager.instance.isPaidVip()) && (notice_type != 2 || !UserManager.instance.isPaidVip())) {
                    new NoticeDialog(baseActivity2.getActivityContext()).show();
                    MainActivity.isPromoShown = true;
                    // For the same id the stored count goes up by one, for example from 2 to 3. A
                    // new id replaces the stored id and resets the count to 1.
                    if (Objects.equals(notice_id, PrefsHelper.getString("LAST_SHOWED_NOTICE_ID"))) {
                      PrefsHelper.putInt("SHOWED_NOTICE_COUNT", (!Objects.equals(notice_id, PrefsHelper.getString("LAST_SHOWED_NOTICE_ID")) ? 0 : PrefsHelper.getInt("SHOWED_NOTICE_COUNT", 0)) + 1);
                    } else {
                      PrefsHelper.putString("LAST_SHOWED_NOTICE_ID", notice_id);
                      PrefsHelper.putInt("SHOWED_NOTICE_COUNT", 1);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Called on every invocation, whatever the dialogs above did.
    this.activity.showAutoOpenSubscribe();
    return UnitValue.VALUE;
  }
  public ConfigHandler(MainActivity activity) {
    super(1);
    this.activity = activity;
  }
}
