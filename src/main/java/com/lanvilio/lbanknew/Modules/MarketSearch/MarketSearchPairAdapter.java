/*
 * Binds IndexSearchData items into rows that show an optional index-letter heading, the pair in
 * slash form and a favourite toggle icon.
 */
package com.lanvilio.lbanknew.Modules.MarketSearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvilio.lbanknew.Modules.Common.favorite.FavoriteUtil;
import com.lanvilio.lbanknew.Modules.MarketSearch.Data.IndexSearchData;
import com.lanvilio.lbanknew.R;

public class MarketSearchPairAdapter extends BaseQuickAdapter<IndexSearchData, BaseViewHolder> {


    /**
     * True by default for the grouped list; the result list turns it off so no letters appear.
     */
    private boolean showIndex = true;


    public MarketSearchPairAdapter() {
        super(R.layout.market_search_fragment_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, IndexSearchData item) {
        bindItem(helper, item);
    }

    public void setShowIndex(boolean showIndex) {
        this.showIndex = showIndex;
    }

    protected void bindItem(BaseViewHolder helper, IndexSearchData indexSearchData) {
        TextView title = helper.getView(R.id.tv_index);
        ImageView addFavorite = helper.getView(R.id.add_favorite);
        title.setText(indexSearchData.getIndex());
        // With indexes shown, the letter appears only on an item flagged first, so each group gets
        // one heading; with showIndex false it is always hidden.
        if (!showIndex) {
            title.setVisibility(View.GONE);
        } else if (indexSearchData.isFirst()) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }

        TextView name = helper.getView(R.id.tv_name);
        name.setText(indexSearchData.getPair().getSlashPair());

        // Icon state is set on every bind because views are recycled, and the listener is replaced
        // each time so it toggles the item now bound.
        FavoriteUtil.showFavoriteIcon(indexSearchData.getPair(), addFavorite, 1);
        addFavorite.setOnClickListener(v -> FavoriteUtil.toggleFavorite(indexSearchData.getPair(), addFavorite, 1));
    }


}
