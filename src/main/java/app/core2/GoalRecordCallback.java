/*
 * Runs one step of a sequential goal-record load. It adds the received record to the shared set,
 * when there is one, and then calls continueLoading with the same collections. Every instance
 * carries the loader's whole state, so progress lives in those shared collections and not in the
 * callback.
 */
package app.core2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

import app.callback.ResultListener;
import app.goals.GoalRecord;

public final class GoalRecordCallback implements ResultListener {
    public final HashSet records;
    public final ArrayList items;
    public final Map                   results;
    public final HashSet               remaining;
    public final GoalRecordsResult completion;
    public final GoalRecordsLoader loader;

    public GoalRecordCallback(ArrayList items, HashSet records, HashSet remaining, Map results, GoalRecordsResult completion, GoalRecordsLoader loader) {
        this.loader = loader;
        this.records = records;
        this.items = items;
        this.results = results;
        this.remaining = remaining;
        this.completion = completion;
    }

    @Override
    public final void onResult(Object obj) {
        GoalRecord record = (GoalRecord) obj;
        HashSet hashSet = this.records;
        // A null record is skipped, but loading still continues, so a missing record does not
        // stall the chain.
        if (record != null) {
            // Records that are equal to one already in the set are stored only once.
            hashSet.add(record);
        }
        GoalRecordsLoader.continueLoading(this.items, hashSet, this.remaining, this.results, this.completion, this.loader);
    }
}
