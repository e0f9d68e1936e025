/*
 * Reports the float value an object contributes within a given DayEntry.
 */
package net.dordaren.data.entities;

public interface EntryValued {
  public float getValueWithinEntry(DayEntry entry);
}
