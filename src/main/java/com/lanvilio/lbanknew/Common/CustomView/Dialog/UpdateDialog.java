/*
 * Update prompt. The title is a label plus the version, and the description array is shown one
 * entry per line. Confirm opens the url in a viewer app. When forceVersion is true, the cancel
 * button is removed and confirm leaves the dialog open.
 */
package com.lanvilio.lbanknew.Common.CustomView.Dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Base.BaseDialog;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.R;

/**
 * 版本更新对话框，强制更新时不能关闭
 */
public class UpdateDialog extends BaseDialog {
    private String version;
    private String[] description;
    private String url;
    /**
     * Boxed Boolean that is unboxed in onCreate and in the click handler, so it must be non-null.
     */
    private Boolean forceVersion;

    public UpdateDialog(Context context, String version, String[] description, String url, Boolean forceVersion) {
        super(context);
        this.version = version;
        this.description = description;
        this.url = url;
        this.forceVersion = forceVersion;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.update_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(AppContextUtils.getStringRes(R.string.UpdateDialog1) + version);
        ((TextView) findViewById(R.id.content)).setText(TextUtils.join("\n", description));
        View cancel = findViewById(R.id.cancle);
        cancel.setVisibility(forceVersion ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> cancel());
        findViewById(R.id.makesure).setOnClickListener(v -> {
            if (ObjectUtils.isNotEmpty(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The flag lets startActivity work from a context that is not itself an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
            if (!forceVersion) {
                dismiss();
            }
        });
    }
}
