/*
 * Enum singleton that loads coin icons into ImageViews. Both loadIcon overloads reduce their
 * argument to a coin name and call loadCoinIcon. loadCoinIcon looks up the asset config, falls
 * back to the placeholder, and resolves relative icon paths against HostSwitcher.currentUrl.
 */
package com.lanvilio.lbanknew.Common.image.loader;

import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Common.imageload.ImageLoader;
import com.lanvilio.lbanknew.Modules.Common.http.CoinBalance;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.Login.Data.BasicConfigBean;
import com.lanvilio.lbanknew.Modules.Login.helper.AssetConfigHelper;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.network.host.HostSwitcher;

/** 币种图标加载（图标地址取自基础配置 assetConfig.icon） */
public enum PairIconLoader {
    INSTANCE;

    public void loadIcon(ImageView imageView, TradingPair pair) {
        // The coin is the text before the first underscore of the server pair, so "btc_usdt" gives
        // "btc". A pair with no underscore is used whole.
        loadCoinIcon(imageView, pair.getServerPair().split("_")[0]);
    }

    public void loadIcon(ImageView imageView, CoinBalance coinBalance) {
        loadCoinIcon(imageView, coinBalance.getCoin());
    }

    public void load(ImageView imageView, int resId) {
        ImageLoader.load(resId).into(imageView);
    }

    private void loadCoinIcon(ImageView imageView, String coin) {
        BasicConfigBean.AssetConfigBean assetConfig = AssetConfigHelper.getAssetConfig(coin);
        // With no config or no icon path, the placeholder is shown without any network load.
        if (ObjectUtils.isEmpty(assetConfig) || ObjectUtils.isEmpty(assetConfig.getIcon())) {
            ImageLoader.load(R.drawable.coin_icon_placeholder).into(imageView);
            return;
        }
        String url = assetConfig.getIcon();
        // 相对路径拼上当前主机
        if (!url.startsWith("http")) {
            // A leading slash is dropped, so "/img/a.png" and "img/a.png" both become currentUrl +
            // "img/a.png". Any path starting with "http" is used unchanged.
            url = HostSwitcher.currentUrl + (url.startsWith("/") ? url.substring(1) : url);
        }
        // The placeholder is shown while loading and also when the load fails.
        ImageLoader.load(url).placeholder(R.drawable.coin_icon_placeholder).error(R.drawable.coin_icon_placeholder).into(imageView);
    }
}
