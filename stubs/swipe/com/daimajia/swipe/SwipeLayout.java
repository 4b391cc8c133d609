package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for the SwipeLayout of the com.daimajia.swipe library, which no registry serves: just
 * the members the app calls. Its first child (or the view given to addDrag) is the bottom view, its
 * last child the surface. A horizontal drag slides the surface aside by the bottom view's width and
 * uncovers the bottom view, whose buttons then take taps; a drag back covers it again.
 */
public class SwipeLayout extends FrameLayout {

    /** The edge the bottom view lies at; the surface slides away from it. */
    public enum DragEdge { Left }

    /** How the bottom view shows: LayDown keeps it in place under the sliding surface. */
    public enum ShowMode { LayDown }

    private final int mTouchSlop;
    private DragEdge mDragEdge = DragEdge.Left;
    private ShowMode mShowMode = ShowMode.LayDown;
    private View mBottomView;
    private float mDownX;
    private float mDownY;
    private float mStartOffset;
    private boolean mDragging;

    public SwipeLayout(Context pContext) {
        this(pContext, null);
    }

    public SwipeLayout(Context pContext, AttributeSet pAttrs) {
        this(pContext, pAttrs, 0);
    }

    public SwipeLayout(Context pContext, AttributeSet pAttrs, int pDefStyleAttr) {
        super(pContext, pAttrs, pDefStyleAttr);
        mTouchSlop = ViewConfiguration.get(pContext).getScaledTouchSlop();
    }

    public void addDrag(DragEdge pDragEdge, View pBottomView) {
        mDragEdge = pDragEdge;
        mBottomView = pBottomView;
    }

    public void setShowMode(ShowMode pShowMode) {
        mShowMode = pShowMode;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOffset(0);
    }

    private View getSurfaceView() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    private View getBottomView() {
        return mBottomView != null ? mBottomView : getChildAt(0);
    }

    /** Moves the surface right (the bottom view lies at the left edge); the first child takes taps only while uncovered. */
    private void setOffset(float pOffset) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        float offset = Math.max(0, Math.min(pOffset, getBottomView().getWidth()));
        surface.setTranslationX(offset);
        getChildAt(0).setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
    }

    /** Starts a drag once the finger has moved past the touch slop more sideways than up or down. */
    private boolean checkDrag(MotionEvent pEvent) {
        float dx = pEvent.getX() - mDownX;
        if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(pEvent.getY() - mDownY)) {
            mDragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent pEvent) {
        switch (pEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = pEvent.getX();
                mDownY = pEvent.getY();
                mStartOffset = getSurfaceView() == null ? 0 : getSurfaceView().getTranslationX();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return checkDrag(pEvent);
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent pEvent) {
        switch (pEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Also the drag of a part of the row that no child takes.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (checkDrag(pEvent)) {
                    setOffset(mStartOffset + pEvent.getX() - mDownX);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // Settles open or closed, whichever is nearer.
                    View surface = getSurfaceView();
                    setOffset(surface.getTranslationX() * 2 > getBottomView().getWidth() ? getBottomView().getWidth() : 0);
                    mDragging = false;
                }
                return true;
            default:
                return super.onTouchEvent(pEvent);
        }
    }
}
