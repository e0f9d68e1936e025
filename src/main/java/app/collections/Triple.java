package app.collections;

import app.sinks.Sink;

/**
 * Holds two stream handles and a sink.
 */
public final class Triple {
  public final StreamHandle first;
  public final Sink second;
  public final StreamHandle third;

  /**
   * The three references are stored as given; nulls are not rejected.
   */
  public Triple(StreamHandle first, Sink second, StreamHandle third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
