package app.util2;

import android.content.Intent;
import android.os.Parcelable;

import app.callback.ResultListener;
import app.goals2.GoalBadge;
import app.model2.HostContext;
import org.parceler.Parcels;

public final class GoalStartListener implements ResultListener<GoalBadge> {
  public final HostContext holder;
  public final Intent intent;

  public GoalStartListener(HostContext holder, Intent intent) {
    this.holder = holder;
    this.intent = intent;
  }


  @Override public void onResult(GoalBadge value) {
    // Boolean.TRUE.equals treats a null isHostActive() as inactive. A null badge or a host that
    // is gone is reported and no activity starts.
    if (value == null || !Boolean.TRUE.equals(holder.isHostActive())) {
      com.google.gson.internal.ErrorLogger.log("Goal data is null. Should not happen!");
      return;
    }

    Parcelable goalData = Parcels.wrap(value);

    // The extra key "GOAL_DATA" must match the key the started activity reads.
    intent.putExtra("GOAL_DATA", goalData);
    holder.getHostContext().startActivity(intent);
  }
}
