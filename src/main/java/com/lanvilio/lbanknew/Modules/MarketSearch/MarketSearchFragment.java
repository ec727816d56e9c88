/*
 * Search screen that lists every pair from IndexSearchData grouped by index letter, with a side
 * bar to jump between letters, a header of recent searches and a child result fragment shown while
 * the search box has text. onActivityCreated loads the index data, builds the list and history
 * header, then hides the result fragment. Typing a non-blank keyword shows that fragment and calls
 * its filter. Tapping a pair or a history entry opens its chart and pops the back stack. History
 * is reloaded whenever a PairSelectedEvent arrives on the main thread.
 */
package com.lanvilio.lbanknew.Modules.MarketSearch;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvilio.lbanknew.Base.BaseFragment;
import com.lanvilio.lbanknew.Common.CustomView.WaveSideBar.WaveSideBar;
import com.lanvilio.lbanknew.Common.fragment.FragmentUtils;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.http.PairCache;
import com.lanvilio.lbanknew.Modules.Common.persistence.SearchHistoryStorage;
import com.lanvilio.lbanknew.Modules.MarketSearch.Data.IndexSearchData;
import com.lanvilio.lbanknew.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketSearchFragment extends BaseFragment {


    @BindView(R.id.side_bar)
    WaveSideBar sideBar;
    @BindView(R.id.rv_contacts)
    RecyclerView recyclerView;
    @BindView(R.id.edit_text)
    EditText editText;
    private MarketSearchPairAdapter pairAdapter;
    private SearchHistoryAdapter historyAdapter;
    private TextView historyTitle;
    /**
     * Filled once by loadIndexData; the side-bar lookup and the click handler index into this
     * list, so its order must match the adapter's data.
     */
    private ArrayList<IndexSearchData> searchIndexes = new ArrayList<>();

    /**
     * Replaced on each PairSelectedEvent; the history click handler reads this field, so it stays
     * in step with the adapter's data.
     */
    private List<String> historyList;
    private MarketSearchResultFragment resultFragment;


    public static MarketSearchFragment newInstance() {
        return new MarketSearchFragment();
    }

    public void showIn(FragmentActivity activity) {
        FragmentUtils.addFragment(activity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_search_fragment_layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Set before the superclass call so BaseFragment sees it during its own onActivityCreated;
        // onEvent depends on this fragment receiving bus events.
        useEventBus = true;
        super.onActivityCreated(savedInstanceState);


        // Must run before setupList, because the adapter takes searchIndexes' contents when it is
        // built.
        loadIndexData();


        setupList();

        // The result fragment comes from the layout, so it is looked up by ID rather than created,
        // and it stays hidden until the user types.
        resultFragment = (MarketSearchResultFragment) getChildFragmentManager().findFragmentById(R.id.result_fragment);
        // init hide fragment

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
                // Trimmed, so input of only spaces counts as empty and hides the results.
                String keyword = s.toString().trim();
                if (ObjectUtils.isNotEmpty(keyword)) {
                    // 让结果fragment显示

                    getChildFragmentManager().beginTransaction().show(resultFragment).commit();

                    // 输入变化时 对data数据 进行过滤
                    resultFragment.filter(keyword);

                } else {
                    // 隐藏结果fragment
                    getChildFragmentManager().beginTransaction().hide(resultFragment).commit();


                }
            }
        });

    }

    @OnClick(R.id.cancel)
    public void onClick() {
        // 取消按钮 返回
        getActivity().onBackPressed();

    }

    private void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        pairAdapter = new MarketSearchPairAdapter();
        pairAdapter.addData(searchIndexes);
        recyclerView.setAdapter(pairAdapter);
        // Finds the first item whose index equals the chosen letter, ignoring case, and scrolls it
        // to the top. The header count is added because the history header takes adapter position
        // 0; for example, a match at list index 5 scrolls to position 6. With no match the list
        // does not move.
        sideBar.setOnSelectIndexItemListener(index -> {
            for (int i = 0; i < searchIndexes.size(); i++) {
                if (searchIndexes.get(i).getIndex().equalsIgnoreCase(index)) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(i + pairAdapter.getHeaderLayoutCount(), 0);
                    return;
                }
            }
        });

        // The library reports the data position with the header already subtracted, so it indexes
        // searchIndexes directly.
        pairAdapter.setOnItemClickListener((adapter, view, position) -> {
            ActivityNavigator.openKBarDetail(getContext(), searchIndexes.get(position).getPair());
            FragmentUtils.popBackStack(getActivity());
        });
        // Called after the adapter exists because the history view is added to it as a header.
        setupHistory();
    }


    private void loadIndexData() {
        searchIndexes.addAll(IndexSearchData.getData());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setupHistory() {
        // Inflated with a null parent, so no parent supplies layout params for the header's root.
        View headerView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.market_search_fragment_header_layout, null, false);
        pairAdapter.addHeaderView(headerView);
        RecyclerView historyView = headerView.findViewById(R.id.recyclerView);
        historyTitle = headerView.findViewById(R.id.history_title);
        // History entries appear in a two-column grid.
        historyView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        historyAdapter = new SearchHistoryAdapter();
        // Empty history hides the title here; only onEvent can show it again.
        historyList = SearchHistoryStorage.getSearchHistory();
        if (historyList.size() == 0) {
            historyTitle.setVisibility(View.GONE);
        }
        historyAdapter.addData(historyList);
        historyView.setAdapter(historyAdapter);

        historyAdapter.setOnItemClickListener((adapter, view, position) -> {

            // History holds slash-pair strings, so the pair object is looked up again in PairCache
            // by that string.
            ActivityNavigator.openKBarDetail(getContext(), PairCache.getPair(historyList.get(position)));
            FragmentUtils.popBackStack(getActivity());
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PairSelectedEvent event) {
        // Re-reads storage and replaces the adapter data wholesale, then shows or hides the title
        // depending on whether the list is empty.
        historyList = SearchHistoryStorage.getSearchHistory();
        historyAdapter.setNewData(historyList);
        if (historyList.size() == 0) {
            historyTitle.setVisibility(View.GONE);
        } else {
            historyTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inner, non-static class, so each instance keeps a reference to the enclosing fragment.
     */
    public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public SearchHistoryAdapter() {
            super(R.layout.market_search_history_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            bindItem(helper, item);
        }

        /**
         * Shows the stored history string unchanged.
         */
        protected void bindItem(BaseViewHolder helper, String item) {
            TextView title = helper.getView(R.id.pair);
            title.setText(item);

        }
    }

}
