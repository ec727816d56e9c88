/*
 * Shows the notice list with paging and pull-to-refresh; tapping a notice opens its url as a web
 * page titled with the notice's title. loadNotices fetches PAGE_SIZE notices for the current page
 * and appends them. page is advanced after a full page and reset to 1 by a refresh, which also
 * clears the list.
 */
package com.lanvilio.lbanknew.Modules.Home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Home.Data.NoticeBean;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;

import java.util.List;

/**
 * 公告列表：分页加载，下拉刷新，点选打开公告页
 */
public class NoticeListActivity extends BaseActivity {
    /**
     * Page size sent with each request; a response shorter than this also marks the last page.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private NoticeAdapter adapter;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.account_list_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(AppContextUtils.getStringRes(R.string.NoticeListActivity1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new NoticeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this::loadNotices, recyclerView);
        // The tapped position indexes the adapter's current data, and that notice's url and title
        // are passed to the web page.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            NoticeBean.ResultListBean notice = adapter.getItem(position);
            ActivityNavigator.openWebPage(this, notice.getUrl(), null, notice.getTitle());
        });
        // Resetting page and clearing the data before reloading keeps the first page from being
        // appended after the old rows.
        swipe.setOnRefreshListener(() -> {
            page = 1;
            adapter.setNewData(null);
            loadNotices();
        });
        loadNotices();
    }

    private void loadNotices() {
        // getNoticesPage takes the page size and then the page number, and this request is not
        // signed.
        ApiClient.getService().getNoticesPage(PAGE_SIZE, page).enqueue(new BaseCallback<HttpResult<NoticeBean>>() {
            @Override
            public void onSuccess(HttpResult<NoticeBean> result) {
                List<NoticeBean.ResultListBean> notices = result.getData().getResultList();
                adapter.addData(notices);
                // With PAGE_SIZE 10, a page of 10 advances page and allows another load, while a
                // page of 7 ends loading. If the last page has exactly 10, one more request is
                // made, and its shorter result ends loading.
                if (notices.size() < PAGE_SIZE) {
                    adapter.loadMoreEnd();
                } else {
                    page++;
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onResultData(HttpResult<NoticeBean> result) {
                swipe.setRefreshing(false);
            }
        });
    }

    /**
     * Renders each notice as one notice_item row that shows only its title.
     */
    private class NoticeAdapter extends BaseQuickAdapter<NoticeBean.ResultListBean, BaseViewHolder> {
        NoticeAdapter() {
            super(R.layout.notice_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, NoticeBean.ResultListBean item) {
            helper.setText(R.id.notice_title, item.getTitle());
        }
    }
}
