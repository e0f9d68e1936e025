/*
 * Orders tagged quantities by tag name, comparing with the shared collator rather than raw string
 * order.
 */
package net.dordaren.data.entities;

import java.util.Comparator;

import app.util2.CollatorProvider;

public final class AlphabeticalComparator implements Comparator<TaggedQuantity>
{
  @Override
  public int compare(TaggedQuantity o1, TaggedQuantity o2)
  {
    return CollatorProvider.getCollator().compare(o1.getTag().getName(), o2.getTag().getName());
  }
}
