/*
 * Turns the fasts loaded for one day into list rows and passes them to the listener as an
 * ItemsState. An empty list gets the EMPTY state instead. When the date is today, a section header
 * comes first. Each fast with an end time becomes one ItemModel, and its type and texts depend on
 * how the fast's start and end fall against the date.
 */
package app.callbacks;

import android.content.Context;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import net.dordaren.R;
import net.dordaren.data.entities.Fast;

import app.listeners.MultiTypeCallback;
import app.callback.ResultListener;
import app.text.StringFormatter;
import app.ui3.MainItemsAdapter;
import app.ui4.ItemPresenter.ItemModel;
import app.ui4.SelectableListPresenter;
import app.util2.DateFormats;
import app.util2.TextFormatUtils;

public final class FastsForDayBuilder implements ResultListener<List<Fast>> {

    public final LocalDate date;
    public final Context context;
    public final MultiTypeCallback listener;

    public FastsForDayBuilder(Context context, MultiTypeCallback listener, LocalDate date) {
        this.date = date;
        this.context = context;
        this.listener = listener;
    }

    public final void onResult(List<Fast> fasts) {
        if (!fasts.isEmpty()) {
            List items = new ArrayList<>();
            LocalDate now = LocalDate.now();
            LocalDate date = FastsForDayBuilder.this.date;
            // Today is judged by the device clock through LocalDate.now().
            if (date.equals(now)) {
                MainItemsAdapter.SectionItem title = new MainItemsAdapter.SectionItem();
                title.title = context.getString(R.string.todays_fasts);
                items.add(title);
            }
            for (Fast fast : fasts) {
                LocalDateTime end = fast.getEndDateTime();
                // Fasts without an end time get no row, so a non-empty list of only such fasts
                // still yields an ItemsState, holding just the header or nothing at all.
                if (end != null) {
                    LocalDateTime start = fast.getStartDateTime();
                    LocalDate startDate = start.toLocalDate();
                    String string;
                    String string2;
                    int i;
                    // Branches are tried in order. A fast ending on the date is type 2, even if it
                    // also started that day. One that only starts that day is type 0. Any other,
                    // such as one started the day before and ending the day after, is type 1.
                    if (end.toLocalDate().equals(date)) {
                        long msecs = Duration.between(start, end).toMillis();
                        string = DateFormats.formatDurationHoursMinutes(context, msecs);
                        String string3 = context.getString(R.string.finished_fast);
                        StringBuilder sb = new StringBuilder();
                        // The title is the finished label formatted with a colon and a space
                        // separator, followed by the duration wrapped in bold.
                        StringFormatter.appendFormatted(context, R.string.string_with_colon, new Object[]{string3}, sb, " ");
                        sb.append(TextFormatUtils.wrapInBold(string));
                        string2 = sb.toString();
                        // string is reused here: it first held the duration for the title, and now
                        // holds the start-to-end range shown as the second text.
                        string = DateFormats.formatDateTimeRange(context, start, end);
                        i = 2;
                    } else if (startDate.equals(date)) {
                        string2 = context.getString(R.string.started_fast);
                        string = DateFormats.formatDateTimeWithTime(context, start);
                        i = 0;
                    } else {
                        string2 = context.getString(R.string.ongoing_fast);
                        string = DateFormats.formatDateTimeWithTime(context, start);
                        i = 1;
                    }
                    items.add(new ItemModel(i, fast.getId(), string2, string));
                }
            }
            // The raw cast passes the mixed header and item list as one ArrayList.
            listener.onResult(new SelectableListPresenter.ItemsState((ArrayList) items));
        } else {
            listener.onResult(SelectableListPresenter.ItemsState.EMPTY);
        }
    }
}
