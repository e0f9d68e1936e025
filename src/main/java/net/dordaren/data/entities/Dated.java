/*
 * Exposes the LocalDate an entity belongs to, with no time of day or zone.
 */
package net.dordaren.data.entities;

import java.time.LocalDate;

public interface Dated {
  public LocalDate getDate();
}
