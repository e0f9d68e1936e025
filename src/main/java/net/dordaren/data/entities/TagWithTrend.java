/*
 * Pairs a Tag with a nullable Boolean trend; equality and hash use both fields, with a null trend
 * treated as a value of its own.
 */
package net.dordaren.data.entities;

import java.util.Objects;

public final class TagWithTrend implements TaggedItem {
  public final Tag tag;

  public final Boolean trendUp;

  public TagWithTrend(Tag tag, Boolean trendUp) {
    this.tag = tag;
    this.trendUp = trendUp;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TagWithTrend)) {
      return false;
    }

    TagWithTrend that = (TagWithTrend) o;

    // tag must be non-null, since equals and hashCode dereference it.
    if (!tag.equals(that.tag)) {
      return false;
    }
    // Objects.equals makes two null trends equal and a null never equal to true or false.
    return Objects.equals(trendUp, that.trendUp);
  }

  @Override
  public int hashCode() {
    int result = tag.hashCode();
    // A null trend adds 0; Boolean.TRUE and Boolean.FALSE hash to 1231 and 1237.
    result = 31 * result + (trendUp != null ? trendUp.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TagWithQuantity{" +
        "m_tag=" + tag +
        ", m_isTrendUp=" + trendUp +
        '}';
  }

  @Override
  public Tag getTag() {
    throw null;
  }
}
