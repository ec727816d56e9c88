/*
 * Static helpers that each build an Intent for one screen, attach that screen's arguments as
 * extras under fixed string keys, and start it from the given Context. These keys are the contract
 * with the receiving activities, so a key or value type changed here must be changed on the
 * receiving side as well. Most methods only start the screen. openExchange may post EventBus
 * events instead of starting anything, openLogin is throttled through a shared static timestamp,
 * openMain reuses an existing main screen, and openCustomScan records the caller's request code
 * before launching a scanner for a result.
 */
package com.lanvilio.lbanknew.Modules.Common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.zxing.integration.android.IntentIntegrator;
import com.lanvilio.lbanknew.Common.Camera.CardScanActivity;
import com.lanvilio.lbanknew.Common.EditText.EditTextDemoActivity;
import com.lanvilio.lbanknew.Common.activity.ActivityStack;
import com.lanvilio.lbanknew.Common.result.ActivityResultHandler;
import com.lanvilio.lbanknew.Modules.C2C.Advertisement.AdvDetailsActivity;
import com.lanvilio.lbanknew.Modules.C2C.Advertisement.AdvListActivity;
import com.lanvilio.lbanknew.Modules.C2C.Advertisement.AdvMainActivity;
import com.lanvilio.lbanknew.Modules.C2C.Appeal.AppealActivity;
import com.lanvilio.lbanknew.Modules.C2C.Appeal.CancleAppealActivity;
import com.lanvilio.lbanknew.Modules.C2C.OrderStatus.StatusFinishActivity;
import com.lanvilio.lbanknew.Modules.C2C.OrderStatus.StatusFinishMakeSureActivity;
import com.lanvilio.lbanknew.Modules.C2C.OrderStatus.StatusPassActivity;
import com.lanvilio.lbanknew.Modules.C2C.OrderStatus.StatusPayActivity;
import com.lanvilio.lbanknew.Modules.Common.http.CoinBalance;
import com.lanvilio.lbanknew.Modules.Common.http.CoinSymbol;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.Common.persistence.AppSettings;
import com.lanvilio.lbanknew.Modules.Exchange.ExchangeActivity;
import com.lanvilio.lbanknew.Modules.Exchange.ExchangeStatusHolder;
import com.lanvilio.lbanknew.Modules.Exchange.HistoryEntrustActivity;
import com.lanvilio.lbanknew.Modules.Exchange.util.TradeLock;
import com.lanvilio.lbanknew.Modules.ExchangeSearch.PairSelectedEvent;
import com.lanvilio.lbanknew.Modules.Home.NoticeListActivity;
import com.lanvilio.lbanknew.Modules.Home.ScanLoginActivity;
import com.lanvilio.lbanknew.Modules.Invite.InviteIncomeActivity;
import com.lanvilio.lbanknew.Modules.Invite.InviteMainActivity;
import com.lanvilio.lbanknew.Modules.KBar.KBarDetailActivity;
import com.lanvilio.lbanknew.Modules.Login.DentifyCodeActivity;
import com.lanvilio.lbanknew.Modules.Login.ForgetPsdActivity;
import com.lanvilio.lbanknew.Modules.Login.LoginActivity;
import com.lanvilio.lbanknew.Modules.Login.RegisterActivity;
import com.lanvilio.lbanknew.Modules.Login.RegisterNextStepActivity;
import com.lanvilio.lbanknew.Modules.Login.ResetPsdActivity;
import com.lanvilio.lbanknew.Modules.Main.MainActivity;
import com.lanvilio.lbanknew.Modules.Main.MainTabSelectEvent;
import com.lanvilio.lbanknew.Modules.Monitor.MonitorActivity;
import com.lanvilio.lbanknew.Modules.Pattern.PatternActivity;
import com.lanvilio.lbanknew.Modules.Person.Other.PersonAboutAsActivity;
import com.lanvilio.lbanknew.Modules.Person.Other.PersonSetLanguageActivity;
import com.lanvilio.lbanknew.Modules.Person.PayMethod.PayListActivity;
import com.lanvilio.lbanknew.Modules.Person.PayMethod.PayMethodActivity;
import com.lanvilio.lbanknew.Modules.Person.PayMethod.PayMethodAliWeChatActivity;
import com.lanvilio.lbanknew.Modules.Person.PayMethod.PayMethodBankActivity;
import com.lanvilio.lbanknew.Modules.Person.PayMethod.PayMethodSingleItemActivity;
import com.lanvilio.lbanknew.Modules.Person.PayMethod.ScanResultActivity;
import com.lanvilio.lbanknew.Modules.Person.PersonActivity;
import com.lanvilio.lbanknew.Modules.Person.Safe.SafeBindEmailActivity;
import com.lanvilio.lbanknew.Modules.Person.Safe.SafeBindPhoneActivity;
import com.lanvilio.lbanknew.Modules.Person.Safe.SafeCenterActivity;
import com.lanvilio.lbanknew.Modules.Person.Safe.SafePasswordActivity;
import com.lanvilio.lbanknew.Modules.Person.Safe.SafeResetPhoneActivity;
import com.lanvilio.lbanknew.Modules.Person.SwitchAccount.SwitchAccountActivity;
import com.lanvilio.lbanknew.Modules.Person.Verify.PersonRealPostFileActivity;
import com.lanvilio.lbanknew.Modules.Person.Verify.PersonRealProcessActivity;
import com.lanvilio.lbanknew.Modules.Person.Verify.PersonRealVerifyActivity;
import com.lanvilio.lbanknew.Modules.Person.Verify.PersonRealVerifyShowActivity;
import com.lanvilio.lbanknew.Modules.Scan.CustomScanActivity;
import com.lanvilio.lbanknew.Modules.Scan.ScanManager;
import com.lanvilio.lbanknew.Modules.Wallet.Cashin.CashinActivity;
import com.lanvilio.lbanknew.Modules.Wallet.Cashin.CashinInfoActivity;
import com.lanvilio.lbanknew.Modules.Wallet.Cashout.CashoutAddAddressActivity;
import com.lanvilio.lbanknew.Modules.Wallet.Cashout.CashoutAddressListAllActivity;
import com.lanvilio.lbanknew.Modules.Wallet.Cashout.CashoutAddressListRecentActivity;
import com.lanvilio.lbanknew.Modules.Wallet.Cashout.CashoutInfoActivity;
import com.lanvilio.lbanknew.Modules.Wallet.Cashout.CashoutMakesureActiivty;
import com.lanvilio.lbanknew.Modules.Wallet.Cashout.VerificationActivity;
import com.lanvilio.lbanknew.Modules.Wallet.Data.DepositHistoryBean;
import com.lanvilio.lbanknew.Modules.Wallet.Trade.TradeAccountActivity;
import com.yzj.mycommonlib.Common.data.ParamMap;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 所有的页面跳转由此类进行导航
 */
