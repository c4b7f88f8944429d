package com.alrarix.merchant.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * Sets one side's compound drawable of a TextView at a size given by two dimension resources; the
 * resource may be a drawable or a colour, and the other sides stay.
 */
public class TextViewDrawableUtil {

    public static void setDrawableTop(Context context, TextView textView, int resId, int widthDimen, int heightDimen) {
        setDrawable(context, textView, 1, resId, widthDimen, heightDimen);
    }

    public static void setDrawableLeft(Context context, TextView textView, int resId, int widthDimen, int heightDimen) {
        setDrawable(context, textView, 0, resId, widthDimen, heightDimen);
    }

    public static void setDrawableRight(Context context, TextView textView, int resId, int widthDimen, int heightDimen) {
        setDrawable(context, textView, 2, resId, widthDimen, heightDimen);
    }

    private static void setDrawable(Context context, TextView textView, int side, int resId, int widthDimen, int heightDimen) {
        Drawable drawable = "color".equals(context.getResources().getResourceTypeName(resId))
                ? new ColorDrawable(ContextCompat.getColor(context, resId))
                : ContextCompat.getDrawable(context, resId);
        drawable.setBounds(0, 0, context.getResources().getDimensionPixelSize(widthDimen),
                context.getResources().getDimensionPixelSize(heightDimen));
        Drawable[] drawables = textView.getCompoundDrawables();
        drawables[side] = drawable;
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
