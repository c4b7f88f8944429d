/*
 * Stand-in for the BadgeView library (com.itingchunyu.badgeview): a BaseBadgeView that also holds
 * a count. A count above 0 is written in white inside a pill; 0 leaves the plain dot.
 */
package com.itingchunyu.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

public class BadgeTextView extends BaseBadgeView {

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBadgeCount;

    public BadgeTextView(Context context) {
        this(context, null);
    }

    public BadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public BadgeTextView setBadgeCount(int count) {
        mBadgeCount = count;
        requestLayout();
        invalidate();
        return this;
    }

    @Override
    protected int getBadgeWidth() {
        if (mBadgeCount <= 0) {
            return super.getBadgeWidth();
        }
        return Math.max(getBadgeHeight(), (int) mTextPaint.measureText(String.valueOf(mBadgeCount)) + mDotSize);
    }

    @Override
    protected int getBadgeHeight() {
        if (mBadgeCount <= 0) {
            return super.getBadgeHeight();
        }
        return (int) (mTextPaint.descent() - mTextPaint.ascent()) + mDotSize / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBadgeCount > 0) {
            float baseline = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
            canvas.drawText(String.valueOf(mBadgeCount), getWidth() / 2f, baseline, mTextPaint);
        }
    }
}
