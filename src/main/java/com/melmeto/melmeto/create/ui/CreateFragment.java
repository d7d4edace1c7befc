/*
 * Builds the creation screen as a two-column grid RecyclerView whose ConcatAdapter chains
 * drawAdapter, noteAdapter and createAdapter in that order, with row widths set by
 * CreateFragment$initView$1$1. The view binding and the list of creation entries are both lazy.
 * The binding is inflated on the first getBinding call in onCreateView and reused afterwards. The
 * 25-entry list is built on its first read in onViewCreated and then kept for the life of the
 * fragment instance. createAdapter's item click listener is a CreateItemClickListener, and
 * user-info changes are observed for as long as the view lives.
 */
package com.melmeto.melmeto.create.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseFragment;
import com.melmeto.melmeto.bean.ConfigResponse;
import com.melmeto.melmeto.bean.CreateBean;
import com.melmeto.melmeto.bean.LanguageEnum;
import com.melmeto.melmeto.create.adapter.CreateAdapter;
import com.melmeto.melmeto.create.adapter.DrawAdapter;
import com.melmeto.melmeto.create.adapter.NoteAdapter;
import com.melmeto.melmeto.databinding.FragmentCreateBinding;

import java.util.List;

import app.listener.UiObserver;

import app.melmeto.tasks.UserManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreateFragment extends BaseFragment {
    /**
     * Public so the span lookup can read each adapter's item count and createAdapter.items
     * directly; the three adapters live as long as the fragment, not its view.
     */
    public final DrawAdapter drawAdapter;
    public final NoteAdapter noteAdapter;
    public final CreateAdapter createAdapter;

    /**
     * Holds the inflated binding after the first getBinding call, so onCreateView and
     * onViewCreated work on the same view tree.
     */
    public final Lazy bindingLazy;
    /**
     * Resolved on first read in onViewCreated; the provider calls getString, which needs the
     * fragment attached to a context, so it must not be read from the constructor.
     */
    public final Lazy beansLazy;
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Only creates the adapters and the deferred initialisers here; inflation and string lookups
     * wait until the fragment is attached.
     */
    public CreateFragment() {
        bindingLazy = LazyKt.lazy(new FragmentBindingInflater());
        drawAdapter = new DrawAdapter();
        noteAdapter = new NoteAdapter();
        createAdapter = new CreateAdapter();
        beansLazy = LazyKt.lazy(new CreateBeansProvider());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Ignores the passed inflater and container: the binding is inflated through the
        // fragment's own layout inflater without a parent, and the fragment manager attaches the
        // returned root.
        ConstraintLayout root = getBinding().rootView;
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = getBinding().recyclerView;
        // Span count 2 matches the lookup, which only ever returns 1 or 2.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new CreateFragment$initView$1$1(this));
        recyclerView.setLayoutManager(layoutManager);
        // This order fixes the position ranges the lookup relies on: draw items first, then note
        // items, then create items, so reordering these arguments needs the same change in
        // CreateFragment$initView$1$1.
        ConcatAdapter concatAdapter = new ConcatAdapter(
                this.drawAdapter,
                this.noteAdapter,
                this.createAdapter
        );
        getBinding().recyclerView.setAdapter(concatAdapter);

        createAdapter.itemClickListener = new CreateItemClickListener(this);
        // Bound to the view's lifecycle, so this observer stops receiving updates once the view is
        // destroyed, and a new one is added on the next onViewCreated.
        UserManager.userInfo.observe(getViewLifecycleOwner(), new UiObserver(this, 4));
        // The first call builds the entry list; later view recreations hand the same list back to
        // the adapter.
        createAdapter.setItems((List) beansLazy.getValue());
    }

    public final FragmentCreateBinding getBinding() {
        return (FragmentCreateBinding) bindingLazy.getValue();
    }

    private final class FragmentBindingInflater extends Lambda implements Function0 {
        public FragmentBindingInflater() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return FragmentCreateBinding.inflate(CreateFragment.this.getLayoutInflater());
        }
    }

    /**
     * Produces the fixed list of 25 creation entries in display order. Five slots (0, 9, 13, 16,
     * 21) take only a string. The rest pass a type number, a display name, an icon, an
     * example-content string resource, a length value and a Chinese label.
     */
    private final class CreateBeansProvider extends Lambda implements Function0 {
        public CreateBeansProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            CreateFragment fragment = CreateFragment.this;
            CreateBean[] beans = new CreateBean[25];
            beans[0] = new CreateBean(fragment.getString(R.string.study_and_work));
            // Shared length value for most entries; contract uses 500, slogan 30, greetings and
            // good reviews 100, summarize 200, and naming and homework answers pass null.
            Integer defaultMaxLength = Integer.valueOf(300);
            // The first argument is a type number, not the array slot: slots 1 to 6 happen to
            // match, but slot 7 passes 15 and slot 14 passes 7.
            beans[1] = new CreateBean(1, fragment.getString(R.string.notes),
                    Integer.valueOf(R.drawable.do_ic_literature),
                    Integer.valueOf(R.string.notes_example_content), defaultMaxLength, "文案");
            beans[2] = new CreateBean(2, fragment.getString(R.string.essay),
                    Integer.valueOf(R.drawable.do_ic_com),
                    Integer.valueOf(R.string.essay_example_content), defaultMaxLength, "作文");
            // The configured paper title replaces the default one only for Simplified Chinese
            ConfigResponse config = AppConfigManager.configResponse;
            // Null when no config has been loaded or it has no paper value; either case leads to
            // the default title below.
            String paper = config != null ? config.getPaper() : null;
            CreateBean paperBean;
            // Both conditions are required: a non-empty configured paper string with any other
            // language still uses R.string.paper, and so does Simplified Chinese with an empty
            // one.
            if (!(paper == null || paper.length() == 0)
                    && AppConfigManager.INSTANCE.getLanguage() == LanguageEnum.HANS) {
                // Reads the config again instead of reusing paper, so the title is whatever the
                // config holds at this point.
                ConfigResponse currentConfig = AppConfigManager.configResponse;
                paperBean = new CreateBean(3, currentConfig != null ? currentConfig.getPaper() : null,
                        Integer.valueOf(R.drawable.do_ic_paper),
                        Integer.valueOf(R.string.paper_example_content), defaultMaxLength, "论文");
            } else {
                paperBean = new CreateBean(3, fragment.getString(R.string.paper),
                        Integer.valueOf(R.drawable.do_ic_paper),
                        Integer.valueOf(R.string.paper_example_content), defaultMaxLength, "论文");
            }
            beans[3] = paperBean;
            beans[4] = new CreateBean(4, fragment.getString(R.string.review),
                    Integer.valueOf(R.drawable.do_ic_review),
                    Integer.valueOf(R.string.review_example_content), defaultMaxLength, "检讨书");
            beans[5] = new CreateBean(5, fragment.getString(R.string.mail),
                    Integer.valueOf(R.drawable.do_ic_mail),
                    Integer.valueOf(R.string.mail_example_content), defaultMaxLength, "邮件");
            beans[6] = new CreateBean(6, fragment.getString(R.string.report),
                    Integer.valueOf(R.drawable.do_ic_areview),
                    Integer.valueOf(R.string.report_example_content), defaultMaxLength, "报告");
            // Type numbers jump here from 6 to 15; the following entries use 16 to 21, then go
            // back to 7 through 13 further down.
            beans[7] = new CreateBean(15, fragment.getString(R.string.speech),
                    Integer.valueOf(R.drawable.do_ic_speak),
                    Integer.valueOf(R.string.speech_example_content), defaultMaxLength, "发言稿");
            beans[8] = new CreateBean(16, fragment.getString(R.string.contract),
                    Integer.valueOf(R.drawable.do_ic_deal),
                    Integer.valueOf(R.string.contract_example_content), Integer.valueOf(500), "合同");
            beans[9] = new CreateBean(fragment.getString(R.string.marketing));
            beans[10] = new CreateBean(17, fragment.getString(R.string.video_script),
                    Integer.valueOf(R.drawable.do_ic_script),
                    Integer.valueOf(R.string.marketing_example_content), defaultMaxLength, "短视频脚本");
            beans[11] = new CreateBean(18, fragment.getString(R.string.new_media),
                    Integer.valueOf(R.drawable.do_ic_media),
                    Integer.valueOf(R.string.new_media_example_content), defaultMaxLength, "新媒体写作");
            beans[12] = new CreateBean(19, fragment.getString(R.string.slogan),
                    Integer.valueOf(R.drawable.do_ic_slogan),
                    Integer.valueOf(R.string.slogan_example_content), Integer.valueOf(30), "广告标语");
            beans[13] = new CreateBean(fragment.getString(R.string.creative_writing));
            beans[14] = new CreateBean(7, fragment.getString(R.string.story),
                    Integer.valueOf(R.drawable.do_ic_story),
                    Integer.valueOf(R.string.story_example_content), defaultMaxLength, "故事小说");
            beans[15] = new CreateBean(8, fragment.getString(R.string.poetry),
                    Integer.valueOf(R.drawable.do_ic_poetry),
                    Integer.valueOf(R.string.poetry_example_content), defaultMaxLength, "诗词");
            beans[16] = new CreateBean(fragment.getString(R.string.interesting_life));
            beans[17] = new CreateBean(9, fragment.getString(R.string.greetings),
                    Integer.valueOf(R.drawable.do_ic_blessing),
                    Integer.valueOf(R.string.blessing_example_content), Integer.valueOf(100), "节日祝福");
            beans[18] = new CreateBean(10, fragment.getString(R.string.confess),
                    Integer.valueOf(R.drawable.do_ic_love),
                    Integer.valueOf(R.string.confess_example_content), defaultMaxLength, "情书情话");
            beans[19] = new CreateBean(20, fragment.getString(R.string.travel_guide),
                    Integer.valueOf(R.drawable.do_ic_travel),
                    Integer.valueOf(R.string.travel_guide_example_content), defaultMaxLength, "旅游攻略");
            beans[20] = new CreateBean(21, fragment.getString(R.string.good_reviews),
                    Integer.valueOf(R.drawable.do_ic_comment),
                    Integer.valueOf(R.string.good_reviews_example_content), Integer.valueOf(100), "好评文案");
            beans[21] = new CreateBean(fragment.getString(R.string.utilities));
            beans[22] = new CreateBean(11, fragment.getString(R.string.summarize),
                    Integer.valueOf(R.drawable.do_ic_summary),
                    Integer.valueOf(R.string.summarize_example_content), Integer.valueOf(200), "总结摘要");
            beans[23] = new CreateBean(12, fragment.getString(R.string.named),
                    Integer.valueOf(R.drawable.do_ic_name),
                    Integer.valueOf(R.string.named_example_content), null, "智能取名");
            beans[24] = new CreateBean(13, fragment.getString(R.string.homework_answers),
                    Integer.valueOf(R.drawable.do_ic_work),
                    Integer.valueOf(R.string.homework_answers_example_content), null, "作业解答");
            // Wraps the array as a fixed-size list backed by it, so the adapter receives all 25
            // entries in slot order.
            return ArraysKt.asList(beans);
        }
    }
}
