package ru.calvovo.www.pressindex.ui.settings.application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.calvovo.www.pressindex.repository.settings.application.HostType;
import ru.calvovo.www.pressindex.ui.base.BaseView;

/**
 * Every view command here uses a one-execution strategy, so a command queued while no view is
 * attached runs once on the next attach and is then dropped rather than replayed.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface SettingsApplicationView extends BaseView {

    void initViews();

    void initHostType(@NonNull HostType hostType);

    void initAuthHost(@NonNull String authHost);

    void initContentHost(@NonNull String contentHost);

    void initMediaHost(@NonNull String mediaHost);

    void initSudisUrl(@NonNull String sudisUrl);

    void initEnableSudis(boolean isEnable);

    void initEnablePassword(boolean isEnable);

    void showEditDialog(int titleRes, @Nullable String defaultValue, int editType);

    void showSelectTypeDialog(@NonNull List<HostType> list, HostType defaultType);

}
