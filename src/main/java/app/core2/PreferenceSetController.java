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
import app.di2.Preferences;
import form.FormGroup;

import net.dordaren.data.entities.TagSettings;
import net.dordaren.data.entities.goals.Goal;

public class PreferenceSetController extends BaseController implements GoalTagStore {

    /**
     * Disabled ids are stored as one comma-joined string. A missing or empty value yields an empty
     * set. An id containing a comma would come back as separate entries.
     */
    public static HashSet<String> loadStoredSet() {
        HashSet<String> disabledTags = new HashSet<>();
        String savedJuids = (String) Preferences.read(Preferences.disabledJournalUniqueIds);
        if (!TextUtils.isEmpty(savedJuids)) {
            disabledTags.addAll(Arrays.asList(savedJuids.split(",")));
        }
        return disabledTags;
    }

    @Override
    public final void setTagFlag(String juid, boolean b) {
        // Read-modify-write of the whole stored set: true adds the id to the disabled set, false
        // removes it. Duplicates collapse because it is a set.
        Set<String> disabledTags = loadStoredSet();
        if (b) {
            disabledTags.add(juid);
        } else {
            disabledTags.remove(juid);
        }

        // Written before notifyObservers so listeners that reread the preference see the new value.
        Preferences.write(Preferences.disabledJournalUniqueIds, TextUtils.join(",", disabledTags));
        notifyObservers();
    }

    @Override
    public final void loadTagNames(ResultListener<Set<String>> callback) {
        // Two steps: tag settings load first, and the tag lookup starts only inside that callback.
        Modules.get(TagSettingsProvider.class).loadTagSettings(new ResultListener() {
            @Override
            public final void onResult(Object o) {
                TagSettings settings = (TagSettings) o;
                Modules.get(TagRepository.class).loadTags(new TagNamesCallback(this, settings));
            }
        });
    }

    @Override
    public final List<Presenter> getDependencies() {
        return Arrays.asList((GoalsRepository) Modules.get(GoalsRepository.class), (TimeSettings) Modules.get(TimeSettings.class));
    }

    @Override
    public final void loadGoalsByTag(ResultListener<Map<FormGroup, List<Goal>>> callback) {
        DataRequests dataSource = (DataRequests) Modules.get(DataRequests.class);
        dataSource.loadActiveGoalBadges(new GoalsByFormGroupCallback(callback));
    }
}
