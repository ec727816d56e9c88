/*
 * Collects an appeal for a C2C trade: a reason picked from a list held in global data, an optional
 * description and up to three photos, then uploads the photos and submits the form. Intent extras
 * fill the shared params map at start-up, onSubmit adds the reason and description, and each
 * successful upload adds an enclosure entry before submitAppeal sends the whole map. Photo tiles
 * sit in the photos container and in photoViews in the same order, and the newest tile serves as
 * the empty add slot until the limit is reached. A picture chosen through ActivityResultHandler
 * comes back as a PhotoEvent and is written into whichever tile was tapped last.
 */
package com.lanvilio.lbanknew.Modules.C2C.Appeal;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.activity.ActivityStack;
import com.lanvilio.lbanknew.Common.CustomView.Loading.LoadingDialog;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.photo.PhotoEvent;
import com.lanvilio.lbanknew.Common.result.ActivityResultHandler;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.C2C.Advertisement.AdvMainActivity;
import com.lanvilio.lbanknew.Modules.C2C.Data.AppealReasonItemBean;
import com.lanvilio.lbanknew.Modules.C2C.Data.AppealSurplusCountBean;
import com.lanvilio.lbanknew.Modules.C2C.helper.C2CAppealHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Main.MainActivity;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppealActivity extends BaseActivity {
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.photos)
    LinearLayout photos;
    @BindView(R.id.reason_text)
    TextView reason_text;
    @BindView(R.id.advice)
    EditText advice;
    @BindView(R.id.notice)
    TextView notice;
    /**
     * Form fields sent with the appeal; loadIntentData fills them first, then onSubmit and each
     * finished upload (keys enclosure1 to enclosure3) add more.
     */
    HashMap<String, String> params = new HashMap<>();
    private String tradeType;
    private String category;
    private String uuid;
    private String type;
    /**
     * The tile tapped last and its close button, recorded by the tile's click listener so onEvent
     * knows where the picked picture belongs.
     */
    private ImageView pendingCloseButton;
    private ImageView clickedPhotoView;
    /**
     * Newest tile made by addPhotoView; while photoLimitReached is false it is the empty add slot,
     * which is how onEvent decides whether to grow the row.
     */
    private ImageView photoView;
    private ImageView closeButton;
    /**
     * Every tile's image view in on-screen order; uploads read drawables from it by position.
     */
    private List<ImageView> photoViews = new ArrayList<>();
    private static int maxPhotoCount = 3;//最大图片数量，未满时包含加号占位
    private int selectedReasonIndex = -1;
    /**
     * True once all three tiles hold pictures and no add slot is left; onSubmit uses it to decide
     * whether the last entry of photoViews is uploaded.
     */
    private boolean photoLimitReached = false;
    /**
     * Uploads still outstanding; each successful callback lowers it, and the one that brings it to
     * zero submits the appeal.
     */
    private int pendingUploadCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.account_appeal_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it is in place during the base class setup; onEvent relies
        // on PhotoEvent being delivered to this activity.
        eventBusEnabled = true;
        super.onCreate(savedInstanceState);
        photos.removeAllViews();
        addPhotoView();
        // Must run before loadAppealCount and loadAcceptantConfig, which read tradeType, category,
        // uuid and type from the fields it fills.
        loadIntentData();
        loadAppealCount();
        C2CAppealHelper.loadAcceptantConfig(tradeType, category);
    }

    private void loadIntentData() {
        tradeType = getIntent().getStringExtra("TRADETYPE");
        category = getIntent().getStringExtra("CATEGORY");
        uuid = getIntent().getStringExtra("UUID");
        type = getIntent().getStringExtra("TYPE");

        params.put("uuid", uuid);
        params.put("trade_type", tradeType);
        params.put("category", category);
        params.put("type", type);
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 将返回码和返回数据交给图片选择处理
        ActivityResultHandler.handle(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoEvent event) {//接收拍摄或选择的照片
        // The close button stays hidden while a tile is empty, so showing it marks this tile as
        // filled and lets the user remove it.
        pendingCloseButton.setVisibility(View.VISIBLE);
        clickedPhotoView.setImageBitmap(event.getBitmap());
        // Only filling the add slot grows the row; replacing the picture in a tile that is already
        // filled leaves the count unchanged, and addPhotoView itself stops at three tiles.
        if (photoView.equals(clickedPhotoView)) {
            addPhotoView();
        }
    }

    @OnClick(R.id.appeal_reason)
    public void onReason() {
        List<AppealReasonItemBean.AcceptantConfigListBean> acceptantConfigList = AppContextUtils.getGlobalData().getAcceptantConfigList();
        // If no reasons are loaded yet the tap does nothing, and the list is not fetched again
        // here.
        if (!ObjectUtils.isEmpty(acceptantConfigList) && acceptantConfigList.size() != 0) {
            new MaterialDialog.Builder(this)
                    .title(AppContextUtils.getStringRes(R.string.account_appeal_layout2))
                    .items(acceptantConfigList)
                    .itemsCallback((dialog, v, which, text) -> {
                        // The index, not the text, drives validation in onSubmit, where choosing
                        // the last entry makes a description required.
                        this.selectedReasonIndex = which;
                        reason_text.setText(acceptantConfigList.get(which).getValue());
                    })
                    .show();
        }
    }

    //提交申诉表单
    public void submitAppeal() {
        C2CAppealHelper.submitAppeal(result -> {
            // Dismissed for both outcomes; on failure nothing else happens here, so the form stays
            // as filled in.
            LoadingDialog.dismiss();
            if (result) {
                ToastHelper.showSuccess(AppContextUtils.getStringRes(R.string.AppealActivity1));
                // Returns to the advertisement screen when it is in the back stack, otherwise to
                // the main screen.
                if(ActivityStack.getInstance().contains(AdvMainActivity.class)) {
                    ActivityStack.getInstance().backTo(AdvMainActivity.class, true);
                } else {
                    ActivityStack.getInstance().backTo(MainActivity.class, true);
                }
            }
        }, params);
    }

    @OnClick(R.id.submit)
    public void onSubmit() {
        // A description is required when no reason is chosen or when the last reason is chosen;
        // e.g. with four reasons, index 3 and an empty description gives this error. A typed
        // description with no reason falls through to the next branch.
        if (ObjectUtils.isEmpty(advice.getText().toString()) && (-1 >= selectedReasonIndex || selectedReasonIndex == AppContextUtils.getGlobalData().getAcceptantConfigList().size() - 1)) {
            ToastHelper.showError(AppContextUtils.getStringRes(R.string.AppealActivity2));
        } else if (selectedReasonIndex == -1) {
            ToastHelper.showError(AppContextUtils.getStringRes(R.string.account_appeal_layout2));
        } else {
            // The visible reason text is sent, not its index.
            params.put("cause_complaint", reason_text.getText().toString());
            params.put("dispute_description", advice.getText().toString());

            new MaterialDialog.Builder(this)
                    .title(AppContextUtils.getStringRes(R.string.AppealActivity3))
                    .content(AppContextUtils.getStringRes(R.string.AppealActivity4))
                    .positiveText(AppContextUtils.getStringRes(R.string.AppealActivity5))
                    .onPositive((dialog, which) -> {
                        // Counts tiles that hold pictures: while the limit is not reached, the
                        // last tile is the empty add slot and is left out. Example: two pictures
                        // give three tiles with the flag false, so 2 uploads; three pictures give
                        // three tiles with the flag true, so 3.
                        pendingUploadCount = photoViews.size();
                        if (!photoLimitReached) {
                            --pendingUploadCount;
                        }

                        // With no pictures the form is submitted straight away.
                        if (pendingUploadCount > 0) {
                            for (int i = 1; i <= pendingUploadCount; i++) {
                                int index = i;
                                // Upload i takes the drawable of tile i-1 and its result is stored
                                // as enclosure i, so the keys follow on-screen order whatever
                                // order the callbacks finish in.
                                C2CAppealHelper.uploadDrawable("3_" + i, photoViews.get(i - 1).getDrawable(), (result, file) -> {
                                    if (!result) return; //上传失败，不提交申诉
                                    params.put("enclosure" + index, file.getFilePathName());
                                    --pendingUploadCount;
                                    if (pendingUploadCount == 0) {
                                        submitAppeal();
                                    }
                                });
                            }
                        } else submitAppeal();
                    }).show();
        }
    }

    public void addPhotoView() {
        if (photoViews.size() >= maxPhotoCount) {//最大上传图片数量控制
            // No tile is made; the flag tells the close listener to create an add slot again once
            // a filled tile is removed.
            photoLimitReached = true;
        } else {
            // Each tile has its own photo and close views, and the listeners below capture this
            // view, so they act only on their own tile.
            View view = LayoutInflater.from(this).inflate(R.layout.custom_photo_add, null);
            photos.addView(view);
            closeButton = view.findViewById(R.id.close);
            // Hidden until onEvent puts a picture in the tile, so the empty add slot cannot be
            // removed.
            closeButton.setVisibility(View.INVISIBLE);
            closeButton.setOnClickListener(v -> {
                photos.removeView(view);
                // Keeps photoViews aligned with the container so upload positions stay correct.
                photoViews.remove(view.findViewById(R.id.photo));
                // Removing a tile while all three are filled leaves no add slot, so one is created
                // again.
                if (photoLimitReached) {
                    photoLimitReached = false;
                    addPhotoView();
                }
            });

            // The newest tile becomes photoView, the add slot that onEvent compares against.
            photoView = view.findViewById(R.id.photo);
            photoView.setOnClickListener(v -> {
                clickedPhotoView = (ImageView) v;
                pendingCloseButton = view.findViewById(R.id.close);
                // The picked picture comes back through onActivityResult and arrives as a
                // PhotoEvent.
                ActivityResultHandler.openPhotoPicker(this, false);
            });
            photoViews.add(photoView);
        }
    }

    public void loadAppealCount() {
        // Local map, separate from the form fields; the request is sent only when
        // RequestSigner.sign returns true.
        HashMap<String, String> params = new HashMap<>();
        params.put("category", category);
        params.put("uuid", uuid);
        params.put("type", type);
        if (RequestSigner.sign(params)) {
            ApiClient.getService().getAppealSurplusCount(params).enqueue(new BaseCallback<HttpResult<AppealSurplusCountBean>>() {
                @Override
                public void onSuccess(HttpResult<AppealSurplusCountBean> result) {
                    // The notice shows only when the remaining count is above one; e.g. 2 shows
                    // it, while 1 or 0 hides it.
                    if (result.getData().getAppealCount() > 1) {
                        notice.setVisibility(View.VISIBLE);

                        // On Android N and later fromHtml takes a flags argument, and
                        // FROM_HTML_MODE_LEGACY keeps the older parsing behaviour.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            notice.setText(Html.fromHtml(AppContextUtils.getStringRes(R.string.AppealNotice), Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            notice.setText(Html.fromHtml(AppContextUtils.getStringRes(R.string.AppealNotice)));
                        }
                    } else {
                        notice.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
}
