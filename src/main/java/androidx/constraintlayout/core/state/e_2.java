/*
 * Bundles callbacks for an update prompt, dialog actions, login, listener events, a permission
 * result, an HTTP upload, a synchronized section and codec scoring into one class. Each instance
 * holds an int kind and one context object. Most methods cast that object to the type they need,
 * so an instance must be built with the object that fits the interface it serves, or the cast
 * throws ClassCastException. Only invoke switches on the kind. The upload method c sends a gzip
 * JSON POST and turns connection and encoding failures, redirects and other statuses into result
 * objects.
 */
package androidx.constraintlayout.core.state;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.lifecycle.ViewModelKt;

import b5.h_2;
import b5.j_2;
import b5.n_2;

import b7.o_2;

import callback.ResultCallback;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.cognition.ui.VoiceActivity;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.melmeto.melmeto.common.ui.SubscribeActivity;
import com.melmeto.melmeto.login.ui.UserInfoActivity;
import com.melmeto.melmeto.login.viewmodel.LoginViewModel;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.permissionx.guolindev.request.InvisibleFragment;
import com.umeng.analytics.MobclickAgent;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

import app.subscribe.dialog.UpdateClickListener;
import app.subscribe.dialog.UpdateDialog;

import e6.r_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import m6.a0_2;

import n5.b1_2;
import n5.d0_2;
import n5.d1_2;
import n5.k0;
import n5.r0_2;

import task.LoginTask;

public final class e_2 implements Interpolator, SimpleMsgDialog.OnActionListener, ResultCallback, q9.c_2, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, o_2.a_2, r_2.f_2, a0_2.a_2, ActivityResultCallback {
    public final int d;
    /**
     * Context object whose required type depends on the method used. For example, it is a Context
     * for b, a String easing name for getInterpolation and a j5.c_2 for execute.
     */
    public final Object e;

    public e_2(Object obj, int kind) {
        this.d = kind;
        this.e = obj;
    }

