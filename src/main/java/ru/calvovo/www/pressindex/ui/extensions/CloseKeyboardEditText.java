/*
 * Intercepts the Back key before the input method handles it. On release, if a focus layout has
 * been set, focus moves to that layout, and the key is still passed on so the keyboard closes as
 * usual.
 */
package ru.calvovo.www.pressindex.ui.extensions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit field that hands its focus to the focus layout when the keyboard is closed with Back.
 */
public class CloseKeyboardEditText extends AppCompatEditText {

    private View mFocusLayout;

    public CloseKeyboardEditText(Context context) {
        super(context);
    }

    public CloseKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CloseKeyboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFocusLayout(View pFocusLayout) {
        mFocusLayout = pFocusLayout;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Acting only on ACTION_UP moves focus once per Back press rather than on both down and
        // up. Without a focus layout, the field behaves like a plain edit text.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && mFocusLayout != null) {
            mFocusLayout.requestFocus();
        }
        // The key is never consumed here, so the normal keyboard dismissal still happens.
        return super.onKeyPreIme(keyCode, event);
    }
}
