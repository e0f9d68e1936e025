/*
 * Holds two maps of sampled span counts, one for latency and one for error, and exposes them
 * through the SampledCounts accessors. A null map is rejected at construction. Equality compares
 * against any SampledCounts through its accessor maps, so it can equal another subclass that has
 * equal maps.
 */
package app.tracing;

import java.util.Map;

public final class PerSpanNameSummary extends SpanNameSummary.SampledCounts {
  public final Map<Object, Integer> numbersOfLatencySampledSpans;
  public final Map<Object, Integer> numbersOfErrorSampledSpans;

  public PerSpanNameSummary(
      Map<Object, Integer> numbersOfLatencySampledSpans,
      Map<Object, Integer> numbersOfErrorSampledSpans) {
    if (numbersOfLatencySampledSpans == null) {
      throw new NullPointerException("Null numbersOfLatencySampledSpans");
    }
    this.numbersOfLatencySampledSpans = numbersOfLatencySampledSpans;
    if (numbersOfErrorSampledSpans == null) {
      throw new NullPointerException("Null numbersOfErrorSampledSpans");
    }
    this.numbersOfErrorSampledSpans = numbersOfErrorSampledSpans;
  }

  @Override
  public final Map<Object, Integer> latencySampledCounts() {
    return numbersOfLatencySampledSpans;
  }

  @Override
  public final Map<Object, Integer> errorSampledCounts() {
    return numbersOfErrorSampledSpans;
  }

  @Override
  public final boolean equals(Object o) {
    // Identity gives true at once; otherwise the other object must be a SampledCounts whose
    // latency and error maps are both equal to these.
    if (o != this) {
      if (o instanceof SpanNameSummary.SampledCounts) {
        SpanNameSummary.SampledCounts that = (SpanNameSummary.SampledCounts) o;
        if (numbersOfLatencySampledSpans.equals(that.latencySampledCounts())
            && numbersOfErrorSampledSpans.equals(that.errorSampledCounts())) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // XORs the latency map hash with 1000003, multiplies by 1000003, then XORs in the error map
    // hash. For two empty maps, both hashes are 0, so the result is 1000003 * 1000003 wrapped to
    // int, which is -721379959.
    return (numbersOfLatencySampledSpans.hashCode() ^ 1000003) * 1000003 ^ numbersOfErrorSampledSpans.hashCode();
  }

  @Override
  public final String toString() {
    return "PerSpanNameSummary{numbersOfLatencySampledSpans=" + numbersOfLatencySampledSpans
        + ", numbersOfErrorSampledSpans=" + numbersOfErrorSampledSpans + "}";
  }
}
