/*
 * Has two roles that share the same two Object fields. inflate builds the view form from a
 * LinearLayout root and its RecyclerView, while the second constructor builds the PairConsumer
 * form, whose accept hands this instance and two Week values to a report request for a month
 * range. getRoot casts rootView to LinearLayout, so it works only on an instance made by the view
 * constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.util.Set;

import app.callback.PairConsumer;
import app.callbacks.EntryFormCallback;
import app.core2.ReportRequests;
import app.di2.Modules;
import net.dordaren.R;
import net.dordaren.data.entities.Week;

// Serves either as the view binding of the fasting time card or as a consumer of week ranges,
// depending on the constructor used.
public final class FastingTimeStatsBinding implements ViewBinding, PairConsumer {

  public final Object rootView;

  public final Object recyclerView;

  public FastingTimeStatsBinding(LinearLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  /**
   * Stores the callback in recyclerView and the set in rootView; accept reads neither field itself
   * and only passes this instance on.
   */
  public FastingTimeStatsBinding(EntryFormCallback content, Set points) {
    this.recyclerView = content;
    this.rootView = points;
  }

  @Override
  public void accept(Object weekStartDate, Object weekEndDate) {
    Week startWeek = (Week) weekStartDate;
    Week endWeek = (Week) weekEndDate;
    Modules.get(ReportRequests.class)
        .loadReportMonthRange(new DayEntriesLoader(this, startWeek, endWeek));
  }

  @Override
  @NonNull
  public View getRoot() {
    return (LinearLayout) rootView;
  }

  @NonNull
  public static FastingTimeStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToParent is false, so the caller adds the returned root to its parent; a layout
    // without recycler_view makes the next check throw.
    View root = inflater.inflate(R.layout.card_content_stats_fasting_time_fasted, parent, false);
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_view);
    if (recyclerView == null) {
      String missingId = root.getResources().getResourceName(R.id.recycler_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FastingTimeStatsBinding((LinearLayout) root, recyclerView);
  }
}
