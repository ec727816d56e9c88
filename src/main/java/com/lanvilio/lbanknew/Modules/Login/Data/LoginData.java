/*
 * Holds the state of a logged-in user: keys, name, verification type, basic info, favorites, a
 * card flag and asset data. Two fields are transient, so a serialized copy drops them and they
 * come back null after it is read. getAssetList picks either the full balance list or the list
 * with small balances removed. It returns a fresh copy of that list, or an empty one, so callers
 * never get null or the stored list.
 */
package com.lanvilio.lbanknew.Modules.Login.Data;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Modules.C2C.Data.AcceptantAssetBean;
import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;
import com.lanvilio.lbanknew.Modules.Common.http.CoinBalance;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class LoginData extends BaseBean implements Serializable {
    /**
     * Fixed so that saved sessions stay readable while the fields remain compatible.
     */
    private static final long serialVersionUID = 6159117590970389150L;
    private String verifyType;

    private TotalAssetBean totalAssetBean;
    /**
     * These two fields are the backing store for getAssetList.
     */
    private List<CoinBalance> UserAllIconAssetList;
    private List<CoinBalance> UserAllIconAssetRemoveSmallList;
    /**
     * 用户API key
     */
    private String api_key;
    /**
     * Starts at 36 until setApi_key_length replaces it.
     */
    private int api_key_length = 36;//用户apikey的长度
    /**
     * 用户secret key
     */
    private String secret_key;

    private String temp_key;

    /**
     * 用户名
     */
    private String name = "";

    /**
     * 用户基本信息
     */
    private UserBasicInfoBean userBasicInfoBean;

    /**
     * Transient, like acceptantAssetBean below: neither is written during serialization, so both
     * are null on a deserialized instance until set again.
     */
    private transient UserAssetsInfoBean userAssetsInfoBean;

    private transient AcceptantAssetBean acceptantAssetBean;
    //用户自选
    private Set<String> userFavoriteList;

    /**
     * Defaults to false until setHasCard is called.
     */
    private boolean hasCard = false;

    public boolean isHasCard() {
        return hasCard;
    }

    public void setHasCard(boolean hasCard) {
        this.hasCard = hasCard;
    }

    public int getApi_key_length() {
        return api_key_length;
    }

    public void setApi_key_length(int api_key_length) {
        this.api_key_length = api_key_length;
    }

    public String getTemp_key() {
        return temp_key;
    }

    public void setTemp_key(String temp_key) {
        this.temp_key = temp_key;
    }

    public AcceptantAssetBean getAcceptantAssetBean() {
        return acceptantAssetBean;
    }

    public void setAcceptantAssetBean(AcceptantAssetBean acceptantAssetBean) {
        this.acceptantAssetBean = acceptantAssetBean;
    }

    public void setUserAllIconAssetList(List<CoinBalance> userAllIconAssetList) {
        UserAllIconAssetList = userAllIconAssetList;
    }

    public void setUserAllIconAssetRemoveSmallList(List<CoinBalance> userAllIconAssetRemoveSmallList) {
        UserAllIconAssetRemoveSmallList = userAllIconAssetRemoveSmallList;
    }

    public TotalAssetBean getTotalAssetBean() {
        return totalAssetBean;
    }

    public void setTotalAssetBean(TotalAssetBean totalAssetBean) {
        this.totalAssetBean = totalAssetBean;
    }

    /**
     * Returns the stored set itself, or null if it was never set; changes made by the caller alter
     * this object.
     */
    public Set<String> getUserFavoriteList() {
        return userFavoriteList;
    }

    public void setUserFavoriteList(Set<String> userFavoriteList) {
        this.userFavoriteList = userFavoriteList;
    }

    public List<CoinBalance> getUserAllIconAssetList() {
        return UserAllIconAssetList;
    }

    public List<CoinBalance> getUserAllIconAssetRemoveSmallList() {
        return UserAllIconAssetRemoveSmallList;
    }

    /**
     * ObjectUtils.isNotEmpty treats both null and empty as empty, so for example hideZero true
     * with a null reduced list gives a new empty list; otherwise a copy is returned, so sorting it
     * does not reorder the stored list.
     */
    public List<CoinBalance> getAssetList(boolean hideZero) {
        if (hideZero) {
            return ObjectUtils.isNotEmpty(getUserAllIconAssetRemoveSmallList()) ? new ArrayList<>(getUserAllIconAssetRemoveSmallList()) : new ArrayList<>();
        } else {
            return ObjectUtils.isNotEmpty(getUserAllIconAssetList()) ? new ArrayList<>(getUserAllIconAssetList()) : new ArrayList<>();
        }
    }

    /**
     * Null until setUserBasicInfoBean is called.
     */
    @Nullable
    public UserBasicInfoBean getUserBasicInfoBean() {
        return userBasicInfoBean;
    }

    public void setUserBasicInfoBean(UserBasicInfoBean userBasicInfoBean) {
        this.userBasicInfoBean = userBasicInfoBean;
    }

    public String getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }

    public String getApi_key() {
        return api_key;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }

    public String getSecret_key() {
        return secret_key;
    }

    public void setSecret_key(String secret_key) {
        this.secret_key = secret_key;
    }

    public UserAssetsInfoBean getUserAssetsInfoBean() {
        return userAssetsInfoBean;
    }

    public void setUserAssetsInfoBean(UserAssetsInfoBean userAssetsInfoBean) {
        this.userAssetsInfoBean = userAssetsInfoBean;
    }

    /**
     * Starts as an empty string rather than null, though setName can still store null.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
