package app.ui3;

import android.text.Editable;

/**
 * Watches the icon picker's search field: the cross that clears the field shows only while it
 * holds text, and each change goes to the screen that owns the search.
 */
public final class SearchTextWatcher extends SimpleTextWatcher {
    public final IconListAdapter.SearchViewHolder holder;
    public final IconListAdapter.SearchListener listener;

    public SearchTextWatcher(IconListAdapter.SearchViewHolder holder, IconListAdapter.SearchListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void afterTextChanged(Editable text) {
        holder.updateClearButton();
        listener.onSearchTermChanged(text.toString());
    }
}
