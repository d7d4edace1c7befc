/*
 * Builds the first kind of promotion dialog. It is a fixed-width card whose icons, title, button
 * label and line-by-line description come from the promote_configure section of the app
 * configuration, in the app's current language. Close records an analytics event and dismisses the
 * dialog. The action button records another event and opens the stored app link in an external
 * viewer. Without loaded configuration the dialog still shows, keeping the layout's own contents
 * and an empty link.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseAdapter;
import com.melmeto.melmeto.bean.ConfigResponse;
import com.melmeto.melmeto.bean.LanguageEnum;
import com.melmeto.melmeto.bean.PromoteConfigureBean;
import com.melmeto.melmeto.create.adapter.PromoteContentAdapter;
import com.melmeto.melmeto.databinding.DialogDrawPromote1Binding;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import app.network.ErrorUtils;
import lazy.LazyHolder;
import dialog.BaseDialog;
import errors.NoWhenBranchException;
import kotlin.jvm.functions.Function0;
import runtime.KotlinUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import text.StringSplitter;

public final class DrawPromoteDialog extends BaseDialog implements View.OnClickListener {
   /**
    * Lazily inflated view binding. The first getBinding call, made by setContentView in the
    * constructor, inflates the layout, and later calls return that same instance.
    */
   public final LazyHolder binding;
   /**
    * Link opened by the action button. It stays empty unless the configuration supplies one.
    */
   public String appUrl;

   public DrawPromoteDialog(Context context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
      final class InflateDrawPromoteBinding extends Lambda implements Function0 {
         public InflateDrawPromoteBinding() {
            super(0);
         }

         @Override
         public final Object invoke() {
            return DialogDrawPromote1Binding.inflate(DrawPromoteDialog.this.getLayoutInflater());
         }
      }
      binding = (LazyHolder) KotlinUtils.lazy(new InflateDrawPromoteBinding());
      BaseAdapter<String, PromoteContentAdapter.ViewHolder> adapter = new PromoteContentAdapter();
      appUrl = "";
      this.setContentView(this.getBinding().root);
      Window window = this.getWindow();
      if (window != null) {
         // The width is 300 dp converted to device pixels. -2 is WRAP_CONTENT, so the height
         // follows the content.
         window.setLayout(ErrorUtils.dpToPx(context, 300), -2);
      }

      // Taps outside the card do not close it.
      this.setCanceledOnTouchOutside(false);
      RecyclerView contentList = this.getBinding().contentList;
      contentList.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(this.getContext())));
      contentList.setAdapter((RecyclerView.Adapter)adapter);
      AppConfigManager appConfig = AppConfigManager.instance;
      ConfigResponse config = AppConfigManager.configResponse;
      if (config != null) {
         PromoteConfigureBean promoteConfigure = config.getPromote_configure();
         if (promoteConfigure != null) {
            LanguageEnum language = appConfig.getLanguage();
            PromoteConfigureBean.PromoteContent promoteContent;
            // Both Chinese scripts share one content block and English uses the other. Any other
            // language value throws, so a new LanguageEnum constant needs its own branch here.
            switch (language) {
               case HANS:
               case HANT:
                  promoteContent = promoteConfigure.getPromote_chinese();
                  break;
               case EN:
                  promoteContent = promoteConfigure.getPromote_english();
                  break;
               default:
                  throw new NoWhenBranchException();
            }

            Glide.with(this.getContext()).load(promoteContent.getIcon()).into(this.getBinding().iconImage);
            Glide.with(this.getContext()).load(promoteContent.getIcon_pro()).into(this.getBinding().proIconImage);
            this.appUrl = promoteContent.getApp_url();
            this.getBinding().titleText.setText(promoteContent.getTitle());
            this.getBinding().actionButton.setText(promoteContent.getButton_title());
            // The subtitle is split at line breaks, and each line becomes one row of the list.
            adapter.setItems(StringSplitter.split(promoteContent.getSub_title(), new String[]{"\n"}, 0, 6));
         }
      }

      this.getBinding().closeButton.setOnClickListener(this);
      // Action-button clicks are wrapped in a DebouncedClickListener built around this dialog,
      // while the close button uses the dialog directly as its listener.
      this.getBinding().actionButton.setOnClickListener((View.OnClickListener)(new DebouncedClickListener(this)));
   }

   @Override
   public final void onClick(View view) {
      // Dispatches on which view was clicked; any other view is ignored.
      if(Intrinsics.areEqual(view, this.getBinding().closeButton)) {
         MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "upgrade_upgradepop_close");
         this.dismiss();
      } else if(Intrinsics.areEqual(view, this.getBinding().actionButton)) {
         MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "upgrade_upgradepop_ok");
         Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.appUrl));
         // NEW_TASK lets startActivity work from a context that is not an Activity.
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         Context context = this.getContext();
         context.startActivity(intent);
      }
   }

   public final DialogDrawPromote1Binding getBinding() {
      return (DialogDrawPromote1Binding)this.binding.getValue();
   }
}
