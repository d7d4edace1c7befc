/*
 * First-run tutorial screen. It pages through localized guide images in a ViewPager2 and keeps a
 * page indicator and the start and skip buttons in step with the current page. A fourth page is
 * added only when the server config enables it. openMain marks the guide as seen, which
 * LauncherActivity checks on later starts, then opens MainActivity and closes this screen. The
 * binding is inflated lazily on the first getBinding call.
 */
package com.melmeto.melmeto.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import app.subscribe.dialog.ClickDispatcher;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.bean.ConfigResponse;
import com.melmeto.melmeto.databinding.ActivityGuideBinding;
import com.melmeto.melmeto.main.adapter.GuideAdapter;
import com.melmeto.melmeto.widget.DebouncedClickListener;

import errors.UnmatchedBranchException;

import kotlin.jvm.functions.Function0;

import app.listener.TouchHandler;

import java.util.List;

import lazy.LazyHolder;

import app.melmeto.tasks.PrefsHelper;

import runtime.KotlinUtils;
import kotlin.jvm.internal.Lambda;

import app.cognition.listeners.DispatchingTouchListener;

public final class GuideActivity extends BaseActivity {
    public static final int START_PAGE = 0;
    /**
     * Inflated on the first getBinding call, which onCreate makes before setContentView. The same
     * instance is returned afterwards.
     */
    public final LazyHolder binding = (LazyHolder) KotlinUtils.lazy(new BindingFactory());
    public final GuideAdapter adapter = new GuideAdapter();
    public float lastTouchX;

    private final class BindingFactory extends Lambda implements Function0 {
        BindingFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ActivityGuideBinding.inflate(GuideActivity.this.getLayoutInflater());
        }
    }

    /**
     * Left empty, so the back key cannot dismiss the guide.
     */
    @Override
    public final void onBackPressed() {
    }

    public final void openMain() {
        // LauncherActivity sends users here while this stored value is below 1. Writing 1 before
        // leaving means the guide shows only once.
        PrefsHelper.putInt("GUIDE_VERSION", 1);
        Context activityContext = getActivityContext();
        Intrinsics.checkNotNullParameter(activityContext, "context");
        activityContext.startActivity(new Intent(activityContext, MainActivity.class));
        // finish removes the guide from the back stack, so back from MainActivity does not return
        // here.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        hideStatusBar();
        setContentView(getBinding().root);

        List<Integer> list;
        switch (AppConfigManager.instance.getLanguage()) {
            case EN: {
                list = KotlinUtils.mutableListOf(new Integer[]{Integer.valueOf(R.drawable.guide_1_en), Integer.valueOf(R.drawable.guide_2_en), Integer.valueOf(R.drawable.guide_3_en)});
                ConfigResponse config = AppConfigManager.configResponse;
                // If configResponse is still null or the switch is off, the guide has three pages.
                if (config != null && config.getLaunch_screen_switch()) list.add(Integer.valueOf(R.drawable.guide_4_en));
                break;
            }
            case HANS: {
                list = KotlinUtils.mutableListOf(new Integer[]{Integer.valueOf(R.drawable.guide_1_cn), Integer.valueOf(R.drawable.guide_2_cn), Integer.valueOf(R.drawable.guide_3_cn)});
                ConfigResponse config = AppConfigManager.configResponse;
                if (config != null && config.getLaunch_screen_switch()) list.add(Integer.valueOf(R.drawable.guide_4_cn));
                break;
            }
            case HANT: {
                list = KotlinUtils.mutableListOf(new Integer[]{Integer.valueOf(R.drawable.guide_1_cn_tw), Integer.valueOf(R.drawable.guide_2_cn_tw), Integer.valueOf(R.drawable.guide_3_cn_tw)});
                ConfigResponse config = AppConfigManager.configResponse;
                if (config != null && config.getLaunch_screen_switch()) list.add(Integer.valueOf(R.drawable.guide_4_cn_tw));
                break;
            }
            default:
                throw new UnmatchedBranchException();
        }

        getBinding().viewPager.setAdapter(adapter);
        getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageSelected(int i) {
                super.onPageSelected(i);
                GuideActivity.this.getBinding().indicator.setCurrentItem(i);
                // 0 is View.VISIBLE and 4 is View.INVISIBLE. Both buttons appear only on the last
                // page: position 3 of 4, or 2 of 3. The check uses the adapter's count at
                // selection time.
                GuideActivity.this.getBinding().skipButton.setVisibility(i == GuideActivity.this.adapter.getItemCount() - 1 ? 0 : 4);
                GuideActivity.this.getBinding().startButton.setVisibility(i == GuideActivity.this.adapter.getItemCount() - 1 ? 0 : 4);
            }
        });

        adapter.setItems(list);
        // The indicator's total comes from the same list the adapter shows, so the dots match the
        // pages.
        getBinding().indicator.setTotalItem(list.size());

        // Start and skip get identically built debounced handlers, so both act the same way.
        getBinding().startButton.setOnClickListener(new DebouncedClickListener(new ClickDispatcher(this, 2)));
        getBinding().skipButton.setOnClickListener(new DebouncedClickListener(new ClickDispatcher(this, 2)));

        getBinding().viewPager.setOnTouchListener(new DispatchingTouchListener(this, 2));
        // ViewPager2 holds its pages in an internal RecyclerView as its first child. The
        // instanceof check guards against a different layout.
        View childAt = getBinding().viewPager.getChildAt(0);
        if (childAt instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) childAt;
            // 2 is View.OVER_SCROLL_NEVER, which removes the edge glow at the first and last
            // pages.
            rv.setOverScrollMode(2);
            // The inner RecyclerView receives the page touches, so it gets a handler of its own as
            // well as the pager.
            childAt.setOnTouchListener(new TouchHandler(this, 1));
        }
    }

    public final ActivityGuideBinding getBinding() {
        return (ActivityGuideBinding) binding.getValue();
    }
}
