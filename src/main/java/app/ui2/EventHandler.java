package app.ui2;

import app.stats2.StatsEvent;

/**
 * Receives StatsEvent instances; each implementation decides how to handle an event.
 */
public interface EventHandler {
  void handleEvent(StatsEvent event);
}
