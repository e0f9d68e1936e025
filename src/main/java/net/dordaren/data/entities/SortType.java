/*
 * Sort modes for tagged quantity lists, each with a stored id and a display string. sort reorders
 * the list in place: DEFAULT by tag group order, COUNT by quantity descending, and ALPHABETICAL by
 * collated tag name.
 */
package net.dordaren.data.entities;

import java.util.ArrayList;
import java.util.Collections;

import net.dordaren.R;

public enum SortType
{
  DEFAULT(1, R.string.sort_default), COUNT(2, R.string.sort_count), ALPHABETICAL(3, R.string.sort_alphabetical);

  public final GroupOrderComparator m_groupOrderComparator = new GroupOrderComparator();
  /**
   * Receives this constant, so ties in count fall back to this constant's group order comparator.
   */
  public final CountComparator m_countComparator = new CountComparator(this);
  public final int id;
  public final int nameResId;

  SortType(int id, int nameResId)
  {
    this.id = id;
    this.nameResId = nameResId;
  }

  public void sort(ArrayList<TaggedQuantity> taggedQuantities)
  {
    if (DEFAULT.equals(this))
    {
      Collections.sort(taggedQuantities, m_groupOrderComparator);
    }
    else if (COUNT.equals(this))
    {
      Collections.sort(taggedQuantities, m_countComparator);
    }
    else if (ALPHABETICAL.equals(this))
    {
      Collections.sort(taggedQuantities, new AlphabeticalComparator());
    }
    else
    {
      com.google.gson.internal.ErrorLogger.log("Sort type is not implemented!");
    }
  }
}
