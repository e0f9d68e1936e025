/*
 * Renders water goal completions per month in a horizontal RecyclerView, using the adapter held in
 * the public adapter field.
 */
package statscards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui3.MonthCompletionAdapter;

import ui.binding.ChipBinding2;

import app.stats.WaterGoalCompletionsStatistics;

import net.dordaren.view.custom_views.StatsCardView;

public final class ItemListDetail extends StatsDetailCardRenderer<WaterGoalCompletionsStatistics.WaterGoalCompletionsRequest, WaterGoalCompletionsStatistics.WaterGoalCompletionsState> {
   /**
    * Must be assigned before createContent runs, since it is attached to each newly inflated
    * RecyclerView and given the state's completionsByMonth.
    */
   public MonthCompletionAdapter adapter;

   public ItemListDetail(StatsCardView cardView) {
      super(cardView);
   }

   @Override
   public final View createContent(ViewGroup container, WaterGoalCompletionsStatistics.WaterGoalCompletionsRequest request, WaterGoalCompletionsStatistics.WaterGoalCompletionsState state) {
      ChipBinding2 binding = ChipBinding2.inflate(this.inflater, container);
      RecyclerView recyclerView = (RecyclerView) binding.content;
      // 0 is horizontal orientation and false keeps the layout unreversed.
      recyclerView.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
      MonthCompletionAdapter adapter = this.adapter;
      recyclerView.setAdapter(adapter);
      adapter.setCompletions(state.completionsByMonth);
      return (LinearLayout) binding.rootView;
   }

   @Override
   public final boolean shouldUseCache() {
      return false;
   }
}
