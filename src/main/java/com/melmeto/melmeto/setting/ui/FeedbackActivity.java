/*
 * Runs a feedback form where the user enters a question and an email contact and may attach images
 * or videos shown in a three-slot grid. mediaList is the shared attachment state:
 * MediaSelectCallback appends picked items to it, the delete icons remove items from it, and after
 * each change refreshPreviewGrid redraws the slots from it. A slot tap either requests media
 * permissions to pick more or opens a preview, depending on how many items are held. Submitting
 * validates the text fields in order, then hands content, contact and mediaList to a coroutine in
 * the view model's scope, whose loading and result LiveData this screen observes.
 */
package com.melmeto.melmeto.setting.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import com.bianxie.bianxie.R;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.Glide;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.databinding.ActivityFeedBackBinding;
import com.melmeto.melmeto.setting.viewmodel.FeedbackViewModel;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import app.callbacks.MultiCallback;

import com.luck.picture.lib.config.SelectorConfig;

import app.melmeto.tasks.ImageLoaderEngine;

import coroutine.Launcher;

import feedback.FeedbackSubmitCoroutine;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ui.listeners.FeedbackTextWatcher;

import mime.MimeTypeUtils;

import app.listener.LiveDataObserver;
import app.listener.StateObserver;

import request.RequestHelper;

import picker.MediaPicker;

import style.PickerAnimationStyle;
import style.PickerBottomStyle;
import style.PickerMainStyle;
import style.PickerStyle;
import style.PickerTitleStyle;

import text.StringHelper;

import java.util.ArrayList;
import java.util.Objects;

