/*
 * Orders tagged quantities ascending by their tag's group order, returning only -1, 0 or 1.
 */
package net.dordaren.data.entities;

import java.util.Comparator;

public final class GroupOrderComparator implements Comparator<TaggedQuantity>
{
  @Override
  public int compare(TaggedQuantity o1, TaggedQuantity o2)
  {
    return Integer.signum(o1.getTag().getGroupOrder() - o2.getTag().getGroupOrder());
  }
}
