/*
 * Given the goal badges, finds which goal and week pairs the stored day entries touch and queues
 * one request for them on the suggestion manager.
 */
package app.core2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.Week;

import app.goals.GoalRangeKey;
import app.goals2.GoalBadge;

import app.callback.Refreshable;
import app.callback.ResultListener;

public final class WeekProgressCallback implements ResultListener {
    public final GoalSuggestionManager presenter;
    public final HashSet dayEntries;

    public WeekProgressCallback(GoalSuggestionManager goalSuggestionManager, HashSet hashSet) {
        this.presenter = goalSuggestionManager;
        this.dayEntries = hashSet;
    }

    @Override
    public final void onResult(Object obj) {
        List list = (List) obj;
        // An empty badge list does nothing, and no request is queued.
        if (!list.isEmpty()) {
            HashSet<GoalRangeKey> hashSet = new HashSet<>();
            Iterator entryIterator = this.dayEntries.iterator();
            while (entryIterator.hasNext()) {
                DayEntry dayEntry = (DayEntry) entryIterator.next();
                // Each entry maps to the Week containing its date, so entries of the same week
                // share that week in their keys.
                Week from = Week.from(dayEntry.getLocalDate());
                Iterator badgeIterator = list.iterator();
                while (badgeIterator.hasNext()) {
                    GoalBadge goalBadge = (GoalBadge) badgeIterator.next();
                    // Negative goals are recorded for every entry's week; other goals only where
                    // the badge occurred within that entry.
                    if (goalBadge.getGoal().isNegative() || goalBadge.isOccurredWithinEntry(dayEntry)) {
                        hashSet.add(new GoalRangeKey(goalBadge, from));
                    }
                }
            }
            // Keys are gathered in a HashSet, and a request is queued only when at least one key
            // was found.
            if (!hashSet.isEmpty()) {
                GoalSuggestionManager goalSuggestionManager = this.presenter;
                GoalSuggestionManager.PendingRequest pendingRequest = new GoalSuggestionManager.PendingRequest(hashSet, Refreshable.defaultOptions);
                GoalSuggestionManager.enqueueRequest(goalSuggestionManager, pendingRequest);
            }
        }
    }
}
