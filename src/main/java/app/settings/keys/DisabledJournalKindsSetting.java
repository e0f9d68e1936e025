/*
 * Turns the comma-separated String preference disabledJournalUniqueIds into a JSON array of
 * strings for the backup entry "disabled_journal_kinds". On import it joins such an array back
 * into one comma-separated String.
 */
package app.settings.keys;

import android.text.TextUtils;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;

public final class DisabledJournalKindsSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "disabled_journal_kinds";
    }

    @Override
    @NotNull
    public final Object toBackupValue(@NotNull Object storedValue) {
        String disabledIds = (String) storedValue;
        JSONArray array = new JSONArray();
        // TextUtils.isEmpty covers both null and "", so either one exports an empty array; split
        // drops trailing empty pieces, so "a,b," becomes ["a","b"].
        if (!TextUtils.isEmpty(disabledIds)) {
            String[] strings = disabledIds.split(",");
            for (String string : strings) {
                array.put(string);
            }
        }
        return array;
    }

    @Nullable
    @Override
    public final Object fromBackupValue(@Nullable Object value) throws JSONException {
        JSONArray importJsonValue = (JSONArray) value;
        if (importJsonValue != null) {
            List<String> disabledIds = new ArrayList<>();
            for (int i=0;i < importJsonValue.length();i++) {
                Object item = importJsonValue.get(i);
                // Items that are not strings are logged and skipped instead of failing the import,
                // so ["a", 5, "b"] is restored as "a,b".
                if (item instanceof String) {
                    disabledIds.add((String) item);
                } else {
                    com.google.gson.internal.ErrorLogger.log("Object is not of string type. Should not happen!");
                }
            }
            // An empty array joins to "", not null; only a null value gives null.
            return TextUtils.join(",", disabledIds);
        } else {
            return null;
        }
    }

    @Override
    public final PrefKey<String> getPreferenceType() {
        return AppPreferences.disabledJournalUniqueIds;
    }
}
