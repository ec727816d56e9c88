/*
 * Checks the language, currency-unit and about screens reached from PersonActivity. The language
 * test switches to Chinese and rebuilds MainActivity and PersonActivity to see translated labels.
 * It also opens a withdrawal record through WalletFragmentTest.withdraw to check its Chinese
 * status, then switches back to English. The unit test picks USD and checks both the wallet of a
 * running MainActivity and a fresh personal centre. The about test runs the update check with the
 * installed version equal to, then lower than, the offered one. The chosen language and unit are
 * read back from AppSettings, which is how screens built later pick them up.
 */
package com.lanvilio.lbanknew.Modules.Person;

import static com.lanvilio.lbanknew.StandIn.await;
import static com.lanvilio.lbanknew.StandIn.click;
import static com.lanvilio.lbanknew.StandIn.next;
import static com.lanvilio.lbanknew.StandIn.text;
import static com.lanvilio.lbanknew.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanvilio.lbanknew.Common.CustomView.Dialog.UpdateDialog;
import com.lanvilio.lbanknew.Modules.Common.persistence.AppSettings;
import com.lanvilio.lbanknew.Modules.Main.MainActivity;
import com.lanvilio.lbanknew.Modules.Person.Other.PersonAboutAsActivity;
import com.lanvilio.lbanknew.Modules.Person.Other.PersonSetLanguageActivity;
import com.lanvilio.lbanknew.Modules.Wallet.Cashout.CashoutInfoActivity;
import com.lanvilio.lbanknew.Modules.Wallet.WalletFragmentTest;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.StandIn;
import com.lanvilio.lbanknew.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The language, currency unit and about screens of the personal centre, reached from it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonOtherTest extends StandInTest {

    @Test
    public void chineseIsSavedAndTheRestartedAppShowsItAndAPendingWithdrawalStillOffersCancelThenEnglishAgain() throws Exception {
        PersonSetLanguageActivity language = languageScreen();
        RadioGroup options = (RadioGroup) language.findViewById(R.id.person_language_options);
        // The language screen lists Chinese first and English second, and English starts checked.
        // The test indexes the buttons by these positions.
        assertEquals(List.of("简体中文", "English"), texts(options, new ArrayList<>()));
        assertTrue(((RadioButton) options.getChildAt(1)).isChecked());
        click(options.getChildAt(0));
        // Choosing Chinese saves index 0 in AppSettings and restarts into MainActivity instead of
        // only finishing the screen.
        assertEquals(0, AppSettings.getLanguage());
        assertEquals(MainActivity.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
        // A freshly built MainActivity reads the saved language, so its tab labels come out in
        // Chinese.
        assertTrue(restartedMainTexts().containsAll(List.of("首页", "行情", "钱包")));
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        assertTrue(texts(person.getWindow().getDecorView(), new ArrayList<>()).containsAll(List.of("简体中文", "语言", "收款方式", "安全中心")));

        StandIn.logIn("alice", "alice123");
        // A 0.02 withdrawal made while logged in leaves a pending record. Its cancel button is
        // shown and its status line is written in Chinese.
        CashoutInfoActivity record = WalletFragmentTest.withdraw("0.02");
        assertTrue(await(() -> record.findViewById(R.id.cashout_info_cancel).isShown()));
        assertEquals("状态：申请中 · 待审核", text(record, R.id.cashout_info_status));

        // Clicks the second option, English, on a newly opened language screen, and the next
        // restart shows English tab labels again.
        click(((RadioGroup) languageScreen().findViewById(R.id.person_language_options)).getChildAt(1));
        assertTrue(restartedMainTexts().containsAll(List.of("Home", "Markets", "Wallet")));
    }

    /** The texts of the main screen the app restarts in; it then stops, as the next restart clears it, and its lists stop refreshing. */
    private static List<String> restartedMainTexts() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        List<String> shown = texts(main.get().getWindow().getDecorView(), new ArrayList<>());
        main.pause().stop();
        return shown;
    }

    /** The language screen, opened from the personal centre. */
    private static PersonSetLanguageActivity languageScreen() throws InterruptedException {
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        // The language row opens PersonSetLanguageActivity. The currency row opens the same class,
        // which then offers units instead of languages, as the next test shows.
        click(person.findViewById(R.id.person_langu_type));
        return next(person, PersonSetLanguageActivity.class);
    }

    @Test
    public void pickingUsdShowsItInThePersonScreenAndTheWallet() throws Exception {
        // mainOnTab(4) gives a running MainActivity whose wallet_amount_cny view is read after the
        // unit changes, while the personal centre is built separately.
        MainActivity main = StandIn.mainOnTab(4);
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        click(person.findViewById(R.id.person_usdorcny));
        PersonSetLanguageActivity unit = next(person, PersonSetLanguageActivity.class);
        RadioGroup options = (RadioGroup) unit.findViewById(R.id.person_language_options);
        // Reached through the currency row, the same screen lists CNY then USD, with CNY checked
        // at first.
        assertEquals(List.of("CNY", "USD"), texts(options, new ArrayList<>()));
        assertTrue(((RadioButton) options.getChildAt(0)).isChecked());
        // Unlike the language choice, picking a unit just finishes the screen with no restart. The
        // running MainActivity's wallet line turns into a dollar-prefixed approximation, and
        // AppSettings no longer puts CNY first.
        click(options.getChildAt(1));
        assertTrue(unit.isFinishing());
        assertFalse(AppSettings.isCnyFirst());
        assertTrue(text(main, R.id.wallet_amount_cny).startsWith("≈$"));
        // A new personal centre reads the saved unit back as its label.
        PersonActivity again = Robolectric.buildActivity(PersonActivity.class).setup().get();
        assertEquals("USD", text(again, R.id.person_usdorcny_name));
    }

    @Test
    public void aboutShowsTheVersionAndTheCheckFindsOnlyANewerOne() throws Exception {
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        click(person.findViewById(R.id.person_aboutus));
        PersonAboutAsActivity about = next(person, PersonAboutAsActivity.class);
        // The about screen shows the app name and the bare version name, without the number the
        // personal centre adds in parentheses.
        assertTrue(texts(about.getWindow().getDecorView(), new ArrayList<>()).containsAll(List.of(about.getString(R.string.app_name), "1.0.0")));
        click(about.findViewById(R.id.about_check_version));
        // With the installed version equal to the offered 1.0.0, the check only toasts the
        // VersionChecker1 message and opens no dialog.
        assertTrue(await(() -> about.getString(R.string.VersionChecker1).equals(ShadowToast.getTextOfLatestToast())));
        assertNull(ShadowDialog.getLatestDialog());

        // Lowering the installed version name to 0.9.0 through Robolectric's package manager
        // shadow makes 1.0.0 newer. The next check then opens an UpdateDialog whose text is
        // UpdateDialog1 followed by "1.0.0".
        shadowOf(about.getPackageManager()).getInternalMutablePackageInfo(about.getPackageName()).versionName = "0.9.0";
        click(about.findViewById(R.id.about_check_version));
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).contains(about.getString(R.string.UpdateDialog1) + "1.0.0"));
    }
}
