/*
 * Reads the current login data from the LoginManager singleton on every call and derives the
 * user's profile strings, permission flags, policy checks and coin balances from it; no state of
 * its own is kept. Most getters walk the chain login data → basic info → customer info and fall
 * back to "", "0", 0.0 or false when a link is empty. Balance helpers go through findAssetOf,
 * which passes the current UserAssetsInfoBean to findAsset. findAsset picks the total, free or
 * frozen map by AssetScope. Formatting is delegated to AmountFormat and DecimalMath, with
 * precision taken from the TradingPair.
 */
package com.lanvilio.lbanknew.Modules.Common.account;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.JsonElement;
import com.lanvilio.lbanknew.Modules.C2C.Data.AcceptantAssetBean;
import com.lanvilio.lbanknew.Modules.Common.DateFormatter;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.Login.Data.UserAssetsInfoBean;
import com.lanvilio.lbanknew.Modules.Login.Data.UserBasicInfoBean;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.yzj.mycommonlib.Common.math.DecimalMath;

import java.util.List;

public class UserInfoHelper {

    public static boolean hasUserInfo() {
        return ObjectUtils.isNotEmpty(LoginManager.getInstance().getLoginData());
    }

    public static boolean hasBasicInfo() {
        // The && short-circuits so getUserBasicInfoBean is only reached when login data exists.
        return hasUserInfo() && ObjectUtils.isNotEmpty(LoginManager.getInstance().getLoginData().getUserBasicInfoBean());
    }

    public static String getBirthday() {
        // Returns "" when basic or customer info is absent; otherwise the raw birthday value is
        // formatted through DateFormatter.formatDate.
        return hasBasicInfo() && ObjectUtils.isNotEmpty(LoginManager.getInstance().getLoginData().getUserBasicInfoBean().getCustomerInfo()) ? DateFormatter.formatDate(LoginManager.getInstance().getLoginData().getUserBasicInfoBean().getCustomerInfo().getBirthday()) : "";
    }

    public static String getCredentialsCode() {
        // The same null-guard chain as hasBasicInfo, written out inline, with "" as the fallback.
        return ObjectUtils.isNotEmpty(LoginManager.getInstance().getLoginData())
                && ObjectUtils.isNotEmpty(LoginManager.getInstance().getLoginData().getUserBasicInfoBean())
                && ObjectUtils.isNotEmpty(LoginManager.getInstance().getLoginData().getUserBasicInfoBean().getCustomerInfo())
                ? LoginManager.getInstance().getLoginData().getUserBasicInfoBean().getCustomerInfo().getCredentialsCode() : "";
    }

    public static boolean canTrade() {
        // All three must hold; the order means a missing mobile short-circuits before the pay
        // password and KYC checks.
        return isMobileBound() && hasPayPassword() && isKycPassed();
    }

    public static boolean isKycPassed() {
        // Only the exact status string "2" passes; the "" fallback from getKycStatus gives false.
        return "2".equals(getKycStatus());
    }

    public static String getKycStatus() {
        return hasBasicInfo() && ObjectUtils.isNotEmpty(LoginManager.getInstance().getLoginData().getUserBasicInfoBean().getCustomerInfo())
                ? LoginManager.getInstance().getLoginData().getUserBasicInfoBean().getCustomerInfo().getKycStatus() : "";
    }

    public static boolean hasBankCard() {
        // Precondition: login data must be present, as there is no guard before isHasCard.
        return LoginManager.getInstance().getLoginData().isHasCard();
    }

    public static String getUsername() {
        // Returns "" when not logged in or when login data, basic info or customer info is empty;
        // getName and getMobile below follow the same pattern.
        return LoginManager.getInstance().isNotLoggedIn() ? "" :
                !ObjectUtils.isEmpty(LoginManager.getInstance().getLoginData()) && !ObjectUtils.isEmpty(LoginManager.getInstance().getLoginData().getUserBasicInfoBean()) && !ObjectUtils.isEmpty(LoginManager.getInstance().getLoginData().getUserBasicInfoBean().getCustomerInfo()) ?
                        LoginManager.getInstance().getLoginData().getUserBasicInfoBean().getCustomerInfo().getUsername() : "";
    }

