package com.lanvilio.lbanknew.api;

import b.b.e;
import b.b.f;
import b.b.o;
import b.b.t;
import b.b.u;

import com.google.gson.n;
import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.Data.USD2CNYBean;
import com.lanvilio.lbanknew.Modules.Exchange.Data.CancleOrderData;
import com.lanvilio.lbanknew.Modules.Exchange.Data.CordersInfoNoDealData;
import com.lanvilio.lbanknew.Modules.Exchange.Data.CreateOrderData;
import com.lanvilio.lbanknew.Modules.Exchange.Data.HistoryOrdersInfoBean;
import com.lanvilio.lbanknew.Modules.Game.Data.GameData;
import com.lanvilio.lbanknew.Modules.Home.Data.AccessCodeBean;
import com.lanvilio.lbanknew.Modules.Home.Data.AdBannerBean;
import com.lanvilio.lbanknew.Modules.Home.Data.BannerBean;
import com.lanvilio.lbanknew.Modules.Home.Data.GameBannerBean;
import com.lanvilio.lbanknew.Modules.Home.Data.NoticeBean;
import com.lanvilio.lbanknew.Modules.Invite.Data.IncomeSatisticsBean;
import com.lanvilio.lbanknew.Modules.Invite.Data.InviteCodeBean;
import com.lanvilio.lbanknew.Modules.Invite.Data.InviteRankBean;
import com.lanvilio.lbanknew.Modules.Invite.Data.MyInviteBean;
import com.lanvilio.lbanknew.Modules.Invite.Data.MyReventRecordBean;
import com.lanvilio.lbanknew.Modules.KBar.Data.TickerData;
import com.lanvilio.lbanknew.Modules.Login.Data.BasicConfigBean;
import com.lanvilio.lbanknew.Modules.Login.Data.CheckGoogleBean;
import com.lanvilio.lbanknew.Modules.Login.Data.LoginData;
import com.lanvilio.lbanknew.Modules.Login.Data.ResetPwdBean;
import com.lanvilio.lbanknew.Modules.Login.Data.UserAssetsInfoBean;
import com.lanvilio.lbanknew.Modules.Login.Data.UserBasicInfoBean;
import com.lanvilio.lbanknew.Modules.Main.Data.ErrorCodeBean;
import com.lanvilio.lbanknew.Modules.Market.Data.SelfPairTickBean;
import com.lanvilio.lbanknew.Modules.Person.Data.AllPayChannelStatusBean;
import com.lanvilio.lbanknew.Modules.Person.Data.BindBean;
import com.lanvilio.lbanknew.Modules.Person.Data.PayChannelBean;
import com.lanvilio.lbanknew.Modules.Person.Data.PayChannelOpenStatusBean;
import com.lanvilio.lbanknew.Modules.Person.Data.PayListBean;
import com.lanvilio.lbanknew.Modules.Person.Data.SecondIdentifyQualificationBean;
import com.lanvilio.lbanknew.Modules.Person.Data.StatusBean;
import com.lanvilio.lbanknew.Modules.Person.Data.UnconfirmesBean;
import com.lanvilio.lbanknew.Modules.Scan.Data.StatusData;
import com.lanvilio.lbanknew.Modules.Version.Data.VersionUpdateBean;
import com.lanvilio.lbanknew.Modules.Wallet.Data.CashInNoticeBean;
import com.lanvilio.lbanknew.Modules.Wallet.Data.CashoutAddressBean;
import com.lanvilio.lbanknew.Modules.Wallet.Data.CashoutInfoBean;
import com.lanvilio.lbanknew.Modules.Wallet.Data.CashoutRecentAddressBean;
import com.lanvilio.lbanknew.Modules.Wallet.Data.CreatOrderBean;
import com.lanvilio.lbanknew.Modules.Wallet.Data.DepositBean;
import com.lanvilio.lbanknew.Modules.Wallet.Data.DepositHistoryBean;
import com.lanvilio.lbanknew.Modules.Wallet.Data.DepositOldBean;
import com.lanvilio.lbanknew.Modules.Wallet.Data.FeeBean;
import com.lanvilio.lbanknew.Modules.Wallet.Data.WithdrawHistoriesBean;