public class ActivityNavigator {

    /**
     * Chooses one of three routes. When ExchangeStatusHolder reports the main tab, nothing is
     * started: a PairSelectedEvent, a MainTabSelectEvent carrying 2 and a TradeLock built from buy
     * are posted, in that order. Otherwise, if an ExchangeActivity is already on the
     * ActivityStack, only the pair and the lock are posted and the calling screen is finished.
     * Only when neither holds is a new ExchangeActivity started, with the pair and buy flag as
     * extras.
     */
    public static void openExchange(Context context, TradingPair pair, boolean buy) {
        if (ExchangeStatusHolder.INSTANCE.isInMainTab()) {
            EventBus.getDefault().post(new PairSelectedEvent(pair));
            EventBus.getDefault().post(new MainTabSelectEvent(2));
            EventBus.getDefault().post(new TradeLock(buy));
        }
        //交易页已在栈中时只关闭当前页面
        else if (ActivityStack.getInstance().hasActivity(ExchangeActivity.class)) {
            // No tab event is posted on this route; the pair event goes out before the lock, as in
            // the first branch.
            EventBus.getDefault().post(new PairSelectedEvent(pair));
            EventBus.getDefault().post(new TradeLock(buy));
            ((Activity) context).finish();
        } else {
            Intent intent = new Intent(context, ExchangeActivity.class);
            intent.putExtra("pair", pair);
            intent.putExtra("buy", buy);
            context.startActivity(intent);
        }
    }