    public static String getName() {
        return LoginManager.getInstance().isNotLoggedIn() ? "" :
                !ObjectUtils.isEmpty(LoginManager.getInstance().getLoginData()) && !ObjectUtils.isEmpty(LoginManager.getInstance().getLoginData().getUserBasicInfoBean()) && !ObjectUtils.isEmpty(LoginManager.getInstance().getLoginData().getUserBasicInfoBean().getCustomerInfo()) ?
                        LoginManager.getInstance().getLoginData().getUserBasicInfoBean().getCustomerInfo().getName() : "";
    }

    public static String getMobile() {
        return LoginManager.getInstance().isNotLoggedIn() ? "" :
                !ObjectUtils.isEmpty(LoginManager.getInstance().getLoginData()) && !ObjectUtils.isEmpty(LoginManager.getInstance().getLoginData().getUserBasicInfoBean()) && !ObjectUtils.isEmpty(LoginManager.getInstance().getLoginData().getUserBasicInfoBean().getCustomerInfo()) ?
                        LoginManager.getInstance().getLoginData().getUserBasicInfoBean().getCustomerInfo().getMobile() : "";
    }

    public static boolean isMobileBound() {
        // False in every missing-data case; otherwise true only when the mobile value is
        // non-empty. isEmailBound and isGoogleBound apply the same test to the email and Google
        // identifier.
        return !LoginManager.getInstance().isNotLoggedIn() && !ObjectUtils.isEmpty(LoginManager.getInstance().getLoginData()) && !ObjectUtils.isEmpty(LoginManager.getInstance().getLoginData().getUserBasicInfoBean()) && !ObjectUtils.isEmpty(LoginManager.getInstance().getLoginData().getUserBasicInfoBean().getCustomerInfo()) ?
                ObjectUtils.isNotEmpty(LoginManager.getInstance().getLoginData().getUserBasicInfoBean().getCustomerInfo().getMobile()) : false;
    }

    public static boolean isEmailBound() {
        return !LoginManager.getInstance().isNotLoggedIn() && !ObjectUtils.isEmpty(LoginManager.getInstance().getLoginData()) && !ObjectUtils.isEmpty(LoginManager.getInstance().getLoginData().getUserBasicInfoBean()) && !ObjectUtils.isEmpty(LoginManager.getInstance().getLoginData().getUserBasicInfoBean().getCustomerInfo()) ?
                ObjectUtils.isNotEmpty(LoginManager.getInstance().getLoginData().getUserBasicInfoBean().getCustomerInfo().getEmail()) : false;
    }

    public static boolean isGoogleBound() {
        return !LoginManager.getInstance().isNotLoggedIn() && !ObjectUtils.isEmpty(LoginManager.getInstance().getLoginData()) && !ObjectUtils.isEmpty(LoginManager.getInstance().getLoginData().getUserBasicInfoBean()) && !ObjectUtils.isEmpty(LoginManager.getInstance().getLoginData().getUserBasicInfoBean().getCustomerInfo()) ?
                ObjectUtils.isNotEmpty(LoginManager.getInstance().getLoginData().getUserBasicInfoBean().getCustomerInfo().getGoogleIdentifier()) : false;
    }

    /**
     * Defaults to passing. It returns false only when the first entry of type "auth" whose policy
     * matches the requested one ("login" or "draw") has a status other than 1. An empty list or no
     * matching entry leaves it true. For example, with a single entry {auth, login, 0}, LOGIN
     * gives false and DRAW gives true. Login data and basic info must be non-null, and a null
     * policy throws from the switch.
     */
    public static boolean checkAuthPolicy(UserInfoHelper.AuthPolicy authPolicy) {
        boolean checkPass = true;
        List<UserBasicInfoBean.PolicyListBean> policyList = LoginManager.getInstance().getLoginData().getUserBasicInfoBean().getPolicyList();
        if (ObjectUtils.isNotEmpty(policyList)) {
            switch (authPolicy) {
                // LOGIN shares the default branch, so any policy other than DRAW is checked
                // against the "login" entry.
                case LOGIN:
                default:
                    for (UserBasicInfoBean.PolicyListBean policyListBean : policyList) {
                        if ("auth".equals(policyListBean.getType())
                                && "login".equals(policyListBean.getPolicy())) {
                            // break stops at the first match, so later entries with the same type
                            // and policy are ignored.
                            checkPass = 1 == policyListBean.getStatus();
                            break;
                        }
                    }
                    break;
                case DRAW:
                    for (UserBasicInfoBean.PolicyListBean policyListBean : policyList) {
                        if ("auth".equals(policyListBean.getType())
                                && "draw".equals(policyListBean.getPolicy())) {
                            checkPass = 1 == policyListBean.getStatus();
                            break;
                        }
                    }
            }
        }
        return checkPass;
    }

