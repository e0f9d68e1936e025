/*
 * Tells whether an object occurred within a day entry, checked against either a DayEntry or a
 * DayEntryBuilder.
 */
package net.dordaren.data.entities;

import app.data.store.DayEntryBuilder;

public interface OccurrenceWithinEntry {

  public boolean isOccurredWithinEntry(final DayEntryBuilder dayEntryBuilder);

  public boolean isOccurredWithinEntry(final DayEntry dayEntry);
}
