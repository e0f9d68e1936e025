package app.util2;

import android.content.Intent;
import android.os.Parcelable;

import app.callback.ResultListener;
import app.goals2.GoalBadge;
import org.parceler.Parcels;

public final class GoalStartListener implements ResultListener<GoalBadge> {
  public final GoalStartHolder holder;
  public final Intent intent;

  public GoalStartListener(GoalStartHolder holder, Intent intent) {
    this.holder = holder;
    this.intent = intent;
  }


  @Override public void onResult(GoalBadge value) {
    // Boolean.TRUE.equals treats a null isEnabled() as disabled. A null badge or a disabled source
    // is reported and no activity starts.
    if (value == null || !Boolean.TRUE.equals(holder.source.isEnabled())) {
      com.google.gson.internal.ErrorLogger.log("Goal data is null. Should not happen!");
      return;
    }

    Parcelable goalData = Parcels.wrap(value);

    // The extra key "GOAL_DATA" must match the key the started activity reads.
    intent.putExtra("GOAL_DATA", goalData);
    holder.activity.startActivity(intent);
  }
}
