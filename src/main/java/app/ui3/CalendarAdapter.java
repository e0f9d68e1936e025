/*
 * Drives a RecyclerView calendar grid from one flat list that mixes month headers, weekday labels,
 * day entries and empty filler cells. update merges the per-month cell lists held in a
 * reverse-ordered TreeMap into items, and getViewType classifies each element for getItemId,
 * getItemViewType and onBindViewHolder. onCreateViewHolder inflates one layout per kind and throws
 * NullPointerException when a required child view is absent. onBindViewHolder fills in month
 * titles with navigation buttons, short weekday names and day cells. Binding a month header also
 * asks the activity to load that month's entries, so loading follows what the list binds.
 */
package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.MenuClickListener;
import app.listeners.PinProtectedActivity;
import app.listeners.SectionClickHandler;

import androidx.viewbinding.ViewBindings;
import app.util2.DateFormats;

import calendar.entries.DayEntry2;

import com.google.gson.internal.ErrorLogger;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;

import ui.binding.CalendarDayCellBinding;
import ui.binding.CircleButtonPairBinding;
import ui.binding.LabelBinding;

import app.ui4.SectionHolder;

import net.dordaren.R;
import net.dordaren.view.activities.CalendarActivity;
import net.dordaren.view.custom_views.CalendarDayCellView;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.SquareLinearLayout;

