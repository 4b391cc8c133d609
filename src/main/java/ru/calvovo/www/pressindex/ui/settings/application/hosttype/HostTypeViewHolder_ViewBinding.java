/*
 * Assigns the row's radio button from the row view to the holder's field, and clears the field
 * again on unbind.
 */
package ru.calvovo.www.pressindex.ui.settings.application.hosttype;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;

/**
 * Binds the row's views; it is an Unbinder so the bindings can be released once.
 */
public class HostTypeViewHolder_ViewBinding implements Unbinder {
  private HostTypeViewHolder target;

  public HostTypeViewHolder_ViewBinding(HostTypeViewHolder target, View source) {
    this.target = target;

    // The typed lookup fails at once if the row layout lacks this id or holds a different widget
    // class there.
    target.radioHostType = Utils.findRequiredViewAsType(source, R.id.radioHostType, "field 'radioHostType'", AppCompatRadioButton.class);
  }

  @Override
  public void unbind() {
    HostTypeViewHolder target = this.target;
    // The binding can be released only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioHostType = null;
  }
}
