package ru.calvovo.www.pressindex;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.daimajia.swipe.SwipeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZzServerHelperScratchTest {
    int taps, surfaceTaps;

    @Test
    public void swipe() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        SwipeLayout s = new SwipeLayout(a);
        Button b = new Button(a); b.setOnClickListener(v -> taps++);
        View surface = new View(a); surface.setOnClickListener(v -> surfaceTaps++);
        s.addView(b, new FrameLayout.LayoutParams(200, 100));
        s.addView(surface, new FrameLayout.LayoutParams(600, 100));
        s.addDrag(SwipeLayout.DragEdge.Left, b);
        s.setShowMode(SwipeLayout.ShowMode.LayDown);
        a.setContentView(s);
        s.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        s.layout(0, 0, 600, 100);
        tap(s, 100); System.out.println("closed tap: taps=" + taps + " surface=" + surfaceTaps + " bottomVis=" + b.getVisibility());
        drag(s, 50, 300); System.out.println("after drag tx=" + surface.getTranslationX() + " bottomVis=" + b.getVisibility());
        tap(s, 100); System.out.println("open tap: taps=" + taps + " surface=" + surfaceTaps);
        drag(s, 400, 100); System.out.println("after drag back tx=" + surface.getTranslationX());
        tap(s, 100); System.out.println("closed tap: taps=" + taps + " surface=" + surfaceTaps);
    }

    void tap(View v, float x) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 50, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 50, 0));
    }

    void drag(View v, float from, float to) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 50, 0));
        for (int i = 1; i <= 10; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, 50, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, to, 50, 0));
    }
}
