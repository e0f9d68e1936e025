/*
 * Gives an entity a mutable long id, where isSavedInDb treats 0 as unsaved.
 */
package net.dordaren.data.entities;

public interface HasId {

  default boolean isSavedInDb() {
    return 0 != getId();
  }

  public long getId();

  public void setId(long id);
}
