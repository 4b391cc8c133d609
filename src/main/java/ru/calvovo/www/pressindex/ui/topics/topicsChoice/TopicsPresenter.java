package ru.calvovo.www.pressindex.ui.topics.topicsChoice;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.repository.topics.TopicsRepository;
import ru.calvovo.www.pressindex.repository.topics.models.Topic;
import ru.calvovo.www.pressindex.repository.topics.responses.TopicListResponse;

public class TopicsPresenter extends MvpPresenter<TopicsView> {

    private List<Topic> mTopicList;
    private String mQuery;
    private String mNextUrl;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public TopicsPresenter() {
        mTopicList = new ArrayList<>();
        mQuery = "";
        mNextUrl = "";
    }

    /**
     *
     * @return - список тем
     */
    public List<Topic> getTopics() {
        return mTopicList;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        loadTopics(mQuery);
    }

    /**
     * Повторная загрузка списка тем
     */
    public void refreshTopics() {
        // The progress view stays hidden because the swipe indicator already shows.
        loadTopics(mQuery, false);
    }

    /**
     * Загрузка темы по запросу
     * @param pQuery - запрос
     */
    public void loadTopics(String pQuery) {
        loadTopics(pQuery, true);
    }

    /**
     * Загрузка темы по запросу
     * @param pQuery - запрос
     * @param pIsNeedShowProgress - показывать ли прогресс
     */
    public void loadTopics(String pQuery, boolean pIsNeedShowProgress) {
        mQuery = pQuery;
        // Clearing here resets paging, so every new query starts from position 0; the view must
        // refresh its adapter after this call. A page still loading for the old list is dropped.
        mTopicList.clear();
        mNextUrl = "";
        mDisposables.clear();
        getViewState().hideEmptyList();
        if (pIsNeedShowProgress) {
            getViewState().showProgress();
        }
        mDisposables.add(TopicsRepository.getInstance().getTopics(mQuery)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onTopicListLoadedSuccess(response), e -> onTopicListLoadedFailure(e)));
    }

    /**
     * Загрузка следующей страницы тем
     */
    public void onLoadMore() {
        // An empty next URL means no further page, or none yet: it comes from the constructor, a
        // new load or the last response.
        if (!mNextUrl.isEmpty()) {
            mDisposables.add(TopicsRepository.getInstance().getTopicsNextPage(mNextUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onTopicListLoadedSuccess(response), e -> onTopicListLoadedFailure(e)));
        } else {
            getViewState().disableLoadMore();
        }
    }

    /**
     * Колбек успеха при загрузки списка тем
     * @param pResponse - ответ сервера
     */
    private void onTopicListLoadedSuccess(TopicListResponse pResponse) {
        getViewState().hideProgress();
        if (pResponse.getErrorCode() == 0) {
            // Empty only when both the held list and this page are empty; an empty later page
            // still goes through the insert branch with a count of 0.
            if (mTopicList.isEmpty() && pResponse.getTopics().isEmpty()) {
                getViewState().showEmptyList();
                getViewState().disableLoadMore();
            } else {
                // For example, with 20 topics held and 10 received, rows 20 to 29 are reported as
                // inserted.
                int startPosition = mTopicList.size();
                mTopicList.addAll(pResponse.getTopics());

                getViewState().showTopicList(startPosition, pResponse.getTopics().size());
                if (pResponse.isHasNext()) {
                    mNextUrl = pResponse.getNextUrl();
                    getViewState().enableLoadMore();
                } else {
                    mNextUrl = "";
                    getViewState().disableLoadMore();
                }
            }
        } else {
            // On a nonzero error code the list and next URL are left unchanged and load-more stays
            // as before.
            getViewState().showError(pResponse.getErrorString());
        }
    }

    /**
     *
     * @param pThrowable - ошибка получения списка тем
     */
    private void onTopicListLoadedFailure(Throwable pThrowable) {
        getViewState().hideProgress();
        if (mTopicList.isEmpty()) {
            getViewState().showEmptyList();
        }
        // Any failure stops paging; only a new load or a refresh can turn it back on.
        getViewState().disableLoadMore();
        getViewState().showError(pThrowable,
                pThrowable.getLocalizedMessage());
    }

    /**
     * Клик на элемент списка темы
     * @param pItem - модель темы
     */
    public void onItemClick(Topic pItem) {
        TopicsRepository.getInstance().setSelectedTopic(pItem);
        getViewState().finishWithTopicSelected();
        // The broadcast is sent after the finish request, while the view state is still attached.
        getViewState().sendTopicSelectedBroadcast();
    }

    public void onRefresh() {
        // refreshTopics clears the list again through loadTopics, so this clear repeats that step.
        mTopicList.clear();
        refreshTopics();
    }

}
