/*
 * Dialog promoting multiple platforms. It picks its image from the app language and wires close
 * and confirm clicks. Its view binding is built through a lazy holder and read by getBinding.
 */
package app.ui;

import android.content.Context;
import android.view.Window;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.bean.LanguageEnum;
import com.melmeto.melmeto.databinding.DialogMultiPlatformBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;

import dialog.BaseDialog;
import lazy.LazyHolder;
import app.functions.NoArgFunction;
import app.network.ErrorUtils;
import app.runtime.BaseLambda;
import runtime.KotlinUtils;
import app.subscribe.dialog.MultiClickListener;
import app.ui.listener.ClickDispatcher;

public final class MultiPlatformDialog extends BaseDialog {
  public final LazyHolder binding;
  public static final int defaultValue = 0;

  public MultiPlatformDialog(Context context) {
      super(context);
      // Local factory that inflates the dialog layout using this dialog's own LayoutInflater, so
      // the binding is tied to the dialog's context.
      final class BindingFactory extends BaseLambda implements NoArgFunction {
          BindingFactory() {
              super(0);
          }

          @Override
          public final Object invoke() {
              return DialogMultiPlatformBinding.inflate(MultiPlatformDialog.this.getLayoutInflater());
          }
      }
      this.binding = (LazyHolder) KotlinUtils.lazy(new BindingFactory());
      // This first getBinding call is what creates the binding, so the holder must be assigned on
      // the line before.
      setContentView(getBinding().rootView);
      Window window = getWindow();
      if (window != null) {
          // Width is 300 converted by ErrorUtils.dpToPx; -2 is ViewGroup.LayoutParams.WRAP_CONTENT
          // for the height. Without a window, the default size stays.
          window.setLayout(ErrorUtils.dpToPx(context, 300), -2);
      }
      LanguageEnum language = AppConfigManager.instance.getLanguage();
      // Only EN, HANT and HANS change the image; any other language keeps the drawable set in the
      // layout.
      switch (language) {
          case EN:
              getBinding().ivPlatform.setImageResource(R.drawable.pro_pic_platform_en);
              break;
          case HANT:
              getBinding().ivPlatform.setImageResource(R.drawable.pro_pic_platform_cn_tw);
              break;
          case HANS:
              getBinding().ivPlatform.setImageResource(R.drawable.pro_pic_platform_cn);
              break;
          default:
              break;
      }
      getBinding().ivClose.setOnClickListener(new MultiClickListener(this, 5));
      // The confirm button is wrapped in DebouncedClickListener; the close button is not.
      getBinding().tvConfirm.setOnClickListener(new DebouncedClickListener(new ClickDispatcher(this, 5)));
  }

  public final DialogMultiPlatformBinding getBinding() {
      return (DialogMultiPlatformBinding) this.binding.getValue();
  }
}
