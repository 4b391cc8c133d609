/*
 * Gives every fragment the same view setup and error handling. onCreateView inflates the layout
 * without attaching it and binds the views, and onDestroyView releases those bindings. Errors that
 * come with a throwable go to the LogRepository journal before a snackbar appears on the host
 * activity. Progress commands do nothing unless a subclass overrides them.
 */
package ru.calvovo.www.pressindex.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.StringRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import moxy.MvpAppCompatFragment;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.helpers.SnackHelper;
import ru.calvovo.www.pressindex.repository.settings.log.LogEntity;
import ru.calvovo.www.pressindex.repository.settings.log.LogRepository;

/**
 * Base of every section and page: inflates getLayoutId() and binds its views until the view is
 * destroyed.
 */
public abstract class BaseFragment extends MvpAppCompatFragment implements BaseView {

    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would make that add fail.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this point the bound view fields are null until the next onCreateView, so any
        // callback that arrives later must not touch them.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    protected void hideKeyboard() {
        Activity activity = getActivity();
        // Returns early when the fragment is detached or nothing has focus, because there is then
        // no window token to hide the keyboard from.
        if (activity == null || activity.getCurrentFocus() == null) return;
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void showError(Throwable pThrowable, String pMessage) {
        // Logged before the snackbar is shown, even when the message is null.
        LogRepository.getInstance().addLog(new LogEntity(pMessage, pThrowable));
        if (pMessage == null) {
            showError(R.string.error_try_later);
        } else {
            showError(pMessage);
        }
    }

    @Override
    public void showError(String pMessage) {
        // The snackbar goes to the host activity rather than to the fragment's own view.
        SnackHelper.showSnack(getActivity(), pMessage);
    }

    @Override
    public void showError(@StringRes int pStringId) {
        SnackHelper.showSnack(getActivity(), pStringId);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}
