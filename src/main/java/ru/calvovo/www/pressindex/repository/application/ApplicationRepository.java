/*
 * Keeps app-wide values behind a lazily created singleton: a text-zoom percentage stored in
 * private shared preferences, the device's Android ID, the current time, the installed version
 * code and a date formatter. Construction opens the preferences through
 * MvdPressindexApp.getContext(), so the application context must exist before the first
 * getInstance call.
 */
package ru.calvovo.www.pressindex.repository.application;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.text.SimpleDateFormat;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.MvdPressindexApp;
import ru.calvovo.www.pressindex.repository.BaseRepository;

public class ApplicationRepository extends BaseRepository {
    private final String PREFS_NAME = "ru.calvovo.www.pressindex.prefs.application";
    private final String TEXT_ZOOM = "text_zoom";
    private static ApplicationRepository instance;

    private SimpleDateFormat dateFormat;

    private ApplicationRepository() {
        // Fills the inherited mPrefs and mEditor fields; getTextZoom reads mPrefs directly.
        mPrefs = MvdPressindexApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mEditor = mPrefs.edit();
        // The pattern gives the time, then the day, the full month name and the year. Month names
        // follow the default locale at the moment of construction.
        dateFormat = new SimpleDateFormat("HH:mm:ss dd MMMM yyyy");
    }

    public static synchronized ApplicationRepository getInstance() {
        if (instance == null) {
            instance = new ApplicationRepository();
        }
        return instance;
    }

    public int getTextZoom() {
        // Returns CONST.CONTENT_FONT_DEFAULT_PERCENT until setTextZoom has stored a value.
        return mPrefs.getInt(TEXT_ZOOM, CONST.CONTENT_FONT_DEFAULT_PERCENT);
    }

    public void setTextZoom(int pTextZoom) {
        putInt(TEXT_ZOOM, pTextZoom);
    }

    public String getUid() {
        return Settings.Secure.getString(MvdPressindexApp.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public long getTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * Reads the versionCode of this package and yields -1 when the package lookup throws
     * NameNotFoundException.
     */
    public int getVersion() {
        PackageInfo pInfo = null;
        try {
            pInfo = MvdPressindexApp.getContext().getPackageManager().getPackageInfo(MvdPressindexApp.getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pInfo != null) {
            return pInfo.versionCode;
        } else {
            return -1;
        }
    }
    public String formatDate(long pTimestamp) {
        return dateFormat.format(pTimestamp);
    }
}
