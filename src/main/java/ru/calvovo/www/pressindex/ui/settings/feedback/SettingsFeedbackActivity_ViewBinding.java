/*
 * Adds the feedback screen's message field and progress view to the base activity bindings. On
 * unbind it clears its own two fields first and then lets the base binding clear the rest.
 */
package ru.calvovo.www.pressindex.ui.settings.feedback;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseActivity_ViewBinding;

/**
 * Binds the message field and progress view of SettingsFeedbackActivity, on top of the bindings
 * from the base class.
 */
public class SettingsFeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SettingsFeedbackActivity target;

    public SettingsFeedbackActivity_ViewBinding(SettingsFeedbackActivity target) {
        // The decor view is the search root, so both ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public SettingsFeedbackActivity_ViewBinding(SettingsFeedbackActivity target, View source) {
        // Base fields are bound before this screen's fields.
        super(target, source);

        this.target = target;

        target.mEditMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'mEditMessage'", AppCompatEditText.class);
        // The progress view is bound as a plain View, since only its visibility is changed.
        target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
    }

    @Override
    public void unbind() {
        SettingsFeedbackActivity target = this.target;
        // Repeated unbind throws, because the target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditMessage = null;
        target.mProgress = null;

        // The base fields are released last, the reverse of the binding order.
        super.unbind();
    }
}
