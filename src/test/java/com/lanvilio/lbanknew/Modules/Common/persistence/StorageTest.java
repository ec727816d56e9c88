/*
 * Checks the persisted stores: search history, the reference config kept by GlobalData, the
 * language setting and the K-bar cache. Each test writes through the storage API and reads back
 * either through the same static calls or through a new GlobalData, so what passes is what was
 * actually stored.
 */
package com.lanvilio.lbanknew.Modules.Common.persistence;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.Common.language.LanguageManager;
import com.lanvilio.lbanknew.Modules.Exchange.ExchangeActivity;
import com.lanvilio.lbanknew.Modules.KBar.Data.KBarHistoryWebSocketBean;
import com.lanvilio.lbanknew.Modules.Login.Data.BasicConfigBean;
import com.lanvilio.lbanknew.Modules.Main.Data.GlobalData;
import com.lanvilio.lbanknew.Modules.Main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Test
    public void searchHistoryKeepsTheSixLatestAndWhatWasSavedBefore() {
        SearchHistoryStorage.addSearchHistory("X_USDT");
        SearchHistoryStorage.getSearchHistory().clear(); // as in a new process
        // The saved list becomes the history that later adds build on.
        SearchHistoryStorage.saveSearchHistory(new ArrayList<>(Arrays.asList("BTC_USDT", "ETH_USDT")));

        SearchHistoryStorage.addSearchHistory("LTC_USDT");
        // A new entry goes first, ahead of the saved ones.
        assertEquals(Arrays.asList("LTC_USDT", "BTC_USDT", "ETH_USDT"), SearchHistoryStorage.getSearchHistory());

        for (String pair : new String[]{"A_BTC", "B_BTC", "C_BTC", "D_BTC", "BTC_USDT"}) {
            SearchHistoryStorage.addSearchHistory(pair);
        }
        // Starting from [LTC, BTC, ETH], adding A, B and C fills six places and D pushes ETH_USDT
        // out. Adding BTC_USDT again moves it to the front instead of duplicating it, which gives
        // [BTC_USDT, D, C, B, A, LTC].
        assertEquals(Arrays.asList("BTC_USDT", "D_BTC", "C_BTC", "B_BTC", "A_BTC", "LTC_USDT"),
                SearchHistoryStorage.getSearchHistory());
    }

    @Test
    public void referenceDataIsKeptAndGivesPairPrecisions() {
        // The config gives bcc_btc a price accuracy of 6 and gives eth the English description
        // "Ether".
        BasicConfigBean config = new Gson().fromJson("{\"assetConfig\":[{\"assetCode\":\"eth\",\"descEn\":\"Ether\"}],"
                + "\"symbolConfig\":[{\"symbol\":\"bcc_btc\",\"priceAcc\":6,\"quantityAcc\":3}]}", BasicConfigBean.class);
        AppContextUtils.getGlobalData().setBasicConfigBean(config);
        AppContextUtils.getGlobalData().setAllPairs(new ArrayList<>(Arrays.asList("eth_btc", "bcc_btc")));
        AppContextUtils.getGlobalData().setChannelName("release");

        // A new GlobalData reads back what the setters stored rather than the first instance's
        // memory.
        GlobalData restarted = new GlobalData();
        // The symbol map is keyed in upper case with bcc shown as BCH, so bcc_btc is found under
        // BCH_BTC.
        assertEquals(6, restarted.getBasicConfigBean().getSymbolConfigBeanHashMap().get("BCH_BTC").getPriceAcc());
        // The pair list is only upper-cased, so BCC_BTC keeps its name.
        assertEquals(Arrays.asList("ETH_BTC", "BCC_BTC"), restarted.getAllPairs());
        assertEquals("release", restarted.getChannelName());
        assertEquals(6, new TradingPair("bch_btc").getPricePrecision());
        // A pair missing from the config falls back to eight price decimals.
        assertEquals(8, new TradingPair("ltc_btc").getPricePrecision());
        assertEquals("Ether", LanguageManager.INSTANCE.getCoinDescription("eth"));
    }

    @Test
    public void chosenLanguageIsKeptAndTheMainScreenRestarts() {
        ExchangeActivity activity = Robolectric.buildActivity(ExchangeActivity.class,
                new Intent().putExtra("pair", new TradingPair("eth_btc"))).setup().get();
        // CNY first is the default before any setting is made.
        assertEquals(true, AppSettings.isCnyFirst());

        LanguageManager.INSTANCE.switchLanguage(activity, 1);

        assertEquals(1, AppSettings.getLanguage());
        // Switching language starts MainActivity from the current activity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Approved", LanguageManager.INSTANCE.translateStatus("审核通过"));
        // A known status is translated, and an unknown one is returned unchanged.
        assertEquals("frozen", LanguageManager.INSTANCE.translateStatus("frozen"));
    }

    /**
     * Builds one bar for each minute from from to to inclusive, each record being [time, 1 +
     * time]. A from above to gives no records.
     */
    private static KBarHistoryWebSocketBean bars(int from, int to) {
        List<List<Double>> records = new ArrayList<>();
        for (int t = from; t <= to; t++) {
            records.add(new ArrayList<>(Arrays.asList((double) t, 1.0 + t)));
        }
        KBarHistoryWebSocketBean bean = new KBarHistoryWebSocketBean();
        bean.setPair("eth_btc");
        bean.setKbar("minute1");
        bean.setRecords(records);
        return bean;
    }

    @Test
    public void kBarCacheIsExtendedByNewerBarsAndKeepsTheLatest400() {
        KBarHistoryStorage.mergeKbarBean(bars(1, 3));
        // The cache of 1 to 3 is merged with 3 to 4. The shared bar 3 is not doubled, so 1 to 4
        // gives four records.
        assertEquals(4, KBarHistoryStorage.mergeKbarBean(bars(3, 4)).getRecords().size());
        // Bars older than the cache do not extend it, so merging 0 to 1 leaves four.
        assertEquals(4, KBarHistoryStorage.mergeKbarBean(bars(0, 1)).getRecords().size());

        // Merging 4 to 405 into the cache of 1 to 4 covers 405 minutes, and only the latest 400,
        // minutes 6 to 405, are kept.
        KBarHistoryStorage.mergeKbarBean(bars(4, 405));
        // The cache key is the pair followed by the bar period, "eth_btcminute1".
        List<List<Double>> kept = KBarHistoryStorage.getKbarBean("eth_btcminute1").getRecords();
        assertEquals(400, kept.size());
        assertEquals(6.0, kept.get(0).get(0), 0);
        // The last record is minute 405, whose second value is 1 + 405 = 406.
        assertEquals(406.0, kept.get(399).get(1), 0);
    }

    @Test
    public void kBarCacheWithoutBarsTakesTheNewOnesAndNoNewBarsKeepTheCache() {
        // bars(1, 0) is empty, so the cache starts with no records.
        KBarHistoryStorage.mergeKbarBean(bars(1, 0));
        assertEquals(3, KBarHistoryStorage.mergeKbarBean(bars(1, 3)).getRecords().size());
        // An empty merge returns the three cached bars.
        assertEquals(3, KBarHistoryStorage.mergeKbarBean(bars(1, 0)).getRecords().size());
    }
}
