/*
 * Shows a pair search over an activity. It builds one ExchangeSearchInnerFragment tab per trade
 * area, with the favorites tab first, and shows an ExchangeSearchResultFragment while the search
 * box holds non-blank text. The pair given to newInstance travels as a serialized argument and
 * picks the starting tab. A PairSelectedEvent from either item adapter, or a tap on the
 * transparent backdrop, closes the screen through the activity's back action. showSearch adds the
 * fragment to an activity.
 */
package com.lanvilio.lbanknew.Modules.ExchangeSearch;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanvilio.lbanknew.Base.BaseFragment;
import com.lanvilio.lbanknew.Common.fragment.FragmentUtils;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.MarketOwnerFavorite;
import com.lanvilio.lbanknew.Modules.Common.TabPagerAdapter;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ExchangeSearchFragment extends BaseFragment {

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ExchangeSearchResultFragment resultFragment;
    private TradingPair currentPair;

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.edit_text)
    EditText editText;

    /**
     * setupTabs reads this pair's quote coin, so a non-null pair must be passed here.
     */
    public static ExchangeSearchFragment newInstance(TradingPair currentPair) {
        ExchangeSearchFragment fragment = new ExchangeSearchFragment();

        Bundle args = new Bundle();
        args.putSerializable("pair", currentPair);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.exchange_search_fragment_layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Set before super.onActivityCreated so that call already sees the flag as true; onEvent
        // below depends on EventBus delivery.
        useEventBus = true;
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            currentPair = (TradingPair) getArguments().getSerializable("pair");
        }

        // Without a loaded basic config nothing below runs: no tabs are built, no result fragment
        // is looked up and no text listener is added.
        if (!ObjectUtils.isEmpty(AppContextUtils.getGlobalData().getBasicConfigBean())) {
            List<String> marketTabs = AppContextUtils.getGlobalData().getBasicConfigBean().getTradeArea();

            // 把自选插在第一个tab
            marketTabs.add(0, MarketOwnerFavorite.INSTANCE.getFavoriteTitle());
            setupTabs(marketTabs);

            // The result fragment is declared in the layout, so it is found by id rather than
            // created, and it is hidden until text is typed.
            resultFragment = (ExchangeSearchResultFragment) getChildFragmentManager().findFragmentById(R.id.result_fragment);

            getChildFragmentManager().beginTransaction().hide(resultFragment).commit();

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Trimming makes whitespace-only input count as empty, so it hides the results
                    // instead of filtering them.
                    String query = s.toString().trim();

                    if (ObjectUtils.isNotEmpty(query)) {
                        getChildFragmentManager().beginTransaction().show(resultFragment).commit();
                        resultFragment.filter(query);
                    } else {
                        getChildFragmentManager().beginTransaction().hide(resultFragment).commit();
                    }
                }
            });
        }
    }

    public void setupTabs(List<String> types) {
        String[] tabStrings = types.toArray(new String[types.size()]);

        String searchCurrency = currentPair.getQuoteCoin();

        int initPageIndex = 0;
        // The loop has no break, so the last title found in the quote coin wins. For example,
        // quote coin "USDT" with tabs favorites, "BTC", "USDT" starts on index 2; with no match
        // the index stays 0. Each title is uppercased before the contains test.
        for (int i = 0; i < tabStrings.length; i++) {
            String title = tabStrings[i];
            fragments.add(ExchangeSearchInnerFragment.newInstance(title));

            if (searchCurrency.contains(title.toUpperCase())) {
                initPageIndex = i;
            }
        }

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabStrings);

        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setViewPager(viewPager);

        tabLayout.setSelectedTextSize(16);
        // Keeps as many pages on each side as there are tabs, so no tab's fragment is torn down
        // when the user swipes away from it.
        viewPager.setOffscreenPageLimit(tabStrings.length);
        viewPager.setCurrentItem(initPageIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.transparent_layout)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.transparent_layout:
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Posted when a row in any tab or in the result list is tapped; this handler does not read the
     * pair and only closes the search.
     */
    @Subscribe
    public void onEvent(PairSelectedEvent event) {
        getActivity().onBackPressed();
    }

    public void showSearch(FragmentActivity fragmentActivity) {
        FragmentUtils.addFragment(fragmentActivity, this);
    }
}
