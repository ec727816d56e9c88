/*
 * Helpers for the appeal flow. Two loaders store acceptant reason lists in AppContextUtils' global
 * data. The upload methods Base64-encode an image into fileEnc alongside its fileType and report
 * through UploadCallback, while submitAppeal reports through ResultCallback. Uploads and appeal
 * submission are signed with RequestSigner and call back with false immediately when signing
 * fails, so callbacks may run synchronously or later from the network callback.
 */
package com.lanvilio.lbanknew.Modules.C2C.helper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.lanvilio.lbanknew.Modules.C2C.Data.AppealReasonItemBean;
import com.lanvilio.lbanknew.Modules.C2C.Data.FileUploadResultBean;
import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.api.RequestSigner;
import com.lanvilio.lbanknew.Common.bitmap.BitmapUtils;

import java.util.HashMap;

import retrofit2.Call;

public class C2CAppealHelper {

    /**
     * Sent without RequestSigner; each success replaces the stored acceptant config list.
     */
    public static void loadAcceptantConfig(String tradeType, String category) {
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("trade_type",tradeType);
        hashMap.put("category",category);
        ApiClient.getService().getAcceptantConfig(hashMap).enqueue(new BaseCallback<HttpResult<AppealReasonItemBean>>() {
            @Override
            public void onSuccess(HttpResult<AppealReasonItemBean> result) {
                AppContextUtils.getGlobalData().setAcceptantConfigList(result.getData().getAcceptantConfigList());
            }
        });
    }

    /**
     * Same as loadAcceptantConfig but for the cancel reason list, with no parameters.
     */
    public static void loadAcceptantCancelConfig() {
        ApiClient.getService().getAcceptantCancelConfig().enqueue(new BaseCallback<HttpResult<AppealReasonItemBean>>() {
            @Override
            public void onSuccess(HttpResult<AppealReasonItemBean> result) {
                AppContextUtils.getGlobalData().setAcceptantCancelConfigList(result.getData().getAcceptantConfigList());
            }
        });
    }

    /**
     * The whole bitmap travels as one Base64 string in the fileEnc field.
     */
    public static void uploadBitmap(String fileType,Bitmap bitmap,UploadCallback callback){
        String base64Str = BitmapUtils.encodeBase64(bitmap);
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("fileType",fileType);
        hashMap.put("fileEnc",base64Str);
        if (RequestSigner.sign(hashMap)){
            ApiClient.getService().uploadFile(hashMap).enqueue(reportUpload(callback));
        }else {
            callback.onUploaded(false,null);
        }
    }

    /** Calls back with the uploaded file, or with false when the upload fails. */
    private static BaseCallback<HttpResult<FileUploadResultBean>> reportUpload(UploadCallback callback) {
        // Shared by both upload endpoints, so success and failure are reported the same way.
        return new BaseCallback<HttpResult<FileUploadResultBean>>() {
            @Override
            public void onSuccess(HttpResult<FileUploadResultBean> result) {
                callback.onUploaded(true,result.getData());
            }

            // super runs first so BaseCallback's own failure handling happens before the caller
            // hears false.
            @Override
            public void onFailure(Call<HttpResult<FileUploadResultBean>> call, Throwable error) {
                super.onFailure(call, error);
                callback.onUploaded(false,null);
            }
        };
    }

    /**
     * Converts the drawable, then delegates, so the result follows uploadBitmap exactly.
     */
    public static void uploadDrawable(String fileType,Drawable drawable,UploadCallback callback){
        Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
        uploadBitmap(fileType,bitmap,callback);
    }

    /**
     * Same body as uploadBitmap, but posts to uploadCompressedFile.
     */
    public static void uploadCompressedDrawable(String fileType,Drawable drawable,UploadCallback callback){
        Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
        String base64Str = BitmapUtils.encodeBase64(bitmap);
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("fileType",fileType);
        hashMap.put("fileEnc",base64Str);
        if (RequestSigner.sign(hashMap)){
            ApiClient.getService().uploadCompressedFile(hashMap).enqueue(reportUpload(callback));
        }else {
            callback.onUploaded(false,null);
        }
    }

    /**
     * Reports true only from onSuccess, and false when signing fails or the call fails.
     */
    public static void submitAppeal(ResultCallback callback,HashMap<String,String> hashMap){
        if (RequestSigner.sign(hashMap)){
            ApiClient.getService().submitAppeal(hashMap).enqueue(new BaseCallback<HttpResult<BaseBean>>() {
                @Override
                public void onSuccess(HttpResult<BaseBean> result) {
                    callback.onResult(true);
                }

                @Override
                public void onFailure(Call<HttpResult<BaseBean>> call, Throwable error) {
                    super.onFailure(call, error);
                    callback.onResult(false);
                }
            });
        }else {
            callback.onResult(false);
        }
    }

    /**
     * uploadResultBean is null whenever succeeded is false.
     */
    public interface UploadCallback{
        void onUploaded(boolean succeeded, FileUploadResultBean uploadResultBean);
    }

    public interface ResultCallback{
        void onResult(boolean succeeded);
    }
}
