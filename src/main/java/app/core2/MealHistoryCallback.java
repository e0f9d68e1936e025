/*
 * Finds the unique id of a text field and loads the meal-history entries tagged with it through
 * the repository's query helper. With no field, or no id, the listener gets an empty list
 * immediately.
 */
package app.core2;

import java.util.ArrayList;

import app.callback.ResultListener;

import net.dordaren.data.entities.TextField;

public final class MealHistoryCallback implements ResultListener {
    public final AppComponent repository;
    public final ResultListener listener;

    public MealHistoryCallback(AppComponent repository, ResultListener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public final void onResult(Object obj) {
        String str = null;
        TextField textField = (TextField) obj;
        int i = AppComponent.DEFAULT_INDEX;
        if (textField != null) {
            str = textField.getUniqueId();
        }
        final ResultListener listener = this.listener;
        if (str == null) {
            // A fresh list is returned, so the listener may change it.
            listener.onResult(new ArrayList());
            return;
        }
        final AppComponent repository = this.repository;
        final String uniqueId = str;
        // The query is named "getMealHistoryEntries" and keyed by the unique id. The lambda issues
        // getEntriesByTag with the listener that query supplies, and the final result goes to this
        // listener.
        repository.query("getMealHistoryEntries", listener, entriesListener -> repository.getDefaultRequests().getEntriesByTag(uniqueId, entriesListener), str);
    }
}
