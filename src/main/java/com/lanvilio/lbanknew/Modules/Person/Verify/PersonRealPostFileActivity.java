/*
 * Second step of real-name verification. The user picks a photo for the front and back of an
 * identity document, and each photo is uploaded as soon as it arrives. The submit button is
 * enabled once both uploads have returned a stored file path. picking records which image view
 * opened the picker, so the PhotoEvent handled on the main thread knows which side to fill. Submit
 * sends both paths in one request. On success it refreshes user info, opens the in-review screen
 * and closes.
 */
package com.lanvilio.lbanknew.Modules.Person.Verify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.photo.PhotoEvent;
import com.lanvilio.lbanknew.Common.result.ActivityResultHandler;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.C2C.helper.C2CAppealHelper;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

/**
 * 实名认证第二步：选择并上传证件正反面照片，两面都上传后提交，进入审核中页面
 */
public class PersonRealPostFileActivity extends BaseActivity {
    @BindView(R.id.post_front)
    ImageView postFront;
    @BindView(R.id.post_back)
    ImageView postBack;
    @BindView(R.id.post_submit)
    Button postSubmit;
    private ImageView picking;
    private String frontImage;
    private String backImage;

    @Override
    protected int getLayoutId() {
        return R.layout.person_real_post_file_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(AppContextUtils.getStringRes(R.string.activity_person3));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate so the flag is already true while the base class runs its
        // creation steps.
        eventBusEnabled = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to ActivityResultHandler first, then to the default handling.
        ActivityResultHandler.handle(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoEvent event) {
        // Keeps the side in a local, so the upload callback fills the side that was picked even if
        // picking changes before the upload returns.
        ImageView side = picking;
        side.setImageBitmap(event.getBitmap());
        // The preview shows before the upload starts. A failed upload keeps that side's earlier
        // path, which is null if no upload for it has succeeded.
        C2CAppealHelper.uploadBitmap("identify", event.getBitmap(), (ok, bean) -> {
            if (!ok) return;
            // Compares by identity with the front view; any other view counts as the back.
            if (side == postFront) {
                frontImage = bean.getFilePathName();
            } else {
                backImage = bean.getFilePathName();
            }
            // Enabled only when both paths are non-null. Once both are set, later uploads never
            // disable it again.
            postSubmit.setEnabled(frontImage != null && backImage != null);
        });
    }

    @OnClick({R.id.post_front, R.id.post_back, R.id.post_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.post_front:
            case R.id.post_back:
                // Both image views share this branch; the tapped view becomes the target of the
                // next photo.
                picking = (ImageView) view;
                ActivityResultHandler.openPhotoPicker(this, false);
                break;
            case R.id.post_submit:
                HashMap<String, String> params = new HashMap<>();
                // Relies on the submit button being enabled only after both paths are set.
                params.put("frontImage", frontImage);
                params.put("backImage", backImage);
                RequestSigner.sign(params);
                ApiClient.getService().identify(params).enqueue(new BaseCallback<HttpResult<BaseBean>>() {
                    @Override
                    public void onSuccess(HttpResult<BaseBean> result) {
                        LoginManager.getInstance().fetchUserBasicInfo();
                        ActivityNavigator.openPersonRealProcess(PersonRealPostFileActivity.this);
                        finish();
                    }
                });
                break;
        }
    }
}
