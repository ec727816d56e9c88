/*
 * Lets the user page through a list of image URLs in a ViewPager. Each page is a new ImageView
 * filled by ImageLoader. A tap on a page closes the dialog. A long press asks for storage
 * permission through MyImageDialog.requestStorage, passing an ImageListCallback that carries the
 * adapter and the page's current bitmap. The adapter's saveImage writes through
 * MyImageDialog.saveToGallery.
 */
package com.lanvilio.lbanknew.Common.CustomView.Dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvilio.lbanknew.Base.BaseDialog;
import com.lanvilio.lbanknew.Common.bitmap.BitmapUtils;
import com.lanvilio.lbanknew.Common.imageload.ImageLoader;
import com.lanvilio.lbanknew.R;

import java.util.List;

/**
 * 多张图片左右滑动查看的对话框（长按保存）
 */
public class MyImageListDialog extends BaseDialog {
    private final Context context;
    private final List<String> urls;

    /**
     * context is later cast to FragmentActivity by requestStorage on long press. urls is read on
     * every getCount and instantiateItem call.
     */
    public MyImageListDialog(Context context, List<String> urls, String type) {
        super(context);
        this.context = context;
        this.urls = urls;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_image_list_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager viewPager = (ViewPager) findViewById(R.id.my_image_list_vp);
        viewPager.setAdapter(new ImagePagerAdapter());
    }

    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One page per URL. An empty list gives a pager with no pages.
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key returned by instantiateItem is the ImageView itself, so identity
            // comparison matches it.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            ImageLoader.load(urls.get(position)).into(imageView);
            imageView.setOnClickListener(v -> dismiss());
            imageView.setOnLongClickListener(v -> {
                // A long press before the image has loaded is ignored. Returning true consumes the
                // press in both cases, so no click follows.
                if (imageView.getDrawable() != null) {
                    MyImageDialog.requestStorage(context, new ImageListCallback(this, BitmapUtils.drawableToBitmap(imageView.getDrawable())));
                }
                return true;
            });
            // The page must be added to the container before it is returned, and destroyItem
            // removes that same view.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        void saveImage(Bitmap bitmap) {
            MyImageDialog.saveToGallery(context, bitmap);
        }
    }
}