public final class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Resolves FeedbackViewModel from this activity's store, factory and creation extras on the
     * first getViewModel call.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * Inflates ActivityFeedBackBinding through BindingProvider on the first getBinding call and
     * returns that same binding afterwards.
     */
    public final Lazy binding$delegate;

    /**
     * Selected LocalMedia in slot order: index 0 fills layoutImage1, index 1 fills layoutImage2
     * and index 2 fills layoutImage3.
     */
    public final ArrayList mediaList;

    public static final class Companion {
    }

    public static final Companion Companion = new Companion();

    /**
     * Dispatches by comparing the clicked view with each binding view in turn; a view that matches
     * none of them is ignored.
     */
    @Override
    public void onClick(View view) {
        if (Objects.equals(view, getBinding().ivBack)) {
            finish();
        } else if (Objects.equals(view, getBinding().layoutContent)) {
            KeyboardUtils.hideSoftInput(this);
        } else if (Objects.equals(view, getBinding().layoutImage1)) {
            // A slot whose index equals the current count is the empty add slot and opens the
            // picker, while a lower index previews that item; with one item, tapping layoutImage2
            // picks more and tapping layoutImage1 previews item 0.
            if (this.mediaList.size() == 0) {
                requestMediaPermissionAndSelect();
            } else {
                previewMedia(0);
            }
        } else if (Objects.equals(view, getBinding().layoutImage2)) {
            if (this.mediaList.size() == 1) {
                requestMediaPermissionAndSelect();
            } else {
                previewMedia(1);
            }
        } else if (Objects.equals(view, getBinding().layoutImage3)) {
            if (this.mediaList.size() == 2) {
                requestMediaPermissionAndSelect();
            } else {
                previewMedia(2);
            }
        } else if (Objects.equals(view, getBinding().ivDelete1)) {
            // refreshPreviewGrid shows a delete icon only over a filled slot; removing shifts
            // later items down, e.g. deleting the first of three moves the old second item into
            // layoutImage1 after the redraw.
            this.mediaList.remove(0);
            refreshPreviewGrid();
        } else if (Objects.equals(view, getBinding().ivDelete2)) {
            this.mediaList.remove(1);
            refreshPreviewGrid();
        } else if (Objects.equals(view, getBinding().ivDelete3)) {
            this.mediaList.remove(2);
            refreshPreviewGrid();
        } else if (Objects.equals(view, getBinding().tvSubmit)) {
            // The analytics event is sent on every submit tap before validation, so rejected
            // attempts are counted too.
            MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "contact_feedback_submit");

            String content = StringHelper.trim(getBinding().etContent.getText().toString()).toString();
            String contact = StringHelper.trim(getBinding().etContact.getText().toString()).toString();
            // Checks run in order and stop at the first failure: empty question, empty contact,
            // then a contact that does not match an email pattern, each with its own toast.
            if ((content.length() == 0)) {
                showToast(getString(R.string.feedback_please_input_question));
            } else if ((contact.length() == 0)) {
                showToast(getString(R.string.feedback_please_input_contact_information));
            } else if (!RegexUtils.isEmail(contact)) {
                showToast(getString(R.string.email_format_error));
            } else {
                FeedbackViewModel viewModel = getViewModel();
                ArrayList selectedMedia = this.mediaList;
                // Only fully valid input reaches here; the work runs in the view model's coroutine
                // scope, so it is tied to the view model's lifetime rather than to this activity
                // instance.
                Launcher.launch(ViewModelKt.getViewModelScope(viewModel), null, FeedbackSubmitCoroutine.block(content, contact, viewModel, selectedMedia), 3);
            }
        }
    }

    /**
     * Asks for media access before picking, with the outcome passed to a MultiCallback tied to
     * this activity.
     */
    public final void requestMediaPermissionAndSelect() {
        RequestHelper requestHelper = new RequestHelper(this);
        ArrayList permissions = new ArrayList();
        // From API 33, media reads need READ_MEDIA_IMAGES and READ_MEDIA_VIDEO; earlier versions
        // ask for WRITE_EXTERNAL_STORAGE instead.
        if (Build.VERSION.SDK_INT >= 33) {
            permissions.add("android.permission.READ_MEDIA_IMAGES");
            permissions.add("android.permission.READ_MEDIA_VIDEO");
        } else {
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        requestHelper.permissions(permissions).request(new MultiCallback(this, 2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reading rootView triggers the lazy inflation, so the binding exists before any observer
        // or listener below touches it.
        setContentView(getBinding().rootView);

        // Both observers use this activity as lifecycle owner, so their updates stop once it is
        // destroyed.
        getViewModel().loading.observe(this,
                new StateObserver(this, 12));

        getViewModel().feedbackResult.observe(this,
                new LiveDataObserver(this, 13));

        TextView textView = getBinding().etContent;
        FeedbackTextWatcher listener = new FeedbackTextWatcher(this);
        textView.addTextChangedListener(listener);

        // Each clickable view gets its own DebouncedClickListener built around this activity as
        // the click handler.
        this.getBinding().ivBack.setOnClickListener(new DebouncedClickListener(this));
        this.getBinding().layoutImage1.setOnClickListener(new DebouncedClickListener(this));
        this.getBinding().layoutImage2.setOnClickListener(new DebouncedClickListener(this));
        this.getBinding().layoutImage3.setOnClickListener(new DebouncedClickListener(this));
        this.getBinding().ivDelete1.setOnClickListener(new DebouncedClickListener(this));
        this.getBinding().ivDelete2.setOnClickListener(new DebouncedClickListener(this));
        this.getBinding().ivDelete3.setOnClickListener(new DebouncedClickListener(this));
        this.getBinding().tvSubmit.setOnClickListener(new DebouncedClickListener(this));
        this.getBinding().layoutContent.setOnClickListener(new DebouncedClickListener(this));
    }

    /**
     * Opens a preview of the attachments starting at position, using the same style as the picker.
     */
    public final void previewMedia(int position) {
        MediaPicker picker = new MediaPicker(this);
        RequestHelper requestHelper = new RequestHelper(picker);
        // The config is cast to SelectorConfig so that the style and image engine can be set
        // before openPreview is called.
        SelectorConfig config = (SelectorConfig) requestHelper.config;
        config.selectorStyle = createPictureStyle();
        config.imageEngine = ImageLoaderEngine.Holder.INSTANCE;
        // A copy of mediaList is passed, so changes made to the preview's list do not alter the
        // attachments held here.
        requestHelper.openPreview(position, new ArrayList(this.mediaList));
    }

    /**
     * Redraws the three slots from mediaList. A filled slot shows a Glide thumbnail, a delete icon
     * and, for a video MIME type, a video badge. The slot right after the last filled one is the
     * visible add slot with the idea_pic placeholder, and later slots are invisible. The counter
     * reads count/3.
     */
    public final void refreshPreviewGrid() {
        boolean firstIsVideo;
        boolean secondIsVideo;
        int size = this.mediaList.size();
        if (size != 0) {
            if (size == 1) {
                getBinding().tvImageCount.setText("1/3");
                getBinding().layoutImage1.setVisibility(View.VISIBLE);
                getBinding().layoutImage2.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps each slot's space, so the grid positions stay
                // fixed whatever the count.
                getBinding().layoutImage3.setVisibility(View.INVISIBLE);
                getBinding().ivDelete1.setVisibility(View.VISIBLE);
                getBinding().ivDelete2.setVisibility(View.INVISIBLE);
                getBinding().ivDelete3.setVisibility(View.INVISIBLE);
                ArrayList media = this.mediaList;
                firstIsVideo = MimeTypeUtils.isVideo(((LocalMedia) media.get(0)).getMimeType());
                // 0 and 4 are View.VISIBLE and View.INVISIBLE, so the badge shows only for a video
                // item.
                getBinding().ivVideo1.setVisibility(firstIsVideo ? 0 : 4);
                getBinding().ivVideo2.setVisibility(View.INVISIBLE);
                getBinding().ivVideo3.setVisibility(View.INVISIBLE);
                Glide.with(getActivityContext()).load(((LocalMedia) media.get(0)).getPath()).into(getBinding().ivImage1);
                getBinding().ivImage2.setImageResource(R.drawable.idea_pic);
                getBinding().ivImage3.setImageResource(R.drawable.idea_pic);
                return;
            }
            if (size == 2) {
                getBinding().tvImageCount.setText("2/3");
                getBinding().layoutImage1.setVisibility(View.VISIBLE);
                getBinding().layoutImage2.setVisibility(View.VISIBLE);
                getBinding().layoutImage3.setVisibility(View.VISIBLE);
                getBinding().ivDelete1.setVisibility(View.VISIBLE);
                getBinding().ivDelete2.setVisibility(View.VISIBLE);
                getBinding().ivDelete3.setVisibility(View.INVISIBLE);

                ArrayList media = this.mediaList;
                firstIsVideo = MimeTypeUtils.isVideo(((LocalMedia) media.get(0)).getMimeType());
                getBinding().ivVideo1.setVisibility(firstIsVideo ? 0 : 4);
                secondIsVideo = MimeTypeUtils.isVideo(((LocalMedia) media.get(1)).getMimeType());
                getBinding().ivVideo2.setVisibility(secondIsVideo ? 0 : 4);
                getBinding().ivVideo3.setVisibility(View.INVISIBLE);
                Glide.with(getActivityContext()).load(((LocalMedia) media.get(0)).getPath()).into(getBinding().ivImage1);
                Glide.with(getActivityContext()).load(((LocalMedia) media.get(1)).getPath()).into(getBinding().ivImage2);
                getBinding().ivImage3.setImageResource(R.drawable.idea_pic);
                return;
            }
            // A count above 3 returns without touching any view, leaving the previous drawing in
            // place.
            if (size != 3) {
                return;
            }
            getBinding().tvImageCount.setText("3/3");
            getBinding().layoutImage1.setVisibility(View.VISIBLE);
            getBinding().layoutImage2.setVisibility(View.VISIBLE);
            getBinding().layoutImage3.setVisibility(View.VISIBLE);
            getBinding().ivDelete1.setVisibility(View.VISIBLE);
            getBinding().ivDelete2.setVisibility(View.VISIBLE);
            getBinding().ivDelete3.setVisibility(View.VISIBLE);

            ArrayList media = this.mediaList;
            firstIsVideo = MimeTypeUtils.isVideo(((LocalMedia) media.get(0)).getMimeType());
            getBinding().ivVideo1.setVisibility(firstIsVideo ? 0 : 4);

            secondIsVideo = MimeTypeUtils.isVideo(((LocalMedia) media.get(1)).getMimeType());
            getBinding().ivVideo2.setVisibility(secondIsVideo ? 0 : 4);

            boolean thirdIsVideo = MimeTypeUtils.isVideo(((LocalMedia) media.get(2)).getMimeType());
            getBinding().ivVideo3.setVisibility(thirdIsVideo ? 0 : 4);

            Glide.with(getActivityContext()).load(((LocalMedia) media.get(0)).getPath()).into(getBinding().ivImage1);
            Glide.with(getActivityContext()).load(((LocalMedia) media.get(1)).getPath()).into(getBinding().ivImage2);
            Glide.with(getActivityContext()).load(((LocalMedia) media.get(2)).getPath()).into(getBinding().ivImage3);

            return;
        }
        // Empty list: only the first slot shows, as the add slot with the placeholder, and every
        // delete icon and video badge is hidden.
        getBinding().tvImageCount.setText("0/3");
        getBinding().layoutImage1.setVisibility(View.VISIBLE);
        getBinding().layoutImage2.setVisibility(View.INVISIBLE);
        getBinding().layoutImage3.setVisibility(View.INVISIBLE);
        getBinding().ivDelete1.setVisibility(View.INVISIBLE);
        getBinding().ivDelete2.setVisibility(View.INVISIBLE);
        getBinding().ivDelete3.setVisibility(View.INVISIBLE);
        getBinding().ivVideo1.setVisibility(View.INVISIBLE);
        getBinding().ivVideo2.setVisibility(View.INVISIBLE);
        getBinding().ivVideo3.setVisibility(View.INVISIBLE);

        getBinding().ivImage1.setImageResource(R.drawable.idea_pic);
        getBinding().ivImage2.setImageResource(R.drawable.idea_pic);
        getBinding().ivImage3.setImageResource(R.drawable.idea_pic);
    }

    /**
     * Assembles the picker's look from title, bottom bar, main list and animation parts using the
     * app's page and font colours; a new style object is built on each call.
     */
    public final PickerStyle createPictureStyle() {
        PickerStyle style = new PickerStyle();
        PickerTitleStyle title = new PickerTitleStyle();
        title.backgroundColor = ContextCompat.getColor(getActivityContext(), R.color.color_page_strong_bg);
        title.previewBackgroundColor = ContextCompat.getColor(getActivityContext(), R.color.color_page_strong_bg);
        title.arrowResource = R.drawable.ps_ic_grey_arrow;
        title.backResource = R.drawable.ps_ic_black_back;
        title.previewBackResource = R.drawable.ps_ic_black_back;
        title.titleTextColor = ContextCompat.getColor(getActivityContext(), R.color.color_subject_font);
        title.showTitleArrow = true;
        title.showTitleDivider = true;
        PickerBottomStyle bar = new PickerBottomStyle();
        bar.backgroundColor = ContextCompat.getColor(getActivityContext(), R.color.color_page_strong_bg);
        bar.textColor = ContextCompat.getColor(getActivityContext(), R.color.color_subject_font);
        bar.hintTextColor = ContextCompat.getColor(getActivityContext(), R.color.color_ordinary_font);
        bar.showPreviewButton = false;
        PickerMainStyle selector = new PickerMainStyle();
        selector.backgroundColor = ContextCompat.getColor(getActivityContext(), R.color.color_page_strong_bg);
        selector.textColor = ContextCompat.getColor(getActivityContext(), R.color.color_ordinary_font);
        selector.selectedTextColor = ContextCompat.getColor(getActivityContext(), R.color.color_subject_font);
        selector.selectBackgroundResource = R.drawable.selector_picture_selector;
        selector.previewSelectBackgroundResource = R.drawable.selector_picture_selector;
        selector.darkStatusBar = true;
        selector.statusBarColor = ContextCompat.getColor(getActivityContext(), R.color.color_page_strong_bg);
        PickerAnimationStyle anim = new PickerAnimationStyle();
        anim.enterAnimation = R.anim.anim_activity_open_enter;
        anim.exitAnimation = R.anim.anim_activity_close_exit;
        anim.previewEnterAnimation = R.anim.anim_activity_open_enter;
        anim.previewExitAnimation = R.anim.anim_activity_close_exit;
        style.titleStyle = title;
        style.bottomStyle = bar;
        style.mainStyle = selector;
        style.animationStyle = anim;
        return style;
    }

    /**
     * The Lazy is raw, so its value is cast back to the binding type.
     */
    public final ActivityFeedBackBinding getBinding() {
        return (ActivityFeedBackBinding) this.binding$delegate.getValue();
    }

    /**
     * The first call creates or fetches the view model through the three providers passed to
     * ViewModelLazy in the constructor.
     */
    public final FeedbackViewModel getViewModel() {
        return (FeedbackViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Both delegates are only set up here; nothing is inflated or created until getBinding or
     * getViewModel is first called.
     */
    public FeedbackActivity() {
        this.binding$delegate = LazyKt.lazy(new BindingProvider());
        // The store, factory and extras providers each read from this activity when ViewModelLazy
        // needs them, not at construction.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FeedbackViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(this));
        ArrayList mediaList = new ArrayList();
        this.mediaList = mediaList;
    }

    /**
     * Function0 for the binding lazy; it inflates with the enclosing activity's layout inflater.
     */
    private class BindingProvider extends Lambda implements Function0 {
        BindingProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ActivityFeedBackBinding.inflate(FeedbackActivity.this.getLayoutInflater());
        }
    }
}
