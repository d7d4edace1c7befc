/*
 * Runs the home screen: a horizontal tab strip above a ViewPager2 whose pages come from the tab
 * list. setupTabs turns the configured categories into the shared fragments list, or builds four
 * local tabs when no config is loaded. The pager adapter and onBackPressed both index that list by
 * page position. A page-change callback copies the pager position into the tab adapter so the
 * strip highlight follows swipes. onCreate wires the views, the config and user-info observers and
 * the click handlers, then may open the subscription screen once per process.
 */
package com.melmeto.melmeto.main.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.assistant.ui.AssistantFragment;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.bean.ActivityBean;
import com.melmeto.melmeto.bean.CategoryBean;
import com.melmeto.melmeto.bean.ConfigResponse;
import com.melmeto.melmeto.bean.FlavorEnum;
import com.melmeto.melmeto.bean.SimpleEvent;
import com.melmeto.melmeto.bean.SubscribePromoteConfigureBean;
import com.melmeto.melmeto.bean.UserInfoResponse;
import com.melmeto.melmeto.chat.ui.ChatFragment;
import com.melmeto.melmeto.cognition.ui.CognitionFragment;
import com.melmeto.melmeto.common.ui.SubscribeActivity;
import com.melmeto.melmeto.create.ui.CreateFragment;
import com.melmeto.melmeto.databinding.ActivityMainBinding;
import com.melmeto.melmeto.main.adapter.MainTabAdapter;
import com.melmeto.melmeto.setting.ui.SettingActivity;
import com.melmeto.melmeto.web.BridgeWebActivity;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import app.melmeto.tasks.UserManager;
import app.cognition.listeners.DispatchingObserver;
import app.listener.LiveDataObserver;
import app.ui.ConfigHandler;
import app.ui.TabSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class MainActivity extends BaseActivity implements View.OnClickListener {
    public static boolean isTabsReady;
    public static boolean isPromoShown;
    /**
     * Static, so the value outlives this activity and lasts for the whole process;
     * showAutoOpenSubscribe sets it after its first open, so the promotion opens at most once per
     * process.
     */
    public static boolean isAutoOpenShown;
    /**
     * Inflates the binding on the first getBinding call, which onCreate makes after
     * super.onCreate; every later call returns the same binding.
     */
    public final Lazy bindingLazy;

    public final MainTabAdapter tabAdapter;
    /**
     * Page fragments in tab order, so pager position i maps to element i. setupTabs replaces the
     * contents, and the pager adapter and onBackPressed read them.
     */
    public final ArrayList fragments;

    public MainActivity() {
        super();
        final class InflateBinding extends Lambda implements Function0 {
            InflateBinding() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ActivityMainBinding.inflate(MainActivity.this.getLayoutInflater());
            }
        }
        this.bindingLazy = LazyKt.lazy(new InflateBinding());
        this.tabAdapter = new MainTabAdapter();
        this.fragments = new ArrayList<>();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Action 0 is MotionEvent.ACTION_DOWN, so one event is posted per touch gesture rather
        // than per move; the touch still goes on to normal dispatch.
        if (action == 0) {
            AppConfigManager.eventLiveData.postValue(new SimpleEvent(2, null, 2, null));
        }

        return super.dispatchTouchEvent(ev);
    }


    @Override
    public final void onBackPressed() {
        // getOrNull yields null when the position is outside the list, for example before
        // setupTabs has filled it, and the press then falls through to default handling.
        Fragment currentFragment = (Fragment) CollectionsKt.getOrNull(this.fragments, this.getBinding().viewPager.getCurrentItem());
        if (currentFragment instanceof TabWebFragment) {
            TabWebFragment webFragment = (TabWebFragment) currentFragment;
            WebView webView = webFragment.webView;
            boolean canGoBack = false;
            // A web tab takes the back press only when its history allows going back; otherwise,
            // including when its web view was never created, default handling runs.
            if (webView != null && webView.canGoBack()) {
                canGoBack = true;
            }
            if (canGoBack) {
                webView = webFragment.webView;
                if (webView != null) {
                    webView.goBack();
                }

                return;
            }
        }

        // Default handling ends in finish(), which this class overrides, so leaving the home
        // screen sends the task to the background.
        super.onBackPressed();
    }

    // Keeps the app running in the background instead of finishing the main screen.
    @Override
    public final void finish() {
        this.moveTaskToBack(true);
    }

    @Override
    public void onClick(View v) {
        // Views are matched against the binding. The subscribe icon and the upgrade text open the
        // same subscription screen with isAutoOpen false and differ only in the analytics type
        // they log.
        if (Intrinsics.areEqual(v, this.getBinding().ivSubscribe)) {
            Context context = this.getActivityContext();
            Intent intent = new Intent(context, SubscribeActivity.class);
            intent.putExtra("isAutoOpen", false);
            context.startActivity(intent);
            // overridePendingTransition exists only on Activity, so the slide-in is applied only
            // when the context is one.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_none);
            }
            Map<String, Object> data = new HashMap<>();
            data.put("type", "点击首页VIP入口");
            MobclickAgent.onEventObject(AppConfigManager.instance.getApp(), "buy_buy", data);
        } else if (Intrinsics.areEqual(v, this.getBinding().ivSetting)) {
            Context context = this.getActivityContext();
            context.startActivity(new Intent(context, SettingActivity.class));
        } else if (Intrinsics.areEqual(v, this.getBinding().tvUpgrade)) {
            Intent intent = new Intent(this, SubscribeActivity.class);
            intent.putExtra("isAutoOpen", false);
            startActivity(intent);
            overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_none);
            Map<String, Object> param = new HashMap<>();
            param.put("type", "点击首页底部升级提醒【升级GPT-4】入口");
            MobclickAgent.onEventObject(AppConfigManager.instance.getApp(), "buy_buy", param);
        } else if (Intrinsics.areEqual(v, this.getBinding().ivActivity)) {
            // Logged before the checks below, so the click counts even when nothing opens.
            MobclickAgent.onEvent(AppConfigManager.instance.getApp(), "appdownload_home_enter");
            UserInfoResponse userInfo = UserManager.userInfo.getValue();
            ActivityBean activity;
            // The page opens only when user info, its activity and that activity's link are all
            // present; any missing piece leaves the click with no effect beyond the analytics
            // event.
            if (userInfo != null) {
                activity = userInfo.getActivity();
                if (activity != null) {
                    String activityLink = activity.getActivity_link();
                    if (activityLink != null) {
                        Context context = this.getActivityContext();
                        Intent intent = new Intent(context, BridgeWebActivity.class);
                        intent.putExtra("url", activityLink);
                        intent.putExtra("title", "");
                        context.startActivity(intent);
                    }
                }
            }

        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before the tab strip and pager are configured, and this
        // getBinding call performs the first inflation.
        this.setContentView(this.getBinding().getRoot());

        // Orientation 0 is horizontal and the order is not reversed, giving a single-row strip.
        this.getBinding().rvTab.setLayoutManager(new LinearLayoutManager(this.getActivityContext(), 0, false));
        this.getBinding().rvTab.setAdapter(this.tabAdapter);
        this.tabAdapter.itemClickListener = new TabSelectListener(this);
        // Uses whatever config is already cached; with none loaded, the four local tabs appear.
        this.setupTabs();
        // Keeps up to ten pages on each side of the current one alive, so switching tabs does not
        // destroy a web tab and lose its loaded page.
        this.getBinding().viewPager.setOffscreenPageLimit(10);

        getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The adapter's selected position is overwritten and the whole strip is redrawn to
                // mark the new tab.
                super.onPageSelected(position);
                MainTabAdapter adapter = tabAdapter;
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
            }
        });

        // Both observers are tied to this activity's lifecycle and stop when it is destroyed;
        // LiveData also delivers any value already held once observation starts.
        AppConfigManager.configLiveData.observe(this, new DispatchingObserver(new ConfigHandler(this), 4));

        UserManager userManager = UserManager.instance;
        UserManager.userInfo.observe(this, new LiveDataObserver(this, 12));

        if (FlavorEnum.Normal == FlavorEnum.Melmeto) {
            this.getBinding().ivProIcon.setVisibility(View.INVISIBLE);
        } else {
            this.getBinding().ivProIcon.setVisibility(View.VISIBLE);
        }

        this.getBinding().ivSubscribe.setOnClickListener(new DebouncedClickListener(this));
        this.getBinding().ivSetting.setOnClickListener(new DebouncedClickListener(this));
        this.getBinding().tvUpgrade.setOnClickListener(new DebouncedClickListener(this));
        this.getBinding().ivActivity.setOnClickListener(new DebouncedClickListener(this));
        // If the config has not arrived yet, this call opens nothing but leaves the flag false, so
        // a later call can still open the screen.
        this.showAutoOpenSubscribe();
        if (userManager.isVip()) {
            MobclickAgent.onEvent(AppConfigManager.instance.getApp(), "vipstartup_home");
        }

    }

    /**
     * Opens the subscription screen automatically only when no new app version is reported, the
     * user is not logged in, a config is loaded and its promote setting has auto_open true; any
     * other case returns silently.
     */
    public final void showAutoOpenSubscribe() {
        if (isAutoOpenShown) {
            return;
        }
        if (!AppConfigManager.instance.hasNewVersion()) {
            if (!UserManager.instance.isLoggedIn()) {
                ConfigResponse config = AppConfigManager.configResponse;
                if (config != null) {
                    SubscribePromoteConfigureBean conf = config.getSubscribe_promote_configure();
                    boolean shouldOpen;
                    if (conf != null) {
                        shouldOpen = conf.getAuto_open();
                    } else {
                        shouldOpen = false;
                    }

                    if (!shouldOpen) {
                        return;
                    }

                    Context context = this.getActivityContext();
                    Intent intent = new Intent(context, SubscribeActivity.class);
                    intent.putExtra("isAutoOpen", true);
                    context.startActivity(intent);
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_none);
                    }
                    Map<String, Object> data = new HashMap<>();
                    data.put("type", "");
                    MobclickAgent.onEventObject(AppConfigManager.instance.getApp(), "buy_buy", data);
                    // Set only after the screen is opened, so every earlier return keeps the
                    // promotion available for a later call in this process.
                    isAutoOpenShown = true;
                }
            }
        }
    }


    /**
     * Builds the tab list and one fragment per tab, then installs a fresh pager adapter.
     * Configured categories are sorted by index, e.g. indexes 3, 1, 2 become 1, 2, 3. Without a
     * config, four tabs are built from string resources, each title repeated in all three title
     * slots.
     */
    public final void setupTabs() {
        String chatName = this.getString(R.string.chat);
        String cognitionName = this.getString(R.string.cognition);
        String createName = this.getString(R.string.create);
        String assistantName = this.getString(R.string.assistant);
        ConfigResponse config = AppConfigManager.configResponse;

        List categories;
        List tabs;
        if (config != null && (categories = config.getCategorys()) != null) {
            tabs = CollectionsKt.sortedWith(categories, new CategoryIndexComparator<>());
        } else {
            tabs = CollectionsKt.listOf(new CategoryBean(new CategoryBean.Title(chatName, chatName, chatName), true, 1, 1, null), new CategoryBean(new CategoryBean.Title(cognitionName, cognitionName, cognitionName), true, 2, 2, null), new CategoryBean(new CategoryBean.Title(createName, createName, createName), true, 3, 3, null), new CategoryBean(new CategoryBean.Title(assistantName, assistantName, assistantName), true, 4, 4, null));
        }

        // Rebuilding is skipped when the adapter already holds an equal list, so a repeat call
        // with unchanged config keeps the existing fragments and pager state.
        if (!Intrinsics.areEqual(this.tabAdapter.items, tabs)) {
            // Old fragments are dropped before new ones are added, keeping list index and pager
            // position aligned.
            this.fragments.clear();
            ArrayList fragmentList = this.fragments;
            ArrayList tabFragments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tabs, 10));
            Iterator iterator = tabs.iterator();

            while (iterator.hasNext()) {
                CategoryBean item = (CategoryBean) iterator.next();
                Fragment fragment;
                int pageType = item.getPage_type();
                // Page types 1 to 4 pick the chat, cognition, create and assistant screens; every
                // other value becomes a web tab.
                if (pageType != 1) {
                    if (pageType != 2) {
                        if (pageType != 3) {
                            if (pageType != 4) {
                                // A missing URL becomes an empty string, which TabWebFragment
                                // reads back from its url argument and loads.
                                String url = item.getUrl();
                                if (url == null) {
                                    url = "";
                                }

                                Fragment webFragment = new TabWebFragment();
                                webFragment.setArguments(BundleKt.bundleOf(new Pair("url", url)));
                                fragment = webFragment;
                            } else {
                                fragment = new AssistantFragment();
                            }
                        } else {
                            fragment = new CreateFragment();
                        }
                    } else {
                        fragment = new CognitionFragment();
                    }
                } else {
                    fragment = new ChatFragment();
                }

                tabFragments.add(fragment);
            }

            fragmentList.addAll(tabFragments);
            // A new adapter makes the pager rebuild its pages; createFragment hands back the
            // prebuilt instance at each position instead of constructing one.
            this.tabAdapter.setItems(tabs);
            ViewPager2 viewPager = this.getBinding().viewPager;
            viewPager.setAdapter(new FragmentStateAdapter(this.getSupportFragmentManager(), this.getLifecycle()) {
                @Override
                public final Fragment createFragment(int position) {
                    return (Fragment) MainActivity.this.fragments.get(position);
                }

                @Override
                public final int getItemCount() {
                    return MainActivity.this.fragments.size();
                }
            });
        }
    }

    public final ActivityMainBinding getBinding() {
        return (ActivityMainBinding) this.bindingLazy.getValue();
    }


}
