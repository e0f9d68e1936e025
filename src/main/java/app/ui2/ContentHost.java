package app.ui2;

import app.stats.StatsDetailType;

/**
 * Host that supplies a StatsDetailType through getAdapter and can switch to an empty state.
 */
public interface ContentHost {

  StatsDetailType getAdapter();
  void showEmptyState();
}
