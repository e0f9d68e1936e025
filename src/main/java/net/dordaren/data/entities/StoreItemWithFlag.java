/*
 * Pairs a store item with two flags, whether it is added and whether it is archived. Equality
 * requires the same item constant and both flags equal.
 */
package net.dordaren.data.entities;

import app.store.MoodItemType;

public final class StoreItemWithFlag
{
  public MoodItemType storeItem;
  public boolean isAdded;
  public boolean isArchived;

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if (!(o instanceof StoreItemWithFlag))
      return false;
    StoreItemWithFlag that = (StoreItemWithFlag) o;
    if (isAdded != that.isAdded)
      return false;
    if (isArchived != that.isArchived)
      return false;
    return storeItem == that.storeItem;
  }

  @Override
  public int hashCode()
  {
    // storeItem must be non-null here and in toString, or these throw.
    int result = storeItem.hashCode();
    result = 31 * result + (isAdded ? 1 : 0);
    result = 31 * result + (isArchived ? 1 : 0);
    return result;
  }

  @Override
  public String toString()
  {
    return "StoreItemWithFlag{" + "m_storeItem=" + storeItem.name() + ", m_isAdded=" + isAdded + ", m_isArchived=" + isArchived + '}';
  }
}
