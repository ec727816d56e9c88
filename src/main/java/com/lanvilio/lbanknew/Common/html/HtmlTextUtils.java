/*
 * Renders an HTML string into a TextView and sets a link movement method so the links in the
 * rendered text respond to taps.
 */
package com.lanvilio.lbanknew.Common.html;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * 显示 HTML 文本（链接可点击）
 */
public class HtmlTextUtils {

    public static void setHtml(TextView textView, String html) {
        textView.setText(Html.fromHtml(html));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
