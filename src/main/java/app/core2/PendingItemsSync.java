/*
 * Saves pending success weeks, then merges the weeks to add into the goal suggestion manager's set
 * and refreshes the owner's callback. Observers are notified when that merged set is non-empty.
 */
package app.core2;

import java.util.ArrayList;
import java.util.HashSet;

import app.callback.Refreshable;

public final class PendingItemsSync implements Refreshable {
    public final HashSet ids;
    public final SuccessWeeksLoadedCallback owner;
    public final HashSet toAdd;

    public PendingItemsSync(SuccessWeeksLoadedCallback weeksLoaded, HashSet hashSet, HashSet hashSet2) {
        this.owner = weeksLoaded;
        this.ids = hashSet;
        this.toAdd = hashSet2;
    }

    @Override
    public final void refresh() {
        HashSet hashSet = this.ids;
        boolean isEmpty = hashSet.isEmpty();
        SuccessWeeksLoadedCallback weeksLoaded = this.owner;
        // With no success week to store, nothing is saved and the callback runs at once.
        if (isEmpty) {
            weeksLoaded.callback.refresh();
            return;
        }
        // The empty check looks only at ids. toAdd is merged only on this path, after the save.
        Refreshable onSaved = new Refreshable() {
            @Override
            public final void refresh() {
                SuccessWeeksLoadedCallback weeksLoaded = PendingItemsSync.this.owner;
                GoalSuggestionManager goalSuggestionManager = weeksLoaded.goalSuggestions;
                HashSet hashSet = PendingItemsSync.this.toAdd;
                HashSet hashSet2 = goalSuggestionManager.successWeeks;
                hashSet2.addAll(hashSet);
                // Notification depends on the whole merged set, not on whether this call added
                // anything new.
                if (!hashSet2.isEmpty()) {
                    goalSuggestionManager.notifyObservers();
                }
                weeksLoaded.callback.refresh();
            }
        };
        // The save receives a list copy of the ids, not the set itself.
        ArrayList arrayList = new ArrayList(hashSet);
        // The callback runs only after the save completes, so it runs exactly once in both
        // paths.
        weeksLoaded.goalSuggestions.getDataService().saveEntities(arrayList, onSaved);
    }
}
