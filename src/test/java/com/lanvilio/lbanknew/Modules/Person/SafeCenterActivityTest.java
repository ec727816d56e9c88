/*
 * Exercises the security centre reached from PersonActivity and the screens it opens. Each test
 * starts from a fresh account made with newAccount, or from a fixed login. No code is guessed:
 * enterCode clicks the screen's send button and reads back from the server the code issued for a
 * given purpose and address. The purpose strings, such as mobile_bind or email_bindMobile, must
 * therefore match what each screen requests. The chain test starts SafeBindPhoneActivity with the
 * inChain extra to follow phone binding, fund password and real-name verification in turn. The
 * gesture test feeds synthetic touch events to the PatternLockView.
 */
package com.lanvilio.lbanknew.Modules.Person;

import static com.lanvilio.lbanknew.StandIn.alert;
import static com.lanvilio.lbanknew.StandIn.await;
import static com.lanvilio.lbanknew.StandIn.click;
import static com.lanvilio.lbanknew.StandIn.logIn;
import static com.lanvilio.lbanknew.StandIn.newAccount;
import static com.lanvilio.lbanknew.StandIn.next;
import static com.lanvilio.lbanknew.StandIn.text;
import static com.lanvilio.lbanknew.StandIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.andrognito.patternlockview.PatternLockView;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.Modules.Common.persistence.LoginDataStorage;
import com.lanvilio.lbanknew.Modules.Main.MainActivity;
import com.lanvilio.lbanknew.Modules.Pattern.PatternActivity;
import com.lanvilio.lbanknew.Modules.Person.Safe.SafeBindEmailActivity;
import com.lanvilio.lbanknew.Modules.Person.Safe.SafeBindPhoneActivity;
import com.lanvilio.lbanknew.Modules.Person.Safe.SafeCenterActivity;
import com.lanvilio.lbanknew.Modules.Person.Safe.SafePasswordActivity;
import com.lanvilio.lbanknew.Modules.Person.Safe.SafeResetPhoneActivity;
import com.lanvilio.lbanknew.Modules.Person.Verify.PersonRealVerifyActivity;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.StandInTest;
import com.lanvilio.lbanknew.api.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The security centre and the screens it opens: binding and changing the phone, binding an e-mail, passwords and the gesture lock, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SafeCenterActivityTest extends StandInTest {

    @Test
    public void bindsAPhoneFromTheSecurityCentreWhichThenShowsIt() throws Exception {
        // An account registered by e-mail has no phone and no fund password, which the three
        // labels show.
        newAccount(server, "email", "dave@example.com");
        SafeCenterActivity center = center();
        assertEquals("Not bound", text(center, R.id.safe_phone_state));
        assertEquals("dave@example.com", text(center, R.id.safe_email_state));
        assertEquals("Not set", text(center, R.id.safe_fund_state));
        // Without a bound phone the phone row opens the binding screen. With one it opens
        // SafeResetPhoneActivity, as the change test shows.
        click(center.findViewById(R.id.safe_phone));
        SafeBindPhoneActivity bind = next(center, SafeBindPhoneActivity.class);
        // Binding needs one code sent to the new phone and another sent to the account's e-mail.
        bindPhone(bind, "13900000011", "dave@example.com");
        // The binding screen finishes, and the security centre, still open behind it, picks up the
        // new number.
        assertTrue(await(bind::isFinishing));
        assertTrue(await(() -> text(center, R.id.safe_phone_state).equals("13900000011")));
    }

    @Test
    public void bindsAnEmailToAnAccountWithAPhone() throws Exception {
        newAccount(server, "mobile", "13900000012");
        SafeCenterActivity center = center();
        click(center.findViewById(R.id.safe_email));
        SafeBindEmailActivity bind = next(center, SafeBindEmailActivity.class);
        type(bind, R.id.bindemail_address, "erin@example.com");
        // An e-mail binding is confirmed by one code to the new address and another to the
        // account's existing phone.
        enterCode(bind, R.id.bindemail_sendemailcode, R.id.bindemail_emailcode, "email_bind", "erin@example.com");
        enterCode(bind, R.id.bindemail_sendphonecode, R.id.bindemail_phonecode, "mobile_bindEmail", "13900000012");
        click(bind.findViewById(R.id.makesure));
        assertTrue(await(() -> text(center, R.id.safe_email_state).equals("erin@example.com")));
    }

    @Test
    public void changesThePhoneWithTheCodesOfTheOldAndTheNewPhone() throws Exception {
        newAccount(server, "mobile", "13900000013");
        SafeCenterActivity center = center();
        click(center.findViewById(R.id.safe_phone));
        SafeResetPhoneActivity reset = next(center, SafeResetPhoneActivity.class);
        // Changing the phone takes a code to the old number under mobile_updateMobile and one to
        // the new number under mobile_bind. The new number must be typed before its code is
        // requested.
        enterCode(reset, R.id.resetphone_sendoldcode, R.id.resetphone_oldcode, "mobile_updateMobile", "13900000013");
        type(reset, R.id.resetphone_number, "13900000014");
        enterCode(reset, R.id.resetphone_sendphonecode, R.id.resetphone_phonecode, "mobile_bind", "13900000014");
        click(reset.findViewById(R.id.makesure));
        assertTrue(await(reset::isFinishing));
        assertTrue(await(() -> text(center, R.id.safe_phone_state).equals("13900000014")));
    }

    @Test
    public void bindingAPhoneInTheChainSetsTheFundPasswordThenOpensRealNameVerification() throws Exception {
        newAccount(server, "email", "frank@example.com");
        // The inChain extra makes a successful binding go on to SafePasswordActivity.
        Intent chain = new Intent(RuntimeEnvironment.getApplication(), SafeBindPhoneActivity.class).putExtra("inChain", true);
        SafeBindPhoneActivity bind = Robolectric.buildActivity(SafeBindPhoneActivity.class, chain).setup().get();
        bindPhone(bind, "13900000015", "frank@example.com");
        // Waits until UserInfoHelper records the phone as bound before the next screen is taken.
        assertTrue(await(UserInfoHelper::isMobileBound));
        SafePasswordActivity password = next(bind, SafePasswordActivity.class);
        // by SMS now that a phone is bound
        enterCode(password, R.id.password_code_send, R.id.password_code_input, "mobile_setPayPassword", "13900000015");
        setPassword(password, "fund1234", "fund1234");
        // Setting the fund password inside the chain opens PersonRealVerifyActivity and finishes
        // the password screen.
        next(password, PersonRealVerifyActivity.class);
        assertTrue(password.isFinishing());
        assertTrue(await(UserInfoHelper::hasPayPassword));
    }

    @Test
    public void changesTheLoginPassword() throws Exception {
        newAccount(server, "email", "gina@example.com");
        SafeCenterActivity center = center();
        click(center.findViewById(R.id.safe_login_password));
        SafePasswordActivity password = next(center, SafePasswordActivity.class);
        // For an e-mail account, the code for the login password goes by e-mail under
        // email_updatePassword.
        enterCode(password, R.id.password_code_send, R.id.password_code_input, "email_updatePassword", "gina@example.com");
        setPassword(password, "newpass123", "newpass123");
        assertTrue(await(password::isFinishing));
        // The new password is checked by logging in straight through the API client, where an
        // error code of 0 means the server accepted it.
        assertEquals(0, ApiClient.getService().login(Map.of("username", "gina@example.com", "password", "newpass123"))
                .execute().body().getError_code());
    }

    @Test
    public void aWrongCodeAndTwoNewPasswordsThatDifferAreRefused() throws Exception {
        newAccount(server, "email", "hank@example.com");
        SafeCenterActivity center = center();
        click(center.findViewById(R.id.safe_fund_password));
        SafePasswordActivity password = next(center, SafePasswordActivity.class);
        click(password.findViewById(R.id.password_code_send));
        // The sent code is read so that a wrong one can be built from it: "000000", or "000001" if
        // the real code happens to be "000000".
        String code = sentCode("email_setPayPassword", "hank@example.com");
        type(password, R.id.password_code_input, code.equals("000000") ? "000001" : "000000");
        setPassword(password, "fund1234", "fund1234");
        // The server refuses the wrong code, and the screen shows this as a toast.
        assertTrue(await(() -> "Verification code wrong or expired".equals(ShadowToast.getTextOfLatestToast())));
        type(password, R.id.password_code_input, code);
        // With the right code but two different passwords, the screen stops with an alert and
        // stays open.
        setPassword(password, "fund1234", "fund5678");
        assertEquals("The two passwords do not match", alert());
        assertFalse(password.isFinishing());
        // The code is still held for this purpose and address, so the mismatch was caught on the
        // screen before any request used it.
        assertEquals(code, server.sentCode("email_setPayPassword", "hank@example.com"));   // still unused
    }

    @Test
    public void theGestureLockSetInTheSecurityCentreIsAskedForAtTheStartAndAWrongPatternStays() throws Exception {
        logIn("alice", "alice123");
        SafeCenterActivity center = center();
        click(center.findViewById(R.id.safe_pattern_switch));
        PatternActivity set = next(center, PatternActivity.class);
        // A pattern is set by drawing it twice. Dots 0, 1, 2 and 5 run along the top row and then
        // down to the middle of the right column.
        draw(set, 0, 1, 2, 5);
        draw(set, 0, 1, 2, 5);
        assertTrue(set.isFinishing());
        assertTrue(LoginDataStorage.isPatternOpen());

        // With the lock on, a new MainActivity first starts PatternActivity to check the pattern.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PatternActivity check = next(main, PatternActivity.class);
        // A three-dot pattern that differs from the saved one is rejected with a tip, and the
        // screen stays open.
        draw(check, 0, 1, 2);
        assertEquals("Wrong pattern, please try again", text(check, R.id.tips));
        assertFalse(check.isFinishing());
        draw(check, 0, 1, 2, 5);
        assertTrue(check.isFinishing());
        // The right pattern finishes the check and starts MainActivity again.
        assertEquals(MainActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());
    }

    /** The security centre, opened from the personal centre (basic info loaded). */
    private static SafeCenterActivity center() throws Exception {
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        click(person.findViewById(R.id.person_safecenter));
        return next(person, SafeCenterActivity.class);
    }

    private static void bindPhone(SafeBindPhoneActivity bind, String phone, String email) throws Exception {
        // The number is typed first because its code is requested for that number. A code goes to
        // the phone under mobile_bind and one to the e-mail under email_bindMobile, then the
        // binding is confirmed.
        type(bind, R.id.bindphone_number, phone);
        enterCode(bind, R.id.bindphone_sendphonecode, R.id.bindphone_phonecode, "mobile_bind", phone);
        enterCode(bind, R.id.bindphone_sendemailcode, R.id.bindphone_emailcode, "email_bindMobile", email);
        click(bind.findViewById(R.id.makesure));
    }

    private static void setPassword(SafePasswordActivity screen, String password, String again) {
        // Fills in the new password and its repeat and confirms, leaving any mismatch for the
        // screen to catch.
        type(screen, R.id.password_new_input, password);
        type(screen, R.id.password_makesure_input, again);
        click(screen.findViewById(R.id.makesure));
    }

    /** Asks a screen for a code, then types the one the stand-in sent for the purpose to the address. */
    private static void enterCode(Activity screen, int send, int input, String type, String address) throws Exception {
        // The click must come first, since sentCode reads the code the server issued for that very
        // request.
        click(screen.findViewById(send));
        type(screen, input, sentCode(type, address));
    }

    /** Draws a pattern through the dots numbered 0-8 row by row. */
    private static void draw(PatternActivity screen, int... dots) {
        PatternLockView view = (PatternLockView) screen.findViewById(R.id.pattern_lock_view);
        // The view is split into a 3 by 3 grid, and dot d is touched at the centre of column d %
        // 3, row d / 3. In a 300 by 300 view, dot 5 lands at x 250, y 150.
        float width = view.getWidth() / 3f, height = view.getHeight() / 3f;
        // Every event carries the same down time and event time, taken once.
        long time = SystemClock.uptimeMillis();
        // Sends dots.length + 1 events: a DOWN on the first dot, a MOVE on each later dot, and a
        // final UP repeated on the last dot. For dots 0, 1, 2 that is DOWN at 0, MOVE at 1, MOVE
        // at 2, UP at 2.
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, width * (dot % 3 + 0.5f), height * (dot / 3 + 0.5f), 0));
        }
    }
}
