package app.core2;

import java.util.ArrayList;
import java.util.HashSet;

import app.callback.Refreshable;
import app.stats.DrinkNameListener;

public final class PendingItemsSync implements Refreshable {
    public final HashSet ids;
    public final DrinkNameListener owner;
    public final HashSet toAdd;

    public PendingItemsSync(DrinkNameListener drinkNameListener, HashSet hashSet, HashSet hashSet2) {
        this.owner = drinkNameListener;
        this.ids = hashSet;
        this.toAdd = hashSet2;
    }

    @Override
    public final void refresh() {
        HashSet hashSet = this.ids;
        boolean isEmpty = hashSet.isEmpty();
        DrinkNameListener drinkNameListener = this.owner;
        // With no ids to delete, the delete call is skipped and the callback runs at once.
        if (isEmpty) {
            drinkNameListener.callback.refresh();
            return;
        }
        Refreshable onDeleted = new Refreshable() {
            @Override
            public final void refresh() {
                DrinkNameListener drinkNameListener = PendingItemsSync.this.owner;
                GoalSuggestionManager goalSuggestionManager = drinkNameListener.goalSuggestions;
                HashSet hashSet = PendingItemsSync.this.toAdd;
                HashSet hashSet2 = goalSuggestionManager.successWeeks;
                hashSet2.addAll(hashSet);
                // Observers are notified whenever the set is non-empty after the merge, even if
                // nothing new was added.
                if (!hashSet2.isEmpty()) {
                    goalSuggestionManager.notifyObservers();
                }
                drinkNameListener.callback.refresh();
            }
        };
        ArrayList arrayList = new ArrayList(hashSet);
        // The callback runs only after the delete completes, so it runs exactly once in both
        // paths.
        drinkNameListener.goalSuggestions.getDataService().deleteListAsync(arrayList, onDeleted);
    }
}
