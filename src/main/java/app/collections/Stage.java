package app.collections;

import app.sinks.Sink;

/**
 * Holds a pair of stream handles, a sink and a flag.
 */
public final class Stage {
  /**
   * All fields stay unset until assigned; done starts false.
   */
  public StreamHandle input;
  public Sink sink;
  public StreamHandle output;
  public boolean done;
}
