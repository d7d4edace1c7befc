/*
 * Shows the media paths from the launching Intent in a full-screen pager at a given position,
 * entering with a shared-element transition. onCreate postpones that transition until the pager is
 * laid out, and finish() swaps in a fade-out exit.
 */
package com.melmeto.melmeto.common.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.common.adapter.MediaBrowserAdapter;
import com.melmeto.melmeto.databinding.ActivityMediaBrowserBinding;

import app.subscribe.dialog.MediaBrowserFinisher;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MediaBrowserActivity extends BaseActivity {

    public static final int DEFAULT_POSITION = 0;

    public final MediaBrowserAdapter adapter;
    public final Lazy binding = LazyKt.lazy(() -> ActivityMediaBrowserBinding.inflate(getLayoutInflater()));

    public MediaBrowserActivity() {
        adapter = new MediaBrowserAdapter();
    }

    @Override
    public void finish() {
        super.finish();

        // Runs after super.finish() to override the exit animation, using R.anim.anim_none for the
        // incoming screen and R.anim.fade_out for this one.
        overridePendingTransition(R.anim.anim_none, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        postponeEnterTransition();

        hideStatusBar();

        setContentView(getBinding().getRoot());

        getBinding().viewPager.setAdapter(adapter);
        List<String> pathList = getIntent().getStringArrayListExtra("pathList");
        // A missing "pathList" extra becomes an empty list; items are set before jumping to the
        // requested position, and false means no smooth scroll.
        adapter.setItems(pathList == null ? Collections.emptyList() : pathList);
        getBinding().viewPager.setCurrentItem(getIntent().getIntExtra("position", DEFAULT_POSITION), false);

        // 关闭点击回调
        adapter.itemClickListener = new MediaBrowserFinisher(this);

        ViewCompat.setTransitionName(getBinding().viewPager, "imageTransition");
        // Posting waits for the pager's layout pass before starting the postponed transition.
        getBinding().viewPager.post(() -> startPostponedEnterTransition());
    }

    @NonNull
    public ActivityMediaBrowserBinding getBinding() {
        return (ActivityMediaBrowserBinding) binding.getValue();
    }
}
