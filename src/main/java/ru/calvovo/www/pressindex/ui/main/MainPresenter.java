/*
 * Drives the main screen through its view state. Each drawer choice goes through showSection,
 * which records whether the topics section is shown, swaps in a new fragment and sets the title;
 * each handler then adjusts the toolbar elevation and whether the title can be clicked. Topics
 * load on the io scheduler and come back on the main thread. A successful load selects the first
 * topic if none is selected yet, broadcasts the selection and, only in the topics section, updates
 * the subtitle.
 */
package ru.calvovo.www.pressindex.ui.main;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.topics.TopicsRepository;
import ru.calvovo.www.pressindex.repository.topics.responses.TopicListResponse;
import ru.calvovo.www.pressindex.ui.daily.DailyFragment;
import ru.calvovo.www.pressindex.ui.favorite.messages.FavoriteMessagesFragment;
import ru.calvovo.www.pressindex.ui.search.SearchFragment;
import ru.calvovo.www.pressindex.ui.settings.SettingsFragment;
import ru.calvovo.www.pressindex.ui.topics.TopicFragment;

/**
 * Switches the main screen's sections and loads the topic list, selecting the first topic when
 * none is selected yet.
 */
public class MainPresenter extends MvpPresenter<MainView> {

    /**
     * Set by showSection and read when a topic load finishes, which may be after the user has
     * switched sections.
     */
    private boolean mIsTopicsSection;

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Drawer item 0 is checked at start, so its section is shown first.
        onEventsOfDaySelected();
        // Topics start loading alongside the first section, so a selection can be ready before the
        // topics section opens.
        loadTopics();
    }

    /**
     * Загрузка списка тем
     */
    public void loadTopics() {
        getViewState().showTopicsLoadingProgress();
        // Results come back on the main thread, so the handlers below can update the view state
        // directly.
        TopicsRepository.getInstance().getTopics("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTopicsLoadedSuccess, this::onTopicsLoadedFailure);
    }

    private void onTopicsLoadedSuccess(TopicListResponse pResponse) {
        getViewState().hideTopicsLoadingProgress();
        // A topic is selected only when the error code is 0, the list is not empty and nothing is
        // chosen yet, so a reload keeps the user's choice. For example, a second load after the
        // user picks topic B leaves B selected.
        if (pResponse.getErrorCode() == 0 && !pResponse.getTopics().isEmpty()
                && !TopicsRepository.getInstance().hasSelectedTopic()) {
            TopicsRepository.getInstance().setSelectedTopic(pResponse.getFirstTopic());
        }
        // The broadcast is sent even when the response had an error code or no topics, so every
        // load that finishes is announced.
        getViewState().sendTopicSelectedBroadcast();
        if (mIsTopicsSection) {
            // Skipped outside the topics section; onTopicsSelected sets the subtitle when that
            // section is entered.
            getViewState().setCustomTopicSubtitle(TopicsRepository.getInstance().getSelectedTopicName());
        }
    }

    private void onTopicsLoadedFailure(Throwable pThrowable) {
        getViewState().hideTopicsLoadingProgress();
        // The failure is announced by broadcast as well as shown to the user, with the throwable
        // passed on for the error journal.
        getViewState().sendTopicsLoadingFailureBroadcast();
        getViewState().showError(pThrowable, pThrowable.getLocalizedMessage());
    }

    public void onEventsOfDaySelected() {
        showSection(new DailyFragment(), R.string.title_events_of_day, false);
        // Of the five sections, favorites and settings set the toolbar elevation and the other
        // three remove it.
        getViewState().removeToolbarElevation();
    }

    public void onFavoritesSelected() {
        showSection(new FavoriteMessagesFragment(), R.string.title_favorites, false);
        getViewState().setToolbarElevation();
    }

    public void onTopicsSelected() {
        showSection(new TopicFragment(), R.string.title_topics, true);
        getViewState().setCustomTopicSubtitle(TopicsRepository.getInstance().getSelectedTopicName());
        // Enabling the title after showSection keeps it clickable, because showSection disables it
        // for every other section.
        getViewState().enableTitleClickable();
        getViewState().removeToolbarElevation();
        // A start whose load failed left no topic: the section loads again, showing its failure panel.
        if (!TopicsRepository.getInstance().hasSelectedTopic()) {
            loadTopics();
        }
    }

    public void onSearchSelected() {
        showSection(new SearchFragment(), R.string.title_search, false);
        getViewState().removeToolbarElevation();
    }

    public void onSettingsSelected() {
        showSection(new SettingsFragment(), R.string.settings, false);
        getViewState().setToolbarElevation();
    }

    /**
     * Тема выбрана на экране выбора тем; он уже разослал broadcast о выборе
     */
    public void onTopicSelectionWasUpdated() {
        // Only the subtitle is updated here; the section's fragment is left as it is.
        getViewState().setCustomTopicSubtitle(TopicsRepository.getInstance().getSelectedTopicName());
    }

    private void showSection(Fragment pFragment, @StringRes int pTitle, boolean pIsTopicsSection) {
        // Recorded first, so onTopicsLoadedSuccess decides about the subtitle based on the section
        // now shown.
        mIsTopicsSection = pIsTopicsSection;
        getViewState().showFragment(pFragment);
        getViewState().setCustomTitle(pTitle);
        // The topics section leaves this flag to onTopicsSelected, which turns title clicks on.
        if (!pIsTopicsSection) {
            getViewState().disableTitleClickable();
        }
    }
}
