package com.lanvilio.lbanknew.Modules.Login.Data;

import com.google.gson.n;
import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class UserAssetsInfoBean extends BaseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        private n freeze;
        private n asset;
        private n free;

        public n getFreeze() {
            return freeze;
        }

        public void setFreeze(n freeze) {
            this.freeze = freeze;
        }

        public n getAsset() {
            return asset;
        }

        public void setAsset(n asset) {
            this.asset = asset;
        }

        public n getFree() {
            return free;
        }

        public void setFree(n free) {
            this.free = free;
        }
    }
}
