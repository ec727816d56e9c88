/*
 * Shows a web page. onCreate reads the url, optional query parameters and a title from the Intent,
 * and appends the parameters to the url. It then sets the toolbar title, configures the WebView
 * and loads the page. Links tapped inside the page are not loaded by the WebView; each one is
 * passed, wrapped in a WebLinkListener, to LocationPermission.requestLocation.
 */
package com.lanvilio.lbanknew.Modules.Common;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.permission.LocationPermission;
import com.lanvilio.lbanknew.R;
import com.yzj.mycommonlib.Common.data.ParamMap;

import java.util.Map;

/**
 * 网页：加载地址（GET 时参数拼在地址后），标题为页面说明；页面里的链接在取得定位权限后打开
 */
public class WebActivity extends BaseActivity {

    public enum RequestMethod {
        GET
    }

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        ParamMap paramMap = (ParamMap) getIntent().getSerializableExtra("map");
        if (paramMap != null && paramMap.getMap() != null) {
            // Uri.Builder encodes each key and value and keeps any query already present. For
            // example, a path p with map {a=1, b=c d} becomes p?a=1&b=c%20d.
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> param : paramMap.getMap().entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
            url = builder.build().toString();
        }
        String desc = getIntent().getStringExtra("desc");
        toolbarHelper.setTitle(desc == null ? "" : desc);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                LocationPermission.requestLocation(WebActivity.this, new WebLinkListener(WebActivity.this, link));
                // Returning true stops the WebView from following the link itself, so navigation
                // inside the page happens only through the listener.
                return true;
            }
        });
        handleLink(url);
    }

    void handleLink(String url) {
        webView.loadUrl(url);
    }
}
