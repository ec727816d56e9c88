/*
 * Tests the payment method screens reached from PersonActivity, the image helpers behind them, and
 * whether the screens agree with the server. hub logs an account in, waits for UserInfoHelper to
 * have the basic info and taps into PayMethodActivity. alicesList goes one step further, into the
 * PayListActivity of one row. Binding an account ends in the fund password dialog, which
 * payPassword fills and confirms. Results are read from the screens, from Robolectric's latest
 * dialog and toast, and from the server through accepting.
 */
package com.lanvilio.lbanknew.Modules.Person;

import static com.lanvilio.lbanknew.StandIn.alert;
import static com.lanvilio.lbanknew.StandIn.await;
import static com.lanvilio.lbanknew.StandIn.click;
import static com.lanvilio.lbanknew.StandIn.logIn;
import static com.lanvilio.lbanknew.StandIn.next;
import static com.lanvilio.lbanknew.StandIn.signed;
import static com.lanvilio.lbanknew.StandIn.text;
import static com.lanvilio.lbanknew.StandIn.texts;
import static com.lanvilio.lbanknew.StandIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.lanvilio.lbanknew.Common.Camera.CardScanActivity;
import com.lanvilio.lbanknew.Common.bitmap.BitmapUtils;
import com.lanvilio.lbanknew.Common.imageload.ImageLoader;
import com.lanvilio.lbanknew.Common.CustomView.Dialog.BindBankNoticeDialog;
import com.lanvilio.lbanknew.Common.CustomView.Dialog.CantBindBankCardDialog;
import com.lanvilio.lbanknew.Common.CustomView.Dialog.PairTradeDialog;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.Modules.Common.language.LanguageManager;
import com.lanvilio.lbanknew.Modules.Person.Data.AllPayChannelStatusBean;
import com.lanvilio.lbanknew.Modules.Person.PayMethod.PayListActivity;
import com.lanvilio.lbanknew.Modules.Person.PayMethod.PayMethodActivity;
import com.lanvilio.lbanknew.Modules.Person.PayMethod.PayMethodAliWeChatActivity;
import com.lanvilio.lbanknew.Modules.Person.PayMethod.PayMethodBankActivity;
import com.lanvilio.lbanknew.Modules.Person.PayMethod.PayMethodSingleItemActivity;
import com.lanvilio.lbanknew.Modules.Person.PayMethod.ScanResultActivity;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.StandInTest;
import com.lanvilio.lbanknew.api.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.List;

