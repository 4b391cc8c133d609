/*
 * Wires the search fragment to its layout. Required views are looked up and assigned into the
 * fragment's fields, the five query-operator buttons are hooked up only when the layout contains
 * them, and the help and refresh buttons are hooked up in every case. unbind reverses this,
 * clearing each fragment field and detaching each listener it set. Clicks pass through
 * Butterknife's DebouncingOnClickListener, which drops a repeat click arriving in quick
 * succession.
 */
package ru.calvovo.www.pressindex.ui.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.extensions.CloseKeyboardEditText;

public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes this field the marker for whether the bindings are
   * still live.
   */
  private SearchFragment target;

  /**
   * Button views are kept only so unbind can remove their listeners; an operator button stays null
   * when the layout lacks it.
   */
  private View mBtnAnd;
  private View mBtnOr;
  private View mBtnNot;
  private View mBtnOpenBracket;
  private View mBtnCloseBracket;
  private View mBtnShortcutHelp;
  private View mButtonRefreshHistory;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is missing, so a
    // layout without it fails at bind time rather than on first use.
    target.mSearchView = Utils.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mShortcutsView = Utils.findRequiredView(source, R.id.shortcuts, "field 'mShortcutsView'");
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'mSearchEdit'", CloseKeyboardEditText.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager_search, "field 'mPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mHistoryQueriesRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_history_queries, "field 'mHistoryQueriesRecycler'", RecyclerView.class);
    target.mEmptyHistoryQueries = Utils.findRequiredView(source, R.id.empty_history_queries, "field 'mEmptyHistoryQueries'");
    target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
    View view;
    // Operator buttons are looked up with plain findViewById to match @Optional: a missing button
    // is skipped and its field stays null.
    view = source.findViewById(R.id.btn_and);
    if (view != null) {
      mBtnAnd = view;
      // All five operator buttons route to the same handler, which reads the clicked button's
      // label.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSearchQueryClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.btn_or);
    if (view != null) {
      mBtnOr = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSearchQueryClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.btn_not);
    if (view != null) {
      mBtnNot = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSearchQueryClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.btn_open_bracket);
    if (view != null) {
      mBtnOpenBracket = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSearchQueryClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.btn_close_bracket);
    if (view != null) {
      mBtnCloseBracket = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSearchQueryClick(p0);
        }
      });
    }
    // The description names the bound method, for the error raised if the view is absent.
    view = Utils.findRequiredView(source, R.id.btn_shortcut_help, "method 'showHelp'");
    mBtnShortcutHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_refresh_history, "method 'onRefreshHistoryClick'");
    mButtonRefreshHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshHistoryClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws; the target is cleared first so that any later call trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mShortcutsView = null;
    target.mSearchEdit = null;
    target.mPager = null;
    target.mTabLayout = null;
    target.mHistoryQueriesRecycler = null;
    target.mEmptyHistoryQueries = null;
    target.mProgress = null;

    // The operator buttons need null checks because they may never have been found.
    if (mBtnAnd != null) {
      mBtnAnd.setOnClickListener(null);
      mBtnAnd = null;
    }
    if (mBtnOr != null) {
      mBtnOr.setOnClickListener(null);
      mBtnOr = null;
    }
    if (mBtnNot != null) {
      mBtnNot.setOnClickListener(null);
      mBtnNot = null;
    }
    if (mBtnOpenBracket != null) {
      mBtnOpenBracket.setOnClickListener(null);
      mBtnOpenBracket = null;
    }
    if (mBtnCloseBracket != null) {
      mBtnCloseBracket.setOnClickListener(null);
      mBtnCloseBracket = null;
    }
    // No null check here: both views are required and are set by every construction that
    // completes.
    mBtnShortcutHelp.setOnClickListener(null);
    mBtnShortcutHelp = null;
    mButtonRefreshHistory.setOnClickListener(null);
    mButtonRefreshHistory = null;
  }
}
