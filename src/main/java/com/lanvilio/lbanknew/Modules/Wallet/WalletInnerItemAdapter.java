/*
 * Draws one row per coin balance in the wallet list and opens that coin's trade account on tap.
 * Each row shows the display name, the available and frozen amounts (or a placeholder while
 * amounts are hidden), an icon and, when the basic config is loaded, the localized full coin name.
 */
package com.lanvilio.lbanknew.Modules.Wallet;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvilio.lbanknew.Common.activity.ActivityStack;
import com.lanvilio.lbanknew.Common.image.loader.PairIconLoader;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.http.CoinBalance;
import com.lanvilio.lbanknew.Modules.Common.language.LanguageManager;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Login.Data.BasicConfigBean;
import com.lanvilio.lbanknew.Modules.Login.helper.AssetConfigHelper;
import com.lanvilio.lbanknew.R;

/**
 * <p>资产集合列表内部子项目内容</p>
 */

public class WalletInnerItemAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemClickListener{
    /**
     * When false, both amounts in every row are replaced with the placeholder.
     */
    private boolean showAmounts;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items are stored untyped; every item is expected to be a CoinBalance.
        convertItem(helper,(CoinBalance)item);
    }

    public WalletInnerItemAdapter(boolean showAmounts) {
        super(R.layout.wallet_item);
        // The adapter handles its own item clicks.
        this.setOnItemClickListener(this);
        this.showAmounts = showAmounts;
    }

    public void setShowAmounts(boolean showAmounts){
        this.showAmounts = showAmounts;
        // Redraws all rows so the change shows at once.
        notifyDataSetChanged();
    }

    protected void convertItem(BaseViewHolder helper, CoinBalance item) {
        helper.setText(R.id.wallet_item_pair_name, item.getDisplayName());

        if (showAmounts){
            helper.setText(R.id.wallet_amount_canuse, item.getAvailableText());
            helper.setText(R.id.wallet_amount_fresse,item.getFrozenText());
        } else {
            helper.setText(R.id.wallet_amount_canuse, AppContextUtils.getStringRes(R.string.secret_placeholder));
            helper.setText(R.id.wallet_amount_fresse,AppContextUtils.getStringRes(R.string.secret_placeholder));
        }

        ImageView wallet_item_pair_icon = helper.getView(R.id.wallet_item_pair_icon);

        PairIconLoader.INSTANCE.loadIcon(wallet_item_pair_icon, item);


        // Skipped when the global basic config is absent, leaving the full-name view as it is; a
        // coin with no asset config gets an empty name.
        if (!ObjectUtils.isEmpty(AppContextUtils.getGlobalData().getBasicConfigBean())) {
            BasicConfigBean.AssetConfigBean assetConfigBean = AssetConfigHelper.findAssetConfig(item.getCoin());
            String coinName = ObjectUtils.isEmpty(assetConfigBean) ? "" : LanguageManager.INSTANCE.getCoinName(assetConfigBean);
            helper.setText(R.id.wallet_item_pair_all_name, coinName);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Navigates from the top activity on the stack, using the balance at the tapped position.
        Activity currentActivity = ActivityStack.getInstance().currentActivity();
        ActivityNavigator.openTradeAccount(currentActivity, (CoinBalance) adapter.getData().get(position));
    }
}
