/*
 * Backs up the Integer time preference of the given DateTimeValue, keyed by its name in lower
 * case. Values go to and from the backup unchanged except for an Integer cast.
 */
package app.store;

import app.backup.PreferenceBackupField;

import app.di2.AppPreferences;

import java.util.Locale;

public final class IntegerPreferenceAccessor extends PreferenceBackupField {
  public final DateTimeValue dateTimeValue;
  
  public IntegerPreferenceAccessor(DateTimeValue dateTimeValue) {
    this.dateTimeValue = dateTimeValue;
  }
  
  @Override
  public final Object fromBackupValue(Object value) {
    return (Integer)value;
  }
  
  @Override
  public final String getKey() {
    return dateTimeValue.timeKey.name.toLowerCase(Locale.ROOT);
  }
  
  @Override
  public final AppPreferences.PrefKey<Integer> getPreferenceType() {
    return dateTimeValue.timeKey;
  }
  
  @Override
  public final Object toBackupValue(Object value) {
    // A non-Integer value throws ClassCastException, and null passes through.
    return (Integer)value;
  }
}
