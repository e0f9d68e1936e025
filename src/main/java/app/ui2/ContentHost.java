package app.ui2;

import app.stats.StatsDetailType;

/**
 * Host that keeps the stats detail type the stats page should scroll to, until it is cleared.
 */
public interface ContentHost {

  StatsDetailType getScrollTarget();
  void clearScrollTarget();
}
