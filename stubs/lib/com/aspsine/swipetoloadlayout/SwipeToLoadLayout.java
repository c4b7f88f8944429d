/*
 * Stand-in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout), which no registry
 * serves. A ViewGroup around one list child whose id is swipe_target. Dragging down while the
 * target can't scroll up moves the target down; let go past the trigger distance and it stays
 * refreshing (a progress bar shows above the target) and OnRefreshListener.onRefresh is called.
 * Dragging up while the target can't scroll down does the same at the bottom for loading more and
 * OnLoadMoreListener.onLoadMore. setRefreshing(false) / setLoadingMore(false) put the target back.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public class SwipeToLoadLayout extends ViewGroup {
    private static final float DRAG_RATIO = 0.5f;

    private View mTargetView;
    private ProgressBar mHeaderView;
    private ProgressBar mFooterView;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private boolean mRefreshing;
    private boolean mLoadingMore;

    private final int mTouchSlop;
    private final int mTriggerOffset;
    private final int mIndicatorSize;

    /**
     * How far the target is moved: positive pulls it down (refresh), negative pulls it up (load more).
     */
    private int mOffset;
    private float mInitialY;
    /**
     * 1 while a pull-down is dragged, -1 while a pull-up is dragged, 0 otherwise.
     */
    private int mDragDirection;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerOffset = (int) (64 * density);
        mIndicatorSize = (int) (40 * density);
        mHeaderView = new ProgressBar(context);
        mFooterView = new ProgressBar(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int targetId = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
        mTargetView = targetId != 0 ? findViewById(targetId) : null;
        if (mTargetView == null) {
            mTargetView = getChildAt(0);
        }
        addView(mHeaderView, new LayoutParams(mIndicatorSize, mIndicatorSize));
        addView(mFooterView, new LayoutParams(mIndicatorSize, mIndicatorSize));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    /**
     * Shows or ends the refreshing state; it does not call the listener itself.
     */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        if (refreshing) {
            setOffset(mTriggerOffset);
        } else if (!mLoadingMore) {
            setOffset(0);
        }
    }

    /**
     * Shows or ends the loading-more state; it does not call the listener itself.
     */
    public void setLoadingMore(boolean loadingMore) {
        mLoadingMore = loadingMore;
        if (loadingMore) {
            setOffset(-mTriggerOffset);
        } else if (!mRefreshing) {
            setOffset(0);
        }
    }

    private void setOffset(int offset) {
        if (mOffset != offset) {
            mOffset = offset;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        if (mTargetView != null) {
            mTargetView.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        int indicatorSpec = MeasureSpec.makeMeasureSpec(mIndicatorSize, MeasureSpec.EXACTLY);
        mHeaderView.measure(indicatorSpec, indicatorSpec);
        mFooterView.measure(indicatorSpec, indicatorSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + mOffset;
        int bottom = b - t - getPaddingBottom() + mOffset;
        if (mTargetView != null) {
            mTargetView.layout(left, top, left + mTargetView.getMeasuredWidth(), top + mTargetView.getMeasuredHeight());
        }
        // The indicators sit just above and just below the target and slide in with it.
        int indicatorLeft = (r - l - mIndicatorSize) / 2;
        mHeaderView.layout(indicatorLeft, top - mIndicatorSize, indicatorLeft + mIndicatorSize, top);
        mFooterView.layout(indicatorLeft, bottom, indicatorLeft + mIndicatorSize, bottom + mIndicatorSize);
    }

    private boolean canStartDrag(float dy) {
        if (mTargetView == null || mRefreshing || mLoadingMore) {
            return false;
        }
        if (dy > mTouchSlop) {
            return mRefreshListener != null && !mTargetView.canScrollVertically(-1);
        }
        if (dy < -mTouchSlop) {
            return mLoadMoreListener != null && !mTargetView.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    float dy = ev.getY() - mInitialY;
                    if (canStartDrag(dy)) {
                        mDragDirection = dy > 0 ? 1 : -1;
                        mInitialY = ev.getY();
                    } else if (mTargetView != null && mTargetView.canScrollVertically(dy > 0 ? -1 : 1)) {
                        // The list scrolls this gesture for now; measure from where it stops.
                        mInitialY = ev.getY();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragDirection = 0;
                break;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the touch, e.g. on an empty area.
                mInitialY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mInitialY;
                if (mDragDirection == 0) {
                    if (!canStartDrag(dy)) {
                        return true;
                    }
                    mDragDirection = dy > 0 ? 1 : -1;
                    mInitialY = ev.getY();
                    dy = 0;
                }
                int offset = (int) (dy * DRAG_RATIO);
                if (mDragDirection > 0) {
                    offset = Math.max(0, Math.min(offset, 2 * mTriggerOffset));
                } else {
                    offset = Math.min(0, Math.max(offset, -2 * mTriggerOffset));
                }
                setOffset(offset);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int direction = mDragDirection;
                mDragDirection = 0;
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (release && direction > 0 && mOffset >= mTriggerOffset) {
                    setRefreshing(true);
                    mRefreshListener.onRefresh();
                } else if (release && direction < 0 && -mOffset >= mTriggerOffset) {
                    setLoadingMore(true);
                    mLoadMoreListener.onLoadMore();
                } else if (!mRefreshing && !mLoadingMore) {
                    setOffset(0);
                }
                return true;
            }
        }
        return true;
    }
}
