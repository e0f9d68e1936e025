/*
 * Immutable Tag with a quantity and a three-valued trend flag, compared by all three fields.
 */
package net.dordaren.data.entities;

import java.util.Objects;

public final class TagWithQuantityAndTrend implements TaggedQuantity {
  public final Tag tag;
  public final int quantity;

  /**
   * Nullable: true, false and null are distinct states, and equals and hashCode both handle null.
   */
  public final Boolean trendUp;

  public TagWithQuantityAndTrend(Tag tag, int quantity, Boolean trendUp) {
    this.tag = tag;
    this.quantity = quantity;
    this.trendUp = trendUp;
  }

  @Override
  public int getQuantity() {
    return quantity;
  }

  @Override
  public Tag getTag() {
    return tag;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TagWithQuantityAndTrend)) {
      return false;
    }

    TagWithQuantityAndTrend that = (TagWithQuantityAndTrend) o;

    if (quantity != that.quantity) {
      return false;
    }
    // tag must be non-null here, unlike trendUp.
    if (!tag.equals(that.tag)) {
      return false;
    }
    return Objects.equals(trendUp, that.trendUp);
  }

  @Override
  public int hashCode() {
    int result = tag.hashCode();
    result = 31 * result + quantity;
    // A null trend contributes 0; Boolean.TRUE and Boolean.FALSE hash to 1231 and 1237.
    result = 31 * result + (trendUp != null ? trendUp.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TagWithQuantity{" +
        "m_tag=" + tag +
        ", m_quantity=" + quantity +
        ", m_isTrendUp=" + trendUp +
        '}';
  }
}
