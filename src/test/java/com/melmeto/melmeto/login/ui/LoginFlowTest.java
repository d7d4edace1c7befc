/*
 * Drives registration, login, password reset and change, phone and email binding, logout, account
 * deletion and the login promote dialog through the real activities and LoginViewModel, against
 * one StubServer kept for the whole class. A test starts an activity with Robolectric, fills its
 * binding's views and clicks, then awaitStarted catches the next activity it launches and the test
 * starts that one from the captured intent, walking a flow screen by screen. Since replies arrive
 * off the paused main looper, await idles the looper and sleeps until a condition holds. Stored
 * preferences and UserManager.userInfo are shared state: clearAccount resets token and user info
 * before each test, and forgetUser settles and clears the user after. Verification codes are read
 * back from the server with lastCode.
 */
package com.melmeto.melmeto.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import androidx.recyclerview.widget.RecyclerView;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.bean.UserBean;
import com.melmeto.melmeto.bean.UserInfoResponse;
import com.melmeto.melmeto.login.viewmodel.LoginViewModel;

import app.melmeto.tasks.PrefsHelper;
import app.melmeto.tasks.UserManager;
import app.ui.handlers2.DeleteAccountDialog;
import app.ui.handlers2.LoginPromoteDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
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
    /**
     * Kept for the whole class; accounts pile up on it, so tests make a fresh email or phone each
     * time.
     */
    private static StubServer server;
    /**
     * Counter behind newEmail, so each call in a run gives a distinct address.
     */
    private static int next;

    @BeforeClass
    public static void startServer() {
        // Fetched once; tests ask it for sent codes, request bodies and user ids.
        server = StandInServer.INSTANCE.getServer();
    }

    @Before
    public void clearAccount() {
        StandInServer.startProviders();
        // Removing the token and stored user info starts each test logged out.
        PrefsHelper.remove("AUTHORIZATION");
        PrefsHelper.remove("USER_INFO");
        // Not a first start of LoginActivity: the promote dialog stays shut.
        PrefsHelper.putBoolean("IS_SHOWED_LOGIN_PROMOTE_DIALOG", true);
        // The emulated clock starts near zero; the screens' debounced buttons drop clicks in the first 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Idles the main looper until the condition holds (requests run on Dispatchers.IO). */
    private static void await(BooleanSupplier condition) {
        // Up to 500 rounds of idle plus a 10 ms sleep, about five seconds of wall time, before
        // giving up.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle lets callbacks from the final reply run before the deciding check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Returns the intent of the first started activity of the target class; started activities of
     * other classes are drained and recorded.
     */
    private static Intent awaitStarted(Activity from, Class<?> target) {
        // A one-element array lets the lambda store the match; once set, later polls return true
        // at once.
        Intent[] started = new Intent[1];
        java.util.List<String> seen = new java.util.ArrayList<>();
        try {
            await(() -> {
                if (started[0] != null) {
                    return true;
                }
                Intent next;
                // getNextStartedActivity consumes entries, so activities started before the target
                // are gone from the shadow afterwards; their names go into seen for the failure
                // message.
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
            // The failure names the activities seen and the latest toast, which shows a refusal a
            // screen gave, if any.
            throw new AssertionError(target.getSimpleName() + " not started; started: " + seen
                    + "; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), e);
        }
        return started[0];
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, so its binding and listeners
        // are ready for clicks.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String newEmail() {
        return "user" + (++next) + "@test.example";
    }

    private static String token() {
        // The stored auth token; tests treat null as logged out.
        return PrefsHelper.getString("AUTHORIZATION");
    }

    /** Makes an email account with a password through the app's own register calls. */
    private static void register(String email, String password) {
        // Uses the view model without screens, since the account here is only setup for a test.
        LoginViewModel vm = new LoginViewModel();
        vm.sendCode(1, email, null, null, null, null);
        // Registering needs the code the server recorded for this address, so it waits until one
        // exists.
        await(() -> server.lastCode(email) != null);
        vm.registerByEmail(email, password, server.lastCode(email));
        await(() -> token() != null);
        // Logs out again, so the test begins with an existing account but no session.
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

        // Sending the code opens the verify screen; the check pins the type extra the email branch
        // passes.
        Intent verifyIntent = awaitStarted(register, VerifyCodeActivity.class);
        assertEquals(4, verifyIntent.getIntExtra("type", 0));
        VerifyCodeActivity verify = start(VerifyCodeActivity.class, verifyIntent);
        // Filling the code box alone moves on to the set-password screen; no button is clicked.
        verify.getBinding().codeEdit.setText(server.lastCode(email));

        Intent setPwdIntent = awaitStarted(verify, RegisterSetPwdActivity.class);
        assertEquals(email, setPwdIntent.getStringExtra("email"));
        RegisterSetPwdActivity setPwd = start(RegisterSetPwdActivity.class, setPwdIntent);
        setPwd.getBinding().etPwd.setText("secret123");
        setPwd.getBinding().tvFinish.performClick();

        // Finishing the password step opens UserInfoActivity with a token stored.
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
        // Lets posted work run before the toast text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(register.getString(R.string.email_format_error), ShadowToast.getTextOfLatestToast());

        register.getBinding().tvPhoneRegister.performClick();
        // A second press of tvSendCode within the debounce window would be dropped, so the clock
        // moves on a second first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        register.getBinding().tvSendCode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(register.getString(R.string.please_input_phone), ShadowToast.getTextOfLatestToast());
        // Neither refusal opened a screen or got the server to record a code.
        assertNull(shadowOf(register).getNextStartedActivity());
        assertNull(server.lastCode("not-an-email"));
    }

    @Test
    public void loginByEmailAndPassword() {
        String email = newEmail();
        register(email, "secret123");
        LoginActivity login = start(LoginActivity.class, new Intent(ApplicationProvider.getApplicationContext(), LoginActivity.class));
        // Switches login to the password mode, in which tvLogin opens LoginPwdActivity carrying
        // the email.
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
        // The body shows the request with the wrong password went out, and loading false shows its
        // reply was handled, so the checks below are not made too early.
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
        // Pins the type extra the forgot-password screen passes to the verify screen.
        assertEquals(6, verifyIntent.getIntExtra("type", 0));
        VerifyCodeActivity verify = start(VerifyCodeActivity.class, verifyIntent);
        verify.getBinding().codeEdit.setText(server.lastCode(email));

        ResetPwdActivity reset = start(ResetPwdActivity.class, awaitStarted(verify, ResetPwdActivity.class));
        reset.getBinding().etPwd.setText("newpass456");
        reset.getBinding().etConfirmPwd.setText("newpass456");
        reset.getBinding().btnConfirm.performClick();
        awaitStarted(reset, ResetPwdSuccessActivity.class);

        // The new password is proven by a direct login through the view model.
        LoginViewModel vm = new LoginViewModel();
        vm.login(2, email, null, null, "newpass456", null);
        await(() -> token() != null);
    }

    @Test
    public void wrongCodeMarksTheBoxesAndLogsNobodyIn() {
        String email = newEmail();
        register(email, "secret123");
        // A code is requested for the existing email, while the verify screen below is started by
        // hand with type 2.
        new LoginViewModel().sendCode(3, email, null, null, null, null);
        await(() -> server.lastCode(email) != null);
        // Picks a code that differs from the real one: 0000, unless that is the real code, then
        // 1111.
        String wrong = server.lastCode(email).equals("0000") ? "1111" : "0000";
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), VerifyCodeActivity.class)
                .putExtra("type", 2).putExtra("email", email);
        VerifyCodeActivity verify = start(VerifyCodeActivity.class, intent);
        verify.getBinding().codeEdit.setText(wrong);
        // A wrong code empties the boxes; waiting for that shows the reply was handled before
        // checking no login happened and the screen stayed open.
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
        // The confirm button is found by its text in the latest dialog's view tree.
        View confirm = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                info.getString(R.string.confirm_logout_dialog_ok));
        confirm.performClick();
        // Confirming logout finishes the info screen.
        await(info::isFinishing);
        assertNull(token());
        // The app fetches the guest's info again after logging out: the stored info no longer names the account.
        await(() -> PrefsHelper.getString("USER_INFO") == null || !PrefsHelper.getString("USER_INFO").contains(email));
    }

    /** A post to a shared LiveData left queued at the end of a test is dropped, and that LiveData never posts again. */
    @After
    public void forgetUser() throws InterruptedException {
        // lets a user-info fetch still on its way land before the looper is reset
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Resets the shared user so the next test's awaitUser can't match this test's account.
        UserManager.userInfo.setValue(null);
    }

    private static String newPhone() {
        // Adds nanoTime modulo 100,000,000 to 13,800,000,000; for example, a remainder of
        // 12,345,678 gives "13812345678", eleven digits.
        return String.valueOf(13_800_000_000L + System.nanoTime() % 100_000_000L);
    }

    /** Signs up an email account and stays logged in, with its info fetched. */
    private static void logIn(String email) {
        // register leaves the session cleared, so it logs in again here.
        register(email, "secret123");
        new LoginViewModel().login(2, email, null, null, "secret123", null);
        await(() -> token() != null);
        // Waits until fetched info names this email, so screens started afterwards show this
        // account.
        awaitUser(u -> email.equals(u.getEmail()));
    }

    /** Waits until the fetched user info names an account that meets the condition. */
    private static void awaitUser(java.util.function.Predicate<UserBean> condition) {
        // Each failed poll asks for another refreshUserInfo, so a fetch that brought older info is
        // repeated until the info matches.
        await(() -> {
            UserInfoResponse info = UserManager.userInfo.getValue();
            boolean met = info != null && info.getUser() != null && condition.test(info.getUser());
            if (!met) {
                UserManager.instance.refreshUserInfo();
            }
            return met;
        });
    }

    /** Lays the list out and taps the row at the position. */
    private static void clickRow(RecyclerView list, int position) {
        // A detached RecyclerView has no size, so it is measured 800 px wide and up to 20000 px
        // tall and laid out; the tall bound lets rows far down the list get view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 800, list.getMeasuredHeight());
        // Lets posted layout work run and moves the clock past any debounce window before the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The click goes to the row's item_btn view, not to the row itself.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the country list from the login screen; returns the list screen and the request it answers. */
    private static ShadowActivity.IntentForResult openCountryList(LoginActivity login) {
        login.getBinding().layoutCountryCode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The country list is started for a result with request code 1000; the test later feeds
        // the pick back against this request.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(CountryCodePickActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(1000, request.requestCode);
        return request;
    }

    private static LoginActivity startLogin() {
        return start(LoginActivity.class, new Intent(ApplicationProvider.getApplicationContext(), LoginActivity.class));
    }

    @Test
    public void loginByPhoneCodeWithACountryCodePickedFromTheList() {
        // Drops the first three digits: "13812345678" becomes "12345678", the number used with
        // code 65.
        String phone = newPhone().substring(3);
        LoginActivity login = startLogin();
        login.getBinding().layoutPhoneLogin.performClick();
        ShadowActivity.IntentForResult request = openCountryList(login);
        CountryCodePickActivity pick = start(CountryCodePickActivity.class, request.intent);
        // Scans the adapter for the row whose code is 65; with no such row the scan runs past the
        // end and throws.
        int singapore = 0;
        while (pick.adapter.items.get(singapore).getCode() != 65) {
            singapore++;
        }
        // The index letter bar must list its letters already sorted.
        java.util.List<String> letters = new java.util.ArrayList<>(pick.binding.letterBar.letters);
        java.util.List<String> sorted = new java.util.ArrayList<>(letters);
        java.util.Collections.sort(sorted);
        assertEquals("index letters in order", sorted, letters);
        clickRow(pick.binding.recyclerView, singapore);
        // Picking a row finishes the list screen.
        assertTrue(pick.isFinishing());
        // Robolectric does not pass results between activities by itself, so the pick's result
        // code and intent are handed to login by receiveResult.
        shadowOf(login).receiveResult(request.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("+65", login.getBinding().tvCountryCode.getText().toString());

        login.getBinding().etPhone.setText(phone);
        login.getBinding().civAgreement.performClick();
        login.getBinding().tvLogin.performClick();
        Intent verifyIntent = awaitStarted(login, VerifyCodeActivity.class);
        assertEquals(1, verifyIntent.getIntExtra("type", 0));
        // The countryCode extra holds digits without the plus sign.
        assertEquals("65", verifyIntent.getStringExtra("countryCode"));
        VerifyCodeActivity verify = start(VerifyCodeActivity.class, verifyIntent);
        // The server keys phone codes as country code, a space, then the number, for example "65
        // 12345678".
        verify.getBinding().codeEdit.setText(server.lastCode("65 " + phone));

        UserInfoActivity info = start(UserInfoActivity.class, awaitStarted(verify, UserInfoActivity.class));
        assertNotNull(token());
        awaitUser(u -> phone.equals(u.getPhone()));
        // The info screen shows the phone as plus, country code, space, number.
        assertEquals("+65 " + phone, info.getBinding().phoneText.getText().toString());
    }

    @Test
    public void countryCodeFoundBySearchReachesTheLoginScreen() {
        LoginActivity login = startLogin();
        login.getBinding().layoutPhoneLogin.performClick();
        ShadowActivity.IntentForResult request = openCountryList(login);
        CountryCodePickActivity pick = start(CountryCodePickActivity.class, request.intent);
        // btnAction opens the search screen for a result.
        pick.binding.btnAction.performClick();
        ShadowActivity.IntentForResult searchRequest = shadowOf(pick).getNextStartedActivityForResult();
        CountryCodeSearchActivity search = start(CountryCodeSearchActivity.class, searchRequest.intent);
        search.getBinding().searchEd.setText("germ");
        shadowOf(Looper.getMainLooper()).idle();
        // Typing "germ" must narrow the list to exactly one row.
        assertEquals(1, search.adapter.items.size());
        clickRow(search.getBinding().searchRv, 0);

        // The result climbs two levels: search to pick, which finishes pick with its own result,
        // then pick to login.
        shadowOf(pick).receiveResult(searchRequest.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(pick.isFinishing());
        shadowOf(login).receiveResult(request.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("+49", login.getBinding().tvCountryCode.getText().toString());
    }

    @Test
    public void loginRefusesAPhoneTooShortForItsCodeAndAnUncheckedAgreement() {
        LoginActivity login = startLogin();
        login.getBinding().layoutPhoneLogin.performClick();
        // Five digits is refused with the format error before the agreement is checked.
        login.getBinding().etPhone.setText("13800");
        login.getBinding().tvLogin.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getString(R.string.phone_format_error), ShadowToast.getTextOfLatestToast());

        String phone = newPhone();
        login.getBinding().etPhone.setText(phone);
        // Moves the clock past the debounce window so the second login press counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.getBinding().tvLogin.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A valid-length phone with the agreement unchecked gets the agreement toast, and no code
        // is sent.
        assertEquals(login.getString(R.string.please_agree_agreement), ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCode(phone));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void changePasswordByEmailCodeThenTheNewOneLogsIn() {
        String email = newEmail();
        logIn(email);
        UserInfoActivity info = start(UserInfoActivity.class, new Intent(ApplicationProvider.getApplicationContext(), UserInfoActivity.class));
        info.getBinding().llPassword.performClick();
        ChangePwdActivity change = start(ChangePwdActivity.class, awaitStarted(info, ChangePwdActivity.class));
        // Reached from the password row, ChangePwdActivity titles itself reset_pwd.
        assertEquals(change.getString(R.string.reset_pwd), change.getBinding().tvTitle.getText().toString());
        change.getBinding().layoutEmail.performClick();

        Intent verifyIntent = awaitStarted(change, VerifyCodeActivity.class);
        assertEquals(8, verifyIntent.getIntExtra("type", 0));
        VerifyCodeActivity verify = start(VerifyCodeActivity.class, verifyIntent);
        verify.getBinding().codeEdit.setText(server.lastCode(email));
        ResetPwdActivity reset = start(ResetPwdActivity.class, awaitStarted(verify, ResetPwdActivity.class));
        reset.getBinding().etPwd.setText("changed789");
        reset.getBinding().etConfirmPwd.setText("changed789");
        reset.getBinding().btnConfirm.performClick();
        // Success finishes both the reset and the change screens.
        await(() -> reset.isFinishing() && change.isFinishing());
        assertEquals(reset.getString(R.string.reset_pwd_success), ShadowToast.getTextOfLatestToast());

        // Only the token is cleared; logging in again with the new password shows the change took.
        PrefsHelper.remove("AUTHORIZATION");
        new LoginViewModel().login(2, email, null, null, "changed789", null);
        await(() -> token() != null);
    }

    @Test
    public void resetPasswordRefusesAMismatchAndAWeakPassword() {
        // The screen is started directly with the extras a verify step would pass, skipping the
        // code.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ResetPwdActivity.class)
                .putExtra("type", 6).putExtra("email", newEmail()).putExtra("code", "1234");
        ResetPwdActivity reset = start(ResetPwdActivity.class, intent);
        reset.getBinding().etPwd.setText("changed789");
        // The two entries differ only in their last character.
        reset.getBinding().etConfirmPwd.setText("changed780");
        reset.getBinding().btnConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(reset.getString(R.string.pwd_do_not_match), ShadowToast.getTextOfLatestToast());

        // A letters-only password fails the password requirements.
        reset.getBinding().etPwd.setText("lettersonly");
        reset.getBinding().etConfirmPwd.setText("lettersonly");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        reset.getBinding().btnConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(reset.getString(R.string.pwd_does_not_meet_requirements), ShadowToast.getTextOfLatestToast());
        // Neither refusal closes the screen.
        assertFalse(reset.isFinishing());
    }

    @Test
    public void forgotPasswordOfAnUnknownAccountSendsNoCode() {
        String email = newEmail();
        Intent forgetIntent = new Intent(ApplicationProvider.getApplicationContext(), ForgetPwdActivity.class).putExtra("type", 1);
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, forgetIntent);
        forget.getBinding().etEmail.setText(email);
        forget.getBinding().btnNext.performClick();
        // Waits for the account_not_exist toast, which follows the server's reply.
        await(() -> forget.getString(R.string.account_not_exist).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.lastCode(email));
        assertNull(shadowOf(forget).getNextStartedActivity());
    }

    @Test
    public void bindAPhoneToTheLoggedInAccount() {
        String email = newEmail();
        String phone = newPhone();
        logIn(email);
        Intent bindInfoIntent = new Intent(ApplicationProvider.getApplicationContext(), UserBindInfoActivity.class).putExtra("type", 1);
        UserBindInfoActivity bindInfo = start(UserBindInfoActivity.class, bindInfoIntent);
        bindInfo.getBinding().btnChange.performClick();
        Intent bindIntent = awaitStarted(bindInfo, BindActivity.class);
        // The type extra 1 is passed on from the bind-info screen to BindActivity.
        assertEquals(1, bindIntent.getIntExtra("type", 0));
        BindActivity bind = start(BindActivity.class, bindIntent);
        bind.getBinding().etPhone.setText(phone);
        bind.getBinding().btnSubmit.performClick();

        Intent verifyIntent = awaitStarted(bind, VerifyCodeActivity.class);
        assertEquals(9, verifyIntent.getIntExtra("type", 0));
        VerifyCodeActivity verify = start(VerifyCodeActivity.class, verifyIntent);
        verify.getBinding().codeEdit.setText(server.lastCode(phone));
        // The right code finishes the bind screen; the fetched info must then show the phone with
        // the email kept.
        await(bind::isFinishing);
        awaitUser(u -> phone.equals(u.getPhone()) && email.equals(u.getEmail()));
    }

    @Test
    public void bindingAPhoneAnotherAccountUsesSendsNoCode() {
        String phone = newPhone();
        // Creates a phone account first through the view model, then drops its session.
        LoginViewModel vm = new LoginViewModel();
        vm.sendCode(2, null, "86", phone, null, null);
        await(() -> server.lastCode(phone) != null);
        vm.registerByPhone(phone, "86", null, server.lastCode(phone));
        await(() -> token() != null);
        PrefsHelper.remove("AUTHORIZATION");
        // A different email account logs in and tries to bind that same phone.
        logIn(newEmail());

        BindActivity bind = start(BindActivity.class, new Intent(ApplicationProvider.getApplicationContext(), BindActivity.class).putExtra("type", 1));
        bind.getBinding().etPhone.setText(phone);
        bind.getBinding().btnSubmit.performClick();
        // String.valueOf gives the text "null" if lastBody has no body yet, so the poll keeps
        // waiting instead of throwing.
        await(() -> String.valueOf(server.lastBody("/api/v6/users/accounts/check")).contains(phone)
                && Boolean.FALSE.equals(bind.getViewModel().loading.getValue()));
        // The account check found the phone taken, so no code was recorded and no screen opened.
        assertNull(server.lastCode(phone));
        assertNull(shadowOf(bind).getNextStartedActivity());
    }

    @Test
    public void deleteAccountRemovesItOnTheStandIn() {
        String email = newEmail();
        logIn(email);
        // The server knows the account before deletion.
        assertNotNull(server.userId(email));
        UserInfoActivity info = start(UserInfoActivity.class, new Intent(ApplicationProvider.getApplicationContext(), UserInfoActivity.class));
        info.getBinding().llDeleteAccount.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DeleteAccountDialog dialog = (DeleteAccountDialog) ShadowDialog.getLatestDialog();
        // Moves past the debounce window before confirming in the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.getBinding().tvConfirm.performClick();
        await(info::isFinishing);
        assertNull(token());
        // After deletion the server has no id for the email.
        assertNull(server.userId(email));
    }

    @Test
    public void registerByPhoneCodeThenSetPasswordLogsIn() {
        String phone = newPhone();
        RegisterActivity register = start(RegisterActivity.class, new Intent(ApplicationProvider.getApplicationContext(), RegisterActivity.class));
        register.getBinding().tvPhoneRegister.performClick();
        register.getBinding().etPhone.setText(phone);
        register.getBinding().cbAgreement.performClick();
        register.getBinding().tvSendCode.performClick();

        Intent verifyIntent = awaitStarted(register, VerifyCodeActivity.class);
        assertEquals(3, verifyIntent.getIntExtra("type", 0));
        VerifyCodeActivity verify = start(VerifyCodeActivity.class, verifyIntent);
        verify.getBinding().codeEdit.setText(server.lastCode(phone));

        Intent setPwdIntent = awaitStarted(verify, RegisterSetPwdActivity.class);
        assertEquals(phone, setPwdIntent.getStringExtra("phone"));
        // With no country picked, "86" is passed along as the country code.
        assertEquals("86", setPwdIntent.getStringExtra("countryCode"));
        RegisterSetPwdActivity setPwd = start(RegisterSetPwdActivity.class, setPwdIntent);
        setPwd.getBinding().etPwd.setText("phone1234");
        setPwd.getBinding().tvFinish.performClick();

        awaitStarted(setPwd, UserInfoActivity.class);
        assertNotNull(token());
        awaitUser(u -> phone.equals(u.getPhone()));
        // the password set here logs the phone in
        PrefsHelper.remove("AUTHORIZATION");
        // A phone-and-password login through the view model proves the password set on the screen.
        new LoginViewModel().login(4, null, "86", phone, "phone1234", null);
        await(() -> token() != null);
    }

    @Test
    public void bindAnEmailToAnAccountLoggedInByPhone() {
        String phone = newPhone();
        String email = newEmail();
        LoginViewModel vm = new LoginViewModel();
        vm.sendCode(2, null, "86", phone, null, null);
        await(() -> server.lastCode(phone) != null);
        vm.registerByPhone(phone, "86", null, server.lastCode(phone));
        await(() -> token() != null);
        awaitUser(u -> phone.equals(u.getPhone()));

        UserInfoActivity info = start(UserInfoActivity.class, new Intent(ApplicationProvider.getApplicationContext(), UserInfoActivity.class));
        info.getBinding().llEmail.performClick();
        UserBindInfoActivity bindInfo = start(UserBindInfoActivity.class, awaitStarted(info, UserBindInfoActivity.class));
        bindInfo.getBinding().btnChange.performClick();
        Intent bindIntent = awaitStarted(bindInfo, BindActivity.class);
        // The default of 1 makes an absent extra fail; the email branch must pass 0.
        assertEquals(0, bindIntent.getIntExtra("type", 1));
        BindActivity bind = start(BindActivity.class, bindIntent);
        bind.getBinding().etEmail.setText(email);
        bind.getBinding().btnSubmit.performClick();

        Intent verifyIntent = awaitStarted(bind, VerifyCodeActivity.class);
        assertEquals(10, verifyIntent.getIntExtra("type", 0));
        VerifyCodeActivity verify = start(VerifyCodeActivity.class, verifyIntent);
        verify.getBinding().codeEdit.setText(server.lastCode(email));
        await(bind::isFinishing);
        awaitUser(u -> email.equals(u.getEmail()) && phone.equals(u.getPhone()));
        // The info screen's email text follows a later fetch, so it is polled.
        await(() -> email.equals(info.getBinding().emailText.getText().toString()));
    }

    @Test
    public void loginPromoteDialogShowsOnceForANonVipAndClosesAfterFiveSeconds() {
        // Removing the flag makes LoginActivity behave as on a first start.
        PrefsHelper.remove("IS_SHOWED_LOGIN_PROMOTE_DIALOG");
        assertFalse(UserManager.instance.isVip());
        LoginActivity login = startLogin();
        LoginPromoteDialog dialog = (LoginPromoteDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // The countdown text starts at 5.
        assertEquals(login.getString(R.string.login_promote_dialog_countdown, 5L), dialog.getBinding().countdownText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(dialog.isShowing());
        // the countdown checks every half second: shut within 5.5 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(dialog.isShowing());

        startLogin();
        // A second start of login shows no new dialog: the latest dialog is still the first one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void loginPromoteDialogIsNotShownToAVip() {
        String ssaid = com.melmeto.melmeto.AppConfigManager.instance.getSsaid();
        // Marks this device's ssaid VIP on the server until a day from now, in seconds: now
        // divided by 1000 plus 86400.
        server.setVipExpiredAt(ssaid, System.currentTimeMillis() / 1000 + 86400);
        try {
            await(() -> {
                // Keeps refreshing until UserManager reports VIP.
                UserManager.instance.refreshUserInfo();
                return UserManager.instance.isVip();
            });
            PrefsHelper.remove("IS_SHOWED_LOGIN_PROMOTE_DIALOG");
            startLogin();
            assertFalse(ShadowDialog.getLatestDialog() instanceof LoginPromoteDialog);
            // The flag stays unset: the dialog was skipped, not shown and recorded.
            assertFalse(PrefsHelper.getBoolean("IS_SHOWED_LOGIN_PROMOTE_DIALOG", false));
        } finally {
            // Clears VIP in finally so later tests on the shared server see a non-VIP device.
            server.setVipExpiredAt(ssaid, null);
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals the string, returning null if
     * none matches; contentEquals compares against any CharSequence, such as styled text.
     */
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
