/*
 * Wraps Universal Image Loader behind a lazily created single instance. init stores a context, and
 * the first getInstance builds the loader configuration from it and fixes one set of display
 * options. displayNetImage shows a URL in an ImageView with those options, while loadNetImage
 * fetches with the loader's own defaults and reports through a listener. init must run before the
 * first getInstance, because the constructor reads sAppCtx.
 */
package com.cynonex.mobileclient.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.cynonex.mobileclient.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageUtils {

    private static final String TAG = ImageUtils.class.getSimpleName();
    private DisplayImageOptions mDisplayOption = null;
    private ImageLoader mImageLoader = null;

    private ImageUtils() {
        //单例禁止生成对象
        mImageLoader = ImageLoader.getInstance();
        // 设置UniversalImageLoader
        mImageLoader.init(ImageLoaderConfiguration
                .createDefault(sAppCtx));

        DisplayImageOptions.Builder builder;

        // The transparent color resource fills the view while loading and after a failure; images
        // are kept in memory and on disk and fade in over 500 ms.
        builder = new DisplayImageOptions.Builder().showImageOnLoading(DEFAULT_DRAWABLE_ID)
                .showImageOnFail(DEFAULT_DRAWABLE_ID).cacheInMemory(true).cacheOnDisk(true)

                .displayer(new FadeInBitmapDisplayer(DEFAULT_FADE_IN_TIME_MILLS))
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565);
        mDisplayOption = builder.build();
    }

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private volatile static ImageUtils sInstance = null;
    private static Context sAppCtx;

    public static ImageUtils getInstance() {
        if (sInstance == null) {
            synchronized (ImageUtils.class) {
                if (sInstance == null) {
                    sInstance = new ImageUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * Only stores the context; once the instance exists, a later call no longer changes the loader
     * configuration.
     */
    public static void init(Context ctx) {
        sAppCtx = ctx;
    }

    private static final int DEFAULT_DRAWABLE_ID = R.color.transparent;
    private static final int DEFAULT_FADE_IN_TIME_MILLS = 500;

    public void displayNetImage(ImageView icon, String netUrl) {
        Uri netUri = Uri.parse(netUrl);
        mImageLoader.displayImage(netUri.toString(), icon, mDisplayOption);
    }

    public void loadNetImage(String url, ImageLoadingListener listener) {
        mImageLoader.loadImage(url, listener);
    }
}
