/*
 * Shows one coin's trading account. onCreate reads the CoinBalance passed in the intent, builds
 * three history tabs and requests the balance, while a separate request stores the basic config in
 * global data. loadAccountBalance fills in the fiat total, free and frozen amounts, and runs again
 * whenever a UserBasicInfoEvent or CashoutEvent arrives on the main thread. The three action areas
 * route through onViewClicked, which does nothing until the basic config is stored, then checks
 * the coin's asset config and the user's verification before opening deposit, withdrawal or a pair
 * picker built by loadExchangePairs.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Trade;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonObject;
import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.ViewPager.CustomScrollViewPager;
import com.lanvilio.lbanknew.Common.ViewPager.EmptyPageChangeListener;
import com.lanvilio.lbanknew.Common.dialog.DialogUtils;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.TabPagerAdapter;
import com.lanvilio.lbanknew.Modules.Common.http.CoinBalance;
import com.lanvilio.lbanknew.Modules.Common.http.CoinSymbol;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.Common.persistence.AppSettings;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.Modules.Login.Data.BasicConfigBean;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Login.helper.AssetConfigHelper;
import com.lanvilio.lbanknew.Modules.Login.event.UserBasicInfoEvent;
import com.lanvilio.lbanknew.Modules.Main.TabEntry;
import com.lanvilio.lbanknew.Modules.Wallet.Data.CashoutEvent;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;
import com.yzj.mycommonlib.Common.math.DecimalMath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeAccountActivity extends BaseActivity implements DialogUtils.OnPopupItemClickListener {

    @BindView(R.id.account_tablayout_titles)
    CommonTabLayout accountTablayoutTitles;
    @BindView(R.id.trade_cashin_ll)
    LinearLayout tradeCashinLl;
    @BindView(R.id.trade_cashout_ll)
    LinearLayout tradeCashoutLl;
    @BindView(R.id.trade_exchange_ll)
    LinearLayout tradeExchangeLl;
    @BindView(R.id.trade_account_title)
    TextView tradeAccountTitle;
    @BindView(R.id.tradeacount_free)
    TextView tradeacountFree;
    @BindView(R.id.tradeacount_freeze)
    TextView tradeacountFreeze;
    @BindView(R.id.tradeacount_all_cny)
    TextView tradeacountAllCny;
    @BindView(R.id.view_pager)
    CustomScrollViewPager viewPager;
    @BindView(R.id.price_unit_text)
    TextView price_unit_text;
    @BindView(R.id.trade_account_ll)
    LinearLayout trade_account_ll;

    /**
     * Set once in onCreate from the intent. asset is derived from its coin and is used for the
     * title, the balance request keys and pair filtering.
     */
    private CoinBalance coinAsset;
    private CoinSymbol asset;
    /**
     * Rebuilt by each loadExchangePairs call. onItemClick reads it, so that call must have run
     * before any popup item is clicked.
     */
    private ArrayList<String> pairNames;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.trade_account_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbar) {
        toolbar.setLeftTitle(AppContextUtils.getStringRes(R.string.TitleTrade));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        eventBusEnabled = true;
        super.onCreate(savedInstanceState);

        // The response is stored in global data later. Until it arrives, onViewClicked returns
        // without acting, so early taps are ignored. Only the success path is handled here.
        ApiClient.getService().getBasicConfig().enqueue(new BaseCallback<HttpResult<BasicConfigBean>>() {
            @Override
            public void onSuccess(HttpResult<BasicConfigBean> result) {
                AppContextUtils.getGlobalData().setBasicConfigBean(result.getData());

            }

        });
        // Requires a CoinBalance under the COINASSET extra; without it, getCoin is called on null
        // and throws NullPointerException.
        coinAsset = (CoinBalance) getIntent().getSerializableExtra("COINASSET");
        asset = new CoinSymbol(coinAsset.getCoin());

        // initTabs must run after asset is set because it reads the display symbol.
        initTabs();
        loadAccountBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBasicInfoEvent event) {
        loadAccountBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CashoutEvent event) {
        loadAccountBalance();
    }


    private void initTabs() {
        // Swaps CNY for USD in the label text, which matches the exchange_usd field that
        // loadAccountBalance shows in this case.
        if (!AppSettings.isCnyFirst()) {
            price_unit_text.setText(price_unit_text.getText().toString().replace("CNY", "USD"));
        }

        tradeAccountTitle.setText(asset.getDisplaySymbol());
        // Fragment order must match the titles array below: deposit history, then withdrawal
        // history, then the second TradeCashoutListFrag created with true.
        fragments.add(TradeCashinListFrag.newInstance());
        fragments.add(TradeCashoutListFrag.newInstance(false));
        fragments.add(TradeCashoutListFrag.newInstance(true));

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        String[] titles = new String[]{getResources().getString(R.string.RechargeHistory),getResources().getString(R.string.WithdrawHistory),AppContextUtils.getStringRes(R.string.TradeAccountActivity5)};

        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntry(titles[i], 0, 0));
        }

        TabPagerAdapter mPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(mPagerAdapter);
        // With three pages, a limit of 2 keeps every other page alive from any position, so
        // switching tabs does not recreate fragments.
        viewPager.setOffscreenPageLimit(2);
        accountTablayoutTitles.setTabData(tabEntities);

        int language = AppSettings.getLanguage();
        // Language 0 gets a selected text size of 16; every other value gets 12.
        if (language == 0) {
            accountTablayoutTitles.setSelectedTextSize(16);
        } else {
            accountTablayoutTitles.setSelectedTextSize(12);
        }

        accountTablayoutTitles.setCurrentTab(0);
        // This listener and the page change listener below keep the tab strip and the pager in
        // step in both directions.
        accountTablayoutTitles.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new EmptyPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                accountTablayoutTitles.setCurrentTab(position);
            }
        });

        viewPager.setCurrentItem(0);
    }

    public String getAssetCode() {
        return asset.getLowerSymbol();
    }

    @OnClick({R.id.trade_cashin_ll, R.id.trade_cashout_ll, R.id.trade_exchange_ll})
    public void onViewClicked(View view) {
        // Without the basic config, no asset config can be looked up, so the tap is silently
        // dropped.
        if (ObjectUtils.isEmpty(AppContextUtils.getGlobalData().getBasicConfigBean())) {
            return;
        }

        BasicConfigBean.AssetConfigBean assetConfigBean = AssetConfigHelper.findAssetConfig(asset.getDisplaySymbol());

        switch (view.getId()) {
            case R.id.trade_cashin_ll:
                if (ObjectUtils.isNotEmpty(assetConfigBean) && assetConfigBean.iscanDeposit()) {
                    ActivityNavigator.openCashin(this, asset);
                } else {
                    ToastHelper.showWarning(AppContextUtils.getStringRes(R.string.TradeAccountActivity1));
                }
                break;
            case R.id.trade_cashout_ll:

                if (ObjectUtils.isNotEmpty(assetConfigBean) && assetConfigBean.isCanWithDraw()) {
                    // withdrawing requires verification or the draw policy
                    if (!UserInfoHelper.isKycPassed() && !(UserInfoHelper.checkAuthPolicy(UserInfoHelper.AuthPolicy.DRAW))) {
                        ToastHelper.showWarning(AppContextUtils.getStringRes(R.string.TradeAccountActivity4));
                        ActivityNavigator.openRealVerify(this);
                        return;
                    }
                    ActivityNavigator.openCashoutAddressRecent(this, asset);

                } else {
                    ToastHelper.showWarning(AppContextUtils.getStringRes(R.string.TradeAccountActivity2));
                }
                break;
            case R.id.trade_exchange_ll:
                // loadExchangePairs returns an empty list rather than null when nothing matches,
                // so the size check is what catches the no-pair case.
                ArrayList<String> pairs = loadExchangePairs();
                if (pairs == null || pairs.size() == 0) {
                    ToastHelper.showWarning(AppContextUtils.getStringRes(R.string.TradeAccountActivity3));
                    return;
                }

                new MaterialDialog.Builder(this)
                        .title(AppContextUtils.getStringRes(R.string.WithoutTradeTitle))
                        .items(pairs)
                        .itemsCallback((dialog, view1, which, text) -> {
                            // Turns the chosen label back into the underscore form and lower-cases
                            // it, so X/Y becomes x_y. This screen is then closed after the
                            // exchange opens.
                            String pairType = pairs.get(which).replace("/", "_");
                            ActivityNavigator.openExchange(this, new TradingPair(pairType.toLowerCase()), true);
                            finish();
                        }).show();
                break;

            default:
                break;
        }
    }


    /**
     * Keeps a pair only when the part before the first underscore equals the display symbol
     * exactly, case included. With symbol X, X_Y is kept as X/Y, while Y_X is not. A null or empty
     * global list gives an empty result.
     */
    ArrayList<String> loadExchangePairs() {
        pairNames = new ArrayList<>();
        List<String> allPairs = AppContextUtils.getGlobalData().getAllPairs();

        if (ObjectUtils.isNotEmpty(allPairs) && allPairs.size() > 0) {
            for (String pairName : allPairs) {
                if (asset.getDisplaySymbol().equals(pairName.split("_")[0])) {
                    pairNames.add(pairName.replace("_", "/"));
                }
            }
        }
        return pairNames;
    }


    @Override
    public void onItemClick(int position) {
        // Indexes into pairNames; see the precondition on that field.
        ToastHelper.showMessage(pairNames.get(position));
    }


    public void loadAccountBalance() {
        // Logged-out users get no request, and the balance fields keep their previous text.
        if (LoginManager.getInstance().isNotLoggedIn()) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("assetCode", asset.getLowerSymbol());

        // If signing returns false, the request is never sent and no message is shown.
        if (RequestSigner.sign(params)) {
            ApiClient.getService().getCustomerAsset(params).enqueue(new BaseCallback<HttpResult<JsonObject>>() {
                @Override
                public void onSuccess(HttpResult<JsonObject> result) {
                    JsonObject exchangeRoot = result.getData();
                    // free first holds the fiat total: exchange_cny, or exchange_usd when CNY is
                    // not first. It is copied into cnyTotal before being reused for the free
                    // amount, so this order must be kept. A missing key makes get return null, and
                    // getAsString then throws.
                    String free = exchangeRoot.get("exchange_cny").getAsString();
                    if (!AppSettings.isCnyFirst()) {
                        free = exchangeRoot.get("exchange_usd").getAsString();
                    }
                    String cnyTotal = free;

                    // The per-coin keys use the lower-case symbol, so for eth the fields read are
                    // asset_eth and freeze_eth.
                    String key = "asset_" + asset.getLowerSymbol();
                    free = exchangeRoot.get(key).getAsString();

                    key = "freeze_" + asset.getLowerSymbol();
                    String freeze = exchangeRoot.get(key).getAsString();

                    // Only the total is rounded to two decimals; the free and frozen amounts keep
                    // full precision with zeros stripped.
                    tradeacountAllCny.setText(DecimalMath.of(cnyTotal).round(2).asString());
                    tradeacountFree.setText(DecimalMath.of(free).stripZeros().asString());
                    tradeacountFreeze.setText(DecimalMath.of(freeze).stripZeros().asString());
                }
            });
        }
    }

}
