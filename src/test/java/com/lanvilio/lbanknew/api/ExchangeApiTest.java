/*
 * Tests the app's API layer by calling the Retrofit service synchronously with execute() against
 * the local exchange server, with no screen involved. The login helper returns the raw HttpResult,
 * so both the error codes and the LoginData handed to LoginManager can be checked. RequestSigner
 * signs only while an account is logged in. UserInfoHelper formats balances from the assets and
 * basic config that a test stores before calling it.
 */
package com.lanvilio.lbanknew.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lanvilio.lbanknew.Common.CustomView.Loading.LoadingDialog;
import com.lanvilio.lbanknew.Common.activity.ActivityStack;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.Login.Data.LoginData;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.StandInTest;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.HashMap;

/** The app's API layer against the exchange server stand-in, which the app reaches through the host and port of its setting. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeApiTest extends StandInTest {

    /**
     * A failed login still returns a body, whose error code is read.
     */
    private static HttpResult<LoginData> login(String username, String password) throws IOException {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        return ApiClient.getService().login(params).execute().body();
    }

    @Test
    public void privateCallsAreSignedWithTheLoggedInAccountAndABadSignatureIsRefused() throws IOException {
        HashMap<String, String> params = new HashMap<>();
        // With no account logged in there are no keys, so signing reports false.
        assertFalse(RequestSigner.sign(params));
        // A wrong password is refused with error 10003.
        assertEquals(10003, login("alice", "wrong").getError_code());

        LoginManager.getInstance().setLoginData(login("alice", "alice123").getData());
        // Now signing succeeds and fills params with the logged-in account's signature fields.
        assertTrue(RequestSigner.sign(params));
        assertEquals("alice", ApiClient.getService().getAccountInfo(params).execute().body()
                .getData().getCustomerInfo().getUsername());

        // A field added after signing no longer matches the signature, so the server answers
        // 10004.
        params.put("assetCode", "btc");
        assertEquals(10004, ApiClient.getService().getAccountInfo(params).execute().body().getError_code());
    }

    @Test
    public void aLoadingDialogClosedBeforeItShowedStaysClosed() {
        ActivityStack.getInstance().push(Robolectric.buildActivity(Activity.class).setup().get());
        // Shown and dismissed before the looper runs. The dismissal must win, so the dialog never
        // stays open.
        LoadingDialog.show();
        LoadingDialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void balancesFromTheServerGiveTheFreeAndFrozenAmounts() throws IOException {
        LoginManager.getInstance().setLoginData(login("alice", "alice123").getData());
        HashMap<String, String> params = new HashMap<>();
        RequestSigner.sign(params);
        // Both the assets and the basic config are stored before UserInfoHelper formats anything
        // from them.
        LoginManager.getInstance().getLoginData().setUserAssetsInfoBean(ApiClient.getService().getUserInfo(params).execute().body());
        AppContextUtils.getGlobalData().setBasicConfigBean(ApiClient.getService().getBasicConfig().execute().body().getData());

        TradingPair pair = new TradingPair("eth_btc");
        // The quote coin of eth_btc is BTC, so this is alice's available BTC, written with six
        // decimals and the coin name.
        assertEquals("0.850000 BTC", UserInfoHelper.getAvailableQuoteBalanceText(pair));
        assertEquals("3.5", UserInfoHelper.getAssetText(pair, UserInfoHelper.AssetScope.FREEZE));
    }
}
