package net.dordaren.data.entities;

import java.util.Comparator;

/**
 * Orders by descending quantity. Equal quantities fall back to ascending group order, so counts 5,
 * 5 and 2 keep the two fives in group order.
 */
public final class CountComparator implements Comparator<TaggedQuantity>
{
  public final SortType m_sortType;

  public CountComparator(SortType sortType)
  {
    this.m_sortType = sortType;
  }

  @Override
  public int compare(TaggedQuantity o1, TaggedQuantity o2)
  {
    int signum = Integer.signum(o2.getQuantity() - o1.getQuantity());
    if (signum == 0)
    {
      // For tags with the same count - we order them by the order set on tag item.
      return m_sortType.m_groupOrderComparator.compare(o1, o2);
    }

    return signum;
  }
}
