/*
 * Keeps the set of hidden ids in one comma-joined preference string. Every call rereads and splits
 * the stored string, so no state is held in memory. setTagFlag adds or removes one id, writes the
 * set back and then notifies observers. loadTagNames answers at once, on the calling thread.
 * loadGoalsByTag loads the active goal badges through DataRequests and regroups their goals by
 * form group.
 */
package app.core2;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.base.BaseController;
import app.base.Presenter;
import app.callback.ResultListener;
import app.di2.Modules;
import app.di2.AppPreferences;
import form.FormGroup;

import net.dordaren.data.entities.goals.Goal;

public class PreferenceSetController extends BaseController implements GoalTagStore {

    /**
     * A null or empty preference gives an empty set; "a,b,a" gives {a, b}, so duplicates collapse,
     * and an id that contains a comma would come back as two ids.
     */
    public static HashSet<String> loadStoredSet() {
        HashSet<String> disabledTags = new HashSet<>();
        String savedJuids = AppPreferences.read(AppPreferences.disabledJournalUniqueIds);
        if (!TextUtils.isEmpty(savedJuids)) {
            disabledTags.addAll(Arrays.asList(savedJuids.split(",")));
        }
        return disabledTags;
    }

    /**
     * true adds juid and false removes it; adding an id that is already there or removing an
     * absent one still rewrites the preference and notifies observers.
     */
    @Override
    public final void setTagFlag(String juid, boolean b) {
        Set<String> disabledTags = loadStoredSet();
        if (b) {
            disabledTags.add(juid);
        } else {
            disabledTags.remove(juid);
        }

        // Written before notifyObservers so listeners that reread the preference see the new value.
        AppPreferences.write(AppPreferences.disabledJournalUniqueIds, TextUtils.join(",", disabledTags));
        notifyObservers();
    }

    @Override
    public final void loadTagNames(ResultListener<Set<String>> callback) {
        // The ids the user hid from the quick menu ("drinks", "weight" and form unique ids).
        callback.onResult(loadStoredSet());
    }

    @Override
    public final List<Presenter> getDependencies() {
        // The presenters this controller depends on, both resolved from Modules when the method is
        // called.
        return Arrays.asList((GoalsRepository) Modules.get(GoalsRepository.class), (TimeSettings) Modules.get(TimeSettings.class));
    }

    @Override
    public final void loadGoalsByTag(ResultListener<Map<FormGroup, List<Goal>>> callback) {
        DataRequests dataSource = (DataRequests) Modules.get(DataRequests.class);
        dataSource.loadActiveGoalBadges(new GoalsByFormGroupCallback(callback));
    }
}
