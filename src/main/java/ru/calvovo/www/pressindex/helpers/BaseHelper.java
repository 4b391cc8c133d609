/*
 * Base for the static helper classes. It reads the application context once and offers shorthand
 * lookups for strings, formatted strings, colors, resources and dimensions.
 */
package ru.calvovo.www.pressindex.helpers;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import ru.calvovo.www.pressindex.MvdPressindexApp;

public abstract class BaseHelper {

    /**
     * This is read once, when the class is initialized. MvdPressindexApp.onCreate must therefore
     * have run before any helper is first touched, or every lookup here uses a null context.
     */
    private static Context sContext = MvdPressindexApp.getContext();

    protected static Context getContext() {
        return sContext;
    }

    @NonNull
    protected static String getString(int pId) {
        return sContext.getString(pId);
    }

    @NonNull
    protected static String getString(int pId, Object ... pFormatArgs) {
        return sContext.getString(pId, pFormatArgs);
    }

    protected static int getColor(int pId) {
        return sContext.getResources().getColor(pId);
    }

    protected static Resources getResources(){
        return sContext.getResources();
    }

    protected static float getDimension(int pId){
        return sContext.getResources().getDimension(pId);
    }


}
