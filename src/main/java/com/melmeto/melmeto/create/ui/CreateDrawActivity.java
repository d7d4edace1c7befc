/*
 * Runs the AI drawing prompt screen. The user types a prompt of up to maxLength characters, taps
 * generate to ask CreateViewModel for a result, and can also copy, reset or fill in an example.
 * The binding and the view model are both created lazily on first access, so getBinding always
 * returns the views that onCreate installed. onCreate sets up the counter label, hint, length
 * filter and two LiveData observers, then routes clicks to the single onClick, which tells views
 * apart by identity. Generating depends on UserManager: with free times the request runs,
 * otherwise a VIP sees the exhausted dialog and others an upgrade dialog.
 */
package com.melmeto.melmeto.create.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.bianxie.bianxie.R;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.bean.ChatMessageBean;
import com.melmeto.melmeto.bean.ChatMessageStatusEnum;
import com.melmeto.melmeto.common.ui.AvailableTimesExhaustedDialog;
import com.melmeto.melmeto.common.ui.UpgradeVipTipDialog;
import com.melmeto.melmeto.create.viewmodel.CreateViewModel;
import com.melmeto.melmeto.databinding.ActivityCreateDrawBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import app.ui.handlers.ChatMessageRenderAction;
import app.ui.handlers.DrawCounterTextWatcher;
import app.ui.handlers.DrawPromoteVisibilityAction;

import app.cognition.listeners.DispatchingObserver;

import app.cognition.listeners.DispatchingObserver;