    public static boolean hasPayPassword() {
        // True only when logged in, basic and customer info exist, and customer info reports a pay
        // password.
        return !LoginManager.getInstance().isNotLoggedIn()
                && !ObjectUtils.isEmpty(LoginManager.getInstance().getLoginData().getUserBasicInfoBean())
                && !ObjectUtils.isEmpty(LoginManager.getInstance().getLoginData().getUserBasicInfoBean().getCustomerInfo())
                && LoginManager.getInstance().getLoginData().getUserBasicInfoBean().getCustomerInfo().isHasPayPassword();
    }

    /**
     * Same scheme as checkAuthPolicy, but it matches entries of type "paypwd" with policy "trade"
     * or "draw". TRADE is also the default, and a missing entry means pass.
     */
    public static boolean checkPayPwdPolicy(UserInfoHelper.PayPwdPolicy payPwdPolicy) {
        boolean checkPass = true;
        List<UserBasicInfoBean.PolicyListBean> policyList = LoginManager.getInstance().getLoginData().getUserBasicInfoBean().getPolicyList();
        if (ObjectUtils.isNotEmpty(policyList)) {
            switch (payPwdPolicy) {
                case TRADE:
                default:
                    for (UserBasicInfoBean.PolicyListBean policyListBean : policyList) {
                        if ("paypwd".equals(policyListBean.getType())
                                && "trade".equals(policyListBean.getPolicy())) {
                            checkPass = 1 == policyListBean.getStatus();
                            break;
                        }
                    }
                    break;
                case DRAW:
                    for (UserBasicInfoBean.PolicyListBean policyListBean : policyList) {
                        if ("paypwd".equals(policyListBean.getType())
                                && "draw".equals(policyListBean.getPolicy())) {
                            checkPass = 1 == policyListBean.getStatus();
                            break;
                        }
                    }
            }
        }
        return checkPass;
    }

    public static String getTotalBtc() {
        // Three outcomes: not logged in gives zero formatted at 8 places; logged in but with no
        // total asset bean gives the plain string "0"; otherwise exchange_btc is scaled to 8
        // places.
        return LoginManager.getInstance().isNotLoggedIn() ? AmountFormat.formatWithPrecision(0, 8) : LoginManager.getInstance().getLoginData().getTotalAssetBean() != null ? DecimalMath.of(LoginManager.getInstance().getLoginData().getTotalAssetBean().getExchange_btc()).scale(8).format() : "0";
    }

    public static String getTotalUsdDisplay() {
        return getTotalUsd();
    }

    public static String getTotalCny() {
        // Like getTotalBtc but at 2 places from exchange_cny, with "0" when the total asset bean
        // is null.
        return LoginManager.getInstance().isNotLoggedIn() ? AmountFormat.formatWithPrecision(0, 2) : LoginManager.getInstance().getLoginData().getTotalAssetBean() != null ? DecimalMath.of(LoginManager.getInstance().getLoginData().getTotalAssetBean().getExchange_cny()).scale(2).format() : "0";
    }

    public static String getTotalUsd() {
        // Same shape as getTotalCny from exchange_usd, except that a null total asset bean yields
        // "" rather than "0".
        return LoginManager.getInstance().isNotLoggedIn() ? AmountFormat.formatWithPrecision(0, 2)
                : LoginManager.getInstance().getLoginData().getTotalAssetBean() != null ? DecimalMath.of(LoginManager.getInstance().getLoginData().getTotalAssetBean().getExchange_usd()).scale(2).format() : "";
    }