/** Payment methods from the Person screen: accepting Alipay and WeChat payments, the accounts of a type, adding them and a bank card (scanned), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayMethodTest extends StandInTest {

    @Test
    public void theSwitchesShowAndChangeWhetherPaymentsAreAcceptedAndTurnBackWhenRefused() throws Exception {
        PayMethodActivity hub = hub("alice", "alice123");
        CompoundButton alipay = (CompoundButton) hub.findViewById(R.id.alipay_switch), wechat = (CompoundButton) hub.findViewById(R.id.wechat_switch);
        // The wechat switch is expected to start on and the alipay one off, as the server has them
        // for this account.
        assertTrue(await(wechat::isChecked));
        assertFalse(alipay.isChecked());

        // Turning the on switch off should show the SafeBindModel2 alert and be saved, so the
        // server then reports 0 for it.
        click(wechat);
        assertTrue(await(() -> hub.getString(R.string.SafeBindModel2).equals(alert())));
        assertEquals(0, accepting().getWechat());
        click(alipay);   // alice has no open Alipay account
        assertTrue(await(() -> LanguageManager.INSTANCE.getErrorMessage(10013).equals(ShadowToast.getTextOfLatestToast())));
        // The refused change is turned back: the switch is unchecked again and the server still
        // reports 0.
        assertFalse(alipay.isChecked());
        assertEquals(0, accepting().getAlipay());
    }

    @Test
    public void aBankCardNeedsAnAccountThatCanTradeAndAlipayAnIdCard() throws Exception {
        PayMethodActivity carol = hub("carol", "carol123");
        click(carol.findViewById(R.id.bank_goto));
        // This account is expected not to bind a card: a CantBindBankCardDialog shows and no
        // activity starts.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CantBindBankCardDialog);
        assertEquals(null, shadowOf(carol).getNextStartedActivity());

        PayMethodActivity dave = hub("dave", "dave123");   // verified with a passport
        click(dave.findViewById(R.id.zfb_goto));
        // The zfb row is refused with the PayMethodActivity1 alert, and nothing opens.
        assertTrue(await(() -> dave.getString(R.string.PayMethodActivity1).equals(alert())));
        assertEquals(null, shadowOf(dave).getNextStartedActivity());
    }

    @Test
    public void addsAnAlipayAccountWithItsQrCodeViewsAndClosesIt() throws Exception {
        PayListActivity list = alicesList(R.id.zfb_goto);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        // The toolbar icon opens the screen for adding an account.
        click(list.findViewById(R.id.toolbar_menu_icon));
        PayMethodAliWeChatActivity add = next(list, PayMethodAliWeChatActivity.class);
        type(add, R.id.bankcode_input, "alice@alipay.example");
        click(add.findViewById(R.id.upload_image_view));
        // The intent the add screen started is answered directly, with an 8 by 8 bitmap in the
        // "data" extra.
        Intent picker = shadowOf(add).getNextStartedActivity();
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // Receiving the image is expected to show the PayMethodOtherActivity1 toast.
        assertTrue(await(() -> add.getString(R.string.PayMethodOtherActivity1).equals(ShadowToast.getTextOfLatestToast())));
        click(add.findViewById(R.id.makesure));
        // 246810 is the fund password the binding is expected to accept.
        payPassword("246810");
        assertTrue(await(add::isFinishing));
        // The new account should be the only row, showing the holder's name and the account.
        assertTrue(await(() -> rows.getChildCount() == 1 && texts(rows.getChildAt(0), new ArrayList<>()).containsAll(List.of("Alice Chen", "alice@alipay.example"))));

        click(rows.getChildAt(0));
        PayMethodAliWeChatActivity view = next(list, PayMethodAliWeChatActivity.class);
        assertEquals("alice@alipay.example", text(view, R.id.bankcode_input));
        // The saved QR image is loaded into the view screen, so the wait is for a drawable to be
        // set.
        assertTrue(await(() -> ((ImageView) view.findViewById(R.id.upload_image_view)).getDrawable() != null));

        // The row's own switch turns the account off in place.
        click(rows.getChildAt(0).findViewById(R.id.pay_item_switch));
        assertTrue(await(() -> !((CompoundButton) rows.getChildAt(0).findViewById(R.id.pay_item_switch)).isChecked()));
    }

    @Test
    public void scansABankCardAndBindsItWithTheFundPasswordThenShowsIt() throws Exception {
        PayListActivity list = alicesList(R.id.bank_goto);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        // One bank card row is there before the new card is added.
        assertTrue(await(() -> rows.getChildCount() == 1));
        click(list.findViewById(R.id.toolbar_menu_icon));
        PayMethodBankActivity bank = next(list, PayMethodBankActivity.class);
        // The holder's name is filled in from the account, not typed.
        assertEquals("Alice Chen", text(bank, R.id.bank_user_name));

        click(bank.findViewById(R.id.bank_scan));
        CardScanActivity scan = next(bank, CardScanActivity.class);
        // The card number is encoded as a 240 by 240 QR bitmap. It is returned as the result of
        // the activity that CardScanActivity started, after which ScanResultActivity should open.
        Bitmap card = new BarcodeEncoder().encodeBitmap("6222020200998877665", BarcodeFormat.QR_CODE, 240, 240);
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", card));
        ScanResultActivity photo = next(scan, ScanResultActivity.class);
        click(photo.findViewById(R.id.scan_result_makesure));
        // Confirming the photo should put the card number into the bank screen's card field.
        assertTrue(await(() -> "6222020200998877665".equals(text(bank, R.id.bank_card_input))));

        type(bank, R.id.bank_name_input, "Bank of China");
        type(bank, R.id.bank_branch_input, "Shanghai Pudong");
        // The first pass uses 000000, which is expected to fail with error 10012 and leave the
        // screen open. The second uses 246810, which should close it.
        for (String password : new String[]{"000000", "246810"}) {
            click(bank.findViewById(R.id.makesure));
            // Each confirm first shows a BindBankNoticeDialog, whose own makesure button leads to
            // the password dialog.
            assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof BindBankNoticeDialog));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.makesure));
            payPassword(password);
            // Either outcome ends the wait, and the assert below tells which one happened.
            assertTrue(await(() -> LanguageManager.INSTANCE.getErrorMessage(10012).equals(ShadowToast.getTextOfLatestToast()) || bank.isFinishing()));
            // Resetting the toasts keeps the first pass's 10012 toast from ending the second
            // pass's wait early.
            ShadowToast.reset();
            assertEquals(password.equals("246810"), bank.isFinishing());
        }
        // The new card is the second row, and its detail screen lists the number, bank, branch and
        // holder.
        assertTrue(await(() -> rows.getChildCount() == 2));
        click(rows.getChildAt(1));
        PayMethodSingleItemActivity item = next(list, PayMethodSingleItemActivity.class);
        assertTrue(texts(item.getWindow().getDecorView(), new ArrayList<>()).containsAll(List.of(
                "Card number: 6222020200998877665", "Bank: Bank of China", "Branch: Shanghai Pudong", "Card holder: Alice Chen")));
    }

    /** The image code beside the QR photos: a wide image is scaled down by its long side, and an image loaded for a callback keeps its options (a blur). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWideImageIsScaledDownAndABlurredImageIsBlurred() throws Exception {
        // A 1000 by 10 bitmap is expected to come back 362 wide.
        assertEquals(362, BitmapUtils.scaleDown(Bitmap.createBitmap(1000, 10, Bitmap.Config.ARGB_8888)).getWidth());

        int[] halves = new int[400];   // black left, white right
        // With 20 columns, i % 20 < 10 makes columns 0 to 9 black and 10 to 19 white in every row.
        for (int i = 0; i < halves.length; i++) halves[i] = i % 20 < 10 ? Color.BLACK : Color.WHITE;
        File file = File.createTempFile("halves", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(halves, 20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Drawable[] loaded = new Drawable[1];
        // The image is loaded with blur(3) into a callback, which stores the drawable for the wait
        // below.
        ImageLoader.load(file.getPath()).blur(3).into(RuntimeEnvironment.getApplication(), drawable -> loaded[0] = drawable);
        assertTrue(await(() -> loaded[0] != null));
        // Pixel (10, 10) is the first white column next to the black. Unblurred it would have red
        // 255, so a value strictly between 0 and 255 shows that black was blended in.
        int edge = Color.red(((BitmapDrawable) loaded[0]).getBitmap().getPixel(10, 10));
        assertTrue(edge > 0 && edge < 255);
    }

    /** The payment methods screen from the Person screen of a logged-in account. */
    private static PayMethodActivity hub(String username, String password) throws Exception {
        // The account is logged in before the Person screen is built, and the wait for
        // hasBasicInfo comes before the tap on the payment methods row.
        logIn(username, password);
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        assertTrue(await(UserInfoHelper::hasBasicInfo));
        click(person.findViewById(R.id.person_pay_method));
        return next(person, PayMethodActivity.class);
    }

    /** Alice's accounts of the payment method of a row of the payment methods screen. */
    private static PayListActivity alicesList(int row) throws Exception {
        PayMethodActivity hub = hub("alice", "alice123");
        click(hub.findViewById(row));
        return next(hub, PayListActivity.class);
    }

    /** Enters the fund password in the dialog that asks for it. */
    private static void payPassword(String password) throws InterruptedException {
        // Waits until the latest dialog is a PairTradeDialog that is showing, so that an earlier
        // dialog is not filled instead.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof PairTradeDialog && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.pair_trade_psd)).setText(password);
        click(dialog.findViewById(R.id.makesure));
    }

    /** Whether the logged-in account accepts Alipay and WeChat payments, as the server has it. */
    private static AllPayChannelStatusBean.PayChannelStatusBean accepting() throws Exception {
        // An empty param map is signed for the call; each channel's status comes back as a number,
        // 0 when payments are not accepted.
        return ApiClient.getService().getPayChannelStatus(signed(Map.of())).execute().body().getData().getPayChannelStatus();
    }
}
