/*
 * Pairs a Tag with an integer quantity as an immutable value with field-based equality.
 */
package net.dordaren.data.entities;

public final class TagWithQuantity implements TaggedQuantity {
  public final Tag tag;
  public final int quantity;

  /**
   * Takes the quantity before the tag, unlike the other tag-and-quantity types here, which take
   * the tag first.
   */
  public TagWithQuantity(int quantity, Tag tag) {
    this.tag = tag;
    this.quantity = quantity;
  }

  @Override
  public final Tag getTag() {
    return tag;
  }

  @Override
  public final int getQuantity() {
    return quantity;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TagWithQuantity)) {
      return false;
    }

    final TagWithQuantity that = (TagWithQuantity) o;

    // tag must be non-null: equals and hashCode call its methods directly.
    return quantity == that.quantity && tag.equals(that.tag);
  }

  @Override
  public int hashCode() {
    int result = tag.hashCode();
    result = 31 * result + quantity;
    return result;
  }

  @Override
  public String toString() {
    return "TagWithQuantity{" +
        "m_tag=" + tag +
        ", m_quantity=" + quantity +
        '}';
  }
}
