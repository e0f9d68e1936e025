/*
 * Rebuilds a goal's month calendar and its week bars from a month-indexed entry result. The result
 * must hold exactly one month and a visible month must be set. The goal's start day gets a made-up
 * entry if it has none, CalendarDaysBuilder turns the month into day items, and the reversed list
 * replaces the adapter's items. It then gathers every ISO week the visible month touches and
 * inflates one row per week below a header spacer. Each row's bar is sized from the empty cells at
 * the ends of the item list, and highlighted weeks are tinted. Any other result is only logged.
 */
package app.ui4;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.graphics.ColorUtils;
import androidx.viewbinding.ViewBindings;
import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.listeners.CalendarDaysBuilder;
import app.ui3.CalendarAdapter;
import app.util2.DrawableUtils;
import camera.control.ClearOptionsCallback;
import toolbar.ToolbarBinding;
import calendar.entries.DayEntry2;
import calendar.entries.MonthlyEntryIndex;
import net.dordaren.data.entities.IsoWeekYear;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.dordaren.R;

public final class CalendarMonthCallback implements ResultListener {
    public final GoalDateBinder.Owner owner;
    /**
     * Holds week keys compared against IsoWeekYear values from weekList; a week found here gets a
     * tinted bar.
     */
    public final HashSet highlightedDays;

    public CalendarMonthCallback(GoalDateBinder.Owner owner, HashSet highlightedDays) {
        this.owner = owner;
        this.highlightedDays = highlightedDays;
    }