    public static String getDailyRemainDraw() {
        // Formatted with commas and stripped zeros; it returns "" only when basic info is null and
        // expects login data to exist.
        return LoginManager.getInstance().getLoginData().getUserBasicInfoBean() != null ? AmountFormat.formatWithComma(LoginManager.getInstance().getLoginData().getUserBasicInfoBean().getDailyRemainDraw()) : "";
    }

    public static double getAvailableQuoteBalance(TradingPair tradingPair) {
        // Returns 0.0 when logged out, when asset info is empty, or when the free map has no entry
        // for the quote coin; otherwise it returns that entry as a double. findAssetOf is
        // evaluated twice on the success path.
        return LoginManager.getInstance().isNotLoggedIn()
                || !ObjectUtils.isNotEmpty(LoginManager.getInstance().getLoginData().getUserAssetsInfoBean())
                || !ObjectUtils.isNotEmpty(findAssetOf(tradingPair.getQuoteCoin(), AssetScope.CAN_USE)) ? 0.0
                : findAssetOf(tradingPair.getQuoteCoin(), AssetScope.CAN_USE).getAsDouble();
    }

    public static String getAvailableQuoteBalanceText(TradingPair tradingPair) {
        // When logged out, the text is the unformatted "0" plus the quote coin. Otherwise the free
        // quote balance, or 0 when missing, is formatted at the pair's price precision and
        // followed by a space and the quote coin.
        return LoginManager.getInstance().isNotLoggedIn() ? "0" + " " + tradingPair.getQuoteCoin() : AmountFormat.formatWithPrecision(ObjectUtils.isNotEmpty(LoginManager.getInstance().getLoginData().getUserAssetsInfoBean()) && ObjectUtils.isNotEmpty(findAssetOf(tradingPair.getQuoteCoin(), AssetScope.CAN_USE)) ? findAssetOf(tradingPair.getQuoteCoin(), AssetScope.CAN_USE).getAsDouble() : 0, tradingPair.getPricePrecision()) + " " + tradingPair.getQuoteCoin();
    }

    public static double getAvailableBaseBalance(TradingPair tradingPair) {
        // Mirror of getAvailableQuoteBalance, using the base coin's free entry.
        return LoginManager.getInstance().isNotLoggedIn()
                || !ObjectUtils.isNotEmpty(LoginManager.getInstance().getLoginData().getUserAssetsInfoBean())
                || !ObjectUtils.isNotEmpty(findAssetOf(tradingPair.getBaseCoin(), AssetScope.CAN_USE)) ? 0.0 : findAssetOf(tradingPair.getBaseCoin(), AssetScope.CAN_USE).getAsDouble();
    }

    public static String getAvailableBaseBalanceText(TradingPair tradingPair) {
        // Base balance text is formatted at the quantity precision, not the price precision used
        // for the quote text.
        return LoginManager.getInstance().isNotLoggedIn() ? "0" + " " + tradingPair.getBaseCoin() : AmountFormat.formatWithPrecision(ObjectUtils.isNotEmpty(LoginManager.getInstance().getLoginData().getUserAssetsInfoBean())
                && ObjectUtils.isNotEmpty(findAssetOf(tradingPair.getBaseCoin(), AssetScope.CAN_USE)) ?
                findAssetOf(tradingPair.getBaseCoin(), AssetScope.CAN_USE).getAsDouble() : 0, tradingPair.getQuantityPrecision()) + " " + tradingPair.getBaseCoin();
    }

    public static double convertToCoin(TradingPair tradingPair, double price) {//法币转百分之百币
        // Divides the free quote balance by price to get how much base coin it buys: 100 quote at
        // price 25 gives 4.0. A missing free entry gives 0 / price. Empty asset info makes the
        // numerator 1, so the result is 1 / price. A price of 0 gives Infinity or NaN under double
        // division.
        return LoginManager.getInstance().isNotLoggedIn() ? 0.0 :
                (ObjectUtils.isNotEmpty(LoginManager.getInstance().getLoginData().getUserAssetsInfoBean()) ?
                        (ObjectUtils.isNotEmpty(findAssetOf(tradingPair.getQuoteCoin(), AssetScope.CAN_USE)) ? findAssetOf(tradingPair.getQuoteCoin(), AssetScope.CAN_USE).getAsDouble() : 0) : 1) / price;
    }

