/*
 * Holds a list of pairs that map an asset code string to a value string, on top of the inherited
 * error fields. Finding the entry for one asset code means scanning the list.
 */
package com.lanvilio.lbanknew.Modules.C2C.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

import java.util.List;

public class C2CAccuracyBean extends BaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String assetCode;
        private String value;

        public String getAssetCode() {
            return assetCode;
        }

        public String getValue() {
            return value;
        }
    }
}
