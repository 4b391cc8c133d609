/*
 * Stores app settings in a private SharedPreferences file through put/get helpers inherited from
 * BaseRepository, as a lazily created singleton. A saved int picks one of three server profiles,
 * and the auth, content and media host getters route to that profile's stored URL or to a built-in
 * default constant. Host URLs always come back with a trailing slash, while the SUDIS URL comes
 * back without one. Flags for SUDIS and password login are kept too, and setHostsDefault clears
 * every stored URL so the defaults apply again.
 */
package ru.calvovo.www.pressindex.repository.settings;

import android.content.Context;

import ru.calvovo.www.pressindex.BuildConfig;
import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.MvdPressindexApp;
import ru.calvovo.www.pressindex.repository.BaseRepository;
import ru.calvovo.www.pressindex.repository.settings.application.HostType;

/**
 * Репозиторий для управления настройками, хранящимися в SharedPreference
 */
public class PreferenceRepository extends BaseRepository {

    /**
     * These key strings are what is stored on the device; renaming any of them loses values saved
     * under the old name.
     */
    private static final String HOST_TYPE = "host_type";

    private static final String PROD_AUTH_HOST = "prod_auth_host";
    private static final String PROD_CONTENT_HOST = "prod_content_host";
    private static final String PROD_MEDIA_HOST = "prod_host_type";

    private static final String STAGE_AUTH_HOST = "stage_auth_host";
    private static final String STAGE_CONTENT_HOST = "stage_content_host";
    private static final String STAGE_MEDIA_HOST = "stage_host_type";

    private static final String MVD_AUTH_HOST = "mvd_auth_host";
    private static final String MVD_CONTENT_HOST = "mvd_content_host";
    private static final String MVD_MEDIA_HOST = "mvd_host_type";

    private static final String SUDIS = "sudis";
    private static final String SUDIS_ENABLED = "sudis_enabled";
    private static final String PASSWORD_ENABLED = "password_enabled";
    private static PreferenceRepository instance = null;

    /**
     * mPrefs and mEditor, inherited from BaseRepository, are set here once, and the put and get
     * helpers work on them.
     */
    private PreferenceRepository() {
        mPrefs = MvdPressindexApp.getContext().getSharedPreferences(BuildConfig.PREFS_NAME, Context.MODE_PRIVATE);
        mEditor = mPrefs.edit();
    }

    /**
     * Synchronized so two threads calling it first at the same time cannot build two instances.
     */
    public static synchronized PreferenceRepository getInstance() {
        if (instance == null) {
            instance = new PreferenceRepository();
        }
        return instance;
    }

    // Зона 1. Управление выбором профиля
    public void saveHostType(int hostType) {
        // Expects 0, 1 or another int as read by getHostType; nothing here checks the range.
        putInt(HOST_TYPE, hostType);
    }

    /**
     * Stored value 0, also the default when nothing was saved, means production, 1 means stage,
     * and any other number, for example 2 or -1, means the MVD profile.
     */
    public HostType getHostType() {
        if (getInt(HOST_TYPE, CONST.HOST_TYPE_PROD) == CONST.HOST_TYPE_PROD) {
            return HostType.getProduction();
        } else if (getInt(HOST_TYPE, CONST.HOST_TYPE_PROD) == CONST.HOST_TYPE_STAGE) {
            return HostType.getStage();
        } else {
            return HostType.getProductionMVD();
        }
    }

    /**
     * Uses the same 0 / 1 / other mapping as getHostType, so saveHostType alone switches which
     * stored auth URL is returned.
     */
    public String getAuthHost() {
        int hostType = getInt(HOST_TYPE, CONST.HOST_TYPE_PROD);
        if (hostType == CONST.HOST_TYPE_PROD) {
            return getProdAuthHost();
        } else if (hostType == CONST.HOST_TYPE_STAGE) {
            return getStageAuthHost();
        } else {
            return getMVDAuthHost();
        }
    }

    public String getContentHost() {
        int hostType = getInt(HOST_TYPE, CONST.HOST_TYPE_PROD);
        if (hostType == CONST.HOST_TYPE_PROD) {
            return getProdContentHost();
        } else if (hostType == CONST.HOST_TYPE_STAGE) {
            return getStageContentHost();
        } else {
            return getMVDContentHost();
        }
    }

    public String getMediaHost() {
        int hostType = getInt(HOST_TYPE, CONST.HOST_TYPE_PROD);
        if (hostType == CONST.HOST_TYPE_PROD) {
            return getProdMediaHost();
        } else if (hostType == CONST.HOST_TYPE_STAGE) {
            return getStageMediaHost();
        } else {
            return getMVDMediaHost();
        }
    }

    // Зона 2. Управление продаквшн сервером
    public void saveProdAuthHost(String pHost) {
        // Saved as given; the trailing slash is added on read, not here.
        putString(PROD_AUTH_HOST, pHost);
    }

    public String getProdAuthHost() {
        // Falls back to the production auth constant when nothing was saved. A saved "abc/api" is
        // returned as "abc/api/", one already ending in a slash as is; the value must not be
        // empty, since charAt(length - 1) would then throw.
        String pressIndexAuthHost = getString(PROD_AUTH_HOST, PROD_SERVER_URL_AUTH);
        return pressIndexAuthHost.charAt(pressIndexAuthHost.length()-1) == '/' ? pressIndexAuthHost : pressIndexAuthHost + "/";
    }

    public void saveProdContentHost(String pHost) {
        putString(PROD_CONTENT_HOST, pHost);
    }

