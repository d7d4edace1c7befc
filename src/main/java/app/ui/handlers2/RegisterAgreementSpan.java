/*
 * Agreement link span for the registration screen: tapping it starts SimpleWebActivity on the
 * terms URL from AppConfigManager and passes the localized agreement string, with RegisterActivity
 * supplying both the context and the strings.
 */
package app.ui.handlers2;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.common.ui.SimpleWebActivity;
import com.melmeto.melmeto.login.ui.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterAgreementSpan extends ClickableSpan {
	public final RegisterActivity activity;

	@Override
	public void onClick(View p0) {
		Intrinsics.checkNotNullParameter(p0, "p0");

		SimpleWebActivity.Launcher launcher = SimpleWebActivity.LAUNCHER;
		Context context = activity.getActivityContext();
		String termsUrl = AppConfigManager.INSTANCE.getTermsUrl();
		String agreement = activity.getString(R.string.agreement);
		// Throws if getString yielded null, before the launcher sees the value.
		Intrinsics.checkNotNullExpressionValue(agreement, "getString(R.string.agreement)");
		launcher.start(context, termsUrl, agreement);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		Intrinsics.checkNotNullParameter(ds, "ds");
		// super.updateDrawState is skipped, so there is no underline or default link color; only
		// color_ordinary_font is applied.
		ds.setColor(ContextCompat.getColor(activity.getActivityContext(), R.color.color_ordinary_font));
	}

	public RegisterAgreementSpan(RegisterActivity activity) {
		super();
		this.activity = activity;
	}

}
