/*
 * Attaches the activity's layout views. It finds the text view and both buttons in the source
 * view, stores the text view in the activity field, and routes button clicks to the activity's
 * handlers. unbind reverses this exactly once, clearing the field and both listeners so the views
 * stop referring to the activity.
 */
package ru.calvovo.www.pressindex.ui.settings.log.detail;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseActivity_ViewBinding;

public class LogDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LogDetailActivity target;

    private View buttonCopyStacktraceView;
    private View buttonShareStacktraceView;

    public LogDetailActivity_ViewBinding(LogDetailActivity target) {
        // Without an explicit source view, lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LogDetailActivity_ViewBinding(final LogDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // The required-view lookups throw when the id is absent from the layout, and the
        // description string names the field or method in that error.
        target.textException = Utils.findRequiredViewAsType(source, R.id.textException, "field 'textException'", AppCompatTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.buttonShareStacktrace, "method 'onButtonShareStacktraceClick'");
        buttonShareStacktraceView = view;
        // The debouncing listener ignores a further click that arrives before the first one has
        // been handled, so a quick double tap shares once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonShareStacktraceClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonCopyStacktrace, "method 'onButtonCopyStacktraceClick'");
        buttonCopyStacktraceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonCopyStacktraceClick();
            }
        });
    }

    @Override
    public void unbind() {
        LogDetailActivity target = this.target;
        // A second unbind fails here instead of clearing already-null references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textException = null;

        buttonShareStacktraceView.setOnClickListener(null);
        buttonShareStacktraceView = null;
        buttonCopyStacktraceView.setOnClickListener(null);
        buttonCopyStacktraceView = null;

        super.unbind();
    }
}
