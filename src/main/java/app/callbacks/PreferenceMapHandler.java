/*
 * A middle step of the settings menu load. It receives a map, which SettingsItemsResultHandler
 * reads as goals grouped by FormGroup, and asks GoalTagStore to load tag names, handing the map
 * on. The parent and dayScale fields are read later by that handler when it builds rows.
 */
package app.callbacks;

import java.util.Map;

import app.callback.ResultListener;
import app.core2.GoalTagStore;
import app.di2.Modules;

import net.dordaren.data.entities.GoalProgress;

public final class PreferenceMapHandler implements ResultListener {
    public final GoalProgress dayScale;
    public final JournalEntryLoadHandler parent;

    public PreferenceMapHandler(JournalEntryLoadHandler journalEntryLoadHandler, GoalProgress goalProgress) {
        this.parent = journalEntryLoadHandler;
        this.dayScale = goalProgress;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        Map map = (Map) obj;
        Modules.get(GoalTagStore.class).loadTagNames(new SettingsItemsResultHandler(this, map));
    }
}
