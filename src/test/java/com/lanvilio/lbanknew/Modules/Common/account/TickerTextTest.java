/*
 * Checks the helpers that turn a pushed tick and the logged-in account's assets into display
 * strings. A tick is parsed from JSON with Gson and wrapped in a SubscribeTickHolder, and each
 * TextHelper setter then writes one view. The second test puts a minimal account on LoginManager
 * and reads the figures UserInfoHelper derives from it.
 */
package com.lanvilio.lbanknew.Modules.Common.account;

import static org.junit.Assert.assertEquals;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.Common.persistence.AppSettings;
import com.lanvilio.lbanknew.Modules.KBar.Data.SubscribeTickWebSocketBean;
import com.lanvilio.lbanknew.Modules.KBar.util.SubscribeTickHolder;
import com.lanvilio.lbanknew.Modules.Login.Data.LoginData;
import com.lanvilio.lbanknew.Modules.Login.Data.UserAssetsInfoBean;
import com.lanvilio.lbanknew.Modules.Login.Data.UserBasicInfoBean;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TickerTextTest {

    /**
     * Gson fills the websocket bean from the JSON text, and the holder wraps it.
     */
    private static SubscribeTickHolder tick(String json) {
        return new SubscribeTickHolder(new Gson().fromJson(json, SubscribeTickWebSocketBean.class));
    }

    @Test
    public void aTickPushIsShownAsPriceConvertedPriceAndColouredChange() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        TradingPair pair = new TradingPair("eth_btc");
        SubscribeTickHolder holder = tick("{\"pair\":\"eth_btc\",\"type\":\"tick\",\"tick\":{\"latest\":0.0523,"
                + "\"change\":-1.5,\"cny\":2650.456,\"usd\":401.1234,\"to_cny\":50000,\"to_usd\":7600}}");

        assertEquals(pair, holder.getBean().getPair());
        TextHelper.setLatestPrice(view, holder, pair);
        // 0.0523 is padded to eight decimals and followed by the pair's quote coin.
        assertEquals("0.05230000 BTC", view.getText().toString());
        TextHelper.setCnyOrUsdPrice(view, holder, pair);
        // The cny value 2650.456 is cut, not rounded, to 2650.45.
        assertEquals("≈ ¥2650.45", view.getText().toString());
        TextHelper.setConvertedPrice(0.5, view, holder, pair);
        // The converted price is 0.5 times to_cny: 0.5 × 50000 gives 25000.00.
        assertEquals("≈ ¥25000.00", view.getText().toString());

        AppSettings.setCnyFirst(false);
        TextHelper.setCnyOrUsdPrice(view, holder, pair);
        // With CNY no longer first, the usd value 401.1234 is shown cut to three decimals.
        assertEquals("≈ $401.123", view.getText().toString());

        TextHelper.setChangeRate(view, holder);
        assertEquals("-1.50%", view.getText().toString());
        // A negative change is drawn in growth_red.
        assertEquals(ContextCompat.getColor(view.getContext(), R.color.growth_red), view.getCurrentTextColor());
    }

    @Test
    public void aCoinTheAccountHoldsNoEntryForCountsAsZeroAndNoCustomerInfoAsNoBirthday() {
        LoginData account = new LoginData();
        account.setApi_key("key");
        account.setSecret_key("secret");
        LoginManager.getInstance().setLoginData(account);
        // The assets hold only a free usdt entry, so the pair's quote coin btc has no entry.
        account.setUserAssetsInfoBean(new Gson().fromJson("{\"info\":{\"free\":{\"usdt\":\"5\"}}}", UserAssetsInfoBean.class));
        account.setUserBasicInfoBean(new UserBasicInfoBean());
        TradingPair pair = new TradingPair("eth_btc");
        // The missing btc entry counts as zero, and its text still has eight decimals.
        assertEquals(0, UserInfoHelper.getAvailableQuoteBalance(pair), 0);
        assertEquals("0.00000000 BTC", UserInfoHelper.getAvailableQuoteBalanceText(pair));
        assertEquals(0, UserInfoHelper.convertToCoin(pair, 0.05), 0);
        assertEquals(0, UserInfoHelper.convertFromCoin(pair, 2), 0);
        // An empty basic-info bean gives an empty birthday.
        assertEquals("", UserInfoHelper.getBirthday());
        // Logging out clears the account set on the shared LoginManager singleton.
        LoginManager.getInstance().logout();
    }
}
