/*
 * ButterKnife binding that fills the fragment's mRecyclerView from the inflated layout and clears
 * it again on unbind.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.tonality;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;

public class TopicFilterTonalityFragment_ViewBinding implements Unbinder {
    private TopicFilterTonalityFragment target;

    public TopicFilterTonalityFragment_ViewBinding(TopicFilterTonalityFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout without this RecyclerView fails at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_filter_tonalities, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TopicFilterTonalityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