    public static void openScanLogin(Context context, String message) {
        Intent intent = new Intent(context, ScanLoginActivity.class);
        // The message is passed unchanged; the receiver must read it under "loginMsg".
        intent.putExtra("loginMsg", message);
        context.startActivity(intent);
    }

    public static void openSwitchAccount(Context context) {
        Intent intent = new Intent(context, SwitchAccountActivity.class);
        context.startActivity(intent);
    }

    public static void openEditTextDemo(Context context) {
        Intent intent = new Intent(context, EditTextDemoActivity.class);
        context.startActivity(intent);
    }

    public static void openPayMethodSingleItem(Context context) {
        Intent intent = new Intent(context, PayMethodSingleItemActivity.class);
        context.startActivity(intent);
    }

    public static void openPersonRealVerifyShow(Context context) {
        Intent intent = new Intent(context, PersonRealVerifyShowActivity.class);
        context.startActivity(intent);
    }

    public static void openPersonRealProcess(Context context) {
        Intent intent = new Intent(context, PersonRealProcessActivity.class);
        context.startActivity(intent);
    }

    public static void openScanResult(Context context, Uri uri) {
        Intent intent = new Intent(context, ScanResultActivity.class);
        intent.putExtra("uri", uri);
        context.startActivity(intent);
    }

    public static void openCardScan(Context context, CardScanActivity.ScanType scanType) {
        Intent intent = new Intent(context, CardScanActivity.class);
        // The scan type travels under "scanType"; the receiver must read it back under the same
        // key.
        intent.putExtra("scanType", scanType);
        context.startActivity(intent);
    }

    public static void openMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP together, if a MainActivity is already in the task, every
        // activity above it is closed and that instance receives the Intent through onNewIntent
        // instead of a new one being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Time in milliseconds of the last login screen actually opened, shared by every openLogin
     * call. Starting at 0 means the first call always passes the one-second check, since the
     * current time is far beyond 1000.
     */
    private static long lastLoginOpenTime = 0;

    public static void openMonitor(Context context, TradingPair pair) {
        Intent intent = new Intent(context, MonitorActivity.class);
        intent.putExtra("pair", pair);
        context.startActivity(intent);
    }

    public static void openCustomScan(Context context, int requestCode) {
        // The launch below always uses ActivityResultHandler.SCAN_REQUEST, so the caller's own
        // requestCode survives only in ScanManager; it must be stored before the scan starts.
        ScanManager.INSTANCE.setRequestCode(requestCode);
        // The context must be an Activity: it is cast here, and startActivityForResult delivers
        // the scan result to that Activity's onActivityResult.
        IntentIntegrator integrator = new IntentIntegrator((Activity) context);
        // Leaves orientation unlocked so the scan screen may rotate with the device.
        integrator.setOrientationLocked(false);
        // Replaces the library's default capture screen with CustomScanActivity, which the created
        // scan Intent then targets.
        integrator.setCaptureActivity(CustomScanActivity.class);
        ((Activity) context).startActivityForResult(integrator.createScanIntent(), ActivityResultHandler.SCAN_REQUEST);
    }

    public static void openPattern(Context context, boolean isSet) {
        Intent intent = new Intent(context, PatternActivity.class);
        intent.putExtra("isSet", isSet);
        context.startActivity(intent);
    }

    public static void openKBarDetail(Context context, TradingPair pair) {
        Intent intent = new Intent(context, KBarDetailActivity.class);
        intent.putExtra("pair", pair);
        context.startActivity(intent);
    }

