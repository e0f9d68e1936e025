package app.stats;

import android.content.Context;

import app.core2.DataRequests;
import app.core2.StatsRequestCallback;
import app.di2.Modules;

public interface RequestHandler<TRequest extends StatsRequest, TResult extends StatsValue> {

  /**
   * Looked up on every call. Modules returns the cached instance after the first.
   */
  static DataRequests dataRequests() {
    return Modules.get(DataRequests.class);
  }

  void load(StatsRequest statsRequest, StatsRequestCallback statsRequestCallback);

  TResult createState(Context context, TRequest tRequest);
}
