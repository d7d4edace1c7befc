/*
 * Handles a choice in the settings font-size popup. It logs an analytics event, stores the chosen
 * position, refreshes the activity's label and then closes the popup.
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

public final class FontSizeSelectListener implements BaseAdapter.OnItemClickListener {
    public final SettingActivity activity;
    public final SettingMenuPopupWindow popupWindow;

    public FontSizeSelectListener(SettingActivity activity, SettingMenuPopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @SuppressWarnings("all")
    @Override
    public void onItemClick(int position) {
        String subscribe = "";
        // The event value runs opposite to the position: 0 sends "3", 1 sends "2" and 2 sends "1".
        // Any other position sends an empty string.
        switch (position) {
            case 0:
                subscribe = "3";
                break;
            case 1:
                subscribe = "2";
                break;
            case 2:
                subscribe = "1";
                break;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("subscribe", subscribe);
        MobclickAgent.onEventObject(AppConfigManager.INSTANCE.getAppContext(), "font_set_font", map);

        // The raw position, not the event value, is stored under TEXT_SIZE, and this happens
        // before the label is refreshed.
        PrefsHelper.putInt("TEXT_SIZE", position);
        activity.updateTextSizeText();
        popupWindow.dismiss();
    }


}
