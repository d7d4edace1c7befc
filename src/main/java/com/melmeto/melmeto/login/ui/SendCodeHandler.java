package com.melmeto.melmeto.login.ui;

import android.content.Context;
import android.content.Intent;

import com.melmeto.melmeto.bean.SendCodeResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * LoginActivity's code login: once the code is sent, opens VerifyCodeActivity with type 1 (phone,
 * with its country code) or 2 (email); that screen logs in with the code.
 */
public final class SendCodeHandler implements Function1<SendCodeResponse, Unit> {
    public final LoginActivity activity;

    public SendCodeHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(SendCodeResponse response) {
        Context context = activity.getActivityContext();
        Intent intent = new Intent(context, VerifyCodeActivity.class);
        if (response.getPhone() != null) {
            intent.putExtra("type", 1);
            intent.putExtra("phone", response.getPhone());
            intent.putExtra("countryCode", response.getCountryCode());
        } else {
            intent.putExtra("type", 2);
            intent.putExtra("email", response.getEmail());
        }
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
