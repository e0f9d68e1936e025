/*
 * Exposes a LocalDateTime for an entity, with no zone or offset.
 */
package net.dordaren.data.entities;

import java.time.LocalDateTime;

public interface HasLocalDateTime {

  public LocalDateTime getLocalDateTime();
}
