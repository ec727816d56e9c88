/*
 * Drives the personal centre screen under Robolectric. The first test checks the logged-out
 * labels, logs in, and waits for the basic info to reach the screen. It then clicks each row,
 * checks which activity that row starts, and logs out. The second test logs in two accounts one
 * after the other, uses the switch-account list to make the first one active again and confirms
 * its API key returns, then deletes the other. Both tests share the login state held by the
 * LoginManager singleton and use await wherever the screen updates asynchronously.
 */
package com.lanvilio.lbanknew.Modules.Person;

import static com.lanvilio.lbanknew.StandIn.await;
import static com.lanvilio.lbanknew.StandIn.click;
import static com.lanvilio.lbanknew.StandIn.logIn;
import static com.lanvilio.lbanknew.StandIn.next;
import static com.lanvilio.lbanknew.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanvilio.lbanknew.Modules.Common.WebActivity;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.Modules.Invite.InviteMainActivity;
import com.lanvilio.lbanknew.Modules.Login.LoginActivity;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Person.Other.PersonAboutAsActivity;
import com.lanvilio.lbanknew.Modules.Person.Other.PersonSetLanguageActivity;
import com.lanvilio.lbanknew.Modules.Person.PayMethod.PayMethodActivity;
import com.lanvilio.lbanknew.Modules.Person.Safe.SafeCenterActivity;
import com.lanvilio.lbanknew.Modules.Person.SwitchAccount.SwitchAccountActivity;
import com.lanvilio.lbanknew.Modules.Person.Verify.PersonRealVerifyShowActivity;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The personal centre: the account, its rows, log out, and switching between saved accounts, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonActivityTest extends StandInTest {

    @Test
    public void showsTheAccountAndTheVersionOpensEachRowsScreenAndLogsOut() throws Exception {
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        // Before any login the name field shows the login prompt, and the version line shows
        // "1.0.0" followed by "1" in full-width parentheses.
        assertEquals("Log in / Register", text(person, R.id.person_name));
        assertEquals("1.0.0（1）", text(person, R.id.person_version_name));

        logIn("alice", "alice123");
        // Logging in does not fill the screen by itself, so the basic info is fetched explicitly
        // and the await polls until both the name field and UserInfoHelper reflect it.
        LoginManager.getInstance().fetchUserBasicInfo();
        assertTrue(await(() -> text(person, R.id.person_name).equals("alice") && UserInfoHelper.hasBasicInfo()));
        // Maps each row id to the activity it should start. The language and currency rows both
        // open PersonSetLanguageActivity, and the help and announcement rows both open
        // WebActivity, so those rows are told apart only by id. Map.of takes at most ten pairs and
        // this map already has ten.
        Map<Integer, Class<?>> rows = Map.of(R.id.person_safecenter, SafeCenterActivity.class,
                R.id.person_check_realname, PersonRealVerifyShowActivity.class, R.id.person_pay_method, PayMethodActivity.class,
                R.id.person_rewardbyinvest, InviteMainActivity.class, R.id.person_langu_type, PersonSetLanguageActivity.class,
                R.id.person_usdorcny, PersonSetLanguageActivity.class, R.id.person_needhelp, WebActivity.class,
                R.id.person_official_announcement, WebActivity.class, R.id.person_aboutus, PersonAboutAsActivity.class,
                R.id.switch_user, SwitchAccountActivity.class);
        // Map.of has no fixed iteration order, but each click is checked at once against
        // getNextStartedActivity, which also takes the intent off the queue, so the order of rows
        // does not matter.
        rows.forEach((row, screen) -> {
            click(person.findViewById(row));
            assertEquals(screen.getName(), shadowOf(person).getNextStartedActivity().getComponent().getClassName());
        });

        // Logging out takes effect synchronously, so the assertions right after the click need no
        // await.
        click(person.findViewById(R.id.person_logout));
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertEquals("Log in / Register", text(person, R.id.person_name));
    }

    @Test
    public void switchesToAnotherSavedAccountWithItsOwnKeysAndDeletesOne() throws Exception {
        logIn("carol", "carol123");
        // Carol's API key is kept so that switching back to her later can be checked against it.
        String carolKey = LoginManager.getInstance().getLoginData().getApi_key();
        LoginManager.getInstance().fetchUserBasicInfo();
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        assertTrue(await(() -> text(person, R.id.person_name).equals("carol")));
        click(person.findViewById(R.id.switch_user));
        SwitchAccountActivity switcher = next(person, SwitchAccountActivity.class);
        RecyclerView list = (RecyclerView) switcher.findViewById(R.id.recyclerView);

        click(switcher.findViewById(R.id.add));   // another account is added by logging in
        // The add button only starts LoginActivity; the second login itself is done directly
        // through logIn, not through that screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(switcher).getNextStartedActivity().getComponent().getClassName());
        logIn("alice", "alice123");
        LoginManager.getInstance().fetchUserBasicInfo();
        // After the second login the list holds both saved accounts, with the newly logged-in one
        // first.
        assertTrue(await(() -> rows(list).equals(List.of("alice", "carol"))));

        // Clicking the content of the second row selects carol. Success shows as the login data
        // carrying her saved key again, and as the personal centre, still alive behind the
        // switcher, updating its name.
        click(list.getChildAt(1).findViewById(R.id.content));
        assertTrue(await(() -> carolKey.equals(LoginManager.getInstance().getLoginData().getApi_key())));
        assertTrue(await(() -> text(person, R.id.person_name).equals("carol")));

        assertTrue(await(() -> rows(list).equals(List.of("carol", "alice"))));   // the current account first
        // Deletes alice, who is now in row 1, while the current account stays listed.
        click(list.getChildAt(1).findViewById(R.id.delete));
        assertTrue(await(() -> rows(list).equals(List.of("carol"))));
    }

    /** The user names of the listed accounts. */
    private static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // RecyclerView creates its child views only during layout, so the list is measured and
        // laid out at a fixed 1000 by 2000 size before its children are read after each adapter
        // change.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.user_name_text);
            // Children that have no user name view are skipped, so they never enter the returned
            // list.
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }
}
