/*
 * Single-instance enum whose getter resolves the market_owner_favority string through
 * AppContextUtils on each call.
 */
package com.lanvilio.lbanknew.Modules.Common;

import com.lanvilio.lbanknew.R;

public enum MarketOwnerFavorite {
    INSTANCE;

    public String getFavoriteTitle() {
        return AppContextUtils.getStringRes(R.string.market_owner_favority);
    }
}
