/*
 * Models an achievement whose state lives in AppPreferences, not on the object: the seen flag and
 * the unlock time are read through PrefKey fields. dispatchIfEligible registers the achievement
 * with a GoalSettingsView only when isEligible passes, and isEligible is true by default. toJson
 * takes a snapshot of the three values.
 */
package model.achievement;

import anonymization.JsonConvertible;
import anonymization.Refreshable;
import anonymization.UiObserverRegistry;

import app.core2.GoalSettingsView;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Achievement extends UiObserverRegistry implements Refreshable, JsonConvertible {

    public String name;

    public PrefKey<Boolean> seen;
    public PrefKey<Long> unlockedAt;

    public final boolean isUnlocked() {
        // Any stored value of zero or below reads as locked.
        return AppPreferences.read(unlockedAt) > 0L;
    }

    public final void dispatchIfEligible(GoalSettingsView view) {
        if (isEligible()) {
            view.register(this);
        }
    }

    public boolean isEligible() {
        return true;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("seen", AppPreferences.read(seen));
        json.put("unlocked_at", AppPreferences.read(unlockedAt));

        return json;
    }
}
