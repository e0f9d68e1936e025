package app.ui2;

import app.stats2.MainTab;

/**
 * Receives the main tab to switch to; each implementation decides how to show it.
 */
public interface EventHandler {
  void handleEvent(MainTab event);
}
