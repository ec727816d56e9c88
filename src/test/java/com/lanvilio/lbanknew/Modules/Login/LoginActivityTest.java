/*
 * Walks the login screens as a user would: typing into fields with type, tapping with click, and
 * following each screen the app opens with next. Outcomes are read from the app's own state, such
 * as isFinishing on each screen, the alert text and LoginManager's login state. Where a value must
 * match the server, it is read through ApiClient. Error texts are compared with
 * LanguageManager.getErrorMessage, so several tests first wait for the global error map to be
 * loaded. The private logIn helper fills the two login fields, taps log in and then passes the
 * security check, in that order.
 */
package com.lanvilio.lbanknew.Modules.Login;

import static com.lanvilio.lbanknew.StandIn.alert;
import static com.lanvilio.lbanknew.StandIn.await;
import static com.lanvilio.lbanknew.StandIn.click;
import static com.lanvilio.lbanknew.StandIn.next;
import static com.lanvilio.lbanknew.StandIn.passSecurityCheck;
import static com.lanvilio.lbanknew.StandIn.texts;
import static com.lanvilio.lbanknew.StandIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.language.LanguageManager;
import com.lanvilio.lbanknew.Modules.Main.MainActivity;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.StandInTest;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;


/** Logging in, with and without a second-factor code, registering and resetting a password, through the screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends StandInTest {
    @Test
    public void logsInFromTheLoginScreenAndTheWalletTabShowsTheAccountsTotal() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityNavigator.openLogin(main);
        LoginActivity login = next(main, LoginActivity.class);
        logIn(login, "alice", "alice123");
        // The login screen finishing is the sign that the login went through.
        assertTrue(await(login::isFinishing));
        HashMap<String, String> params = new HashMap<>();
        // The asset call needs signed params. The expected total is then built from the
        // exchange_btc field of the server's answer.
        RequestSigner.sign(params);
        JsonObject asset = ApiClient.getService().getCustomerAsset(params).execute().body().getData();
        // The wallet is expected to show the total rounded half up to eight places with a BTC
        // suffix, so for an exchange_btc of 0.123456789 the text looked for is 0.12345679 BTC.
        String total = new BigDecimal(asset.get("exchange_btc").getAsString()).setScale(8, RoundingMode.HALF_UP).toPlainString() + " BTC";
        assertTrue(await(() -> texts(main.getWindow().getDecorView(), new ArrayList<>()).contains(total)));
    }

    @Test
    public void anEmptyFieldAndAWrongPasswordShowTheirErrorsAndTheScreenStays() throws Exception {
        // The expected alert texts come from getErrorMessage, so the test first waits until the
        // error map is loaded.
        assertTrue(await(() -> AppContextUtils.getGlobalData().getErrorMap() != null));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Tapping log in with both fields empty is expected to raise the LoginActivity1 alert.
        click(login.findViewById(R.id.act_login_btn_login));
        assertTrue(await(() -> login.getString(R.string.LoginActivity1).equals(alert())));
        logIn(login, "alice", "wrong-password");
        assertTrue(await(() -> LanguageManager.INSTANCE.getErrorMessage(10003).equals(alert())));
        // A refused login leaves the screen open and no account logged in.
        assertFalse(login.isFinishing());
        assertTrue(LoginManager.getInstance().isNotLoggedIn());
    }

    @Test
    public void anAccountThatNeedsACodeLogsInThroughTheCodeScreenAndAWrongCodeIsRefused() throws Exception {
        assertTrue(await(() -> AppContextUtils.getGlobalData().getErrorMap() != null));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "bob", "bob123");
        DentifyCodeActivity code = next(login, DentifyCodeActivity.class);
        String sent = sentCode("mobile_login", "13800000002");
        // The wrong code is any six digits other than the one sent: 111111 when the sent code is
        // 000000, else 000000.
        type(code, R.id.dentify_code_input, sent.equals("000000") ? "111111" : "000000");
        click(code.findViewById(R.id.dentify_btn_login));
        assertTrue(await(() -> LanguageManager.INSTANCE.getErrorMessage(10008).equals(alert())));
        assertTrue(LoginManager.getInstance().isNotLoggedIn());

        // Retyping the sent code on the same screen should log in and close both the code screen
        // and the login screen.
        type(code, R.id.dentify_code_input, sent);
        click(code.findViewById(R.id.dentify_btn_login));
        assertTrue(await(() -> code.isFinishing() && login.isFinishing()));
        assertEquals("bob", LoginManager.getInstance().getLoginData().getName());
    }

    @Test
    public void aNewAccountRegistersFromTheLoginScreenAndLogsInAgain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.act_login_regist));
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.act_login_smail_input, "dave@example.com");
        click(register.findViewById(R.id.act_login_btn_nextstep));
        // The next registration step is expected to open only once the security check is passed.
        passSecurityCheck();
        RegisterNextStepActivity nextStep = next(register, RegisterNextStepActivity.class);
        type(nextStep, R.id.act_login_code_input, server.sentCode("email_register", "dave@example.com"));
        type(nextStep, R.id.act_login_password_input, "dave2024");
        type(nextStep, R.id.act_login_makesure_input, "dave2024");
        ((CheckBox) nextStep.findViewById(R.id.act_login_btn_agree)).setChecked(true);
        click(nextStep.findViewById(R.id.act_register_btn_register));
        // A successful registration logs in at once and closes all three screens, and the
        // account's name is the email.
        assertTrue(await(() -> nextStep.isFinishing() && register.isFinishing() && login.isFinishing()));
        assertEquals("dave@example.com", LoginManager.getInstance().getLoginData().getName());

        // Logging out and back in with the new email and password shows that the account is kept
        // by the server, not only in the app's login state.
        LoginManager.getInstance().logout();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(again, "dave@example.com", "dave2024");
        assertTrue(await(again::isFinishing));
        assertTrue(LoginManager.getInstance().isLoggedIn());
    }

    @Test
    public void aForgottenPasswordIsResetAndOnlyTheNewOneLogsIn() throws Exception {
        assertTrue(await(() -> AppContextUtils.getGlobalData().getErrorMap() != null));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The account typed here is expected to carry into the reset flow: the code is later read
        // for this email without typing it again.
        type(login, R.id.act_login_account_input, "carol@example.com");
        click(login.findViewById(R.id.act_login_forget));
        ForgetPsdActivity forget = next(login, ForgetPsdActivity.class);
        click(forget.findViewById(R.id.forget_btn_next));
        ResetPsdActivity reset = next(forget, ResetPsdActivity.class);
        click(reset.findViewById(R.id.reset_code_send));
        type(reset, R.id.reset_code_input, sentCode("email_resetPwd", "carol@example.com"));
        type(reset, R.id.reset_password_input, "carol2024");
        // The confirmation differs from the new password by one digit, which should be refused
        // with the NoticePleaseInputNotSame alert.
        type(reset, R.id.reset_makesure_input, "carol2025");
        click(reset.findViewById(R.id.reset_btn_confirm));
        assertTrue(await(() -> reset.getString(R.string.NoticePleaseInputNotSame).equals(alert())));
        type(reset, R.id.reset_makesure_input, "carol2024");
        click(reset.findViewById(R.id.reset_btn_confirm));
        // On success only the reset and forget screens close, and the login screen stays open for
        // the next login.
        assertTrue(await(() -> reset.isFinishing() && forget.isFinishing()));
        assertFalse(login.isFinishing());

        // The old password is now refused with error 10003, and only the new one logs in.
        logIn(login, "carol@example.com", "carol123");
        assertTrue(await(() -> LanguageManager.INSTANCE.getErrorMessage(10003).equals(alert())));
        logIn(login, "carol@example.com", "carol2024");
        assertTrue(await(login::isFinishing));
        assertTrue(LoginManager.getInstance().isLoggedIn());
    }

    /** Types the account and password, taps log in and answers the security check. */
    private static void logIn(LoginActivity login, String account, String password) {
        type(login, R.id.act_login_account_input, account);
        type(login, R.id.act_login_password_input, password);
        click(login.findViewById(R.id.act_login_btn_login));
        passSecurityCheck();
    }
}
