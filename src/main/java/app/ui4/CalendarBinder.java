/*
 * Keeps a horizontal RecyclerView of calendar entries in step with a CalendarModel and scrolls it
 * to the model's date when that date changes. setupRecyclerView must run first, because it stores
 * the view and creates the adapter and layout manager that updateModel later reads. Each
 * updateModel call swaps the adapter's items and lets DiffUtil dispatch the difference from the
 * previous list. It then compares the new date with the one held before the update. The listener
 * passed in is handed to the adapter in setupRecyclerView.
 */
package app.ui4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.time.LocalDate;
import java.util.ArrayList;

import app.ui3.CalendarAdapter2;
import app.ui3.ItemDiffCallback2;
import net.dordaren.data.entities.Dated;

/**
 * Presenter for a horizontal list of calendar days.
 * <p>
 * When the selected date changes, the list scrolls to the entry with that date.
 * Data model for this presenter is {@link CalendarModel}.
 */
public final class CalendarBinder extends SimpleViewPresenter<RecyclerView, CalendarBinder.CalendarModel> {
    public final CalendarListener listener;

    public CalendarAdapter2 adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Bound to the main looper; updateModel clears every pending callback and message on it before
     * scrolling.
     */
    public final Handler handler;

    /**
     * Only stores the listener; the view, adapter and layout manager stay null until
     * setupRecyclerView runs.
     */
    public CalendarBinder(CalendarListener listener) {
        this.listener = listener;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public interface CalendarListener {
        void onTopStreakClicked();

        void onCurrentStreakClicked();

        void onDateClicked(LocalDate date);
    }

    /**
     * Has no equals override, so EMPTY matches only itself: updateModel hides the view only for
     * that exact instance, and a new model with null fields is treated as one to show.
     */
    public static final class CalendarModel {
        public static final CalendarModel EMPTY = new CalendarModel();

        public LocalDate date;
        public ArrayList entries;

        public CalendarModel() {}

        public CalendarModel(LocalDate date, ArrayList entries) {
            this.date = date;
            this.entries = entries;
        }
    }

    /**
     * Must be called before updateModel, which dereferences adapter and layoutManager. The adapter
     * starts with an empty list so the first diff has an old list to compare against.
     */
    public void setupRecyclerView(RecyclerView recyclerView) {
        view = recyclerView;

        Context context = recyclerView.getContext();
        CalendarListener listener = this.listener;
        adapter = new CalendarAdapter2();
        adapter.inflater = LayoutInflater.from(context);
        adapter.listener = listener;
        adapter.items = new ArrayList<>();

        // The third argument reverses the layout, so position 0 is laid out at the end edge of the
        // row rather than the start.
        layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, true);
        SimpleItemAnimator itemAnimator = new DefaultItemAnimator();
        // Turning off change animations stops DefaultItemAnimator from cross-fading items that the
        // diff reports as changed.
        itemAnimator.setSupportsChangeAnimations(false);

        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * The previous date must be read before setData replaces data. When no model was set yet it is
     * null, so the first shown model always leads to a scroll.
     */
    public void updateModel(CalendarModel model) {
        if (!CalendarModel.EMPTY.equals(model)) {
            show();

            // remember the previously selected date
            final LocalDate date = (this.data != null) ? this.data.date : null;
            this.setData(model);

            CalendarAdapter2 adapterValue = this.adapter;
            // Both lists are copied, so the old snapshot survives the swap and the adapter does
            // not share its list with model.entries.
            ArrayList newItems = new ArrayList<>(model.entries);
            ArrayList oldItems = new ArrayList<>(adapterValue.items);
            adapterValue.items = newItems;
            // The diff runs on the calling thread and is dispatched after items is replaced, so
            // the adapter already reports the new size when the update notifications arrive.
            DiffUtil.calculateDiff(new ItemDiffCallback2(adapterValue.items, oldItems)).dispatchUpdatesTo(adapterValue);

            // Scrolling is skipped when the date is unchanged, so a data refresh for the same day
            // keeps the user's scroll position.
            if (!this.data.date.equals(date)) {
                CalendarAdapter2 calendar2 = this.adapter;
                LocalDate newDate = this.data.date;

                // find the position of the entry with the new date
                int i = 0;
                // Linear search for the first Dated entry whose date equals the new date; other
                // entries are skipped. For items [header, 1 Mar, 2 Mar] and date 2 Mar it ends
                // with i = 2; with no match i becomes -1.
                while (true) {
                    if (i >= calendar2.items.size()) {
                        i = -1;
                        break;
                    } else {
                        Object item = calendar2.items.get(i);
                        if (item instanceof Dated && ((Dated) item).getDate().equals(newDate)) {
                            break;
                        }
                        i++;
                    }
                }
                // With no matching entry the list is left where it is.
                if (-1 != i) {
                    handler.removeCallbacksAndMessages(null);
                    layoutManager.scrollToPosition(i);
                }
            }
        } else {
            hide();
        }
    }
}