import java.util.List;
import java.util.Map;

public interface ApiService {

    @e
    @o(a = "v1/api/asset/config")
    b.b_2<HttpResult<FeeBean>> getFeeConfig(@b.b.d_2 Map<String, String> map);

    @e
    @o(a = "v1/setPayPassword.do")
    b.b_2<HttpResult<BaseBean>> setPayPassword(@b.b.d_2 Map<String, String> map);

    @e
    @o(a = "v1/updatePassword.do")
    b.b_2<HttpResult<BaseBean>> updatePassword(@b.b.d_2 Map<String, String> map);

    @e
    @o(a = "v1/bindMobile.do")
    b.b_2<HttpResult<BaseBean>> bindMobile(@b.b.d_2 Map<String, String> map);

    @e
    @o(a = "v1/bindEmail.do")
    b.b_2<HttpResult<BaseBean>> bindEmail(@b.b.d_2 Map<String, String> map);

    @e
    @o(a = "v1/updateMobile.do")
    b.b_2<HttpResult<BaseBean>> updateMobile(@b.b.d_2 Map<String, String> map);

    @f(a = "v1/infos.do")
    b.b_2<HttpResult<NoticeBean>> getNoticeList(@u Map<String, String> map);

    @e
    @o(a = "v1/email/send.do")
    b.b_2<HttpResult<BaseBean>> sendEmail(@b.b.d_2 Map<String, String> map);

    @e
    @o(a = "v1/email/sendCode.do")
    b.b_2<HttpResult<BaseBean>> sendEmailVerifyCode(@b.b.d_2 Map<String, String> map);

    @e
    @o(a = "v1/mobile/send.do")
    b.b_2<HttpResult<BaseBean>> sendMobile(@b.b.d_2 Map<String, String> map);

    @e
    @o(a = "v1/mobile/sendCode.do")
    b.b_2<HttpResult<BaseBean>> sendMobileVerifyCode(@b.b.d_2 Map<String, String> map);


    /**************** 银行卡充值 *******************/

    /**
     * 绑定银行卡
     */
    @e
    @o(a = "v1/api/bankInfo/bind")
    b.b_2<HttpResult<BindBean>> bindBankInfo(@b.b.d_2 Map<String, String> map);

    /**
     * 验证银行卡
     */
    @e
    @o(a = "v1/api/bankInfo/bankInfoCheck")
    b.b_2<HttpResult<BindBean>> checkBankInfo(@b.b.d_2 Map<String, String> map);

    /**
     * 申请关闭
     */
    @e
    @o(a = "v1/api/payChannel/delete")
    b.b_2<HttpResult<PayChannelOpenStatusBean>> deletePayChannel(@b.b.d_2 Map<String, String> map);


    /**
     * 申请开通
     */
    @e
    @o(a = "v1/api/payChannel/open")
    b.b_2<HttpResult<PayChannelOpenStatusBean>> openPayChannel(@b.b.d_2 Map<String, String> map);

    /**
     * 检查渠道证件标识
     */
    @f(a = "v1/api/payChannel/checkCredentialsCode")
    b.b_2<HttpResult<StatusBean>> checkCredentialsCode(@u Map<String, String> map);

    /**
     * 查询当前是否有正在处理中的充值
     */
    @f(a = "v1/api/payChannel/checkOrdering")
    b.b_2<HttpResult<BaseBean>> checkOrdering(@u Map<String, String> map);

    /**
     * 检查用户支付渠道开通状态
     */
    @f(a = "v1/api/payChannel/checkPayChannel")
    b.b_2<HttpResult<PayChannelBean>> checkPayChannel(@u Map<String, String> map);

    /**
     * 检查用户所有支付渠道开通状态
     */
    @f(a = "v1/api/payChannel/getPayChannelStatus")
    b.b_2<HttpResult<AllPayChannelStatusBean>> getPayChannelStatus(@u Map<String, String> map);


