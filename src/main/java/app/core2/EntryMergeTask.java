/*
 * Finishes a merge: takes the given entry's form values and ingredients, applies them to the
 * parent's target through its with methods, and passes the result to the parent's listener.
 */
package app.core2;

import net.dordaren.data.entities.DayEntry;
import app.callback.Refreshable;

public final class EntryMergeTask implements Refreshable {
    public final EntryMergeCallback parent;
    public final DayEntry entry;

    public EntryMergeTask(EntryMergeCallback entryMergeCallback, DayEntry dayEntry) {
        this.parent = entryMergeCallback;
        this.entry = dayEntry;
    }

    @Override
    public final void refresh() {
        EntryMergeCallback entryMergeCallback = this.parent;
        // withFormValues is applied first and withIngredients is then called on its result.
        entryMergeCallback.listener.onResult(entryMergeCallback.target.withFormValues(this.entry.getFormValues()).withIngredients(this.entry.getIngredients()));
    }
}