    /**
     * Opens the login page unless it is already the top activity or one was opened less than 1000
     * ms ago.
     */
    public static void openLogin(Context context) {
        //加入判断，当登录页面在最前面的时候就不打开登录页面了
        if (!(ActivityStack.getInstance().currentActivity() instanceof LoginActivity) && System.currentTimeMillis() - lastLoginOpenTime >= 1000) {
            // Updated only when the page really opens, so skipped calls do not push the window
            // forward.
            lastLoginOpenTime = System.currentTimeMillis();
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }

    public static void openSafeCenter(Context context) {
        Intent intent = new Intent(context, SafeCenterActivity.class);

        context.startActivity(intent);
    }

    public static void openRegister(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    public static void openRegisterNextStep(Context context, String email, String mobileNum) {
        Intent intent = new Intent(context, RegisterNextStepActivity.class);
        // Both values are passed as given; the receiver reads them under "email" and "mobile".
        intent.putExtra("email", email);
        intent.putExtra("mobile", mobileNum);
        context.startActivity(intent);
    }

    public static void openResetPsd(Context context, String account, Boolean googleAuth) {
        // Because googleAuth is a boxed Boolean, putExtra binds to its Serializable overload, so a
        // null value is stored as null rather than unboxed.
        Intent intent = new Intent(context, ResetPsdActivity.class).putExtra("GOOGLE", googleAuth).putExtra("ACCOUNT", account);
        context.startActivity(intent);
    }

    public static void openDentifyCode(Context context, int from, String verifyType, String name, String psd, String session) {
        // The parameter order (from, verifyType, name, psd, session) differs from the key names:
        // verifyType goes under "type", name under "username" and psd under "password", so callers
        // must follow the signature, not the keys.
        Intent intent = new Intent(context, DentifyCodeActivity.class).putExtra("from", from).putExtra("username", name).putExtra("password", psd).putExtra("session", session).putExtra("type", verifyType);
        context.startActivity(intent);
    }

    public static void openForgetPsd(Context context, String account) {
        Intent intent = new Intent(context, ForgetPsdActivity.class).putExtra("ACCOUNT", account);
        context.startActivity(intent);
    }

    public static void openWebWithMethod(Context context, String url, WebActivity.RequestMethod method, HashMap<String, String> paramMap) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("method", method);
        // The caller's HashMap is wrapped in a ParamMap through setMap and sent under "map",
        // alongside the url and the request method.
        ParamMap paramMap1 = new ParamMap();
        paramMap1.setMap(paramMap);
        intent.putExtra("map", paramMap1);
        context.startActivity(intent);
    }

    public static void openWebPage(Context context, String url, String image, String desc) {
        // Shares the "url" key with openWebWithMethod but sets no "method" or "map", so
        // WebActivity gets neither extra on this route.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("image", image);
        intent.putExtra("desc", desc);
        context.startActivity(intent);
    }

    public static void openHistoryEntrust(Context context, TradingPair pair) {
        Intent intent = new Intent(context, HistoryEntrustActivity.class);
        intent.putExtra("pair", pair);
        context.startActivity(intent);
    }

    public static void openPerson(Context context) {
        Intent intent = new Intent(context, PersonActivity.class);
        context.startActivity(intent);
    }

    public static void openPersonAboutUs(Context context) {
        Intent intent = new Intent(context, PersonAboutAsActivity.class);
        context.startActivity(intent);
    }

    public static void openSetLanguage(Context context, AppSettings.DisplayType displayType, int type) {

        Intent intent = new Intent(context, PersonSetLanguageActivity.class);
        // The int goes under "type" and the DisplayType under "from"; the key names do not follow
        // the parameter names.
        intent.putExtra("type",type);
        intent.putExtra("from",displayType);
        context.startActivity(intent);
    }

    public static void openSafePassword(Context context, boolean isLogin, SafePasswordActivity.PasswordType passwordType) {
        Intent intent = new Intent(context, SafePasswordActivity.class);
        // isLogin travels under "inChain", and the receiver must read it by that key.
        intent.putExtra("inChain", isLogin);
        intent.putExtra("passwordType", passwordType);
        context.startActivity(intent);
    }

    public static void openSafeBindPhone(Context context, boolean isLogin) {
        Intent intent = new Intent(context, SafeBindPhoneActivity.class);
        // Same "inChain" key as openSafePassword, carrying isLogin.
        intent.putExtra("inChain", isLogin);
        context.startActivity(intent);
    }

    public static void openSafeResetPhone(Context context) {
        Intent intent = new Intent(context, SafeResetPhoneActivity.class);
        context.startActivity(intent);
    }

    public static void openSafeBindEmail(Context context) {
        Intent intent = new Intent(context, SafeBindEmailActivity.class);
        context.startActivity(intent);
    }

    public static void openRealVerify(Context context) {
        Intent intent = new Intent(context, PersonRealVerifyActivity.class);
        context.startActivity(intent);
    }

    public static void openRealPostFile(Context context) {
        Intent intent = new Intent(context, PersonRealPostFileActivity.class);
        context.startActivity(intent);
    }

    public static void openTradeAccount(Context context, CoinBalance coinBalance) {
        Intent intent = new Intent(context, TradeAccountActivity.class);
        // The whole CoinBalance object is passed under "COINASSET".
        intent.putExtra("COINASSET", coinBalance);
        context.startActivity(intent);
    }

    public static void openCashin(Context context, CoinSymbol coinSymbol) {
        Intent intent = new Intent(context, CashinActivity.class);
        // "COINNAME" carries a CoinSymbol object, not a string; every cash-in and cash-out method
        // here uses this key the same way.
        intent.putExtra("COINNAME", coinSymbol);
        context.startActivity(intent);
    }

    public static void openCashoutAddressRecent(Context context, CoinSymbol coinSymbol) {
        Intent intent = new Intent(context, CashoutAddressListRecentActivity.class);
        intent.putExtra("COINNAME", coinSymbol);
        context.startActivity(intent);
    }

    /**
     * address and tag may be null, and putExtra stores the null as is. The tag goes under "MEMO".
     */
    public static void openCashoutMakesure(Context context, @NonNull CoinSymbol coinSymbol, @Nullable String address, @Nullable String tag) {
        Intent intent = new Intent(context, CashoutMakesureActiivty.class);
        intent.putExtra("COINNAME", coinSymbol);
        intent.putExtra("ADDRESS", address);
        intent.putExtra("MEMO", tag);
        context.startActivity(intent);
    }

    public static void openCashoutAddressAll(Context context, CoinSymbol coinSymbol) {
        Intent intent = new Intent(context, CashoutAddressListAllActivity.class);
        intent.putExtra("COINNAME", coinSymbol);

        context.startActivity(intent);
    }

    public static void openCashoutAddAddress(Context context, CoinSymbol coinSymbol, String address) {
        Intent intent = new Intent(context, CashoutAddAddressActivity.class);
        intent.putExtra("COINNAME", coinSymbol);
        // The given address is sent under "ADDRESS"; openCashoutAddAddressForCoin opens the same
        // screen without it.
        intent.putExtra("ADDRESS", address);
        context.startActivity(intent);
    }

    /**
     * Same screen as openCashoutAddAddress, but with no "ADDRESS" extra, so the receiver sees
     * none.
     */
    public static void openCashoutAddAddressForCoin(Context context, CoinSymbol coinSymbol) {
        Intent intent = new Intent(context, CashoutAddAddressActivity.class);
        intent.putExtra("COINNAME", coinSymbol);
        context.startActivity(intent);
    }

    public static void openCashoutInfo(Context context, String id,CoinSymbol coinSymbol,boolean innerTransfer) {
        Intent intent = new Intent(context, CashoutInfoActivity.class);
        // The order id goes under "ORDERID", and innerTransfer under "innerTransfer".
        intent.putExtra("ORDERID", id);

        intent.putExtra("COINNAME", coinSymbol);
        intent.putExtra("innerTransfer",innerTransfer);
        context.startActivity(intent);
    }

    public static void openVerification(Context context, CoinSymbol coinSymbol, HashMap<String, String> paramMap) {
        Intent intent = new Intent(context, VerificationActivity.class);
        intent.putExtra("COINNAME", coinSymbol);
        // The HashMap is put directly as a Serializable, unlike openWebWithMethod, which wraps its
        // map in a ParamMap.
        intent.putExtra("HASHMAP", paramMap);
        context.startActivity(intent);
    }

    public static void openCashinInfo(Context context, DepositHistoryBean.ListBean.ResultListBean bean) {
        Intent intent = new Intent(context, CashinInfoActivity.class);
        // The deposit record bean is passed whole under "BEANINFO".
        intent.putExtra("BEANINFO", bean);
        context.startActivity(intent);
    }

    public static void openNoticeList(Context context) {
        Intent intent = new Intent(context, NoticeListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The order screens below share the "UUID", "CATEGORY" and "TYPE" keys, and each takes the
     * values in its own parameter order.
     */
    public static void openStatusPay(Context context, String orderUuid, String category, String type) {
        Intent intent = new Intent(context, StatusPayActivity.class);
        intent.putExtra("UUID", orderUuid);
        intent.putExtra("CATEGORY", category);
        // Always true here. This is the only difference from openStatusPayTrade, which leaves the
        // extra unset.
        intent.putExtra("hideBottom", true);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }
    /**
     * Opens the same StatusPayActivity as openStatusPay, but without "hideBottom".
     */
    public static void openStatusPayTrade(Context context, String orderUuid, String category, String type) {
        Intent intent = new Intent(context, StatusPayActivity.class);
        intent.putExtra("UUID", orderUuid);
        intent.putExtra("CATEGORY", category);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }

    public static void openStatusPass(Context context, String orderUuid, String category, String type) {
        Intent intent = new Intent(context, StatusPassActivity.class);
        intent.putExtra("UUID", orderUuid);
        intent.putExtra("CATEGORY", category);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }

    /**
     * The parameters are (orderUuid, category, tradeType, type); openAppeal takes tradeType before
     * category, so the two signatures are not interchangeable.
     */
    public static void openStatusFinishMakeSure(Context context, String orderUuid, String category, String tradeType, String type) {
        Intent intent = new Intent(context, StatusFinishMakeSureActivity.class);
        intent.putExtra("UUID", orderUuid);
        intent.putExtra("CATEGORY", category);
        intent.putExtra("TRADETYPE", tradeType);
        intent.putExtra("TYPE", type);

        context.startActivity(intent);
    }

    public static void openStatusFinish(Context context, String orderUuid, String category, String type) {
        Intent intent = new Intent(context, StatusFinishActivity.class);
        intent.putExtra("UUID", orderUuid);
        intent.putExtra("CATEGORY", category);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }

    /**
     * tradeType comes before category here, the reverse of openStatusFinishMakeSure.
     */
    public static void openAppeal(Context context, String orderUuid, String tradeType, String category, String type) {
        Intent intent = new Intent(context, AppealActivity.class);
        intent.putExtra("UUID", orderUuid);
        intent.putExtra("TRADETYPE", tradeType);
        intent.putExtra("CATEGORY", category);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }

    public static void openCancelAppeal(Context context, String orderUuid, String category, String type) {
        Intent intent = new Intent(context, CancleAppealActivity.class);
        intent.putExtra("UUID", orderUuid);
        intent.putExtra("CATEGORY", category);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }


    /**
     * Like the payment-method screens that follow, this starts its activity with no extras.
     */
    public static void openPayList(Context context) {
        Intent intent = new Intent(context, PayListActivity.class);
        context.startActivity(intent);
    }


    public static void openPayMethodBank(Context context) {
        Intent intent = new Intent(context, PayMethodBankActivity.class);
        context.startActivity(intent);
    }

    public static void openPayMethodAliWeChat(Context context) {
        Intent intent = new Intent(context, PayMethodAliWeChatActivity.class);
        context.startActivity(intent);

    }

    public static void openPayMethod(Context context) {
        Intent intent = new Intent(context, PayMethodActivity.class);
        context.startActivity(intent);
    }

    public static void openAdvMain(Context context) {
        Intent intent = new Intent(context, AdvMainActivity.class);
        context.startActivity(intent);
    }

    /**
     * status is stored under "TRADE", next to a separate "TRADETYPE" key that holds tradeType.
     */
    public static void openAdvList(Context context, String uuid, String category, String tradeType, String status) {
        Intent intent = new Intent(context, AdvListActivity.class);
        intent.putExtra("UUID", uuid);
        intent.putExtra("CATEGORY", category);
        intent.putExtra("TRADETYPE", tradeType);
        intent.putExtra("TRADE", status);
        context.startActivity(intent);
    }

    /**
     * Takes only the uuid and category, under the same keys as openAdvList.
     */
    public static void openAdvDetails(Context context, String uuid, String category) {
        Intent intent = new Intent(context, AdvDetailsActivity.class);
        intent.putExtra("UUID", uuid);
        intent.putExtra("CATEGORY", category);
        context.startActivity(intent);
    }

    /**
     * Both invite screens start with no extras.
     */
    public static void openInviteMain(Context context) {
        Intent intent = new Intent(context, InviteMainActivity.class);
        context.startActivity(intent);
    }

    public static void openInviteIncome(Context context) {
        Intent intent = new Intent(context, InviteIncomeActivity.class);
        context.startActivity(intent);
    }
}