    /**
     * 获取渠道列表
     */
    @f(a = "v1/api/payChannel/getByPayType")
    b.b_2<HttpResult<PayListBean>> getPayChannelsByType(@u Map<String, String> map);


    /********************************** 身份认证 **********************************/
    /**
     * 身份核验
     */
    @e
    @o(a = "v1/api/customerIdentify/identify")
    b.b_2<HttpResult<BaseBean>> identify(@b.b.d_2 Map<String, String> map);


    /**
     * 检查二次身份核验资格
     */
    @f(a = "v1/api/customerIdentify/secondIdentifyQualification")
    b.b_2<HttpResult<SecondIdentifyQualificationBean>> getSecondIdentifyQualification(@u Map<String, String> map);

    /**
     * 获取未确认数据
     */
    @f(a = "v1/api/customerIdentify/unconfirmed")
    b.b_2<HttpResult<UnconfirmesBean>> getUnconfirmedIdentify(@u Map<String, String> map);


    /**
     * 绑定支付账号
     */
    @e
    @o(a = "v1/api/payChannelInfo/bind")
    b.b_2<HttpResult<BaseBean>> bindPayChannelInfo(@b.b.d_2 Map<String, String> map);

    /**
     * 申请开关
     */
    @e
    @o(a = "v1/api/payChannel/payChannelSwitch")
    b.b_2<HttpResult<BaseBean>> switchPayChannel(@b.b.d_2 Map<String, String> map);


    /********************************** 邀请 **********************************/
    /**
     * 获取收益统计
     */
    @f(a = "v1/api/invite/getIncomeStatistics")
    b.b_2<HttpResult<IncomeSatisticsBean>> getIncomeStatistics(@u Map<String, String> map);


    @f(a = "v1/usdToCny.do")
    b.b_2<Object> getUsdToCny();

    @f(a = "v1/infos.do")
    b.b_2<HttpResult<NoticeBean>> getNoticesPage(@t(a = "pageSize") int pageSize, @t(a = "pageNo") int pageNo);

    @f(a = "v1/ticker.do")
    b.b_2<TickerData> getTicker(@t(a = "symbol") String symbol);

    @f(a = "v1/depth.do")
    b.b_2<HttpResult<LoginData>> getDepth(@t(a = "symbol") String symbol, @t(a = "size") int size, @t(a = "time") String time);

    @e
    @o(a = "v1/user_info.do")
    b.b_2<UserAssetsInfoBean> getUserInfo(@b.b.d_2 Map<String, String> map);

    @f(a = "v1/api/invite/getInviteCode")
    b.b_2<HttpResult<InviteCodeBean>> getInviteCode(@u Map<String, String> map);

    @f(a = "v1/api/invite/getMyRevenueRecord")
    b.b_2<HttpResult<MyReventRecordBean>> getMyRevenueRecord(@u Map<String, String> map);

    @f(a = "v1/api/invite/inviteRankings")
    b.b_2<HttpResult<InviteRankBean>> getInviteRankings(@u Map<String, String> map);

    @e
    @o(a = "v1/api/invite/myInvite")
    b.b_2<HttpResult<MyInviteBean>> getMyInvite(@b.b.d_2 Map<String, String> map);

    @e
    @o(a = "v1/api/account/checkGoogle")
    b.b_2<HttpResult<CheckGoogleBean>> checkGoogle(@b.b.d_2 Map<String, String> map);

    @e
    @o(a = "v1/api/account/resetPwd")
    b.b_2<HttpResult<ResetPwdBean>> resetPwd(@b.b.d_2 Map<String, String> map);

    @e
    @o(a = "v1/sendMobileCode.do")
    b.b_2<HttpResult<BaseBean>> sendMobileCode(@b.b.d_2 Map<String, String> map);

    @f(a = "v1/api/ad/banners")
    b.b_2<HttpResult<AdBannerBean>> getAdBanners(@u Map<String, String> map);

    @e
    @o(a = "v1/api/ad/banners")
    b.b_2<HttpResult<GameBannerBean>> getGameBanners(@b.b.d_2 Map<String, String> map);

