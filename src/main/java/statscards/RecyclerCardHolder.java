/*
 * Renders a calorie-goal detail card as a horizontally scrolling list. createContent inflates a
 * chip layout, gives its content RecyclerView a horizontal LinearLayoutManager and this holder's
 * adapter, then hands the adapter the completions from the result. The adapter field is assigned
 * from outside and must be set before createContent runs.
 */
package statscards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.stats.CaloriesGoalDetailProvider;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.ui3.MonthCompletionAdapter;

import net.dordaren.view.custom_views.StatsCardView;

import ui.binding.ChipBinding2;

public final class RecyclerCardHolder extends StatsDetailCardRenderer {
  /**
   * Supplied by the caller; createContent dereferences it, so a null value here fails when the
   * card is built.
   */
  public MonthCompletionAdapter adapter;

  @Override
  public final boolean shouldUseCache() {
    return false;
  }

  @Override
  public final View createContent(ViewGroup viewGroup, StatsRequest request, StatsValue data) {
    ChipBinding2 binding = ChipBinding2.inflate(inflater, viewGroup);

    CaloriesGoalDetailProvider.CaloriesGoalDetailRequest requestInfo = (CaloriesGoalDetailProvider.CaloriesGoalDetailRequest) request;
    CaloriesGoalDetailProvider.CaloriesGoalDetailData metadata = (CaloriesGoalDetailProvider.CaloriesGoalDetailData) data;

    RecyclerView recyclerView = (RecyclerView) binding.content;
    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    adapter.setCompletions(metadata.completions);
    return (LinearLayout) binding.rootView;
  }

  public RecyclerCardHolder(StatsCardView statsCardView) {
    super(statsCardView);
  }
}
