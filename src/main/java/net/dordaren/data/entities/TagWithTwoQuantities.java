/*
 * Holds a Tag with two integer counts; equality and hash cover all three fields.
 */
package net.dordaren.data.entities;

public final class TagWithTwoQuantities implements TaggedQuantity {

  public final Tag tag;
  public final int firstQuantity;
  public final int secondQuantity;

  public TagWithTwoQuantities(Tag tag, int firstQuantity, int secondQuantity) {
    this.tag = tag;
    this.firstQuantity = firstQuantity;
    this.secondQuantity = secondQuantity;
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TagWithTwoQuantities)) {
      return false;
    }

    final TagWithTwoQuantities that = (TagWithTwoQuantities) o;

    return firstQuantity == that.firstQuantity && secondQuantity == that.secondQuantity &&
        tag.equals(that.tag);
  }

  /**
   * Only firstQuantity is exposed through TaggedQuantity, so code using that interface sees the
   * first count and never the second.
   */
  @Override
  public final int getQuantity() {
    return firstQuantity;
  }

  @Override
  public final Tag getTag() {
    return tag;
  }

  @Override
  public final int hashCode() {
    // tag must be non-null, since hashCode and equals dereference it.
    int result = tag.hashCode();
    result = 31 * result + firstQuantity;
    result = 31 * result + secondQuantity;
    return result;
  }
}