    public final Object c(Object obj) throws IOException {
        a5.b_2 backend = (a5.b_2) this.e;
        a5.b_2.a_2 request = (a5.b_2.a_2) obj;
        Objects.requireNonNull(backend);
        g5.a_2.e("Making request to: %s", request.a);
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
        httpURLConnection.setConnectTimeout(30000);
        // The connect timeout is fixed while the read timeout comes from the backend, so slow
        // responses are bounded per backend.
        httpURLConnection.setReadTimeout(backend.g);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically, so a 301, 302 or 307 reaches the checks below
        // and its Location goes back to the caller.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
        // The body is sent gzip-compressed and gzip is accepted back. The response is only
        // unzipped when its Content-Encoding header says gzip.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.c;
        // The API key header is sent only when the request carries a key; null skips it.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            m7.d_2 encoder = backend.a;
            j_2 requestBody = request.b;
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(gZIPOutputStream);
            BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter);
            m7.e_2 encoderConfig = encoder.a;
            m7.f_2 encoderContext = new m7.f_2(bufferedWriter, encoderConfig.a, encoderConfig.b, encoderConfig.c, encoderConfig.d);
            encoderContext.e(requestBody);
            // Neither writer is a resource of this try, so text they still buffer reaches the gzip
            // stream only if flushed before the resources close and the gzip output is finished.
            encoderContext.g();
            encoderContext.b.flush();
        } catch (ConnectException | UnknownHostException ex) {
            g5.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", ex);
            return new a5.b_2.b_3(500, null, 0L);
        } catch (k7.b_2 | IOException ex) {
            g5.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", ex);
            return new a5.b_2.b_3(400, null, 0L);
        }
        // getResponseCode sits outside the try, so an IOException here propagates to the caller.
        int responseCode = httpURLConnection.getResponseCode();
        g5.a_2.e("Status Code: %d", Integer.valueOf(responseCode));
        g5.a_2.a("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        g5.a_2.a("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // For example, 200 parses the body, 404 returns (404, null, 0), and 307 returns the
        // Location header as a URL.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new a5.b_2.b_3(responseCode, null, 0L);
            }
            try (InputStream inputStream = httpURLConnection.getInputStream();
                 InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                // Only field a of the parsed response is kept, as the third value of the result.
                return new a5.b_2.b_3(responseCode, null, ((h_2) n_2.a(new BufferedReader(new InputStreamReader(gZIPInputStream)))).a);
            }
        }
        String headerField = httpURLConnection.getHeaderField("Location");
        return new a5.b_2.b_3(responseCode, new URL(headerField), 0L);
    }

    @Override
    public final void b(UpdateEntity result, q9.d_2 updateProxy, PromptEntity promptEntity) {
        Context context = (Context) this.e;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(result, "updateEntity");
        Intrinsics.checkNotNullParameter(updateProxy, "updateProxy");
        Intrinsics.checkNotNullParameter(promptEntity, "promptEntity");
        UpdateDialog updateDialog = new UpdateDialog(context);
        // The title fills the version name into the find_new_version string resource, and the
        // message shows the update content as given.
        updateDialog.getBinding().titleText.setText(updateDialog.getContext().getString(R.string.find_new_version, result.getVersionName()));
        updateDialog.getBinding().messageText.setText(result.getUpdateContent());
        // The OK button's click goes through DebouncedClickListener to an UpdateClickListener that
        // holds the entity, the dialog and the proxy.
        updateDialog.getBinding().okText.setOnClickListener(new DebouncedClickListener(new UpdateClickListener(result, updateDialog, updateProxy)));
        updateDialog.show();
    }

    @Override
    public final void onAction(SimpleMsgDialog dialog, View view) {
        BaseActivity activity = (VoiceActivity) this.e;
        int stability = VoiceActivity.stability;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = activity.getActivityContext();
        Intrinsics.checkNotNullParameter(context, "context");
        // Opens SubscribeActivity from the activity's own context with isAutoOpen set to false.
        Intent intent = new Intent(context, (Class<?>) SubscribeActivity.class);
        intent.putExtra("isAutoOpen", false);
        context.startActivity(intent);
        // overridePendingTransition exists only on Activity, so a non-Activity context opens
        // without the bottom slide-in.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_none);
        }
        // The buy_buy event is logged after the screen is started, with a fixed type label.
        MobclickAgent.onEventObject(AppConfigManager.instance.getContext(), "buy_buy", MapsKt.hashMapOf(TuplesKt.to("type", "语音Ai次数使用完后提示弹窗中点击【升级GPT-4】")));
    }

    @Override
    public final void onResult(Object result) {
        UserInfoActivity activity = (UserInfoActivity) this.e;
        // The callback result is a Void and is never read, so any completion triggers the same
        // launch.
        Void ignored = (Void) result;
        int stability = UserInfoActivity.stability;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        LoginViewModel model = activity.getViewModel();
        Objects.requireNonNull(model);
        // LoginTask runs in the view model's scope with default start, so it is scheduled at once
        // and is cancelled when that view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginTask(model, null));
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.d) {
            case 6: {
                b1_2 owner = (b1_2) this.e;
                d1_2.b_2 listener = (d1_2.b_2) obj;
                int initValue = d0_2.e0;
                // Kind 6 hands the listener field m of its b1_2 owner, and kind 7 hands over the
                // r0_2 owner itself. Any other kind ignores the object in e and calls a0 on the
                // argument.
                listener.y(owner.m);
                return;
            }
            case 7: {
                r0_2 owner = (r0_2) this.e;
                d1_2.b_2 listener = (d1_2.b_2) obj;
                int initValue = d0_2.e0;
                listener.N(owner);
                return;
            }
            default:
                ((o5.b_2) obj).a0();
                return;
        }
    }

    @Override
    public final float getInterpolation(float input) {
        // Unlike the shared b_2 interpolator, the curve is named by the string in e, so each
        // instance can ease differently.
        return (float) Easing.getInterpolator((String) this.e).get(input);
    }

    @Override
    public final void onActivityResult(Object obj) {
        InvisibleFragment fragment = (InvisibleFragment) this.e;
        // The ActivityResult is not read, so the same follow-up runs whatever result code came
        // back.
        ActivityResult result = (ActivityResult) obj;
        // PermissionX keeps its result step private; e9.o_2 stands for it.
        int marker = 0;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        new e9.o_2(fragment).invoke();
    }

    @Override
    public final Object execute() {
        // Runs as the guard's critical section and returns whatever d() of the held j5.c_2
        // returns.
        return ((j5.c_2) this.e).d();
    }

    @Override
    public final int a(Object obj) {
        k0 format = (k0) this.e;
        e6.n_2 codecInfo = (e6.n_2) obj;
        Pattern pattern = r_2.a;
        // The score is 1 when codecInfo.e(format) holds and 0 when it doesn't. It stays -1 when
        // the check throws r_2.b_2, so a codec that can't be queried scores lower than either.
        int score = -1;
        try {
            score = codecInfo.e(format) ? 1 : 0;
        } catch (r_2.b_2 unused) {
            // an unsupported query keeps the score at -1
        }
        return score;
    }
}
