package com.alrarix.merchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alrarix.merchant.R;

/**
 * A TextView drawn as a chat bubble: a rounded rectangle in bubbleColor with a small arrow near
 * the top, on the right side when bubbleArrowRight is true (own messages), else on the left.
 * The arrow's width is added to the padding on its side so the text stays inside the rectangle.
 */
public class BubbleTextView extends TextView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final boolean mArrowRight;
    private final float mArrowWidth;
    private final float mArrowTop;
    private final float mRadius;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleTextView);
        mArrowRight = a.getBoolean(R.styleable.BubbleTextView_bubbleArrowRight, false);
        mPaint.setColor(a.getColor(R.styleable.BubbleTextView_bubbleColor, Color.WHITE));
        a.recycle();

        float density = getResources().getDisplayMetrics().density;
        mArrowWidth = 6 * density;
        mArrowTop = 12 * density;
        mRadius = 6 * density;
        if (mArrowRight) {
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + (int) mArrowWidth, getPaddingBottom());
        } else {
            setPadding(getPaddingLeft() + (int) mArrowWidth, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        mPath.reset();
        if (mArrowRight) {
            mRect.set(0, 0, w - mArrowWidth, h);
            mPath.moveTo(w - mArrowWidth, mArrowTop - mArrowWidth);
            mPath.lineTo(w, mArrowTop);
            mPath.lineTo(w - mArrowWidth, mArrowTop + mArrowWidth);
        } else {
            mRect.set(mArrowWidth, 0, w, h);
            mPath.moveTo(mArrowWidth, mArrowTop - mArrowWidth);
            mPath.lineTo(0, mArrowTop);
            mPath.lineTo(mArrowWidth, mArrowTop + mArrowWidth);
        }
        mPath.close();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }
}
