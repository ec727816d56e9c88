/*
 * Fetches the home banners and the notice list and hands each result to its own callback. Both
 * callbacks run only from onSuccess, so neither is invoked when a request fails.
 */
package com.lanvilio.lbanknew.Modules.Home;

import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Home.Data.BannerBean;
import com.lanvilio.lbanknew.Modules.Home.Data.NoticeBean;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** 首页轮播图与公告数据加载 */
public class HomeDataLoader {

    public interface BannersCallback {
        void onBanners(List<BannerBean> beans);
    }

    public interface NoticesCallback {
        void onNotices(List<String> titles, List<NoticeBean.ResultListBean> items);
    }

    public static void loadBanners(BannersCallback callback) {
        ApiClient.getService().getHomeBanners().enqueue(new BaseCallback<HttpResult<List<BannerBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<BannerBean>> result) {
                // Passes the data list exactly as received, with no null check, unlike
                // loadNotices.
                callback.onBanners(result.getData());
            }
        });
    }

    public static void loadNotices(NoticesCallback callback) {
        // The notice list request is sent with an empty parameter map.
        ApiClient.getService().getNoticeList(new HashMap<>()).enqueue(new BaseCallback<HttpResult<NoticeBean>>() {
            @Override
            public void onSuccess(HttpResult<NoticeBean> result) {
                // Both lists start empty, so the callback never receives null. titles[i] is always
                // the title of items[i]; for example, three notices give three titles in the same
                // order.
                List<String> titles = new ArrayList<>();
                List<NoticeBean.ResultListBean> items = new ArrayList<>();
                if (result.getData() != null && result.getData().getResultList() != null) {
                    items = result.getData().getResultList();
                    for (NoticeBean.ResultListBean item : items) {
                        titles.add(item.getTitle());
                    }
                }
                callback.onNotices(titles, items);
            }
        });
    }
}
