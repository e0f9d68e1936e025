/*
 * Lists day-streak achievement badges in a RecyclerView. Each row is inflated from
 * DaysInRowBinding and bound by drawing the badge and setting its title. Only unlocked
 * achievements get a click listener, and that listener opens their details through
 * ItemClickListener. inflater, items and listener are public and must be set before the list is
 * shown.
 */
package app.ui3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.achievements.DaysAchievement;
import app.listeners.ActionCallbacks;
import ui.binding.DaysInRowBinding;

import net.dordaren.view.custom_views.DaysInRowBadgeView;

public final class BadgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public LayoutInflater inflater;
  public List<Object> items;
  public ActionCallbacks listener;

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int i) {
    Object item = items.get(i);
    if (item instanceof DaysAchievement)
      return 0;

    // Any other item is logged and still reported as view type 0, the only type this adapter
    // creates.
    com.google.gson.internal.ErrorLogger.log("Non-existing view type!");
    return 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Object item = items.get(position);
    if (!(item instanceof DaysAchievement)) {
      com.google.gson.internal.ErrorLogger.log("Non-existing view type!");
    }

    BadgeViewHolder badgeHolder = (BadgeViewHolder) holder;
    DaysAchievement achievement = (DaysAchievement) item;
    DaysInRowBinding binding = badgeHolder.binding;
    DaysInRowBadgeView badgeView = binding.badge;
    View clickArea = binding.dayViewLayout;
    badgeView.updateBadge(achievement);
    binding.title.setText(achievement.getTitleRes());
    // Unlocked badges become clickable and open the achievement dialog through ItemClickListener
    // type 0.
    if (achievement.isUnlocked()) {
      clickArea.setOnClickListener(new ItemClickListener(badgeHolder, achievement, 0));
      clickArea.setClickable(true);
      return;
    }
    // Locked badges clear both the listener and the clickable flag, because a recycled holder may
    // still carry the listener from an unlocked badge.
    clickArea.setOnClickListener(null);
    clickArea.setClickable(false);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    var listener_ = this.listener;
    var inflater_ = this.inflater;
    // Every view type gets the same holder, and the listener is handed to each holder so its click
    // handler can reach the screen.
    return new BadgeViewHolder(DaysInRowBinding.inflate(inflater_, parent), listener_);
  }

  public interface Listener {}

  public static final class BadgeViewHolder extends RecyclerView.ViewHolder {
    public final DaysInRowBinding binding;
    /**
     * Holds the ActionCallbacks passed to the constructor under the Listener type, and
     * ItemClickListener casts it back to reach its target.
     */
    public final Listener listener;

    public BadgeViewHolder(DaysInRowBinding binding, ActionCallbacks callbacks) {
      super(binding.getRoot());
      this.binding = binding;
      this.listener = callbacks;
    }
  }
}
