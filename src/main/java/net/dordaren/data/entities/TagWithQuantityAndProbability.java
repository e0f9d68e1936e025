/*
 * Immutable Tag with a quantity and a float probability, compared by all three fields.
 */
package net.dordaren.data.entities;

public final class TagWithQuantityAndProbability implements TaggedQuantity {
  public final Tag tag;
  public final int quantity;
  public final float probability;

  public TagWithQuantityAndProbability(Tag tag, int quantity, float probability) {
    this.tag = tag;
    this.quantity = quantity;
    this.probability = probability;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass, so only exact instances of this class can be equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    TagWithQuantityAndProbability that = (TagWithQuantityAndProbability) o;

    if (quantity != that.quantity) {
      return false;
    }
    // Float.compare makes NaN equal to NaN but 0.0f differ from -0.0f.
    if (Float.compare(that.probability, probability) != 0) {
      return false;
    }
    return tag.equals(that.tag);
  }

  @Override
  public int hashCode() {
    // tag must be non-null, as equals and hashCode dereference it.
    int result = tag.hashCode();
    result = 31 * result + quantity;
    // Both zeros hash to 0, which keeps hashCode consistent with the stricter equals.
    result = 31 * result + (probability != +0.0f ? Float.floatToIntBits(probability) : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TagWithQuantityAndProbability{" +
        "m_tag=" + tag +
        ", m_quantity=" + quantity +
        ", m_probability=" + probability +
        '}';
  }

  @Override
  public int getQuantity() {
    return quantity;
  }

  @Override
  public Tag getTag() {
    return tag;
  }
}
