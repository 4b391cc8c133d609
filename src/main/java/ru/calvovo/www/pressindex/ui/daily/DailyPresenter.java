/*
 * Loads the daily rubrics from DailyRepository when the first view attaches and again on each
 * retry. Progress, the pager contents or a failure are reported through the view state. The load
 * runs on the IO scheduler and results are handled on the Android main thread. A successful list
 * is first stored back into the repository and then handed to the view.
 */
package ru.calvovo.www.pressindex.ui.daily;

import androidx.fragment.app.Fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.repository.daily.DailyRepository;
import ru.calvovo.www.pressindex.repository.daily.responses.DailyRubricsResponse;

public class DailyPresenter extends MvpPresenter<DailyView>
{
    /* - - - - - - - - - - - - - - - - - - - - - - - - - - */

    private List<String> mRubricTitles;
    private List<Fragment> mRubricFragments;

    /* - - - - - - - - - - - - - - - - - - - - - - - - - - */

    public DailyPresenter()
    {
        mRubricFragments = new ArrayList<>();
        mRubricTitles = new ArrayList<>();
    }

    @Override
    protected void onFirstViewAttach()
    {
        super.onFirstViewAttach();

        // onFirstViewAttach runs once per presenter, so a recreated fragment that keeps this
        // presenter does not start a new load.
        loadRubrics();
    }

    /* - - - - - - - - - - - - - - - - - - - - - - - - - - */

    public void loadRubrics()
    {
        getViewState().showProgress();

        DailyRepository.getInstance().getDailyRubrics()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onLoadRubricsSuccess(response), throwable -> onLoadRubricsError(throwable));

    }

    /* - - - - - - - - - - - - - - - - - - - - - - - - - - */

    private void onLoadRubricsSuccess(DailyRubricsResponse pDailyRubricsResponse)
    {
        // Progress is hidden before the try block, so it goes away even when storing or showing
        // the rubrics fails.
        getViewState().hideProgress();

        try
        {
            // Any throwable from these two calls goes to the error path, including one raised
            // while an attached view builds its pager.
            DailyRepository.getInstance().setDailyRubrics(pDailyRubricsResponse.getDailyRubrics());
            getViewState().initPager(pDailyRubricsResponse.getDailyRubrics());
        }
        catch (Throwable pThrowable)
        {
            onLoadRubricsError(pThrowable);
        }
    }

    private void onLoadRubricsError(Throwable pThrowable)
    {
        getViewState().hideProgress();
        getViewState().showLoadRubricsErrorView();

        pThrowable.printStackTrace();
    }
}