    public String getProdContentHost() {
        String pressIndexContentHost = getString(PROD_CONTENT_HOST, PROD_SERVER_URL_CONTENT);
        return pressIndexContentHost.charAt(pressIndexContentHost.length()-1) == '/' ? pressIndexContentHost : pressIndexContentHost + "/";
    }

    public void saveProdMediaHost(String pHost) {
        putString(PROD_MEDIA_HOST, pHost);
    }

    public String getProdMediaHost() {
        String pressIndexMediaHost = getString(PROD_MEDIA_HOST, PROD_SERVER_URL_MEDIA);
        return pressIndexMediaHost.charAt(pressIndexMediaHost.length()-1) == '/' ? pressIndexMediaHost : pressIndexMediaHost + "/";
    }

    // Зона 3. Управление стейдж сервером
    public void saveStageAuthHost(String pHost) {
        putString(STAGE_AUTH_HOST, pHost);
    }

    public String getStageAuthHost() {
        String pressIndexAuthHost = getString(STAGE_AUTH_HOST, STAGE_SERVER_URL_AUTH);
        return pressIndexAuthHost.charAt(pressIndexAuthHost.length()-1) == '/' ? pressIndexAuthHost : pressIndexAuthHost + "/";
    }

    public void saveStageContentHost(String pHost) {
        putString(STAGE_CONTENT_HOST, pHost);
    }

    public String getStageContentHost() {
        String pressIndexContentHost = getString(STAGE_CONTENT_HOST, STAGE_SERVER_URL_CONTENT);
        return pressIndexContentHost.charAt(pressIndexContentHost.length()-1) == '/' ? pressIndexContentHost : pressIndexContentHost + "/";
    }

    public void saveStageMediaHost(String pHost) {
        putString(STAGE_MEDIA_HOST, pHost);
    }

    public String getStageMediaHost() {
        String pressIndexMediaHost = getString(STAGE_MEDIA_HOST, STAGE_SERVER_URL_MEDIA);
        return pressIndexMediaHost.charAt(pressIndexMediaHost.length()-1) == '/' ? pressIndexMediaHost : pressIndexMediaHost + "/";
    }

    // Зона 4. Управление сервером МВД
    public void saveMVDAuthHost(String pHost) {
        putString(MVD_AUTH_HOST, pHost);
    }

    public String getMVDAuthHost() {
        String pressIndexAuthHost = getString(MVD_AUTH_HOST, MVD_SERVER_URL_AUTH);
        return pressIndexAuthHost.charAt(pressIndexAuthHost.length()-1) == '/' ? pressIndexAuthHost : pressIndexAuthHost + "/";
    }

    public void saveMVDContentHost(String pHost) {
        putString(MVD_CONTENT_HOST, pHost);
    }

    public String getMVDContentHost() {
        String pressIndexContentHost = getString(MVD_CONTENT_HOST, MVD_SERVER_URL_CONTENT);
        return pressIndexContentHost.charAt(pressIndexContentHost.length()-1) == '/' ? pressIndexContentHost : pressIndexContentHost + "/";
    }

    public void saveMVDMediaHost(String pHost) {
        putString(MVD_MEDIA_HOST, pHost);
    }

    public String getMVDMediaHost() {
        String pressIndexMediaHost = getString(MVD_MEDIA_HOST, MVD_SERVER_URL_MEDIA);
        return pressIndexMediaHost.charAt(pressIndexMediaHost.length()-1) == '/' ? pressIndexMediaHost : pressIndexMediaHost + "/";
    }

    // Зона 5. Сброс установленных настроек хостов
    public void setHostsDefault() {
        // Removes every saved host URL and the saved SUDIS URL, so the getters return their
        // default constants again; the chosen profile and the SUDIS and password flags are kept.
        removeString(PROD_AUTH_HOST);
        removeString(PROD_CONTENT_HOST);
        removeString(PROD_MEDIA_HOST);

        removeString(STAGE_AUTH_HOST);
        removeString(STAGE_CONTENT_HOST);
        removeString(STAGE_MEDIA_HOST);
        
        removeString(MVD_AUTH_HOST);
        removeString(MVD_CONTENT_HOST);
        removeString(MVD_MEDIA_HOST);

        removeString(SUDIS);
    }

    // Зона 6. Отключение / Включение доступа через СУДИС и по паролю
    public void setSudisEnabled(boolean pEnabled) {
        putBoolean(SUDIS_ENABLED, pEnabled);
    }

    public boolean isSudisEnabled() {
        // Defaults to false, so SUDIS login stays off until setSudisEnabled(true) is saved.
        return getBoolean(SUDIS_ENABLED, false);
    }

    public void setPasswordEnabled(boolean pEnabled) {
        putBoolean(PASSWORD_ENABLED, pEnabled);
    }

    public boolean isPasswordEnabled() {
        // Defaults to true, the opposite of the SUDIS flag, so password login is on when nothing
        // was saved.
        return getBoolean(PASSWORD_ENABLED, true);
    }

    // Зона 7. Управление хостом СУДИС
    public String getSudisUrl() {
        String sudis = getString(SUDIS, SUDIS_URL_DEFAULT);
        // Unlike the host getters, one trailing slash is removed: "abc/" becomes "abc" and "abc//"
        // becomes "abc/"; the value must not be empty.
        return sudis.charAt(sudis.length()-1) == '/' ? sudis.substring(0, sudis.length()-1) : sudis;
    }

    public void saveSudisUrl(String pSudisUrl) {
        putString(SUDIS, pSudisUrl);
    }
}
