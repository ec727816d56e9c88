/*
 * Permission callback for a web page. When the permission is granted, it passes the stored url to
 * the activity's handleLink. When it is denied, it hands itself to
 * PermissionDeniedUtils.notifyDenied. The activity reference lasts as long as the callback does.
 */
package com.lanvilio.lbanknew.Modules.Common;

import com.lanvilio.lbanknew.Common.permission.PermissionCallback;
import com.lanvilio.lbanknew.Common.permission.PermissionDeniedUtils;

final class WebLinkListener implements PermissionCallback {
    private final WebActivity activity;
    private final String url;

    WebLinkListener(WebActivity linkWebPage, String url) {
        this.activity = linkWebPage;
        this.url = url;
    }

    @Override
    public void onGranted() {

        activity.handleLink(url);

    }

    @Override
    public void onDenied() {
        PermissionDeniedUtils.notifyDenied(this);
    }
}