    @e
    @o(a = "v1/api/oauth2/getAccessCode")
    b.b_2<HttpResult<AccessCodeBean>> getAccessCode(@b.b.d_2 Map<String, String> map);

    @f(a = "v1/api/walletInfo/getDepositNotice")
    b.b_2<HttpResult<CashInNoticeBean>> getDepositNotice(@u Map<String, String> map);

    @f(a = "v1/api/walletInfo/getOldDepositAddress")
    b.b_2<HttpResult<DepositOldBean>> getOldDepositAddress(@u Map<String, String> map);

    @e
    @o(a = "v1/api/transfer/create")
    b.b_2<HttpResult<CreatOrderBean>> createTransfer(@b.b.d_2 Map<String, String> map);

    @f(a = "/v1/api/transfer/get")
    b.b_2<HttpResult<CashoutInfoBean.InnerDrawOrderBean>> getTransfer(@u Map<String, String> map);

    @f(a = "/v1/api/transfer/getList")
    b.b_2<HttpResult<WithdrawHistoriesBean>> getTransferList(@u Map<String, String> map);

    @f(a = "v1/api/walletInfo/getTransferWalletInfoList")
    b.b_2<HttpResult<CashoutAddressBean>> getTransferWalletInfoList(@u Map<String, String> map);

    @e
    @o(a = "v1/api/transfer/walletInfo/create")
    b.b_2<HttpResult<BaseBean>> createTransferWalletInfo(@b.b.d_2 Map<String, String> map);

    @f(a = "v1/api/customerInfo1/yearPoster")
    b.b_2<HttpResult<n>> getYearPoster(@u Map<String, String> map);

    @e
    @o(a = "v1/api/qrcodelogin/scan")
    b.b_2<HttpResult<StatusData>> scanQrCodeLogin(@b.b.d_2 Map<String, String> map);

    @e
    @o(a = "v1/api/qrcodelogin/authorize")
    b.b_2<HttpResult<StatusData>> authorizeQrCodeLogin(@b.b.d_2 Map<String, String> map);

    @e
    @o(a = "v1/api/qrcodelogin/cancel")
    b.b_2<HttpResult<StatusData>> cancelQrCodeLogin(@b.b.d_2 Map<String, String> map);

    @e
    @o(a = "v1/api/game/list")
    b.b_2<HttpResult<GameData>> getGameList(@b.b.d_2 Map<String, String> map);

    @f(a = "v1/usdToCny2.do")
    b.b_2<Object> getUsdToCny2();


    @o(a = "v1/area/ticker.do")
    b.b_2<HttpResult<List<SelfPairTickBean>>> getAreaTicker(@t(a = "area") String area);

    @e
    @o(a = "v1/create_order.do")
    b.b_2<CreateOrderData> createOrder(@b.b.d_2 Map<String, String> map);

    @f(a = "v1/currencyPairs.do")
    b.b_2<List<String>> getCurrencyPairs();

    @e
    @o(a = "v1/cancel_order.do")
    b.b_2<CancleOrderData> cancelOrder(@b.b.d_2 Map<String, String> map);

    @f(a = "v1/usdToCny.do")
    b.b_2<USD2CNYBean> getUsdToCnyBean();

    @e
    @o(a = "v1/orders_info.do")
    b.b_2<Object> getOrdersInfo(@b.b.d_2 Map<String, String> map);

    @f(a = "v1/errorCodes.do")
    b.b_2<HttpResult<List<ErrorCodeBean>>> getErrorCodes();

    @e
    @o(a = "v1/orders_info_history.do")
    b.b_2<HistoryOrdersInfoBean> getOrdersHistory(@b.b.d_2 Map<String, String> map);


    @o(a = "v1/version.do")
    b.b_2<HttpResult<VersionUpdateBean>> getVersionUpdate();

    @e
    @o(a = "v1/orders_info_no_deal.do")
    b.b_2<CordersInfoNoDealData> getUnfilledOrders(@b.b.d_2 Map<String, String> map);

    @f(a = "v1/basicConfig.do")
    b.b_2<HttpResult<BasicConfigBean>> getBasicConfig();

