/*
 * Describes how one preference maps between its stored value and its backup value: the preference
 * key type, a backup key, and conversions in both directions, where reading back from a backup can
 * throw JSONException.
 */
package app.backup;

import org.json.JSONException;

import app.di2.AppPreferences;

public abstract class PreferenceBackupField<TSharedPrefValue, TBackupValue>
{

    /*  GETTERS
        ****************************************************************************************** */
    public abstract AppPreferences.PrefKey<TSharedPrefValue> getPreferenceType();

    public abstract String getKey();

    /*  CORE LOGIC
        ****************************************************************************************** */
    public abstract TBackupValue toBackupValue(TSharedPrefValue value);

    public abstract TSharedPrefValue fromBackupValue(TBackupValue value) throws JSONException;

}
