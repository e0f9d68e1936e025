/*
 * Re-runs the adapter's expand check with the container's measured height after every layout
 * change of the view it is attached to; the bounds arguments are ignored.
 */
package app.ui4;

import android.view.View;

import ui.binding.TagsExpandBinding;

public final class TagListLayoutListener implements View.OnLayoutChangeListener {
    public final TagListAdapter adapter;

    public TagListLayoutListener(TagListAdapter tagListAdapter) {
        this.adapter = tagListAdapter;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        this.adapter.updateExpandButton(((TagsExpandBinding) this.adapter.binding).containerTags.getMeasuredHeight());
    }
}
