/*
 * Backs up one Boolean preference taken from the given DateTimeValue. Its key is the preference
 * name in lower case, and values go to and from the backup unchanged except for a Boolean cast.
 */
package app.store;

import app.backup.PreferenceBackupField;

import app.di2.AppPreferences;

import java.util.Locale;

public final class BooleanPreferenceAccessor extends PreferenceBackupField {
  public final DateTimeValue dateTimeValue;
  
  public BooleanPreferenceAccessor(DateTimeValue dateTimeValue) {
    this.dateTimeValue = dateTimeValue;
  }
  
  @Override
  public final Object fromBackupValue(Object value) {
    return (Boolean)value;
  }
  
  @Override
  public final String getKey() {
    // Locale.ROOT gives the same key whatever the device locale is, so a key written on one device
    // matches on another.
    return dateTimeValue.enabledPreference.name.toLowerCase(Locale.ROOT);
  }
  
  @Override
  public final AppPreferences.PrefKey<Boolean> getPreferenceType() {
    return dateTimeValue.enabledPreference;
  }
  
  @Override
  public final Object toBackupValue(Object value) {
    // A non-Boolean value throws ClassCastException, and null passes through.
    return (Boolean)value;
  }
}
