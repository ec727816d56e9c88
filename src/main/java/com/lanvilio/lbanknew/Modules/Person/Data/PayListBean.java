package com.lanvilio.lbanknew.Modules.Person.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

import java.util.List;

public class PayListBean extends BaseBean {

    private List<PayChannelInfosBean> payChannelInfos;

    public List<PayChannelInfosBean> getPayChannelInfos() {
        return payChannelInfos;
    }

    public static class PayChannelInfosBean {

        private String qrcode;

        public String getQrcode() {
            return qrcode;
        }
    }
}
