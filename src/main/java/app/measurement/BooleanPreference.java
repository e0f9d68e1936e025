/*
 * Wraps one boolean entry in an AppPreferences store's shared preferences. The value is read once,
 * on the first getValue, and then served from a cached copy that setValue also updates.
 */
package app.measurement;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class BooleanPreference {
   public boolean cachedValue;
   public final boolean defaultValue;
   public final String key;
   public boolean loaded;
   public final AppPreferences storage;

   public BooleanPreference(AppPreferences storage, String key, boolean defaultValue) {
      this.storage = storage;
      Preconditions.checkNotEmpty(key);
      this.key = key;
      this.defaultValue = defaultValue;
   }

   public final boolean getValue() {
      // The first call loads the stored value, or defaultValue if the key is absent. Later calls
      // return the cached field and do not reread the preferences, even if the preferences were
      // changed by another writer.
      if (!this.loaded) {
         this.loaded = true;
         AppPreferences storage = this.storage;
         String key = this.key;
         boolean defaultValue = this.defaultValue;
         this.cachedValue = storage.getPreferences().getBoolean(key, defaultValue);
      }

      return this.cachedValue;
   }

   public final void setValue(boolean value) {
      AppPreferences storage = this.storage;
      SharedPreferences.Editor editor = storage.getPreferences().edit();
      String key = this.key;
      editor.putBoolean(key, value);
      // apply() writes to disk in the background. setValue updates cachedValue but leaves loaded
      // untouched, so a getValue that has never run still rereads the preferences.
      editor.apply();
      this.cachedValue = value;
   }
}
