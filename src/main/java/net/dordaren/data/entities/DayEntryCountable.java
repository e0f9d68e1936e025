/*
 * Reports how many times an object counts within a given DayEntry.
 */
package net.dordaren.data.entities;

public interface DayEntryCountable {
  public int getCountWithinEntry(final DayEntry entry);
}
