/*
 * Screen that lists log entries. The activity is the passive view for LogPresenter, which Moxy
 * injects. The presenter first calls initRecycler, then toggles the progress and empty views and
 * hands the loaded list to showErrors, which pushes it into the adapter. A tap on a row goes from
 * the view holder through onItemClick to the presenter, which calls back showErrorDetail to open
 * the detail screen. The three view fields are assigned by LogActivity_ViewBinding.
 */
package ru.calvovo.www.pressindex.ui.settings.log;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.settings.log.LogEntity;
import ru.calvovo.www.pressindex.ui.base.BaseActivity;
import ru.calvovo.www.pressindex.ui.base.ItemClick;
import ru.calvovo.www.pressindex.ui.settings.log.detail.LogDetailActivity;

public class LogActivity extends BaseActivity implements LogView, ItemClick<LogEntity> {

    /**
     * Filled by Moxy through LogActivity$$PresentersBinder, not by a constructor call here.
     */
    @InjectPresenter
    LogPresenter presenter;

    @BindView(R.id.recyclerLog)
    RecyclerView recyclerLog;
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.emptyView)
    View emptyView;

    /**
     * Opens the screen with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LogActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log;
    }

    @Override
    protected boolean isNeedBackButton() {
        return true;
    }

    @Override
    protected boolean isNeedCloseBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.logs);
    }

    @Override
    public void initRecycler() {
        recyclerLog.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and gets this activity as both click listener and context.
        // showErrors later casts getAdapter() back to LogAdapter, so the adapter set here must
        // stay a LogAdapter.
        recyclerLog.setAdapter(new LogAdapter(new ArrayList<>(), this, this));
        recyclerLog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    public void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmpty() {
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Replaces the whole list. Before initRecycler has run, getAdapter() returns null and this
     * call would fail.
     */
    @Override
    public void showErrors(List<LogEntity> entities) {
        ((LogAdapter) recyclerLog.getAdapter()).setItems(entities);
    }

    @Override
    public void showErrorDetail(LogEntity item) {
        LogDetailActivity.start(this, item);
    }

    /**
     * Does not open the detail screen directly but routes through the presenter, so the request
     * passes through the view state.
     */
    @Override
    public void onItemClick(LogEntity item) {
        presenter.onItemClick(item);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }
}
