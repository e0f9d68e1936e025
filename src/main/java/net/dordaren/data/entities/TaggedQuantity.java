/*
 * A tagged item that also carries an integer count.
 */
package net.dordaren.data.entities;

public interface TaggedQuantity extends TaggedItem {
  public int getQuantity();
}
