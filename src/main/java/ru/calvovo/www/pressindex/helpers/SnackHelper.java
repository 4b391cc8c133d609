/*
 * Shows a long-duration Snackbar over an activity's content view, with an optional action button.
 * The shorter overloads pass an empty label and no action.
 */
package ru.calvovo.www.pressindex.helpers;

import android.app.Activity;
import android.content.Context;

import com.google.android.material.snackbar.Snackbar;

public class SnackHelper extends BaseHelper {

    public static void showSnack(Context pContext, final String pMessage, final String pActionText, final Runnable pAction) {
        if (pContext == null) return;
        // pContext must be an Activity, because it is cast to one to reach the window's content
        // view.
        Snackbar snackbar = Snackbar.make(((Activity) pContext).getWindow().getDecorView().findViewById(android.R.id.content), pMessage, Snackbar.LENGTH_LONG);

        if (pAction != null) {
            snackbar.setAction(pActionText, view -> pAction.run());
        }

        snackbar.show();
    }

    public static void showSnack(Context pContext, final String pMessage){
        if(pContext == null) return;
        showSnack(pContext, pMessage,"", null);
    }

    /**
     * The text is looked up through BaseHelper's application context, not through pContext.
     */
    public static void showSnack(Context pContext, final int pStringRes){
        if(pContext == null) return;
        showSnack(pContext, getString(pStringRes),"", null);
    }
}
