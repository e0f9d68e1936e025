/*
 * Opens the days-in-row dialog for an unlocked badge. The activity is reached through the holder's
 * listener, which must be an ActionCallbacks whose target is the AchievementsActivity, otherwise
 * the casts fail.
 */
package app.ui3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.achievements.DaysAchievement;
import app.listeners.ActionCallbacks;
import app.util2.DialogFactory;
import net.dordaren.view.activities.AchievementsActivity;

/**
 * Type 0 opens the achievement details dialog for a badge (the store item type is in
 * ItemClickListenerOtherKinds).
 */
public final class ItemClickListener implements View.OnClickListener {
  public final int type;
  public final RecyclerView.ViewHolder holder;
  public final Object item;

  public ItemClickListener(RecyclerView.ViewHolder holder, Object item, int type) {
    this.type = type;
    this.holder = holder;
    this.item = item;
  }

  @Override
  public void onClick(View ignore) {
    int type = this.type;
    Object it = item;
    RecyclerView.ViewHolder viewHolder = holder;
    // Any type other than 0 matches no case and the click is ignored.
    switch (type) {
      case 0:
        {
          BadgeAdapter.BadgeViewHolder badgeHolder = (BadgeAdapter.BadgeViewHolder) viewHolder;
          DaysAchievement achievement = (DaysAchievement) it;
          // The screen is found through the callbacks stored on the badge holder, not through the
          // clicked view.
          AchievementsActivity activity =
              (AchievementsActivity) ((ActionCallbacks) badgeHolder.listener).target;
          DialogFactory.buildDaysInRowDialog(activity, achievement, null).show();
          return;
        }
    }
  }
}
