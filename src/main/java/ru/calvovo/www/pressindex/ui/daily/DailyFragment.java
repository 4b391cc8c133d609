/*
 * Shows the daily rubric screen: a tab strip over a ViewPager with one page per rubric, a progress
 * bar, and a failure layout with a retry button. DailyPresenter drives the screen through the
 * DailyView calls, and the retry button calls back into the presenter to start a new load.
 */
package ru.calvovo.www.pressindex.ui.daily;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.daily.models.DailyRubric;
import ru.calvovo.www.pressindex.ui.base.BaseFragment;

public class DailyFragment extends BaseFragment implements DailyView
{
    /* - - - - - - - - - - - - - - - - - - - - - - - - - - */

    @InjectPresenter
    DailyPresenter mPresenter;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.pager_daily_rubrics)
    ViewPager mPager;

    @BindView(R.id.progress)
    ProgressBar mProgress;

    @BindView(R.id.failure_layout)
    View mFailureLayout;

    DailyRubricsPagerAdapter mPagerAdapter;

    /* - - - - - - - - - - - - - - - - - - - - - - - - - - */

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_daily;
    }

    @Override
    public void initPager(List<DailyRubric> pRubrics)
    {
        // Clears a failure left by an earlier load. Only a successful load hides the failure
        // layout, so after a retry it stays visible until this point.
        hideLoadRubricsErrorView();

        // Each successful load replaces the adapter with a new one. The child fragment manager
        // keeps the page fragments nested inside this fragment.
        mPagerAdapter = new DailyRubricsPagerAdapter(getChildFragmentManager(), pRubrics);
        mPager.setAdapter(mPagerAdapter);
        mPager.setOffscreenPageLimit(1);
        // Tabs are built from the adapter already set on the pager, one per rubric, each labelled
        // with that rubric's name.
        mTabLayout.setupWithViewPager(mPager);
    }

    @Override
    public void showProgress()
    {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress()
    {
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void showLoadRubricsErrorView()
    {
        mFailureLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadRubricsErrorView()
    {
        mFailureLayout.setVisibility(View.GONE);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_retry)
    void refreshRubrics()
    {
        mPresenter.loadRubrics();
    }
}
