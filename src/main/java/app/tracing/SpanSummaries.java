/*
 * Gives each SummaryHolder its own EmptySpanNameSummary, created along with the holder.
 */
package app.tracing;

public abstract class SpanSummaries {
  public static final class SummaryHolder extends SpanSummaries {
    public final SpanNameSummary.EmptySpanNameSummary summary = new SpanNameSummary.EmptySpanNameSummary();
  }
}
