package app.core2;

import java.util.ArrayList;
import java.util.Set;

import app.callback.ResultListener;
import app.di2.Modules;
import app.listeners.EditFormResultHandler;
import app.stats2.ReportStats;
import form.FormGroup;

/**
 * The form screen's store: which form groups are shown, and the store items and forms of a group.
 */
public interface DataStore {
    /**
     * The data module the store reads through.
     */
    static DataRequests getService() {
        return Modules.get(DataRequests.class);
    }

    /**
     * Whether the group's store section is shown, that is, not collapsed by the user.
     */
    boolean isVisible(FormGroup formGroup);

    /**
     * The report of the group's store items and the goals that can be made from them.
     */
    void fetchEntries(FormGroup formGroup, ResultListener<ReportStats> callback);

    /**
     * The unique ids of the forms in use.
     */
    void fetchUniqueIds(ResultListener<Set<String>> callback);

    /**
     * The store items of the group, in random order.
     */
    ArrayList getShuffledForms(FormGroup formGroup);

    /**
     * Collapses the group's store section.
     */
    void hide(FormGroup formGroup);

    /**
     * The store items of the group that can still be added.
     */
    void loadForGroup(FormGroup formGroup, EditFormResultHandler callback);
}