public final class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each constant is both the RecyclerView view type and the branch key in getItemId,
     * onCreateViewHolder and onBindViewHolder; getViewType returns only these four.
     */
    private static final int VIEW_TYPE_YEAR_MONTH = 0;
    private static final int VIEW_TYPE_WEEKDAY = 1;
    private static final int VIEW_TYPE_DAY = 2;
    private static final int VIEW_TYPE_EMPTY = 3;

    // Offsets keep the stable ids of the different item kinds apart.
    private static final long BASE_ITEM_ID_WEEKDAY = 10_000_000_000L;
    /**
     * An int hash spans roughly plus or minus 2.15 billion, so bases ten billion apart keep the
     * ranges from overlapping: a weekday hashing to 7 gets 10_000_000_007, a day whose date hashes
     * to 7 gets 20_000_000_007, and a month header hashing to 7 keeps 7.
     */
    private static final long BASE_ITEM_ID_DAY = 20_000_000_000L;
    private static final long BASE_ITEM_ID_EMPTY = 30_000_000_000L;

    /**
     * Created once from the constructor's context and used for every layout in onCreateViewHolder.
     */
    public final LayoutInflater inflater;

    /**
     * Raw list holding YearMonthItem, WeekdayItem, DayEntry2 and EmptyItem objects in display
     * order; update swaps in a new list rather than editing this one.
     */
    public ArrayList items = new ArrayList<>();
    /**
     * Copied into each month header holder when it is created, so it must be set before the first
     * holders are made; later changes do not reach existing holders.
     */
    public SectionHolder sectionHolder;
    /**
     * Copied into each day holder at creation, with the same timing rule as sectionHolder.
     */
    public PinProtectedActivity pinProtectedActivity;
    /**
     * May stay null, in which case binding a month header loads nothing.
     */
    public CalendarActivity activity;

    public CalendarAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        // Needed for getItemId to take effect; with stable ids RecyclerView can match views to
        // items across the full refresh that update triggers.
        setHasStableIds(true);
    }

    /** The loaded months, each with its cells in the order they are shown (see update). */
    public final java.util.TreeMap<YearMonth, java.util.List> months = new java.util.TreeMap<>(java.util.Collections.reverseOrder());

    /**
     * Adds or replaces the given months and lists every loaded month, the newest first. Each
     * month's cells come last row first (CalendarActivity reverses them), so position 0 is the
     * newest month's last row, which the screen's reversed right-to-left grid shows at the
     * bottom.
     */
    public final void update(java.util.Map<YearMonth, ? extends java.util.List> days) {
        // putAll replaces the list of any month already present and keeps months absent from days.
        // Example: with March and February loaded, passing February and January leaves March, the
        // new February list, then January.
        months.putAll(days);
        ArrayList merged = new ArrayList<>();
        // The map's reverse comparator makes values() run newest month first.
        for (java.util.List monthCells : months.values()) {
            merged.addAll(monthCells);
        }
        items = merged;
        // A full refresh is signalled because merging can shift every position.
        notifyDataSetChanged();
    }

    /** The grid runs right to left (see update); each cell's own content reads left to right. */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Set explicitly so the cell does not take on the grid's right-to-left direction.
        holder.itemView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Month headers hash the whole item, so a change to a header's navigation flags or accent
        // color gives it a new id; day ids use only the date, so a day keeps its id when its entry
        // data changes.
        Object item = items.get(position);

        int itemViewType = getViewType(item);

        if (VIEW_TYPE_YEAR_MONTH == itemViewType) {
            return item.hashCode();
        } else if (VIEW_TYPE_WEEKDAY == itemViewType) {
            return BASE_ITEM_ID_WEEKDAY + item.hashCode();
        } else if (VIEW_TYPE_DAY == itemViewType) {
            DayEntry2 dayEntry = (DayEntry2) item;
            return BASE_ITEM_ID_DAY + dayEntry.date.hashCode();
        } else if (VIEW_TYPE_EMPTY == itemViewType) {
            return BASE_ITEM_ID_EMPTY + item.hashCode();
        }

        return RecyclerView.NO_ID;
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(items.get(position));
    }

    /**
     * Also used by getItemId and onBindViewHolder. Any other item class is passed to ErrorLogger.log and
     * then treated as a day.
     */
    public static int getViewType(Object item) {
        // A null item fails every instanceof test and so falls through to the logged day case.
        if (item instanceof YearMonthItem) {
            return VIEW_TYPE_YEAR_MONTH;
        } else if (item instanceof WeekdayItem) {
            return VIEW_TYPE_WEEKDAY;
        } else if (item instanceof DayEntry2) {
            return VIEW_TYPE_DAY;
        } else if (item instanceof EmptyItem) {
            return VIEW_TYPE_EMPTY;
        } else {
            ErrorLogger.log("Non-existing view type!");
            return VIEW_TYPE_DAY;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // missingId always names the view about to be checked, so the exception reports the first
        // one absent; for example a missing button_right leaves missingId at button_right when the
        // throw is reached.
        if (VIEW_TYPE_YEAR_MONTH == viewType) {
            View view = inflater.inflate(R.layout.list_item_calendar_year_month, parent, false);
            int missingId = R.id.button_left;
            CircleButton firstButton = (CircleButton) ViewBindings.findChildViewById(view, R.id.button_left);
            if (firstButton != null) {
                missingId = R.id.button_right;
                CircleButton secondButton = (CircleButton) ViewBindings.findChildViewById(view, R.id.button_right);
                if (secondButton != null) {
                    missingId = R.id.text;
                    TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.text);
                    if (text != null) {
                        // The cast assumes the layout's root is a RelativeLayout.
                        RelativeLayout root = (RelativeLayout) view;
                        CircleButtonPairBinding binding = new CircleButtonPairBinding(root, firstButton, secondButton, text);
                        YearMonthViewHolder viewHolder = new YearMonthViewHolder(root);
                        viewHolder.binding = binding;
                        viewHolder.sectionHolder = sectionHolder;
                        return viewHolder;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }

        if (VIEW_TYPE_WEEKDAY == viewType) {
            // Weekday label row: only the text view is required.
            View view = inflater.inflate(R.layout.list_item_calendar_weekyday, parent, false);
            TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.text);
            if (label == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(R.id.text)));
            }
            LinearLayout root = (LinearLayout) view;
            LabelBinding binding = new LabelBinding(root, label);
            WeekdayViewHolder viewHolder = new WeekdayViewHolder(root);
            viewHolder.binding = binding;
            return viewHolder;
        }

        if (VIEW_TYPE_DAY == viewType) {
            View view = inflater.inflate(R.layout.list_item_calendar_day, parent, false);
            // Day cell: the CalendarDayCellView child is required and the root must be a
            // SquareLinearLayout.
            CalendarDayCellView cell = (CalendarDayCellView) ViewBindings.findChildViewById(view, R.id.cell);
            if (cell == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(R.id.cell)));
            }
            SquareLinearLayout root = (SquareLinearLayout) view;
            CalendarDayCellBinding binding = new CalendarDayCellBinding(root, cell);
            DayViewHolder viewHolder = new DayViewHolder(root);
            viewHolder.binding = binding;
            viewHolder.pinProtectedActivity = pinProtectedActivity;
            return viewHolder;
        }

        // Reached for VIEW_TYPE_EMPTY; the empty cell has no children to look up and its holder is
        // never bound.
        View view = inflater.inflate(R.layout.list_item_calendar_empty, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        SquareLinearLayout root = (SquareLinearLayout) view;
        return new EmptyViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Object item = items.get(position);

        // The holder was created for the same classification of this position, so each cast below
        // matches the holder type; EmptyItem matches no branch and needs no binding.
        if (VIEW_TYPE_YEAR_MONTH == getViewType(item)) {
            YearMonthItem yearMonthItem = (YearMonthItem) item;

            YearMonthViewHolder yearMonthViewHolder = (YearMonthViewHolder) viewHolder;
            YearMonth yearMonth = yearMonthItem.month;
            boolean nextVisible = yearMonthItem.canGoNext;
            int accentColor = yearMonthItem.accentColor;
            boolean previousVisible = yearMonthItem.canGoPrevious;

            CircleButtonPairBinding binding = yearMonthViewHolder.binding;
            TextView textView = binding.text;
            CircleButton previousButton = binding.firstButton;
            CircleButton nextButton = binding.secondButton;

            textView.setText(DateFormats.formatMonthYear(yearMonth));
            // Both buttons are shown or hidden together; a direction that cannot be taken stays
            // visible but disabled and drawn in dark gray instead of the accent color.
            if (yearMonthItem.showNavigation) {
                previousButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);

                int disabledColor = binding.root.getContext().getColor(R.color.dark_gray);
                previousButton.setIconAndColor(R.drawable.ic_16_left, previousVisible ? accentColor : disabledColor);
                nextButton.setIconAndColor(R.drawable.ic_16_right, nextVisible ? accentColor : disabledColor);

                previousButton.setEnabled(previousVisible);
                nextButton.setEnabled(nextVisible);

                // Listeners are set on every bind, replacing those left on a recycled holder's
                // buttons.
                previousButton.setOnClickListener(new SectionClickHandler(1, yearMonthViewHolder));
                nextButton.setOnClickListener(new MenuClickListener(3, yearMonthViewHolder));
            } else {
                // INVISIBLE keeps the buttons' layout space, unlike GONE.
                previousButton.setVisibility(View.INVISIBLE);
                nextButton.setVisibility(View.INVISIBLE);
            }

            // Runs on every bind of the header, including rebinds after scrolling or a full
            // refresh, so the same month may be requested many times.
            if (activity != null) {
                activity.loadMonthEntries(yearMonthItem.month);
            }
        } else if (VIEW_TYPE_WEEKDAY == getViewType(item)) {
            WeekdayViewHolder weekdayViewHolder = (WeekdayViewHolder) viewHolder;
            WeekdayItem weekdayItem = (WeekdayItem) item;
            weekdayViewHolder.binding.label.setText(DateFormats.formatShortWeekday(weekdayItem.dayOfWeek));
        } else if (VIEW_TYPE_DAY == getViewType(item)) {
            // A new click listener carries this entry, so a recycled cell never dispatches an
            // earlier day's entry.
            DayViewHolder dayViewHolder = (DayViewHolder) viewHolder;
            DayEntry2 dayEntry = (DayEntry2) item;
            CalendarDayCellBinding binding = dayViewHolder.binding;
            ((CalendarDayCellView) binding.cell).setData(dayEntry);
            ((SquareLinearLayout) binding.getRoot())
                    .setOnClickListener(new DispatchClickListener(dayViewHolder, dayEntry, 0));
        }
    }

    public static final class YearMonthViewHolder extends RecyclerView.ViewHolder {
        public SectionHolder sectionHolder;

        public CircleButtonPairBinding binding;

        public YearMonthViewHolder(View view) {
            super(view);
        }
    }

    public static final class WeekdayViewHolder extends RecyclerView.ViewHolder {
        public WeekdayViewHolder(View view) {
            super(view);
        }
        public LabelBinding binding;
    }

    public static final class DayViewHolder extends RecyclerView.ViewHolder {
        public DayViewHolder(View view) {
            super(view);
        }
        public CalendarDayCellBinding binding;

        public PinProtectedActivity pinProtectedActivity;
    }

    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    public static final class EmptyItem {}

    /**
     * Header model: equals and hashCode cover all five fields, so two headers are equal only when
     * month, both navigation flags, showNavigation and accent color all match; month must be
     * non-null.
     */
    public static final class YearMonthItem {
        public YearMonth month;
        public boolean showNavigation;
        public boolean canGoNext;
        public boolean canGoPrevious;
        public int accentColor;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof YearMonthItem)) return false;

            YearMonthItem that = (YearMonthItem) o;

            if (showNavigation != that.showNavigation) return false;
            if (canGoPrevious != that.canGoPrevious) return false;
            if (canGoNext != that.canGoNext) return false;
            if (accentColor != that.accentColor) return false;
            return month.equals(that.month);
        }

        @Override
        public int hashCode() {
            // 31-multiplier hash in which booleans add 1 or 0. Example: with every flag false and
            // accentColor 0 the result is month.hashCode() multiplied by 31 four times.
            int result = month.hashCode();
            result = 31 * result + (showNavigation ? 1 : 0);
            result = 31 * result + (canGoPrevious ? 1 : 0);
            result = 31 * result + (canGoNext ? 1 : 0);
            result = 31 * result + accentColor;
            return result;
        }
    }

    /**
     * Weekday label model: month is part of equals and hashCode, so each month's weekday row gets
     * distinct item ids even though the label shows only dayOfWeek.
     */
    public static final class WeekdayItem {
        public DayOfWeek dayOfWeek;

        public YearMonth month;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof WeekdayItem)) return false;

            WeekdayItem that = (WeekdayItem) o;

            if (dayOfWeek != that.dayOfWeek) return false;
            return month.equals(that.month);
        }

        @Override
        public int hashCode() {
            int result = dayOfWeek.hashCode();
            result = 31 * result + month.hashCode();
            return result;
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(LocalDate date);
    }
}
