/*
 * Response bean for a created order. getSimpleDto gives a nested SimpleDtoBean, whose id and asset
 * code are the only fields it exposes.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class CreatOrderBean extends BaseBean {

    private SimpleDtoBean simpleDto;

    public SimpleDtoBean getSimpleDto() {
        return simpleDto;
    }

    public static class SimpleDtoBean {

        private String id;
        private String assetCode;

        public String getId() {
            return id;
        }

        public String getAssetCode() {
            return assetCode;
        }
    }
}