    public static String convertToCoinText(TradingPair tradingPair, double price) {//法币转百分之百币
        // The logged-out branch returns "0" plus the base coin without going through the
        // formatter.
        return LoginManager.getInstance().isNotLoggedIn() ? "0" + " " + tradingPair.getBaseCoin() : AmountFormat.formatWithPrecision(convertToCoin(tradingPair, price), tradingPair.getQuantityPrecision()) + " " + tradingPair.getBaseCoin();
    }

    public static double convertFromCoin(TradingPair tradingPair, double price) {//百分之百币转法币
        // Multiplies the free base balance by price: 2 base at price 30 gives 60.0. It returns 0.0
        // if logged out, without user info, without asset info, or without a free base entry.
        return LoginManager.getInstance().isNotLoggedIn()
                || !hasUserInfo()
                || ObjectUtils.isEmpty(LoginManager.getInstance().getLoginData().getUserAssetsInfoBean())
                || ObjectUtils.isEmpty(findAssetOf(tradingPair.getBaseCoin(), AssetScope.CAN_USE)) ? 0.0 : price *
                (ObjectUtils.isNotEmpty(LoginManager.getInstance().getLoginData().getUserAssetsInfoBean()) ?
                        findAssetOf(tradingPair.getBaseCoin(), AssetScope.CAN_USE).getAsDouble() : 1);
    }

    public static String convertFromCoinText(TradingPair tradingPair, double price) {//百分之百币转法币
        if (LoginManager.getInstance().isNotLoggedIn()) {
            return "0" + " " + tradingPair.getBaseCoin();
        }
        // Starts at 1, so when asset info is empty the result is the price itself.
        double balance = 1;
        if (ObjectUtils.isNotEmpty(LoginManager.getInstance().getLoginData().getUserAssetsInfoBean())) {
            try {
                // The balance is rounded to the quantity precision before multiplying. A missing
                // free entry makes findAssetOf return null and throws on getAsDouble; the catch
                // below turns that into a balance of 0.
                balance = DecimalMath.round(findAssetOf(tradingPair.getBaseCoin(), AssetScope.CAN_USE).getAsDouble(), tradingPair.getQuantityPrecision());
            } catch (Exception e) {
                e.printStackTrace();
                balance = 0;
            }
        }
        // The product is formatted at the price precision and labelled with the quote coin, while
        // the logged-out branch labels "0" with the base coin.
        return AmountFormat.formatWithPrecision(balance * price, tradingPair.getPricePrecision()) + " " + tradingPair.getQuoteCoin();
    }

    public static String formatWithoutZero(TradingPair tradingPair, double amount) {
        // Uses the pair's price precision with zeros stripped and no commas.
        return AmountFormat.formatWithMode(amount, tradingPair.getPricePrecision(), AmountFormat.AccuracyMode.ACCURACY_WITHOUT_ZERO);
    }

    public static JsonElement findAssetOf(String coinTag, UserInfoHelper.AssetScope assetScope) {
        // Requires login data to be non-null, since getUserAssetsInfoBean is called on it
        // directly.
        return findAsset(coinTag, assetScope, LoginManager.getInstance().getLoginData().getUserAssetsInfoBean());
    }

    /**
     * Looks up one coin's value in the asset info: TOTAL reads the asset map, CAN_USE the free map
     * and FREEZE the frozen map. The result is null when the info bean is empty. Callers check the
     * result with ObjectUtils before using it. A null coinTag throws on toLowerCase.
     */
    public static JsonElement findAsset(String coinTag, AssetScope scope, UserAssetsInfoBean userAssetsInfoBean) {
        JsonElement assetObj = null;
        if (!ObjectUtils.isEmpty(userAssetsInfoBean)) {
            String assetTag = coinTag.toLowerCase();
            // Any lowercased tag containing "bch" is looked up under the key "bcc", so "BCH" maps
            // to "bcc" while "ETH" stays "eth".
            if (assetTag.contains("bch")) {
                assetTag = "bcc";
            }
            switch (scope) {
                case TOTAL:
                    assetObj = userAssetsInfoBean.getInfo().getAsset().get(assetTag);
                    break;
                case CAN_USE:
                    assetObj = userAssetsInfoBean.getInfo().getFree().get(assetTag);
                    break;
                case FREEZE:
                    assetObj = userAssetsInfoBean.getInfo().getFreeze().get(assetTag);
                    break;
                default:
                    break;
            }
        }
        return assetObj;
    }

