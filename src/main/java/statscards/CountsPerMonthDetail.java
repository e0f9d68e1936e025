/*
 * Renders a per-month usage count card: a horizontal strip of boxes led by a total box, followed
 * by one box per month from the result's map, plus an optional calendar button. The title colour
 * follows the result's associated colour, and the subtitle is picked from the type given at
 * construction. Month labels carry the year only for months before the current year, captured once
 * when the renderer is built. A missing layout view fails fast with a NullPointerException naming
 * the absent ID.
 */
package statscards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui3.CompletionBoxAdapter;

import app.callback.ActionCallback;

import app.ui.binding.UtilsHelper;

import app.listeners.ClickActionListener;

import app.model2.Emoji;

import app.util2.DateFormats;
import app.util2.ThemeColors;

import java.time.Year;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import app.stats.CountsPerMonthStats;

import net.dordaren.R;
import net.dordaren.view.custom_views.RectangleButton;
import net.dordaren.view.custom_views.StatsCardView;

public final class CountsPerMonthDetail extends StatsDetailCardRenderer<CountsPerMonthStats.CountsPerMonthParams, CountsPerMonthStats.CountsPerMonthData> {
   /**
    * Captured at construction, so a renderer kept across a year change keeps comparing months
    * against the year it was built in.
    */
   public final int currentYear;
   /**
    * Null hides the calendar button; otherwise a click on the button is routed through
    * ClickActionListener.
    */
   public final ActionCallback onCalendarClick;
   public final ThemeColors calendarAction;

   public CountsPerMonthDetail(StatsCardView cardView, int subtitleType, ThemeColors calendarAction, ActionCallback onCalendarClick) {
      super(cardView);
      this.calendarAction = calendarAction;
      this.onCalendarClick = onCalendarClick;
      this.cardView.setTitle(R.string.sort_count);
      // 0 picks the scale subtitle and 1 the tag subtitle; any other value leaves the subtitle
      // unset.
      if (subtitleType == 0) {
         this.cardView.setSubtitle(R.string.number_of_times_scale_was_used);
      } else if (1 == subtitleType) {
         this.cardView.setSubtitle(R.string.number_of_times_tag_was_used);
      }

      this.currentYear = Year.now().getValue();
   }

   @Override
   public final View createContent(ViewGroup container, CountsPerMonthStats.CountsPerMonthParams request, CountsPerMonthStats.CountsPerMonthData result) {
      int colorRes = result.associatedColor.colorRes;
      Context context = this.context;
      int color = context.getColor(colorRes);
      this.cardView.setTitleColor(color);
      View view = this.inflater.inflate(R.layout.card_content_stats_detail_counts_per_month, container, false);
      // missingId holds the view checked next and is advanced before each lookup, so the throw at
      // the end names whichever required view was absent.
      int missingId = R.id.button_calendar;
      RectangleButton button = (RectangleButton) UtilsHelper.findViewByIdRecursive(view, R.id.button_calendar);
      if (button != null) {
         missingId = R.id.recycler_view;
         RecyclerView recyclerView = (RecyclerView) UtilsHelper.findViewByIdRecursive(view, R.id.recycler_view);
         if (recyclerView != null) {
            LinearLayout layout = (LinearLayout) view;
            // 0 is horizontal orientation and false keeps the layout unreversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
            CompletionBoxAdapter adapter = new CompletionBoxAdapter(context, this.calendarAction);
            recyclerView.setAdapter(adapter);
            ArrayList<CompletionBoxAdapter.BoxItem> items = new ArrayList<>();
            // The total box always comes first and is the only item built with the last flag set
            // to true.
            items.add(new CompletionBoxAdapter.BoxItem(context.getString(R.string.total), String.valueOf(result.total), null, true));
            // Box order follows the iteration order of countsByMonth; an empty map leaves only the
            // total box.
            for (Map.Entry entry : (Set<Map.Entry>) result.countsByMonth.entrySet()) {
               YearMonth month = (YearMonth) entry.getKey();
               // A month from an earlier year gets a month-and-year label, while a month in the
               // current year or later shows only the full month name.
               String label = month.getYear() < this.currentYear ? DateFormats.formatMonthYear(month) : DateFormats.formatMonthFull(month.getMonth());
               items.add(new CompletionBoxAdapter.BoxItem(label, String.valueOf(entry.getValue()), null, false));
            }

            // The item list is replaced wholesale and the adapter is told to redraw everything.
            adapter.items = items;
            adapter.notifyDataSetChanged();
            // The button is in the layout either way; it is shown, coloured with the default theme
            // and wired only when a calendar callback was supplied, and set to GONE otherwise.
            if (this.onCalendarClick != null) {
               button.setVisibility(0);
               button.setOnClickListener(new ClickActionListener(3, this));
               button.setTextColorInt(context.getColor(ThemeColors.getDefault().colorRes));
               button.setColorInt(ThemeColors.getDefault().resolveColor(context));
               button.setIconText(R.drawable.baseline_calendar_month_24);
               return layout;
            }

            button.setVisibility(8);
            return layout;
         }
      }

      // Reached only when button_calendar or recycler_view is absent; missingId names the one that
      // failed.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final Emoji getEmptyIcon() {
      return Emoji.THINKING;
   }

   @Override
   public final String getEmptyMessage() {
      return this.context.getString(R.string.no_data_in_this_period);
   }

   @Override
   public final boolean shouldUseCache() {
      return false;
   }
}
