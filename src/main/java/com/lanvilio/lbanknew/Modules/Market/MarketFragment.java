/*
 * Shows the market screen: a sliding tab strip over a ViewPager with one MarketInnerFragment per
 * trade area, a favourites tab first, and a row of three sort headers. Tabs are built once, either
 * right after activity creation if the basic config is already there or when a
 * BasicConfigLoadedEvent arrives. A click on a sort header updates the chosen column and direction
 * and posts a TabState on the EventBus, which the inner pages use to sort their lists.
 */
package com.lanvilio.lbanknew.Modules.Market;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanvilio.lbanknew.Base.BaseFragment;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.MarketOwnerFavorite;
import com.lanvilio.lbanknew.Modules.Common.TabPagerAdapter;
import com.lanvilio.lbanknew.Modules.Main.BasicConfigLoadedEvent;
import com.lanvilio.lbanknew.Modules.Market.State.TabState;
import com.lanvilio.lbanknew.Modules.MarketSearch.MarketSearchFragment;
import com.lanvilio.lbanknew.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * sortIndex follows the positions in sortViews (0 pair, 1 price, 2 change) and starts at 0
     * with ascending true.
     */
    private boolean ascending = true;
    private int sortIndex = 0;

    public static MarketFragment newInstance() {
        return new MarketFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_layout;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // Set before the superclass callback runs, so the BaseFragment code executed there already
        // sees it as true.
        useEventBus = true;
        super.onActivityCreated(bundle);
        initSortViews();
        // If the config is not ready yet, the BasicConfigLoadedEvent handler builds the tabs
        // later.
        if (ObjectUtils.isNotEmpty(AppContextUtils.getGlobalData().getBasicConfigBean())) {
            loadTabs();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BasicConfigLoadedEvent event) {
        loadTabs();
    }

    private boolean tabsLoaded = false;
    private void loadTabs() {
        // The flag stops a second build when both the startup check and the event reach this
        // method.
        if (!tabsLoaded) {
            tabsLoaded = true;
            List<String> tradeAreas = AppContextUtils.getGlobalData().getBasicConfigBean().getTradeArea();
            // Inserts the favourites title at index 0 of the list the config bean returns, so the
            // favourites tab comes first.
            tradeAreas.add(0, MarketOwnerFavorite.INSTANCE.getFavoriteTitle());
            setupTabs(tradeAreas);
        }
    }

    @OnClick({R.id.search})
    public void onClick() {
        MarketSearchFragment.newInstance().showIn(getActivity());
    }

    private ArrayList<Fragment> pageFragments = new ArrayList();

    public void setupTabs(List<String> pairDivisions) {
        String[] titles = pairDivisions.toArray(new String[pairDivisions.size()]);
        for (String pairDivisionName : titles) {
            pageFragments.add(MarketInnerFragment.newInstance(pairDivisionName));
        }
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), pageFragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // Keeps up to five pages on each side of the current one alive instead of recreating them.
        viewPager.setOffscreenPageLimit(5);
        tabLayout.setSelectedTextSize(16);
        // Index 1 opens on the first trade area, not on the favourites tab at index 0.
        tabLayout.setCurrentTab(1);
    }

    @OnClick({R.id.sort_pair, R.id.sort_change, R.id.sort_price})
    public void onClick(View v) {
        for (int i = 0; i < sortViews.size(); i++) {
            if (v.equals(sortViews.get(i))) {
                // A click on the active column flips the direction, and a click on another column
                // selects it and resets to ascending; because sortIndex starts at 0 with ascending
                // true, the first click on the pair header sets ascending to false.
                if (sortIndex == i) {
                    ascending = !ascending;
                } else {
                    sortIndex = i;
                    ascending = true;
                }
                ImageView sortIcon = sortViews.get(sortIndex).findViewById(R.id.icon);
                sortIcon.setVisibility(View.VISIBLE);
                // Ascending shows market_sort_down and descending shows market_sort_up, while each
                // other header's icon is hidden.
                if (ascending)
                    sortIcon.setImageResource(R.drawable.market_sort_down);
                else
                    sortIcon.setImageResource(R.drawable.market_sort_up);
            } else
                sortViews.get(i).findViewById(R.id.icon).setVisibility(View.INVISIBLE);
        }
        // Posted after every click, including a repeat on the same column, and received by
        // MarketInnerFragment.onEvent(TabState).
        EventBus.getDefault().post(new TabState(sortIndex, ascending));
    }

    private ArrayList<LinearLayout> sortViews = new ArrayList();

    public void initSortViews() {
        // The add order fixes the indices used by sortIndex and by compareBeans in
        // MarketInnerFragment, and the text array below follows the same order.
        sortViews.add(sort_pair);
        sortViews.add(sort_price);
        sortViews.add(sort_change);
        String text[] = {
                getResources().getString(R.string.market_pair_name),
                getResources().getString(R.string.market_price),
                getResources().getString(R.string.market_growth)
        };
        for (int i = 0; i < sortViews.size(); i++) {
            sortViews.get(i).findViewById(R.id.icon).setVisibility(View.INVISIBLE);
            ((TextView) sortViews.get(i).findViewById(R.id.text)).setText(text[i]);
        }
    }

    @BindView(R.id.sort_pair)
    LinearLayout sort_pair;
    @BindView(R.id.sort_change)
    LinearLayout sort_change;
    @BindView(R.id.sort_price)
    LinearLayout sort_price;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Passes visibility on to the page under the current tab; the checks skip this before the
        // views are bound or the pages exist.
        if (isVisibleToUser && tabLayout != null && pageFragments.size() > tabLayout.getCurrentTab()) {
            pageFragments.get(tabLayout.getCurrentTab()).setUserVisibleHint(true);
        }
    }
}
