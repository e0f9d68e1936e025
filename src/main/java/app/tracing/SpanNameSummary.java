package app.tracing;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import app.html.Checks;

/** Summarizes sampled span counts by span name. */
public abstract class SpanNameSummary {
  /** Contains sampled counts for each span name. */
  public abstract static class SampledCounts {
    /** Returns a map from span name to the number of latency sampled spans for that span name. */
    public abstract Map<Object, Integer> latencySampledCounts();

    /** Returns a map from span name to the number of error sampled spans for that span name. */
    public abstract Map<Object, Integer> errorSampledCounts();
  }

  /** Holds an empty summary. */
  public static final class EmptySpanNameSummary extends SpanNameSummary {
    /**
     * Starts empty and is never filled here.
     */
    public final HashSet spanNames = new HashSet<>();

    static {
      // Builds an empty per-span summary; the result is not kept.
      Map map = Collections.EMPTY_MAP;
      Checks.checkNotNull(map, "numbersOfLatencySampledSpans");
      // The counts are copied into fresh maps and wrapped read-only, so neither map can change
      // afterwards.
      Map latencyCounts = Collections.unmodifiableMap(new HashMap<>(map));
      Map errorCounts = Collections.unmodifiableMap(new HashMap<>(map));
      new PerSpanNameSummary(latencyCounts, errorCounts);
    }
  }
}
