/*
 * Keeps the server settings screen in step with PreferenceRepository. On first attach it reads
 * every stored value, pushes each one to the view, and then lets the view attach its listeners. An
 * edited host is written to the slot for the current host type. Changing any host or the host
 * type, or resetting to defaults, also clears the user through AuthRepository. Editing the SUDIS
 * URL and toggling either switch do not clear the user.
 */
package ru.calvovo.www.pressindex.ui.settings.application;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.repository.auth.AuthRepository;
import ru.calvovo.www.pressindex.repository.settings.PreferenceRepository;
import ru.calvovo.www.pressindex.repository.settings.application.HostType;

public class SettingsApplicationPresenter extends MvpPresenter<SettingsApplicationView> {

    /**
     * The view passes these codes back with each edit dialog; onHostChange treats any other value
     * like TYPE_AUTH.
     */
    public static final int TYPE_AUTH = 0;
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_MEDIA = 2;
    public static final int TYPE_SUDIS = 3;

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        initViews();
    }

    /**
     * Re-reads every setting on each call, so after a host-type change or a reset the screen shows
     * the hosts stored for the new type.
     */
    private void initViews() {
        getViewState().initHostType(PreferenceRepository.getInstance().getHostType());
        getViewState().initAuthHost(PreferenceRepository.getInstance().getAuthHost());
        getViewState().initContentHost(PreferenceRepository.getInstance().getContentHost());
        getViewState().initMediaHost(PreferenceRepository.getInstance().getMediaHost());
        getViewState().initEnableSudis(PreferenceRepository.getInstance().isSudisEnabled());
        getViewState().initEnablePassword(PreferenceRepository.getInstance().isPasswordEnabled());
        getViewState().initSudisUrl(PreferenceRepository.getInstance().getSudisUrl());
        // Called last so both switch states are already set before the view attaches its
        // listeners.
        getViewState().initViews();
    }

    // Host type 0 is production, 1 is stage, anything else is MVD
    public void onHostChange(String pHost, int pType) {
        // Content, media and auth hosts are saved per host type, and the current type is read
        // again in each branch. For example, a media edit while the stored type equals
        // CONST.HOST_TYPE_STAGE goes to saveStageMediaHost, then refreshes only the media text.
        switch (pType) {
            case TYPE_CONTENT:
                if (PreferenceRepository.getInstance().getHostType().getType() == CONST.HOST_TYPE_PROD)
                    PreferenceRepository.getInstance().saveProdContentHost(pHost);
                else if (PreferenceRepository.getInstance().getHostType().getType() == CONST.HOST_TYPE_STAGE)
                    PreferenceRepository.getInstance().saveStageContentHost(pHost);
                else
                    PreferenceRepository.getInstance().saveMVDContentHost(pHost);
                getViewState().initContentHost(pHost);
                break;
            case TYPE_MEDIA:
                if (PreferenceRepository.getInstance().getHostType().getType() == CONST.HOST_TYPE_PROD)
                    PreferenceRepository.getInstance().saveProdMediaHost(pHost);
                else if (PreferenceRepository.getInstance().getHostType().getType() == CONST.HOST_TYPE_STAGE)
                    PreferenceRepository.getInstance().saveStageMediaHost(pHost);
                else
                    PreferenceRepository.getInstance().saveMVDMediaHost(pHost);
                getViewState().initMediaHost(pHost);
                break;
            case TYPE_SUDIS:
                // Saved the same way whatever the host type is.
                PreferenceRepository.getInstance().saveSudisUrl(pHost);
                getViewState().initSudisUrl(pHost);
                break;
            // Covers TYPE_AUTH and any unknown code.
            default:
                if (PreferenceRepository.getInstance().getHostType().getType() == CONST.HOST_TYPE_PROD)
                    PreferenceRepository.getInstance().saveProdAuthHost(pHost);
                else if (PreferenceRepository.getInstance().getHostType().getType() == CONST.HOST_TYPE_STAGE)
                    PreferenceRepository.getInstance().saveStageAuthHost(pHost);
                else
                    PreferenceRepository.getInstance().saveMVDAuthHost(pHost);
                getViewState().initAuthHost(pHost);
                break;
        }
        // Runs after the save, so the user is cleared for every edit except the SUDIS URL.
        if (pType != TYPE_SUDIS)
            AuthRepository.getInstance().clearUser();
    }

    /**
     * Only saves; the switch already shows the new state, so nothing is pushed back to the view.
     */
    public void onSudisEnabledChange(boolean isEnabled) {
        PreferenceRepository.getInstance().setSudisEnabled(isEnabled);
    }

    public void onPasswordEnabledChange(boolean isEnabled) {
        PreferenceRepository.getInstance().setPasswordEnabled(isEnabled);
    }

    public void onButtonHostTypeClick() {
        // Passes the full list from HostType.generateTypesList and the stored type for the dialog.
        getViewState().showSelectTypeDialog(HostType.generateTypesList(),
                PreferenceRepository.getInstance().getHostType());
    }

    public void onHostTypeSelected(HostType pHostType) {
        // Only the numeric type is stored. initViews then reloads all hosts for that type, and the
        // user is cleared afterwards.
        PreferenceRepository.getInstance().saveHostType(pHostType.getType());
        initViews();
        AuthRepository.getInstance().clearUser();
    }

    public void onButtonSetDefaultClick() {
        // A full refresh follows because every shown value may change.
        PreferenceRepository.getInstance().setHostsDefault();
        initViews();
        AuthRepository.getInstance().clearUser();
    }

}
