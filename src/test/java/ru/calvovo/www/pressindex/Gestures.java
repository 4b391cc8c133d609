package ru.calvovo.www.pressindex;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * Finger gestures as MotionEvents, for the swipe rows and the pull-to-refresh of every list.
 */
public final class Gestures {

    private Gestures() {
    }

    /** Drags a finger over a view from one point to another in steps, then lifts it. */
    public static void drag(View pView, float pFromX, float pFromY, float pToX, float pToY) {
        long down = SystemClock.uptimeMillis();
        pView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, pFromX, pFromY, 0));
        for (int step = 1; step <= 10; step++) {
            pView.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE,
                    pFromX + (pToX - pFromX) * step / 10, pFromY + (pToY - pFromY) * step / 10, 0));
        }
        pView.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, pToX, pToY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Swipes a SwipeLayout row right by its bottom view's width, uncovering its buttons. */
    public static void swipeOpen(ViewGroup pRow) {
        float y = pRow.getHeight() / 2f;
        drag(pRow, 10, y, 20 + pRow.getChildAt(0).getWidth(), y);
    }

    /**
     * Pulls a list down by its height, as a finger does to refresh it. The layout then shows its
     * spinner; Robolectric draws no frames to run the spinner's animation to its end, where the
     * layout calls its listener, so the listener is called here as that end does.
     */
    public static void pull(SwipeRefreshLayout pLayout) {
        float x = pLayout.getWidth() / 2f;
        drag(pLayout, x, 10, x, 10 + pLayout.getHeight());
        if (!pLayout.isRefreshing()) throw new AssertionError("the pull did not start a refresh");
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(pLayout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