    @e
    @o(a = "v1/login.do")
    b.b_2<HttpResult<LoginData>> login(@b.b.d_2 Map<String, String> map);

    @f(a = "v1/homeBanner.do")
    b.b_2<HttpResult<List<BannerBean>>> getHomeBanners();

    @e
    @o(a = "v1/login_verify_type.do")
    b.b_2<HttpResult<LoginData>> getLoginVerifyType(@b.b.d_2 Map<String, String> map);


    /**
     * 注意：路径以斜杠开头
     */
    @o(a = "/v1/original.do")
    b.b_2<HttpResult<List<String>>> getOriginal();

    @e
    @o(a = "v1/register.do")
    b.b_2<HttpResult<LoginData>> register(@b.b.d_2 Map<String, String> map);

    @e
    @o(a = "v1/sendEmailCode.do")
    b.b_2<LoginData> requestEmailCode(@b.b.d_2 Map<String, String> map);

    @e
    @o(a = "v1/account/info.do")
    b.b_2<HttpResult<UserBasicInfoBean>> getAccountInfo(@b.b.d_2 Map<String, String> map);

    @e
    @o(a = "v1/symbol/own/get.do")
    b.b_2<HttpResult<List<String>>> getOwnSymbols(@b.b.d_2 Map<String, String> map);

    @e
    @o(a = "v1/symbol/own/save.do")
    b.b_2<BaseBean> saveOwnSymbols(@b.b.d_2 Map<String, String> map);

    @e
    @o(a = "v1/symbol/own/delete.do")
    b.b_2<BaseBean> deleteOwnSymbols(@b.b.d_2 Map<String, String> map);

    @e
    @o(a = "v1/owner/ticker.do")
    b.b_2<HttpResult<List<SelfPairTickBean>>> getOwnTickers(@b.b.d_2 Map<String, String> map);

    //-----------------------资产----------------------------
    @e
    @o(a = "v1/customerAsset.do")
    b.b_2<HttpResult<n>> getCustomerAsset(@b.b.d_2 Map<String, String> map);

    @f(a = "v1/api/walletInfo/getDepositAddress")
    b.b_2<HttpResult<DepositBean>> getDepositAddress(@u Map<String, String> map);

    @e
    @o(a = "v1/api/depositOrder/depositOrderJsonList")
    b.b_2<HttpResult<DepositHistoryBean>> getDepositHistory(@b.b.d_2 Map<String, String> map);

    @e
    @o(a = "v1/api/drawOrder/createDrawOrder")
    b.b_2<HttpResult<CreatOrderBean>> createWithdrawOrder(@b.b.d_2 Map<String, String> map);

    @e
    @o(a = "/v1/api/drawOrder/cancelDrawOrder")
    b.b_2<HttpResult<BaseBean>> cancelWithdrawOrder(@b.b.d_2 Map<String, String> map);

    @f(a = "/v1/api/drawOrder/getOrderDetail")
    b.b_2<HttpResult<CashoutInfoBean>> getWithdrawOrderDetail(@u Map<String, String> map);

    @e
    @o(a = "v1/api/drawOrder/drawOrderJsonList")
    b.b_2<HttpResult<WithdrawHistoriesBean>> getWithdrawHistory(@b.b.d_2 Map<String, String> map);

    @f(a = "v1/api/drawOrder/getRecent5List")
    b.b_2<HttpResult<CashoutRecentAddressBean>> getRecentWithdrawAddresses(@u Map<String, String> map);

    @f(a = "v1/api/walletInfo/getDrawWalletInfoList")
    b.b_2<HttpResult<CashoutAddressBean>> getWithdrawWalletList(@u Map<String, String> map);

    @e
    @o(a = "v1/api/walletInfo/add")
    b.b_2<HttpResult<BaseBean>> addWallet(@b.b.d_2 Map<String, String> map);

    @e
    @o(a = "v1/api/walletInfo/del")
    b.b_2<HttpResult<BaseBean>> deleteWallet(@b.b.d_2 Map<String, String> map);
}
