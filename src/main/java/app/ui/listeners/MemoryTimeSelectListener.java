/*
 * Handles a choice in the settings memory-time popup. It logs an analytics event with the chosen
 * duration, then saves the choice only for VIP users and otherwise asks the activity to show an
 * upgrade dialog. The popup closes in either case.
 */
package app.ui.listeners;

import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseAdapter;
import com.melmeto.melmeto.setting.ui.SettingActivity;
import com.melmeto.melmeto.widget.SettingMenuPopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import app.melmeto.tasks.PrefsHelper;
import app.melmeto.tasks.UserManager;

public final class MemoryTimeSelectListener implements BaseAdapter.OnItemClickListener {
    public final SettingActivity activity;
    public final SettingMenuPopupWindow popupWindow;

    public MemoryTimeSelectListener(SettingActivity activity, SettingMenuPopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @SuppressWarnings("all")
    @Override
    public void onItemClick(int position) {
        String type = "";
        // Positions 0, 1 and 2 map to "20min", "2h" and a third label. Any other position sends an
        // empty type.
        switch (position) {
            case 0:
                type = "20min";
                break;
            case 1:
                type = "2h";
                break;
            case 2:
                type = "长期";
                break;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        MobclickAgent.onEventObject(AppConfigManager.INSTANCE.getAppContext(), "remember_set_time", map);

        // The event is logged before this VIP check, so a non-VIP choice is still recorded even
        // though nothing is saved.
        if (UserManager.instance.isVip()) {
            PrefsHelper.putInt("MEMORY_TIME", position);
            activity.updateMemoryTimeText();
        } else {
            activity.showUpgradeDialog("点击记忆时间提示中【升级VIP】入口");
        }
        popupWindow.dismiss();
    }
}