    @Override
    public final void onResult(Object entry) {
        MonthlyEntryIndex index = (MonthlyEntryIndex) entry;
        // Only a one-month result goes on. A result with several months or none, or a missing
        // visible month, falls through to the log call at the end.
        if (index.entriesByMonth.size() == 1) {
            GoalDateBinder.Owner ownerRef = owner;
            GoalDateBinder outerRef = ownerRef.outer;
            Context outerContext = outerRef.context;
            if (outerRef.visibleMonth != null) {
                List items = Collections.EMPTY_LIST;
                LocalDate startDate = ownerRef.goalHolder.getGoal().getStartDate();
                // Without a start date the current month is the target, and the entry added below
                // is dated today after the missing day is reported.
                YearMonth targetMonth = startDate == null ? YearMonth.now() : YearMonth.from(startDate);
                // The map has exactly one entry here, so this loop runs once and items ends up as
                // that month's day list.
                for (Map.Entry mapEntry : (Set<Map.Entry>) (Set) index.entriesByMonth.entrySet()) {
                    YearMonth key = (YearMonth) mapEntry.getKey();
                    Map monthMap = (Map) mapEntry.getValue();
                    // Make sure the goal's start day is shown even without an entry
                    if (targetMonth.equals(key) && !monthMap.containsKey(startDate)) {
                        // The colour int is stored in the rating field, positive or negative by
                        // the goal's isPositive.
                        int color = outerContext.getColor(outerRef.goal.getGoal().isPositive() ? R.color.positive : R.color.negative);
                        LocalDate date;
                        if (startDate == null) {
                            ErrorReporter.report(new RuntimeException("Day number is missing!"));
                            date = LocalDate.now();
                        } else {
                            date = startDate;
                        }
                        DayEntry2 entry2 = new DayEntry2();
                        entry2.date = date;
                        entry2.rating = color;
                        entry2.hasPhotos = false;
                        entry2.hasNote = false;
                        entry2.durationMinutes = -1;
                        entry2.steps = 0;
                        entry2.isSynced = true;
                        entry2.isLocked = false;
                        monthMap.put(startDate, entry2);
                    }
                    Context context = outerRef.context;
                    ArrayList dates = outerRef.repository.getWeekDayItems();
                    LocalDate today = ownerRef.today;
                    ownerRef.marker.getColor(outerContext);
                    // The two flags tell the builder whether rangeStart lies before the visible
                    // month and whether rangeEnd lies after it.
                    items = CalendarDaysBuilder.buildCalendarDays(context, key, monthMap, dates, today, ownerRef.rangeStart.isBefore(outerRef.visibleMonth), ownerRef.rangeEnd.isAfter(outerRef.visibleMonth), new ClearOptionsCallback(4, startDate));
                    // After the reversal, the empty cells at the end of this list are counted into
                    // endEmptyDays and trim the first week row. Those at the front are counted
                    // into startEmptyDays and trim the last row.
                    Collections.reverse(items);
                }

                CalendarAdapter adapter = outerRef.navigator;
                // Throws NullPointerException if no adapter is set, before the list is replaced.
                adapter.getClass();
                ArrayList<Object> adapterItems = new ArrayList<Object>();
                // A fresh list replaces the adapter's, so items from an earlier call are not kept.
                adapter.items = adapterItems;
                adapterItems.addAll(items);
                adapter.notifyDataSetChanged();

                YearMonth currentMonth = outerRef.visibleMonth;
                // A set, because the first and last day can fall in weeks the Monday loop has
                // already added.
                HashSet weeksOfMonth = new HashSet();
                LocalDate firstDay = currentMonth.atDay(1);
                LocalDate lastDay = currentMonth.atEndOfMonth();
                // Starts at the first Monday after the 1st, not on it. Example: in a 31-day month
                // that starts on a Wednesday, the Mondays are days 6, 13, 20 and 27. The 1st adds
                // the week before them, and the 31st repeats the week of the 27th, giving five
                // weeks.
                for (LocalDate nextMonday = firstDay.with(TemporalAdjusters.next(DayOfWeek.MONDAY)); !nextMonday.isAfter(lastDay); nextMonday = nextMonday.plusWeeks(1L)) {
                    if (YearMonth.from(nextMonday).equals(currentMonth)) {
                        weeksOfMonth.add(IsoWeekYear.fromDate(nextMonday));
                    }
                }
                weeksOfMonth.add(IsoWeekYear.fromDate(firstDay));
                weeksOfMonth.add(IsoWeekYear.fromDate(lastDay));
                ArrayList weekList = new ArrayList(weeksOfMonth);
                // Collections.sort needs IsoWeekYear to be Comparable, and the rows are then added
                // top to bottom in week order.
                Collections.sort(weekList);

                LayoutInflater inflater = LayoutInflater.from(outerContext);
                ToolbarBinding layout = outerRef.dateFormatter;
                ((LinearLayout) layout.content).removeAllViews();
                View spacer = new View(outerContext);
                // The -1 width is MATCH_PARENT, and the spacer is one calendar header tall, so the
                // week rows start below the header.
                spacer.setLayoutParams(new LinearLayout.LayoutParams(-1, DrawableUtils.getDimensionPixels(R.dimen.calendar_header_height, outerContext)));
                LinearLayout dateFormatter = (LinearLayout) layout.content;
                dateFormatter.addView(spacer);

                int endEmptyDays = 0;
                // Counts EmptyItem entries from the end until the first DayEntry2. Items of any
                // other type are passed over without counting or stopping.
                int i = items.size() - 1;
                while (i >= 0) {
                    Object item = items.get(i);
                    if (item instanceof CalendarAdapter.EmptyItem) {
                        endEmptyDays++;
                    } else if (item instanceof DayEntry2) {
                        break;
                    }
                    i--;
                }

                int startEmptyDays = 0;
                for (int j = 0; j < items.size(); j++) {
                    Object item = items.get(j);
                    if (item instanceof CalendarAdapter.EmptyItem) {
                        startEmptyDays++;
                    } else if (item instanceof DayEntry2) {
                        break;
                    }
                }

                // Example: a width of 1080 with a small margin of 16 gives totalWidth 1048 and
                // splitWidth about 149.7. With a cell of 48 and padding of 4, overlap is
                // round((149.7 - 40) / 2) = 55, the space on each side between the column edge and
                // the cell content.
                int totalWidth = dateFormatter.getWidth() - (outerContext.getResources().getDimensionPixelSize(R.dimen.small_margin) * 2);
                float splitWidth = (float) totalWidth / 7.0F;
                int overlap = Math.round((splitWidth - (float) (outerContext.getResources().getDimensionPixelSize(R.dimen.calendar_day_cell_size) - (outerContext.getResources().getDimensionPixelSize(R.dimen.calendar_day_cell_padding) * 2))) / 2.0F);

                // Each week row gets a bar whose width is trimmed by the empty cells of partial first and last weeks
                for (int k = 0; k < weekList.size(); k++) {
                    View weekView = inflater.inflate(R.layout.list_item_calendar_success_week, dateFormatter, false);
                    dateFormatter.addView(weekView);

                    int viewId = R.id.color;
                    View progressView = ViewBindings.findChildViewById(weekView, R.id.color);
                    if (progressView != null) {
                        viewId = R.id.expander_left;
                        View leftExpander = ViewBindings.findChildViewById(weekView, R.id.expander_left);
                        if (leftExpander != null) {
                            viewId = R.id.expander_right;
                            View rightExpander = ViewBindings.findChildViewById(weekView, R.id.expander_right);
                            if (rightExpander != null) {
                                LinearLayout card = (LinearLayout) weekView;
                                Object weekKey = weekList.get(k);
                                boolean isNutritionWeek = highlightedDays.contains(weekKey);

                                float progressWidth, leftExpanderWidth, rightExpanderWidth;
                                // A month with a single week row only goes through this first
                                // branch.
                                if (k == 0) {
                                    // Example with splitWidth 150, overlap 55 and endEmptyDays 2:
                                    // the bar gets 5 * 150 - 110 = 640, the left expander 300 + 55
                                    // = 355 and the right expander 55. The weights sum to 1050,
                                    // which is seven columns.
                                    progressWidth = ((float) (7 - endEmptyDays) * splitWidth) - (float) (overlap * 2);
                                    rightExpanderWidth = (float) overlap;
                                    leftExpanderWidth = ((float) endEmptyDays * splitWidth) + rightExpanderWidth;
                                } else if (k == weekList.size() - 1) {
                                    // Mirror of the first row: the empty columns of the last row
                                    // move to the right expander.
                                    progressWidth = ((float) (7 - startEmptyDays) * splitWidth) - (float) (overlap * 2);
                                    leftExpanderWidth = (float) overlap;
                                    rightExpanderWidth = leftExpanderWidth + ((float) startEmptyDays * splitWidth);
                                } else {
                                    // Middle rows span all seven columns less one overlap at each
                                    // end, and the rest of totalWidth is split evenly between the
                                    // expanders.
                                    progressWidth = (splitWidth * 7.0F) - (float) (overlap * 2);
                                    leftExpanderWidth = (float) totalWidth - progressWidth;
                                    leftExpanderWidth /= 2.0F;
                                    rightExpanderWidth = leftExpanderWidth;
                                }

                                // Widths of 0 with weights make the three views share the row in
                                // proportion, and only the bar gets a height.
                                progressView.setLayoutParams(new LinearLayout.LayoutParams(0, outerContext.getResources().getDimensionPixelSize(R.dimen.calendar_success_week_height), progressWidth));
                                leftExpander.setLayoutParams(new LinearLayout.LayoutParams(0, 0, leftExpanderWidth));
                                rightExpander.setLayoutParams(new LinearLayout.LayoutParams(0, 0, rightExpanderWidth));

                                GradientDrawable background = new GradientDrawable();
                                background.setShape(GradientDrawable.RECTANGLE);
                                // A bar that is not highlighted gets no fill colour, only the
                                // rounded corners.
                                if (isNutritionWeek) {
                                    int bgColor = outerContext.getColor(R.color.foreground_element);
                                    int accentColor = outerContext.getColor(R.color.positive);
                                    // The bar colour is the foreground element colour with 20% of
                                    // the positive colour mixed in.
                                    background.setColor(ColorUtils.blendARGB(bgColor, accentColor, 0.2F));
                                }
                                background.setCornerRadius((float) outerContext.getResources().getDimensionPixelSize(R.dimen.large_margin));
                                progressView.setBackground(background);
                                continue;
                            }
                        }
                    }
                    // Reached only when a required child view is missing; viewId names the first
                    // one that was not found.
                    String resourceName = weekView.getResources().getResourceName(viewId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                return;
            }
        }
        com.google.gson.internal.ErrorLogger.log("More than one year-month found. Should not happen!");
    }
}