    public static String getAssetText(TradingPair tradingPair, UserInfoHelper.AssetScope assetScope) {
        // Uses the base coin's entry in the given scope, read as a string. It falls back to "0"
        // when asset info or the entry is missing. The value is then scaled to the quantity
        // precision, stripped of zeros and given commas; the logged-out result is the bare "0".
        return LoginManager.getInstance().isNotLoggedIn()
                ? "0" : DecimalMath.of(LoginManager.getInstance().getLoginData().getUserAssetsInfoBean() != null ? (ObjectUtils.isNotEmpty(findAssetOf(tradingPair.getBaseCoin().toLowerCase(), assetScope)) ? findAssetOf(tradingPair.getBaseCoin().toLowerCase(), assetScope).getAsString() : "0") : "0").scale(tradingPair.getQuantityPrecision()).stripZeros().withComma().format();
    }

    public static String getAssetAmount(String coinTag, UserInfoHelper.AssetScope assetScope) {
        // Returns the raw string from the asset map without formatting, and "0.00000000" whenever
        // logged out, asset info is null or the entry is missing.
        return LoginManager.getInstance().isNotLoggedIn()
                ? "0.00000000" : (LoginManager.getInstance().getLoginData().getUserAssetsInfoBean() != null ? (ObjectUtils.isNotEmpty(findAssetOf(coinTag.toLowerCase(), assetScope)) ? findAssetOf(coinTag.toLowerCase(), assetScope).getAsString() : "0.00000000") : "0.00000000");
    }

    public static boolean isMerchantApproved() {
        // Only approve status 2 yields true; statuses 1 and 3, any other value, missing merchant
        // data and the logged-out case all leave it false.
        boolean result = false;
        if (!LoginManager.getInstance().isNotLoggedIn()) {
            AcceptantAssetBean acceptantAssetBean = LoginManager.getInstance().getLoginData().getAcceptantAssetBean();
            if (ObjectUtils.isNotEmpty(acceptantAssetBean) && !ObjectUtils.isEmpty(acceptantAssetBean.getAcceptantMerchant())) {
                if (acceptantAssetBean.getAcceptantMerchant().getApproveStatus() == 2) {
                    result = true;
                } else if (acceptantAssetBean.getAcceptantMerchant().getApproveStatus() == 1) {
                    result = false;
                } else if (acceptantAssetBean.getAcceptantMerchant().getApproveStatus() == 3) {
                    result = false;
                } else {
                    result = false;
                }
            }
        }
        return result;
    }

    public static boolean isNoticeEnabled() {
        // Equivalent to not logged in, or an acceptant asset bean present with notice flag "1".
        // Logged-out users therefore always get true, and logged-in users get true only with that
        // flag.
        return !(LoginManager.getInstance().isLoggedIn()
                && !(ObjectUtils.isNotEmpty(LoginManager.getInstance().getLoginData().getAcceptantAssetBean())
                && LoginManager.getInstance().getLoginData().getAcceptantAssetBean() != null
                && "1".equals(LoginManager.getInstance().getLoginData().getAcceptantAssetBean().getNoticeFlag())));
    }

    /**
     * Selects which "auth" policy entry checkAuthPolicy matches: "draw" or "login".
     */
    public static enum AuthPolicy {
        DRAW,
        LOGIN
    }
    /**
     * Selects which "paypwd" policy entry checkPayPwdPolicy matches: "draw" or "trade".
     */
    public static enum PayPwdPolicy {
        DRAW,
        TRADE
    }

    /**
     * Selects the map findAsset reads: the asset, free or freeze map of the info bean.
     */
    public static enum AssetScope {
        TOTAL,
        CAN_USE,
        FREEZE
    }



}
