/*
 * Plain holder of a banner's name, adUrl and adPic; HomeDataLoader delivers lists of it.
 */
package com.lanvilio.lbanknew.Modules.Home.Data;

public class BannerBean {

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
