/*
 * BaseBean wrapping resultList, whose entries each have a title and a url. HomeDataLoader and
 * NoticeListActivity show the titles, and NoticeListActivity opens the url when a notice is
 * tapped.
 */
package com.lanvilio.lbanknew.Modules.Home.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

import java.util.List;

public class NoticeBean extends BaseBean {

    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class ResultListBean {

        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
