/*
 * Holds two untyped fields whose meaning depends on the method called. As a Mapper, host is a
 * FastingDayDetailActivity and date is a LocalDate, and apply turns one Fast into a list item for
 * that day. As a Refreshable, host is a ReportResultCallback and date is a List, and refresh
 * forwards the list to it. Calling a method whose expected field types do not match throws
 * ClassCastException at the cast.
 */
package app.callbacks;

import android.content.Context;

import app.callback.Refreshable;
import app.listeners.ReportResultCallback;
import app.mapping.Mapper;
import app.util2.DateFormats;
import app.util2.TextFormatUtils;
import app.ui4.ItemPresenter;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import net.dordaren.R;
import net.dordaren.data.entities.Fast;
import net.dordaren.view.activities.FastingDayDetailActivity;

public final class FastDayMapper implements Mapper, Refreshable {


    public FastDayMapper(Object object, Object object2) {
        this.host = object;
        this.date = object2;
    }

    public final Object host;
    public final Object date;

    /**
     * Picks one of three item types. A fast that ended on the date is type 2, even if it also
     * started that day. One that started on the date is type 0. One that started earlier is type
     * 1. Any other fast is logged and returns ItemModel.EMPTY.
     */
    @Override
    public Object apply(Object object) {
        Context context = (FastingDayDetailActivity) this.host;
        LocalDate date = (LocalDate) this.date;
        Fast fast = (Fast) object;

        ItemPresenter.ItemModel emptyModel = ItemPresenter.ItemModel.EMPTY;
        LocalDateTime endTime = fast.getEndDateTime();
        LocalDateTime startTime = fast.getStartDateTime();

        if (endTime != null && endTime.toLocalDate().equals(date)) {
            int finishedRes = R.string.finished_fast;
            // For example, a fast from 20:00 to 12:00 the next day lasts 16 hours, which is
            // 57,600,000 ms, formatted as hours and minutes.
            Duration duration = Duration.between(startTime, endTime);
            long durationMillis = duration.toMillis();
            String finishedString = context.getString(finishedRes);
            String finishedColonString = context.getString(R.string.string_with_colon, finishedString);

            String formattedDuration = DateFormats.formatDurationHoursMinutes(context, durationMillis);
            String wrappedDuration = TextFormatUtils.wrapInBold(formattedDuration);

            // The label with its colon suffix, a space, then the duration wrapped in bold.
            String entryDetailsString = finishedColonString + " " + wrappedDuration;
            String dateTimeRangeString = DateFormats.formatDateTimeRange(context, startTime, endTime);
            emptyModel = new ItemPresenter.ItemModel(2, fast.getId(), entryDetailsString, dateTimeRangeString);
        } else {
            String startedFour;
            if (startTime.toLocalDate().equals(date)) {
                int startedFourRes = R.string.started_fast;
                startedFour = context.getString(startedFourRes);
                String formattedTime = DateFormats.formatDateTimeWithTime(context, startTime);
                emptyModel = new ItemPresenter.ItemModel(0, fast.getId(), startedFour, formattedTime);
            } else if (startTime.toLocalDate().isBefore(date)) {
                int ongoingRes = R.string.ongoing_fast;
                startedFour = context.getString(ongoingRes);
                String formattedTime = DateFormats.formatDateTimeWithTime(context, startTime);
                emptyModel = new ItemPresenter.ItemModel(1, fast.getId(), startedFour, formattedTime);
            } else {
                com.google.gson.internal.ErrorLogger.log("Unknown fast state. Should not happen!");
            }
        }

        return emptyModel;
    }

    /**
     * Sends the stored list unchanged to the host callback.
     */
    @Override
    public void refresh() {
        ReportResultCallback callback = (ReportResultCallback) this.host;
        List pages = (List) this.date;
        callback.onResult(pages);
    }
}
