/*
 * Child fragment that filters the full IndexSearchData list by a keyword and shows the matches
 * without index letters. Tapping a match opens its chart, saves its slash-pair string to search
 * history, posts a PairSelectedEvent so the parent refreshes its history header, and pops the back
 * stack.
 */
package com.lanvilio.lbanknew.Modules.MarketSearch;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lanvilio.lbanknew.Base.BaseFragment;
import com.lanvilio.lbanknew.Common.fragment.FragmentUtils;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.persistence.SearchHistoryStorage;
import com.lanvilio.lbanknew.Modules.MarketSearch.Data.IndexSearchData;
import com.lanvilio.lbanknew.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MarketSearchResultFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private ArrayList<IndexSearchData> allIndexes = new ArrayList<>();


    private ArrayList<IndexSearchData> matchedIndexes = new ArrayList<>();


    public static MarketSearchResultFragment newInstance() {
        return new MarketSearchResultFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.market_search_result_fragment_layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // matchedIndexes is still empty here, so the first adapter shows nothing until filter
        // runs.
        setupAdapter();


        allIndexes.addAll(IndexSearchData.getData());


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


    }

    /**
     * Needs onActivityCreated to have run, since it uses recyclerView and allIndexes.
     */
    public void filter(String keyword) {
        matchedIndexes.clear();


        for (IndexSearchData item : allIndexes) {


            // Substring test on the keyword as typed and on its upper-case form; for example eth/u
            // becomes ETH/U and matches ETH/USDT.
            if (item.getPair().getSlashPair().contains(keyword) || item.getPair().getSlashPair().contains(keyword.toUpperCase())) {
                matchedIndexes.add(item);
            }
        }

        // Builds and attaches a new adapter on every call instead of updating the old one.
        setupAdapter();

    }

    private void setupAdapter() {
        MarketSearchPairAdapter adapter = new MarketSearchPairAdapter();
        adapter.addData(matchedIndexes);
        adapter.setShowIndex(false);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ActivityNavigator.openKBarDetail(getContext(), matchedIndexes.get(position).getPair());
            // History keeps the slash-pair string, which the parent later resolves through
            // PairCache.
            SearchHistoryStorage.addSearchHistory(matchedIndexes.get(position).getPair().getSlashPair());
            EventBus.getDefault().post(new PairSelectedEvent());

            FragmentUtils.popBackStack(getActivity());

        });
    }


}
