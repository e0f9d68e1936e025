/*
 * Anything that can report the Tag it refers to.
 */
package net.dordaren.data.entities;

public interface TaggedItem {
  public Tag getTag();
}
