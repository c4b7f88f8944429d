package com.alrarix.merchant.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.alrarix.merchant.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Image requests the callers finish with into(ImageView); a missing or failed image shows the
 * no_image placeholder.
 */
public class GlideLoader {

    public static RequestBuilder<Drawable> loadImg(Context context, String url) {
        return Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.drawable.no_image).error(R.drawable.no_image));
    }

    public static RequestBuilder<Drawable> loadCircleImg(Context context, String url) {
        return Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.no_image_circle).error(R.drawable.no_image_circle));
    }

    public static RequestBuilder<Drawable> loadFile(Context context, String path) {
        return Glide.with(context).load(new File(path))
                .apply(new RequestOptions().placeholder(R.drawable.no_image).error(R.drawable.no_image));
    }
}
