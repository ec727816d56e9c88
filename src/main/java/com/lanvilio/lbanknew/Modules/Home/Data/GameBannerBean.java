/*
 * BaseBean wrapping a list of BannersBean entries, each read through getters only.
 */
package com.lanvilio.lbanknew.Modules.Home.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

import java.util.List;

public class GameBannerBean extends BaseBean {

    private List<BannersBean> banners;

    public List<BannersBean> getBanners() {
        return banners;
    }

    /**
     * Has the same three fields as BannerBean but is a separate type, so the two cannot be passed
     * in place of each other.
     */
    public static class BannersBean {

        private String name;
        private String adUrl;
        private String adPic;

        public String getName() {
            return name;
        }

        public String getAdUrl() {
            return adUrl;
        }

        public String getAdPic() {
            return adPic;
        }
    }
}
