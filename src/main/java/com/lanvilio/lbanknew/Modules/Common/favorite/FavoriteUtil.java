/*
 * Adds or removes a trading pair from the logged-in user's favorites and draws the matching star
 * icon. toggleFavorite checks login and the favorite list held in LoginManager's login data, then
 * sends a signed save or delete request with the server form of the symbol. Inside onSuccess it
 * updates the icon and that list, then posts a FavoriteEvent. showFavoriteIcon only reads the same
 * list, so the two methods agree only once it has been loaded.
 */
package com.lanvilio.lbanknew.Modules.Common.favorite;

import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.activity.ActivityStack;
import com.lanvilio.lbanknew.Common.imageload.ImageLoader;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class FavoriteUtil {

    /**
     * pos picks the unfilled icon style: 0 gets the k-bar tick variant and any other value the
     * market-search one. The filled icon is the same for both.
     */
    public static void toggleFavorite(TradingPair pair, ImageView view, final int pos) {
        if (LoginManager.getInstance().isNotLoggedIn()) {
            ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.LoginFirst));
            ActivityNavigator.openLogin(ActivityStack.getInstance().getTopActivity());
            return;
        }

        // A null list means favorites are not loaded yet, so this only calls fetchFavoriteList and
        // returns without toggling; the user has to tap again.
        if (LoginManager.getInstance().getLoginData().getUserFavoriteList() == null) {
            LoginManager.getInstance().fetchFavoriteList();
            return;
        }

        // The list holds lower display pairs such as "bch_usdt", while the request below sends the
        // server form "bcc_usdt".
        boolean isFavorite = LoginManager.getInstance().getLoginData().getUserFavoriteList().contains(pair.getLowerPair());

        HashMap<String, String> params = new HashMap<>();
        params.put("symbol", pair.getServerPair());
        // All params are put before sign is called, and this same map is then sent.
        RequestSigner.sign(params);

        if (!isFavorite) {
            ApiClient.getService().saveOwnSymbols(params).enqueue(new BaseCallback<BaseBean>() {
                @Override
                public void onSuccess(BaseBean bean) {
                    ImageLoader.load(R.drawable.market_search_add_favorite_light).into(view);
                    // The cached list changes only here, after the server accepts the change;
                    // nothing in this method touches it otherwise.
                    LoginManager.getInstance().getLoginData().getUserFavoriteList().add(pair.getLowerPair());
                    ToastHelper.showSuccessAlert(AppContextUtils.getStringRes(R.string.FavoriteModel1));

                    EventBus.getDefault().post(new FavoriteEvent(pair, true));
                }
            });


        } else {
            ApiClient.getService().deleteOwnSymbols(params).enqueue(new BaseCallback<BaseBean>() {
                @Override
                public void onSuccess(BaseBean bean) {
                 // Restores the unfilled icon using the same pos rule as showFavoriteIcon.
                 if (pos == 0) {
                        ImageLoader.load(R.drawable.kbar_tick_add_favorite).into(view);
                    }else{
                        ImageLoader.load(R.drawable.market_search_add_favorite).into(view);
                    }

                    LoginManager.getInstance().getLoginData().getUserFavoriteList().remove(pair.getLowerPair());
                    ToastHelper.showSuccessAlert(AppContextUtils.getStringRes(R.string.FavoriteModel2));

                    EventBus.getDefault().post(new FavoriteEvent(pair, false));
                }
            });
        }
    }

    public static void showFavoriteIcon(TradingPair pair, ImageView view, int pos) {
        boolean isFavorite = false;
        // Logged-out users and an empty or unloaded list always get the unfilled icon.
        if (LoginManager.getInstance().isLoggedIn() && ObjectUtils.isNotEmpty(LoginManager.getInstance().getLoginData().getUserFavoriteList()))
            isFavorite = LoginManager.getInstance().getLoginData().getUserFavoriteList().contains(pair.getLowerPair());
        if (isFavorite) {
            ImageLoader.load(R.drawable.market_search_add_favorite_light).into(view);
        } else {
            if (pos == 0) {
                ImageLoader.load(R.drawable.kbar_tick_add_favorite).into(view);
            } else {
                ImageLoader.load(R.drawable.market_search_add_favorite).into(view);
            }


        }
    }

    public interface FavoriteCallback {
        void onResult(boolean isFavorite);
    }
}
