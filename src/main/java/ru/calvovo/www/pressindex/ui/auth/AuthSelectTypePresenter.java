/*
 * Decides which sign-in buttons the view reveals from two preference flags. Every branch shows at
 * least one option, so the screen is never left without a way to sign in.
 */
package ru.calvovo.www.pressindex.ui.auth;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.repository.settings.PreferenceRepository;

public class AuthSelectTypePresenter extends MvpPresenter<AuthSelectTypeView> {

    public void initViews() {
        // The branch with both flags set must come first; otherwise the single-flag checks would
        // match and only one button would appear.
        if (PreferenceRepository.getInstance().isSudisEnabled() && PreferenceRepository.getInstance().isPasswordEnabled()){
            getViewState().showSudis();
            getViewState().showPassword();
        } else if(PreferenceRepository.getInstance().isSudisEnabled()){
            getViewState().showSudis();
        } else if(PreferenceRepository.getInstance().isPasswordEnabled()){
            getViewState().showPassword();
        } else {
            // Neither method is enabled: fall back to login/password
            getViewState().showPassword();
        }
    }
}
