/*
 * Wraps an InfoBean that keeps three Gson JsonObject values as they are, without mapping them to
 * typed fields. Callers read members by key and convert them to numbers or strings themselves.
 * Neither class implements Serializable.
 */
package com.lanvilio.lbanknew.Modules.Login.Data;

import com.google.gson.JsonObject;
import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class UserAssetsInfoBean extends BaseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Each getter returns the stored JsonObject itself, so edits by a caller change this bean; a
     * value is null when it was never set.
     */
    public static class InfoBean {
        private JsonObject freeze;
        private JsonObject asset;
        private JsonObject free;

        public JsonObject getFreeze() {
            return freeze;
        }

        public void setFreeze(JsonObject freeze) {
            this.freeze = freeze;
        }

        public JsonObject getAsset() {
            return asset;
        }

        public void setAsset(JsonObject asset) {
            this.asset = asset;
        }

        public JsonObject getFree() {
            return free;
        }

        public void setFree(JsonObject free) {
            this.free = free;
        }
    }
}
