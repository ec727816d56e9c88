/*
 * Declares the app's HTTP endpoints as a Retrofit service. Each method maps one server path and
 * verb to a Call that callers execute or enqueue, usually with BaseCallback as the callback. Most
 * methods take an untyped String map, which Retrofit sends either as a form-encoded body (POST
 * with @FormUrlEncoded) or as query parameters (@QueryMap), so callers assemble the keys each
 * endpoint expects. Most replies are wrapped in HttpResult, whose error_code BaseCallback checks
 * before calling onSuccess; the rest return a bare bean, list or untyped Object. Paths without a
 * leading slash resolve below the base URL's path, while paths starting with a slash replace that
 * path.
 */
package com.lanvilio.lbanknew.api;

import com.google.gson.JsonObject;
import com.lanvilio.lbanknew.Modules.C2C.Data.AcceptantAddBean;
import com.lanvilio.lbanknew.Modules.C2C.Data.AcceptantAssetBean;
import com.lanvilio.lbanknew.Modules.C2C.Data.AcceptantMylistBean;
import com.lanvilio.lbanknew.Modules.C2C.Data.AcceptantOrderBean;
import com.lanvilio.lbanknew.Modules.C2C.Data.AcceptantOrderInfoBean;
import com.lanvilio.lbanknew.Modules.C2C.Data.AdvDetailsBean;
import com.lanvilio.lbanknew.Modules.C2C.Data.AdvListBean;
import com.lanvilio.lbanknew.Modules.C2C.Data.AdvNoticeBean;
import com.lanvilio.lbanknew.Modules.C2C.Data.AdvPrepareBean;
import com.lanvilio.lbanknew.Modules.C2C.Data.AppealReasonItemBean;
import com.lanvilio.lbanknew.Modules.C2C.Data.AppealSurplusCountBean;
import com.lanvilio.lbanknew.Modules.C2C.Data.C2CAccuracyBean;
import com.lanvilio.lbanknew.Modules.C2C.Data.FileUploadResultBean;
import com.lanvilio.lbanknew.Modules.Exchange.Data.SubscribeDepthWebSocketBean;
import com.lanvilio.lbanknew.Modules.Market.Data.MarketBean;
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
import com.lanvilio.lbanknew.Modules.Invite.Data.MyRevenueRecordBean;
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

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * Fee settings are read by a form POST, not a GET: the map's entries become the body, and
     * FeeBean comes back as HttpResult's data.
     */
    @FormUrlEncoded
    @POST("v1/api/asset/config")
    Call<HttpResult<FeeBean>> getFeeConfig(@FieldMap Map<String, String> map);

    /**
     * Returns only a status bean. BaseCallback treats error_code 0 as success and sends any other
     * code to onFailure as an ApiException.
     */
    @FormUrlEncoded
    @POST("v1/setPayPassword.do")
    Call<HttpResult<BaseBean>> setPayPassword(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/updatePassword.do")
    Call<HttpResult<BaseBean>> updatePassword(@FieldMap Map<String, String> map);

    /**
     * The mobile and email binding calls differ only in path; every verification field they need
     * comes from the caller's map.
     */
    @FormUrlEncoded
    @POST("v1/bindMobile.do")
    Call<HttpResult<BaseBean>> bindMobile(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/bindEmail.do")
    Call<HttpResult<BaseBean>> bindEmail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/updateMobile.do")
    Call<HttpResult<BaseBean>> updateMobile(@FieldMap Map<String, String> map);

    /**
     * Uses the same path as getNoticesPage, but with a free-form query map instead of fixed
     * pageSize and pageNo parameters; both parse the reply as NoticeBean.
     */
    @GET("v1/infos.do")
    Call<HttpResult<NoticeBean>> getNoticeList(@QueryMap Map<String, String> map);

    /**
     * email/send.do and email/sendCode.do are distinct endpoints, and the mobile pair below
     * mirrors them. sendEmailCode.do and sendMobileCode.do are further separate paths declared
     * later.
     */
    @FormUrlEncoded
    @POST("v1/email/send.do")
    Call<HttpResult<BaseBean>> sendEmail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/email/sendCode.do")
    Call<HttpResult<BaseBean>> sendEmailVerifyCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/mobile/send.do")
    Call<HttpResult<BaseBean>> sendMobile(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/mobile/sendCode.do")
    Call<HttpResult<BaseBean>> sendMobileVerifyCode(@FieldMap Map<String, String> map);


    /**************** 银行卡充值 *******************/

    /**
     * 绑定银行卡
     */
    @FormUrlEncoded
    @POST("v1/api/bankInfo/bind")
    Call<HttpResult<BindBean>> bindBankInfo(@FieldMap Map<String, String> map);

    /**
     * 验证银行卡
     */
    @FormUrlEncoded
    @POST("v1/api/bankInfo/bankInfoCheck")
    Call<HttpResult<BindBean>> checkBankInfo(@FieldMap Map<String, String> map);

    /**
     * 申请关闭
     */
    @FormUrlEncoded
    @POST("v1/api/payChannel/delete")
    Call<HttpResult<PayChannelOpenStatusBean>> deletePayChannel(@FieldMap Map<String, String> map);


    /**
     * 申请开通
     */
    @FormUrlEncoded
    @POST("v1/api/payChannel/open")
    Call<HttpResult<PayChannelOpenStatusBean>> openPayChannel(@FieldMap Map<String, String> map);

    /**
     * 检查渠道证件标识
     */
    @GET("v1/api/payChannel/checkCredentialsCode")
    Call<HttpResult<StatusBean>> checkCredentialsCode(@QueryMap Map<String, String> map);

    /**
     * 查询当前是否有正在处理中的充值
     */
    @GET("v1/api/payChannel/checkOrdering")
    Call<HttpResult<BaseBean>> checkOrdering(@QueryMap Map<String, String> map);

    /**
     * 检查用户支付渠道开通状态
     */
    @GET("v1/api/payChannel/checkPayChannel")
    Call<HttpResult<PayChannelBean>> checkPayChannel(@QueryMap Map<String, String> map);

    /**
     * 检查用户所有支付渠道开通状态
     */
    @GET("v1/api/payChannel/getPayChannelStatus")
    Call<HttpResult<AllPayChannelStatusBean>> getPayChannelStatus(@QueryMap Map<String, String> map);


    /**
     * 获取渠道列表
     */
    @GET("v1/api/payChannel/getByPayType")
    Call<HttpResult<PayListBean>> getPayChannelsByType(@QueryMap Map<String, String> map);


    /********************************** 身份认证 **********************************/
    /**
     * 身份核验
     */
    @FormUrlEncoded
    @POST("v1/api/customerIdentify/identify")
    Call<HttpResult<BaseBean>> identify(@FieldMap Map<String, String> map);


    /**
     * 检查二次身份核验资格
     */
    @GET("v1/api/customerIdentify/secondIdentifyQualification")
    Call<HttpResult<SecondIdentifyQualificationBean>> getSecondIdentifyQualification(@QueryMap Map<String, String> map);

    /**
     * 获取未确认数据
     */
    @GET("v1/api/customerIdentify/unconfirmed")
    Call<HttpResult<UnconfirmesBean>> getUnconfirmedIdentify(@QueryMap Map<String, String> map);


    /**
     * 绑定支付账号
     */
    @FormUrlEncoded
    @POST("v1/api/payChannelInfo/bind")
    Call<HttpResult<BaseBean>> bindPayChannelInfo(@FieldMap Map<String, String> map);

    /**
     * 申请开关
     */
    @FormUrlEncoded
    @POST("v1/api/payChannel/payChannelSwitch")
    Call<HttpResult<BaseBean>> switchPayChannel(@FieldMap Map<String, String> map);


    /********************************** 邀请 **********************************/
    /**
     * 获取收益统计
     */
    @GET("v1/api/invite/getIncomeStatistics")
    Call<HttpResult<IncomeSatisticsBean>> getIncomeStatistics(@QueryMap Map<String, String> map);


    /**
     * The reply type is Object, so the converter's generic representation is returned and callers
     * inspect it themselves. getUsdToCnyBean calls the same path but maps the reply to
     * USD2CNYBean.
     */
    @GET("v1/usdToCny.do")
    Call<Object> getUsdToCny();

    /**
     * Retrofit turns the two ints into query strings; for example, (20, 1) becomes
     * pageSize=20&pageNo=1.
     */
    @GET("v1/infos.do")
    Call<HttpResult<NoticeBean>> getNoticesPage(@Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * BaseCallback reads error_code only from HttpResult or BaseBean bodies. Any other bare type,
     * such as a ticker reply that is not one of these, reaches onSuccess as soon as HTTP succeeds.
     */
    @GET("v1/ticker.do")
    Call<TickerData> getTicker(@Query("symbol") String symbol);

    /**
     * Reuses the depth model nested in the websocket subscription bean, so depth fetched by REST
     * and depth received as a stream share one class.
     */
    @GET("v1/depth.do")
    Call<SubscribeDepthWebSocketBean.DepthBean> getDepth(@Query("symbol") String symbol, @Query("size") int size);

    /**
     * The reply is a bare JSON array of numeric arrays. Each inner list is one bar, and callers
     * index its values by position.
     */
    @GET("v1/kline.do")
    Call<List<List<Double>>> getKBar(@QueryMap Map<String, String> map);

    @GET("v1/tickers.do")
    Call<List<TickerData>> getAllTickers();

    /**
     * Unlike getAllTickers, this list is wrapped in HttpResult, so BaseCallback checks its
     * error_code.
     */
    @GET("v1/area/pairs.do")
    Call<HttpResult<List<MarketBean>>> getPairs(@Query("area") String area);

    @GET("v1/markets.do")
    Call<HttpResult<List<MarketBean>>> getMarketsData(@Query("type") int type, @Query("size") int size);

    /**
     * A form POST whose reply is a bare UserAssetsInfoBean, unlike getAccountInfo, which wraps
     * UserBasicInfoBean in HttpResult.
     */
    @FormUrlEncoded
    @POST("v1/user_info.do")
    Call<UserAssetsInfoBean> getUserInfo(@FieldMap Map<String, String> map);

    @GET("v1/api/invite/getInviteCode")
    Call<HttpResult<InviteCodeBean>> getInviteCode(@QueryMap Map<String, String> map);

    @GET("v1/api/invite/getMyRevenueRecord")
    Call<HttpResult<MyRevenueRecordBean>> getMyRevenueRecord(@QueryMap Map<String, String> map);

    @GET("v1/api/invite/inviteRankings")
    Call<HttpResult<InviteRankBean>> getInviteRankings(@QueryMap Map<String, String> map);

    /**
     * The neighbouring invite endpoints use GET, but this one is a form POST. The verb is fixed
     * per endpoint and must match the server.
     */
    @FormUrlEncoded
    @POST("v1/api/invite/myInvite")
    Call<HttpResult<MyInviteBean>> getMyInvite(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/api/account/checkGoogle")
    Call<HttpResult<CheckGoogleBean>> checkGoogle(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/api/account/resetPwd")
    Call<HttpResult<ResetPwdBean>> resetPwd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/sendMobileCode.do")
    Call<HttpResult<BaseBean>> sendMobileCode(@FieldMap Map<String, String> map);

    /**
     * Uses the same path as getGameBanners, but as a GET with query parameters parsed into
     * AdBannerBean. getGameBanners sends a form POST to that path and parses GameBannerBean.
     */
    @GET("v1/api/ad/banners")
    Call<HttpResult<AdBannerBean>> getAdBanners(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/api/ad/banners")
    Call<HttpResult<GameBannerBean>> getGameBanners(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/api/oauth2/getAccessCode")
    Call<HttpResult<AccessCodeBean>> getAccessCode(@FieldMap Map<String, String> map);

    @GET("v1/api/walletInfo/getDepositNotice")
    Call<HttpResult<CashInNoticeBean>> getDepositNotice(@QueryMap Map<String, String> map);

    @GET("v1/api/walletInfo/getOldDepositAddress")
    Call<HttpResult<DepositOldBean>> getOldDepositAddress(@QueryMap Map<String, String> map);

    /**
     * Creating a transfer returns the same CreatOrderBean type as createWithdrawOrder.
     */
    @FormUrlEncoded
    @POST("v1/api/transfer/create")
    Call<HttpResult<CreatOrderBean>> createTransfer(@FieldMap Map<String, String> map);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment in the base URL. The reply is the nested InnerDrawOrderBean, not the full
     * CashoutInfoBean.
     */
    @GET("/v1/api/transfer/get")
    Call<HttpResult<CashoutInfoBean.InnerDrawOrderBean>> getTransfer(@QueryMap Map<String, String> map);

    /**
     * Also resolved from the host root. Transfer history parses into WithdrawHistoriesBean, the
     * same type getWithdrawHistory uses.
     */
    @GET("/v1/api/transfer/getList")
    Call<HttpResult<WithdrawHistoriesBean>> getTransferList(@QueryMap Map<String, String> map);

    /**
     * Shares CashoutAddressBean with getWithdrawWalletList, so one address-list model serves both
     * transfer and withdrawal addresses.
     */
    @GET("v1/api/walletInfo/getTransferWalletInfoList")
    Call<HttpResult<CashoutAddressBean>> getTransferWalletInfoList(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/api/transfer/walletInfo/create")
    Call<HttpResult<BaseBean>> createTransferWalletInfo(@FieldMap Map<String, String> map);

    /**
     * The data stays a Gson JsonObject, so its fields are read by name where the reply is used
     * rather than mapped to a bean.
     */
    @GET("v1/api/customerInfo1/yearPoster")
    Call<HttpResult<JsonObject>> getYearPoster(@QueryMap Map<String, String> map);

    /**
     * The three QR-login calls share StatusData as their result type and differ only in path.
     */
    @FormUrlEncoded
    @POST("v1/api/qrcodelogin/scan")
    Call<HttpResult<StatusData>> scanQrCodeLogin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/api/qrcodelogin/authorize")
    Call<HttpResult<StatusData>> authorizeQrCodeLogin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/api/qrcodelogin/cancel")
    Call<HttpResult<StatusData>> cancelQrCodeLogin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/api/game/list")
    Call<HttpResult<GameData>> getGameList(@FieldMap Map<String, String> map);

    @GET("v1/usdToCny2.do")
    Call<Object> getUsdToCny2();


    @POST("v1/area/ticker.do")
    Call<HttpResult<List<SelfPairTickBean>>> getAreaTicker(@Query("area") String area);

    /**
     * Placing an order returns a bare CreateOrderData, so BaseCallback checks its error_code only
     * if that type is a BaseBean.
     */
    @FormUrlEncoded
    @POST("v1/create_order.do")
    Call<CreateOrderData> createOrder(@FieldMap Map<String, String> map);

    @GET("v1/currencyPairs.do")
    Call<List<String>> getCurrencyPairs();

    @FormUrlEncoded
    @POST("v1/cancel_order.do")
    Call<CancleOrderData> cancelOrder(@FieldMap Map<String, String> map);

    @GET("v1/usdToCny.do")
    Call<USD2CNYBean> getUsdToCnyBean();

    /**
     * Orders info comes back as an untyped Object, while the history and unfilled-order calls map
     * to their own beans.
     */
    @FormUrlEncoded
    @POST("v1/orders_info.do")
    Call<Object> getOrdersInfo(@FieldMap Map<String, String> map);

    @GET("v1/errorCodes.do")
    Call<HttpResult<List<ErrorCodeBean>>> getErrorCodes();

    @FormUrlEncoded
    @POST("v1/orders_info_history.do")
    Call<HistoryOrdersInfoBean> getOrdersHistory(@FieldMap Map<String, String> map);


    /**
     * Takes no parameters, so Retrofit sends the POST with an empty body.
     */
    @POST("v1/version.do")
    Call<HttpResult<VersionUpdateBean>> getVersionUpdate();

    @FormUrlEncoded
    @POST("v1/orders_info_no_deal.do")
    Call<CordersInfoNoDealData> getUnfilledOrders(@FieldMap Map<String, String> map);

    @GET("v1/basicConfig.do")
    Call<HttpResult<BasicConfigBean>> getBasicConfig();

    /**
     * BaseCallback matches this URL against its login and register patterns, so a failed login
     * shows an alert instead of a toast. The same applies to getLoginVerifyType, register and
     * requestEmailCode.
     */
    @FormUrlEncoded
    @POST("v1/login.do")
    Call<HttpResult<LoginData>> login(@FieldMap Map<String, String> map);

    @GET("v1/homeBanner.do")
    Call<HttpResult<List<BannerBean>>> getHomeBanners();

    /**
     * Shares LoginData with login and register, so one model also carries the verify-type reply.
     */
    @FormUrlEncoded
    @POST("v1/login_verify_type.do")
    Call<HttpResult<LoginData>> getLoginVerifyType(@FieldMap Map<String, String> map);


    /**
     * 注意：路径以斜杠开头
     */
    @POST("/v1/original.do")
    Call<HttpResult<List<String>>> getOriginal();

    @FormUrlEncoded
    @POST("v1/register.do")
    Call<HttpResult<LoginData>> register(@FieldMap Map<String, String> map);

    /**
     * Unlike login and register, this LoginData reply is not wrapped in HttpResult.
     */
    @FormUrlEncoded
    @POST("v1/sendEmailCode.do")
    Call<LoginData> requestEmailCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/account/info.do")
    Call<HttpResult<UserBasicInfoBean>> getAccountInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/symbol/own/get.do")
    Call<HttpResult<List<String>>> getOwnSymbols(@FieldMap Map<String, String> map);

    /**
     * Save and delete return a bare BaseBean, so BaseCallback reads error_code directly from the
     * body instead of from an HttpResult.
     */
    @FormUrlEncoded
    @POST("v1/symbol/own/save.do")
    Call<BaseBean> saveOwnSymbols(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/symbol/own/delete.do")
    Call<BaseBean> deleteOwnSymbols(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/owner/ticker.do")
    Call<HttpResult<List<SelfPairTickBean>>> getOwnTickers(@FieldMap Map<String, String> map);

    //-----------------------资产----------------------------
    @FormUrlEncoded
    @POST("v1/customerAsset.do")
    Call<HttpResult<JsonObject>> getCustomerAsset(@FieldMap Map<String, String> map);

    @GET("v1/api/walletInfo/getDepositAddress")
    Call<HttpResult<DepositBean>> getDepositAddress(@QueryMap Map<String, String> map);

    /**
     * Deposit history is fetched with a form POST, while the deposit address calls are GETs with
     * query maps.
     */
    @FormUrlEncoded
    @POST("v1/api/depositOrder/depositOrderJsonList")
    Call<HttpResult<DepositHistoryBean>> getDepositHistory(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/api/drawOrder/createDrawOrder")
    Call<HttpResult<CreatOrderBean>> createWithdrawOrder(@FieldMap Map<String, String> map);

    /**
     * Resolved from the host root, like getTransfer. Cancelling returns only a status bean.
     */
    @FormUrlEncoded
    @POST("/v1/api/drawOrder/cancelDrawOrder")
    Call<HttpResult<BaseBean>> cancelWithdrawOrder(@FieldMap Map<String, String> map);

    /**
     * A GET resolved from the host root that returns the full CashoutInfoBean, whereas getTransfer
     * returns only its nested InnerDrawOrderBean.
     */
    @GET("/v1/api/drawOrder/getOrderDetail")
    Call<HttpResult<CashoutInfoBean>> getWithdrawOrderDetail(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/api/drawOrder/drawOrderJsonList")
    Call<HttpResult<WithdrawHistoriesBean>> getWithdrawHistory(@FieldMap Map<String, String> map);

    @GET("v1/api/drawOrder/getRecent5List")
    Call<HttpResult<CashoutRecentAddressBean>> getRecentWithdrawAddresses(@QueryMap Map<String, String> map);

    @GET("v1/api/walletInfo/getDrawWalletInfoList")
    Call<HttpResult<CashoutAddressBean>> getWithdrawWalletList(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/api/walletInfo/add")
    Call<HttpResult<BaseBean>> addWallet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/api/walletInfo/del")
    Call<HttpResult<BaseBean>> deleteWallet(@FieldMap Map<String, String> map);

    //-----------------------C2C----------------------------
    @FormUrlEncoded
    @POST("v1/api/acceptant/order/add")
    Call<HttpResult<AcceptantAddBean>> addAcceptantOrder(@FieldMap Map<String, String> map);

    /**
     * Each acceptant/order call here is a form POST under v1/api/acceptant/order; they differ only
     * in path and result type.
     */
    @FormUrlEncoded
    @POST("v1/api/acceptant/order/list")
    Call<HttpResult<AcceptantOrderBean>> getAcceptantOrders(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/api/acceptant/order/info")
    Call<HttpResult<AcceptantOrderInfoBean>> getOrderInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/api/acceptant/order/complete")
    Call<HttpResult<BaseBean>> completeOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/api/acceptant/order/submit")
    Call<HttpResult<BaseBean>> submitOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/api/acceptant/order/remind")
    Call<HttpResult<BaseBean>> remindOrder(@FieldMap Map<String, String> map);

    /**
     * Posts to the appeal path appeal/close, not to an order path, and returns only a status bean.
     */
    @FormUrlEncoded
    @POST("v1/api/acceptant/appeal/close")
    Call<HttpResult<BaseBean>> closeOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/api/acceptant/appeal/surplusCount")
    Call<HttpResult<AppealSurplusCountBean>> getAppealSurplusCount(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/api/acceptant/appeal/submit")
    Call<HttpResult<BaseBean>> submitAppeal(@FieldMap Map<String, String> map);

    /**
     * A form POST parsed as AppealReasonItemBean, the same type getAcceptantCancelConfig returns.
     */
    @FormUrlEncoded
    @POST("v1/api/acceptant/config")
    Call<HttpResult<AppealReasonItemBean>> getAcceptantConfig(@FieldMap Map<String, String> map);

    /**
     * Takes no parameters, so the POST body is empty.
     */
    @POST("v1/api/acceptant/cancelConfig")
    Call<HttpResult<AppealReasonItemBean>> getAcceptantCancelConfig();

    @FormUrlEncoded
    @POST("v1/api/file/upload")
    Call<HttpResult<FileUploadResultBean>> uploadFile(@FieldMap Map<String, String> map);

    /**
     * The same string-form upload on a separate path; both uploads parse into
     * FileUploadResultBean.
     */
    @FormUrlEncoded
    @POST("v1/api/file/uploadCompressed")
    Call<HttpResult<FileUploadResultBean>> uploadCompressedFile(@FieldMap Map<String, String> map);

    /**
     * The advertisement list and prepare calls are GETs with query maps, while add, myList, info,
     * delete and saleStatus are form POSTs.
     */
    @GET("v1/api/advertisement/list")
    Call<HttpResult<AdvListBean>> getAdvList(@QueryMap Map<String, String> map);

    @GET("v1/api/advertisement/prepare")
    Call<HttpResult<AdvPrepareBean>> prepareAdvertisement(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/api/advertisement/add")
    Call<HttpResult<BaseBean>> addAdvertisement(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/api/advertisement/myList")
    Call<HttpResult<AcceptantMylistBean>> getAcceptantMyList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/api/advertisement/info")
    Call<HttpResult<AdvDetailsBean>> getAdvDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/api/advertisement/delete")
    Call<HttpResult<BaseBean>> deleteAdvertisement(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/api/advertisement/saleStatus")
    Call<HttpResult<BaseBean>> updateSaleStatus(@FieldMap Map<String, String> map);

    @GET("v1/api/advertisement/notice")
    Call<HttpResult<AdvNoticeBean>> getAdvNotice();

    @FormUrlEncoded
    @POST("v1/api/acceptant/asset")
    Call<HttpResult<AcceptantAssetBean>> getAcceptantAsset(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/api/acceptant/noticeFlag")
    Call<HttpResult<BaseBean>> setNoticeFlag(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v1/api/acceptant/accuracy")
    Call<HttpResult<C2CAccuracyBean>> getC2CAccuracy(@FieldMap Map<String, String> map);
}
