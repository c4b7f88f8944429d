/*
 * Stand-in for the BadgeView library (com.itingchunyu.badgeview): a small round dot in the badge
 * colour (red unless set), placed in a layout or, through setTargetView, on the top right corner
 * of another view, and shown or hidden with setBadgeShown or setVisibility.
 */
package com.itingchunyu.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BaseBadgeView extends View {

    protected final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    protected final int mDotSize;
    private int mDefaultTopPadding;
    private int mDefaultRightPadding;

    public BaseBadgeView(Context context) {
        this(context, null);
    }

    public BaseBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBadgePaint.setColor(Color.RED);
        mDotSize = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setBadgeColor(int color) {
        mBadgePaint.setColor(color);
        invalidate();
    }

    public void setBadgeShown(boolean shown) {
        setVisibility(shown ? VISIBLE : GONE);
    }

    /**
     * Puts the target into a FrameLayout that takes the target's place and layout params in its
     * parent, and lays this badge over the target's top right corner, moved in by the default
     * paddings.
     */
    public void setTargetView(View target) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parent.addView(container, index, params);
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        applyPaddings();
    }

    public BaseBadgeView setmDefaultTopPadding(int topPadding) {
        mDefaultTopPadding = topPadding;
        applyPaddings();
        return this;
    }

    public BaseBadgeView setmDefaultRightPadding(int rightPadding) {
        mDefaultRightPadding = rightPadding;
        applyPaddings();
        return this;
    }

    private void applyPaddings() {
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            params.topMargin = mDefaultTopPadding;
            params.rightMargin = mDefaultRightPadding;
            setLayoutParams(params);
        }
    }

    /**
     * The size the badge asks for when its layout params leave it free (wrap_content).
     */
    protected int getBadgeWidth() {
        return mDotSize;
    }

    protected int getBadgeHeight() {
        return mDotSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getBadgeWidth(), widthMeasureSpec), resolveSize(getBadgeHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A circle when the view is square, a pill when it is wider.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mBadgePaint);
    }
}
