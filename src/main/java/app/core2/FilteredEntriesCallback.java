/*
 * Receives a list of entries and has the ReminderSettingsView from Modules load entries into a
 * FormListCallback. That callback gets this object, whose filter and callback fields it can read,
 * the received list, and a new empty list.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.callback.ResultListener;
import app.di2.Modules;

public final class FilteredEntriesCallback implements ResultListener {
    public final TagFilterPresenter owner;
    public final Set filter;
    public final ResultListener callback;

    public FilteredEntriesCallback(TagFilterPresenter tagFilterPresenter, Set set, ResultListener resultHandler) {
        this.owner = tagFilterPresenter;
        this.filter = set;
        this.callback = resultHandler;
    }

    @Override
    public final void onResult(Object obj) {
        final List entries = (List) obj;
        final ArrayList filtered = new ArrayList();
        Modules.get(ReminderSettingsView.class).loadEntries(new FormListCallback(this, filtered, entries));
    }
}
