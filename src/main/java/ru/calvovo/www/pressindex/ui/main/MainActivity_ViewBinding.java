/*
 * Connects MainActivity to its layout. The constructor looks up each required view under the given
 * root, writes it into the activity's fields and routes toolbar clicks to topicsTitleOnClick.
 * unbind reverses this by nulling those fields and removing the click listener.
 */
package ru.calvovo.www.pressindex.ui.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  private View toolbarView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the lookup root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the described field, if the id is absent or the view has another
    // type.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", AppCompatTextView.class);
    target.mTopicSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mTopicSubtitle'", AppCompatTextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mContainer'", FrameLayout.class);
    target.mTitleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
    target.mAppbar = Utils.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'topicsTitleOnClick'");
    // Kept so that unbind can remove the listener installed here.
    toolbarView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so one tap starts the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicsTitleOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mNavigationView = null;
    target.mTitle = null;
    target.mTopicSubtitle = null;
    target.mContainer = null;
    target.mTitleLayout = null;
    target.mAppbar = null;

    toolbarView.setOnClickListener(null);
    toolbarView = null;

    super.unbind();
  }
}
