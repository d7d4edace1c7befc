/*
 * Privacy link span for the registration screen: each tap launches SimpleWebActivity with the
 * privacy URL from AppConfigManager and the localized privacy string, using RegisterActivity for
 * context and resources.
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

public final class RegisterPrivacySpan extends ClickableSpan {
	public final RegisterActivity activity;

	@Override
	public void onClick(View p0) {
		Intrinsics.checkNotNullParameter(p0, "p0");

		SimpleWebActivity.Launcher launcher = SimpleWebActivity.LAUNCHER;
		Context context = activity.getActivityContext();
		String privacyUrl = AppConfigManager.INSTANCE.getPrivacyUrl();
		String privacy = activity.getString(R.string.privacy);
		// Kotlin null check on the fetched string before it reaches the launcher.
		Intrinsics.checkNotNullExpressionValue(privacy, "getString(R.string.privacy)");
		launcher.start(context, privacyUrl, privacy);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		Intrinsics.checkNotNullParameter(ds, "ds");
		// Setting only the color, without calling super, drops ClickableSpan's default underline
		// and link color, so the text matches color_ordinary_font.
		ds.setColor(ContextCompat.getColor(activity.getActivityContext(), R.color.color_ordinary_font));
	}

	public RegisterPrivacySpan(RegisterActivity activity) {
		super();
		this.activity = activity;
	}
}
