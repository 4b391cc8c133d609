package ru.calvovo.www.pressindex.ui.settings.application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.calvovo.www.pressindex.repository.settings.application.HostType;
import ru.calvovo.www.pressindex.ui.base.BaseView;

/**
 * The dialogs use a one-execution strategy, so a command queued while no view is attached runs
 * once on the next attach and is then dropped rather than replayed. The init commands keep their
 * latest call, in call order, for a view built again, as after a configuration change.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface SettingsApplicationView extends BaseView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void initViews();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void initHostType(@NonNull HostType hostType);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void initAuthHost(@NonNull String authHost);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void initContentHost(@NonNull String contentHost);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void initMediaHost(@NonNull String mediaHost);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void initSudisUrl(@NonNull String sudisUrl);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void initEnableSudis(boolean isEnable);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void initEnablePassword(boolean isEnable);

    void showEditDialog(int titleRes, @Nullable String defaultValue, int editType);

    void showSelectTypeDialog(@NonNull List<HostType> list, HostType defaultType);

}
