/*
 * Handles taps on entry shortcuts. Given the tapped item's payload, it finds the
 * EntryActionsHandler behind the entry adapter and starts the matching flow. The payload is
 * checked in this order: the string "weight", the string "drinks", a FormGroup, then the string
 * "fasting". Anything else is logged as unexpected. Nothing happens while entryAdapter is null.
 */
package app.ui4;

import java.time.LocalDate;

import app.analytics.ErrorReporter;
import form.FormGroup;
import app.ui.MultiActionHandler;
import ui.binding.CircleButtonCardBinding3;

public final class ItemClickHandler
        extends BasePresenter<CircleButtonCardBinding3, ItemClickHandler.ItemClickModel> {

    public MultiActionHandler entryAdapter;

    public final void onItemClicked(Object item) {
        MultiActionHandler entryAdapter = this.entryAdapter;
        if (entryAdapter != null) {
            // The adapter's target must be a DayEntryCardSection whose listener is an
            // EntryActionsHandler, or the casts throw.
            EntryActionsHandler listener = (EntryActionsHandler) ((DayEntryCardSection) entryAdapter.target).listener;
            // The date is read once and used by the weight and form branches.
            LocalDate date = listener.getDate();
            // Putting the literal first keeps a null item from throwing; a null falls through to
            // the error log.
            if ("weight".equals(item)) {
                ErrorReporter.logEvent("entries_item_weight_clicked");
                // Loads the weight entry for the date and hands the result to a
                // WeightEntryResultListener for the same handler.
                listener.weightService.loadWeightEntry(date, new WeightEntryResultListener(listener));
                return;
            }

            if ("drinks".equals(item)) {
                listener.reminderSettings.loadEntries(new WaterGoalResultHandler(listener));
                return;
            }

            // Form groups are checked after the two strings. A FormGroup schedules an entry of
            // that group for the date.
            if (item instanceof FormGroup) {
                listener.scheduleEntry(date, (FormGroup) item);
                return;
            }

            if ("fasting".equals(item)) {
                EntryActionsHandler.FastingBannerListener fastingListener = listener.fastingListener;
                // Without a fasting listener the tap is silently ignored, whereas unknown payloads
                // are logged.
                if (fastingListener != null) {
                    fastingListener.onFastingClicked("home_item");
                }
            } else {
                com.google.gson.internal.ErrorLogger.log("Unknown data type. Should not happen!");
            }
        }
    }

    /**
     * payload is the value that ClickRouter's kind 0 passes to onItemClicked.
     */
    public static final class ItemClickModel {
        public final int iconRes;
        public final String title;
        public final boolean enabled;
        public final Object payload;

        public ItemClickModel(int iconRes, Object payload, String title, boolean enabled) {
            this.iconRes = iconRes;
            this.title = title;
            this.enabled = enabled;
            this.payload = payload;
        }
    }
}
