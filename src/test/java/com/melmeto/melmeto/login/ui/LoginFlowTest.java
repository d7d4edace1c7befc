package com.melmeto.melmeto.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.login.viewmodel.LoginViewModel;

import app.melmeto.tasks.PrefsHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.net.StandInServer;
import stubs.server.StubServer;

/** The account jobs through the app's screens and LoginViewModel, against the in-process stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginFlowTest {
    private static StubServer server;
    private static int next;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.INSTANCE.getServer();
    }

    @Before
    public void clearAccount() {
        PrefsHelper.remove("AUTHORIZATION");
        PrefsHelper.remove("USER_INFO");
        // Not a first start of LoginActivity: the promote dialog stays shut.
        PrefsHelper.putBoolean("IS_SHOWED_LOGIN_PROMOTE_DIALOG", true);
        // The emulated clock starts near zero; the screens' debounced buttons drop clicks in the first 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Idles the main looper until the condition holds (requests run on Dispatchers.IO). */
    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static Intent awaitStarted(Activity from, Class<?> target) {
        Intent[] started = new Intent[1];
        java.util.List<String> seen = new java.util.ArrayList<>();
        try {
            await(() -> {
                if (started[0] != null) {
                    return true;
                }
                Intent next;
                while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                    seen.add(next.getComponent().getClassName());
                    if (next.getComponent().getClassName().equals(target.getName())) {
                        started[0] = next;
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError(target.getSimpleName() + " not started; started: " + seen
                    + "; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), e);
        }
        return started[0];
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String newEmail() {
        return "user" + (++next) + "@test.example";
    }

    private static String token() {
        return PrefsHelper.getString("AUTHORIZATION");
    }

    /** Makes an email account with a password through the app's own register calls. */
    private static void register(String email, String password) {
        LoginViewModel vm = new LoginViewModel();
        vm.sendCode(1, email, null, null, null, null);
        await(() -> server.lastCode(email) != null);
        vm.registerByEmail(email, password, server.lastCode(email));
        await(() -> token() != null);
        PrefsHelper.remove("AUTHORIZATION");
        PrefsHelper.remove("USER_INFO");
    }

    @Test
    public void registerByEmailCodeThenSetPassword() {
        String email = newEmail();
        RegisterActivity register = start(RegisterActivity.class, new Intent(ApplicationProvider.getApplicationContext(), RegisterActivity.class));
        register.getBinding().tvEmailRegister.performClick();
        register.getBinding().etEmail.setText(email);
        register.getBinding().cbAgreement.performClick();
        register.getBinding().tvSendCode.performClick();

        Intent verifyIntent = awaitStarted(register, VerifyCodeActivity.class);
        assertEquals(4, verifyIntent.getIntExtra("type", 0));
        VerifyCodeActivity verify = start(VerifyCodeActivity.class, verifyIntent);
        verify.getBinding().codeEdit.setText(server.lastCode(email));

        Intent setPwdIntent = awaitStarted(verify, RegisterSetPwdActivity.class);
        assertEquals(email, setPwdIntent.getStringExtra("email"));
        RegisterSetPwdActivity setPwd = start(RegisterSetPwdActivity.class, setPwdIntent);
        setPwd.getBinding().etPwd.setText("secret123");
        setPwd.getBinding().tvFinish.performClick();

        awaitStarted(setPwd, UserInfoActivity.class);
        assertNotNull(token());
    }

    @Test
    public void badEmailAndEmptyPhoneAreRefusedBeforeAnyCode() {
        RegisterActivity register = start(RegisterActivity.class, new Intent(ApplicationProvider.getApplicationContext(), RegisterActivity.class));
        register.getBinding().cbAgreement.performClick();
        register.getBinding().tvEmailRegister.performClick();
        register.getBinding().etEmail.setText("not-an-email");
        register.getBinding().tvSendCode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(register.getString(R.string.email_format_error), ShadowToast.getTextOfLatestToast());

        register.getBinding().tvPhoneRegister.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        register.getBinding().tvSendCode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(register.getString(R.string.please_input_phone), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).getNextStartedActivity());
        assertNull(server.lastCode("not-an-email"));
    }

    @Test
    public void loginByEmailAndPassword() {
        String email = newEmail();
        register(email, "secret123");
        LoginActivity login = start(LoginActivity.class, new Intent(ApplicationProvider.getApplicationContext(), LoginActivity.class));
        login.getBinding().tvPwdLogin.performClick();
        login.getBinding().etEmail.setText(email);
        login.getBinding().civAgreement.performClick();
        login.getBinding().tvLogin.performClick();

        Intent pwdIntent = awaitStarted(login, LoginPwdActivity.class);
        assertEquals(email, pwdIntent.getStringExtra("email"));
        LoginPwdActivity pwd = start(LoginPwdActivity.class, pwdIntent);
        pwd.getBinding().etPwd.setText("secret123");
        pwd.getBinding().tvLogin.performClick();

        awaitStarted(pwd, UserInfoActivity.class);
        assertNotNull(token());
    }

    @Test
    public void wrongPasswordLogsNobodyIn() {
        String email = newEmail();
        register(email, "secret123");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LoginPwdActivity.class).putExtra("email", email);
        LoginPwdActivity pwd = start(LoginPwdActivity.class, intent);
        pwd.getBinding().etPwd.setText("wrong999");
        pwd.getBinding().tvLogin.performClick();
        await(() -> server.lastBody("/api/v6/users/login").contains("wrong999")
                && Boolean.FALSE.equals(pwd.getViewModel().loading.getValue()));
        assertNull(token());
        assertNull(shadowOf(pwd).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordResetsItAndTheNewOneLogsIn() {
        String email = newEmail();
        register(email, "secret123");
        Intent forgetIntent = new Intent(ApplicationProvider.getApplicationContext(), ForgetPwdActivity.class).putExtra("type", 1);
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, forgetIntent);
        forget.getBinding().etEmail.setText(email);
        forget.getBinding().btnNext.performClick();

        Intent verifyIntent = awaitStarted(forget, VerifyCodeActivity.class);
        assertEquals(6, verifyIntent.getIntExtra("type", 0));
        VerifyCodeActivity verify = start(VerifyCodeActivity.class, verifyIntent);
        verify.getBinding().codeEdit.setText(server.lastCode(email));

        ResetPwdActivity reset = start(ResetPwdActivity.class, awaitStarted(verify, ResetPwdActivity.class));
        reset.getBinding().etPwd.setText("newpass456");
        reset.getBinding().etConfirmPwd.setText("newpass456");
        reset.getBinding().btnConfirm.performClick();
        awaitStarted(reset, ResetPwdSuccessActivity.class);

        LoginViewModel vm = new LoginViewModel();
        vm.login(2, email, null, null, "newpass456", null);
        await(() -> token() != null);
    }

    @Test
    public void wrongCodeMarksTheBoxesAndLogsNobodyIn() {
        String email = newEmail();
        register(email, "secret123");
        new LoginViewModel().sendCode(3, email, null, null, null, null);
        await(() -> server.lastCode(email) != null);
        String wrong = server.lastCode(email).equals("0000") ? "1111" : "0000";
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), VerifyCodeActivity.class)
                .putExtra("type", 2).putExtra("email", email);
        VerifyCodeActivity verify = start(VerifyCodeActivity.class, intent);
        verify.getBinding().codeEdit.setText(wrong);
        await(() -> verify.getBinding().codeEdit.getText().length() == 0);
        assertNull(token());
        assertFalse(verify.isFinishing());
    }

    @Test
    public void logoutClearsTheUser() {
        String email = newEmail();
        register(email, "secret123");
        LoginViewModel vm = new LoginViewModel();
        vm.login(2, email, null, null, "secret123", null);
        await(() -> token() != null);

        UserInfoActivity info = start(UserInfoActivity.class, new Intent(ApplicationProvider.getApplicationContext(), UserInfoActivity.class));
        info.getBinding().tvLogout.performClick();
        View confirm = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                info.getString(R.string.confirm_logout_dialog_ok));
        confirm.performClick();
        await(info::isFinishing);
        assertNull(token());
        // The app fetches the guest's info again after logging out: the stored info no longer names the account.
        await(() -> PrefsHelper.getString("USER_INFO") == null || !PrefsHelper.getString("USER_INFO").contains(email));
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
