package com.lanvilio.lbanknew.Modules.Game;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvilio.lbanknew.Base.BaseFragment;
import com.lanvilio.lbanknew.Modules.Common.ViewFactory;
import com.lanvilio.lbanknew.Common.imageload.banner.GlideBannerLoader;
import com.lanvilio.lbanknew.Common.imageload.ImageLoader;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.UrlConstants;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.WebActivity;
import com.lanvilio.lbanknew.Modules.Game.Data.GameData;
import com.lanvilio.lbanknew.Modules.Home.Data.AccessCodeBean;
import com.lanvilio.lbanknew.Modules.Home.Data.GameBannerBean;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;
import com.lanvilio.lbanknew.network.host.HostSwitcher;
import com.youth.banner.Banner;
import com.yzj.mycommonlib.Common.util.FastClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists games under a banner header. Tapping a game or a banner first fetches an access code for
 * it, then opens its page with a GET request that carries the code.
 */
public class GameFragment extends BaseFragment {


    public static GameFragment newInstance() {
        return new GameFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_fragment_layout;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run before loadData, because the load callbacks use the adapter, the
        // banner and the swipe layout.
        initViews();
        loadData();
    }

    private GameAdapter adapter;
    private Banner banner;

    private void initViews() {
        // The banner lives in this separately inflated header rather than the fragment layout, so
        // it is looked up by hand instead of bound.
        View header = ViewFactory.inflate(getContext(), R.layout.game_header_layout);
        banner = header.findViewById(R.id.banner);

        swipe.setOnRefreshListener(this::loadData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GameAdapter();
        // Load-more calls loadData, which reloads both banners and games from the start. showGames
        // turns load-more off after each load.
        adapter.setOnLoadMoreListener(this::loadData, recyclerView);
        recyclerView.setAdapter(adapter);
        // The lambda's adapter parameter hides the field, which is why the field is reached
        // through this.adapter below.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            // requireLogin returning true means the user still has to log in, so the tap is
            // dropped.
            if (LoginManager.getInstance().requireLogin(getActivity())) {
                return;
            }
            GameData.GamesBean info = this.adapter.getData().get(position);
            String url = info.getUrl();

            // An access code is fetched first and passed to the game page
            HashMap<String, String> params = new HashMap<>();
            params.put("name", info.getName());
            // The request is only sent when signing succeeds; otherwise the tap does nothing.
            if (RequestSigner.sign(params)) {

                ApiClient.getService().getAccessCode(params).enqueue(
                    new BaseCallback<HttpResult<AccessCodeBean>>() {
                        @Override
                        public void onSuccess(HttpResult<AccessCodeBean> response) {
                            // Without a response body and data there is no code to pass, so
                            // nothing opens.
                            if (!ObjectUtils.isEmpty(response) && !ObjectUtils.isEmpty(response.getData())) {
                                HashMap<String, String> pageParams = new HashMap<>();
                                pageParams.put("access_code", response.getData().getAccess_code());
                                ActivityNavigator.openWebWithMethod(GameFragment.this.getContext(), url, WebActivity.RequestMethod.GET, pageParams);
                            }
                        }
                    }
                );
            }
        });
        // This keeps the header, and so the banner, visible while the game list is empty.
        adapter.setHeaderAndEmpty(true);
        adapter.addHeaderView(header);
    }

    private class GameAdapter extends BaseQuickAdapter<GameData.GamesBean, BaseViewHolder> {

        public GameAdapter() {
            super(R.layout.game_list_item, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, GameData.GamesBean item) {
            ImageView itemIconBig = helper.getView(R.id.item_icon_big);
            ImageView itemIconSmall = helper.getView(R.id.item_icon_small);
            TextView title = helper.getView(R.id.title);
            TextView tag = helper.getView(R.id.tag);
            TextView content = helper.getView(R.id.content);

            // Game image paths are always prefixed with the current host, with no check for
            // absolute URLs.
            ImageLoader.load(HostSwitcher.currentUrl + item.getPic()).roundCorners(8).into(itemIconBig);
            ImageLoader.load(HostSwitcher.currentUrl + item.getIcon()).into(itemIconSmall);
            title.setText(item.getTitle());
            tag.setText(item.getTag());
            content.setText(item.getContent());
        }
    }

    /**
     * This runs on every load and replaces the click listener, so taps index into the latest list.
     */
    private void setupBanner(List<GameBannerBean.BannersBean> datas) {
        banner.setImageLoader(new GlideBannerLoader());
        // Slides rotate every 5000 ms, which is 5 seconds.
        banner.setDelayTime(5000);
        banner.setBannerStyle(1);
        banner.setOnBannerListener(position -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            if (LoginManager.getInstance().requireLogin(getActivity())) {
                return;
            }
            if (ObjectUtils.isEmpty(datas)) {
                return;
            }
            // The image list below is built one entry per bean in the same order, so a banner
            // position is also an index into datas.
            GameBannerBean.BannersBean bean = datas.get(position);
            String adUrl = bean.getAdUrl();

            HashMap<String, String> params = new HashMap<>();
            params.put("name", bean.getName());
            if (RequestSigner.sign(params)) {

                ApiClient.getService().getAccessCode(params).enqueue(
                    new BaseCallback<HttpResult<AccessCodeBean>>() {
                        @Override
                        public void onSuccess(HttpResult<AccessCodeBean> response) {
                            if (!ObjectUtils.isEmpty(response) && !ObjectUtils.isEmpty(response.getData())) {
                                HashMap<String, String> pageParams = new HashMap<>();
                                pageParams.put("access_code", response.getData().getAccess_code());
                                ActivityNavigator.openWebWithMethod(GameFragment.this.getContext(), adUrl, WebActivity.RequestMethod.GET, pageParams);
                            }
                        }
                    }
                );


            }


        });
        List<String> banners = new ArrayList<>();

        for (GameBannerBean.BannersBean bannersBean : datas) {
            String adPic = bannersBean.getAdPic();
            // A banner with no picture falls back to the theme image, so image positions still
            // match datas.
            if (ObjectUtils.isEmpty(adPic)) {
                adPic = UrlConstants.themeImageUrl;
            }
            // Absolute URLs, including https ones, are used as given; relative paths get the
            // current host.
            banners.add(adPic.startsWith("http") ? adPic : HostSwitcher.currentUrl + adPic);

        }

        banner.setImages(banners);

        banner.start();
    }

    public void loadData() {

        // Both requests below share these params.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "h5");
        params.put("positionCode", "009");
        ApiClient.getService().getGameBanners(params).enqueue(new BaseCallback<HttpResult<GameBannerBean>>() {
            @Override
            public void onSuccess(HttpResult<GameBannerBean> response) {
                // A null banner list becomes an empty one so the loop in setupBanner can run.
                List<GameBannerBean.BannersBean> banners = response.getData().getBanners();
                setupBanner(banners == null ? new ArrayList<>() : banners);
            }

            @Override
            public void onResultData(HttpResult<GameBannerBean> response) {
                super.onResultData(response);
                // Each request stops the refresh indicator when its result arrives, so it stops at
                // whichever finishes first.
                swipe.setRefreshing(false);
            }
        });

        ApiClient.getService().getGameList(params).enqueue(new BaseCallback<HttpResult<GameData>>() {
            @Override
            public void onSuccess(HttpResult<GameData> response) {
                showGames(response.getData().getGames());
            }

            @Override
            public void onResultData(HttpResult<GameData> response) {
                super.onResultData(response);
                swipe.setRefreshing(false);
            }
        });
    }

    private void showGames(List<GameData.GamesBean> games) {
        // setNewData replaces the whole list; the game list is a single page.
        adapter.setNewData(games);
        adapter.setEnableLoadMore(false);
        adapter.loadMoreEnd();
    }
}