import app.melmeto.tasks.UserManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class CreateDrawActivity extends BaseActivity implements View.OnClickListener {
   public static final Companion Companion = new Companion();
   public final Lazy bindingLazy;
   public final ViewModelLazy viewModelLazy;
   /**
    * The prompt limit is fixed at construction: 200 for a VIP and 100 otherwise. A change in VIP
    * status while the screen is open does not alter it.
    */
   public final int maxLength;

   public CreateDrawActivity() {
      final class InflateBinding extends Lambda implements Function0 {
         public InflateBinding() {
            super(0);
         }

         @Override
         public final Object invoke() {
            return ActivityCreateDrawBinding.inflate(CreateDrawActivity.this.getLayoutInflater());
         }
      }
      // Inflation is deferred until getBinding is first called, and the same binding is returned
      // on every later call.
      this.bindingLazy = LazyKt.lazy(new InflateBinding());
      ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
      // ViewModelLazy asks the three providers for the activity's store, default factory and
      // creation extras only when getViewModel first runs. The view model therefore comes from,
      // and is kept in, the activity's ViewModelStore.
      this.viewModelLazy = new ViewModelLazy(
              Reflection.getOrCreateKotlinClass(CreateViewModel.class),
              new ViewModelStoreProvider(this),
              factoryProvider,
              new CreationExtrasProvider(this)
      );
      this.maxLength = UserManager.INSTANCE.isVip() ? 200 : 100;
   }

   public final ActivityCreateDrawBinding getBinding() {
      return (ActivityCreateDrawBinding) this.bindingLazy.getValue();
   }

   public final CreateViewModel getViewModel() {
      return (CreateViewModel) this.viewModelLazy.getValue();
   }

   @Override
   public void onClick(View view) {
      if (view == this.getBinding().contentLayout) {
         KeyboardUtils.hideSoftInput(this);
      } else {
         ChatMessageBean chatMessage;
         ChatMessageStatusEnum status;
         UserManager userManager;
         String content = null;
         if (view == this.getBinding().backButton) {
            this.finish();
         } else {
            boolean isEmpty;
            Map<String, Object> eventParams;
            if (view == this.getBinding().generateText) {
               eventParams = new HashMap<>();
               eventParams.put("type", "Ai绘画助手");
               MobclickAgent.onEventObject(
                       AppConfigManager.INSTANCE.getAppContext(),
                       "creat_scene_creat",
                       eventParams
               );

               //如果为空
               isEmpty = StringsKt.isBlank(this.getBinding().contentEditText.getText());
               // isBlank treats whitespace-only text as empty, so a prompt of only spaces shows
               // the tip instead of generating.
               if (isEmpty) {
                  this.getBinding().contentTipText.setVisibility(View.VISIBLE);
               } else {
                  userManager = UserManager.INSTANCE;
                  //判断是否有免费次数
                  //有免费次数
                  if (userManager.hasFreeTimes()) {
                     String prompt = this.getBinding().contentEditText.getText().toString();
                     this.getViewModel().generate(14, null, prompt);
                     KeyboardUtils.hideSoftInput(this);
                  } else if (userManager.isVip()) {
                     //判断是否是会员
                     new AvailableTimesExhaustedDialog(this, userManager.getMaxFreeTimes(), "其他板块").show();
                  } else {
                     new UpgradeVipTipDialog(
                             this,
                             userManager.getMaxFreeTimes(),
                             "Ai绘画板块次数使用完后提示弹窗中点击【升级VIP】")
                             .show();
                  }
               }
            } else if (view == this.getBinding().copyLayout) {
               chatMessage = this.getViewModel().chatMessage;
               if (chatMessage != null) {
                  status = chatMessage.getStatus();
               } else {
                  status = null;
               }

               // A failed message copies its failure text, and any other status copies its
               // content. With no message at all, null is passed to copyText, and the toast shows
               // in every case.
               if (status == ChatMessageStatusEnum.fail) {
                  chatMessage = this.getViewModel().chatMessage;
                  if (chatMessage != null) {
                     content = chatMessage.getFailMessage();
                  }

                  ClipboardUtils.copyText(content);
               } else {
                  chatMessage = this.getViewModel().chatMessage;
                  if (chatMessage != null) {
                     content = chatMessage.getContent();
                  }
                  ClipboardUtils.copyText(content);
               }

               this.showToast(this.getString(R.string.copied));
            } else if (view == this.getBinding().resetLayout) {
               // postValue delivers the null to the observer asynchronously on the main thread,
               // while the text field is cleared at once.
               this.getViewModel().chatMessageLiveData.postValue(null);
               this.getBinding().contentEditText.setText("");
            } else if (view == this.getBinding().exampleText) {
               MobclickAgent.onEvent(AppConfigManager.INSTANCE.getAppContext(), "creat_scene_example");
               // setFilters replaces the whole filter array, so clearing it first lets the example
               // text in unclipped. The length filter put back afterwards limits only later edits,
               // because filters act on new input and not on text already present.
               this.getBinding().contentEditText.setFilters(new InputFilter[0]);
               this.getBinding().contentEditText.setText(this.getString(R.string.draw_example_content));
               this.getBinding().contentEditText.setSelection(this.getBinding().contentEditText.length());
               this.getBinding().contentEditText.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(this.maxLength)});
            }
         }
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(this.getBinding().getRoot());
      TextView countText = this.getBinding().contentCountText;
      String countFormat = "%d/%d";
      // The counter starts from the field's current length, for example "0/100" for an empty field
      // and a non-VIP user.
      Object[] formatArgs = new Object[]{this.getBinding().contentEditText.length(), this.maxLength};
      String countLabel = String.format(countFormat, Arrays.copyOf(formatArgs, formatArgs.length));
      countText.setText(countLabel);
      EditText contentEditText = this.getBinding().contentEditText;
      formatArgs = new Object[]{this.maxLength};
      contentEditText.setHint(this.getString(R.string.create_draw_content_hint, formatArgs));
      contentEditText = this.getBinding().contentEditText;
      contentEditText.addTextChangedListener(new DrawCounterTextWatcher(this));
      // The length filter is installed after the text watcher; typed text beyond maxLength is cut
      // by the filter.
      this.getBinding().contentEditText.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(this.maxLength)});
      LiveData loading = this.getViewModel().loading;
      DrawPromoteVisibilityAction loadingAction = new DrawPromoteVisibilityAction(this);
      // Both observers are bound to this activity's lifecycle, so they receive updates only while
      // it is started and are removed when it is destroyed.
      loading.observe(this, new DispatchingObserver(loadingAction, 3));
      LiveData chatMessageLiveData = this.getViewModel().chatMessageLiveData;
      ChatMessageRenderAction renderAction = new ChatMessageRenderAction(this);
      chatMessageLiveData.observe(this, new DispatchingObserver(renderAction, 2));
      // The content area, back and example buttons take this activity directly. Generate, copy and
      // reset are wrapped in DebouncedClickListener with this activity as the target.
      this.getBinding().contentLayout.setOnClickListener(this);
      this.getBinding().backButton.setOnClickListener(this);
      this.getBinding().exampleText.setOnClickListener(this);
      this.getBinding().generateText.setOnClickListener(new DebouncedClickListener(this));
      this.getBinding().copyLayout.setOnClickListener(new DebouncedClickListener(this));
      this.getBinding().resetLayout.setOnClickListener(new DebouncedClickListener(this));
   }

   public static final class Companion {
   }
}
