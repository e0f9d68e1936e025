/*
 * Presents a text scale as a calendar filter option that shades each day by a 0–100 value.
 * summarize runs over the list of days first and yields the denominator. matchDay then divides a
 * day's value by that denominator and stores the clamped percentage in durationMinutes.
 * calculationType selects both halves together: SUM relates a day's order sum to the largest order
 * sum seen, while any other type averages normalized value orders against the scale size.
 * checkAvailability reloads the scale and keeps the same calculationType in the new item.
 * TextScaleCounter counts entries that hold an answer.
 */
package app.calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.time.LocalDate;
import java.util.List;
import java.util.Set;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.core2.DataRequests;
import counter.CounterFactory;
import calendar.entries.DayEntry2;
import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.MultiDayEntry;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;
import app.stats2.AggregationType;

public final class TextScaleItem implements ValueFilterOption<Integer> {

    public final TextScaleWithValues textScale;
    /**
     * SUM selects the order-sum path in matchDay and summarize. Any other value, null included,
     * takes the averaging path there.
     */
    public final AggregationType calculationType;

    public TextScaleItem(TextScaleWithValues textScale, AggregationType calculationType) {
        this.textScale = textScale;
        this.calculationType = calculationType;
    }

    @Override
    public String getUniqueId() {
        return textScale.getUniqueId();
    }

    @Override
    public String getName(@NonNull Context context) {
        // The suffix names the aggregation only when the scale supports more than one. A scale
        // with a single type is always labelled as an average.
        if (textScale.getTextScale().hasMultipleCalculationTypes()) {
            if (AggregationType.AVERAGE.equals(calculationType)) {
                return textScale.getName() + ": " + context.getString(R.string.average);
            } else if (AggregationType.SUM.equals(calculationType)) {
                return textScale.getName() + ": " + context.getString(R.string.sum);
            } else {
                // A null calculationType also lands here, because AVERAGE.equals(null) and
                // SUM.equals(null) are both false. The plain name is returned after logging.
                com.google.gson.internal.ErrorLogger.log("Unsupported calculation type detected!");
                return textScale.getName();
            }
        } else {
            return textScale.getName() + ": " + context.getString(R.string.average);
        }
    }

    @Override
    public int getColor(@NonNull Context context) {
        return context.getColor(textScale.getColor().colorRes);
    }

    @Override
    public String getSubtitle(@NonNull Context context) {
        return context.getString(R.string.scale);
    }

    @Override
    public Drawable getIcon(@NonNull Context context) {
        return null;
    }

    // Returns a day marked with the scale value as a percentage of valueOrderSum, or null when the day has no value
    @Override
    public DayEntry2 matchDay(Context context, MultiDayEntry multiDayEntry, @Nullable Integer valueOrderSum) {
        // -1 marks "no value". Only a computed percentage in the range 0–100 produces a returned
        // day.
        int value = -1;
        if (AggregationType.SUM.equals(calculationType)) {
            int orderSum = multiDayEntry.getTextScaleValueOrderSum(textScale);
            // A zero order sum means the day holds nothing for this scale. For example, an order
            // sum of 3 with valueOrderSum 12 gives 25.
            if (orderSum > 0) {
                float relativeValue = orderSum * 100.0f / valueOrderSum;
                value = Math.max(0, Math.min(100, Math.round(relativeValue)));
            }
        } else {
            // totalValue stays null until a value of this scale is found, which separates "no
            // answers" from an average of 0.
            Float totalValue = null;
            int valuesCount = 0;
            for (DayEntry dayEntry : multiDayEntry.m_dayEntries) {
                for (TextScaleValueId textScaleValueId : dayEntry.getTextScaleValueIds()) {
                    // Only value ids belonging to this scale count. Values from other scales in
                    // the same entry are ignored.
                    if (textScaleValueId.getTextScaleId() == textScale.getId()) {
                        if (totalValue == null) {
                            totalValue = 0f;
                        }
                        TextScaleValue textScaleValue = textScale.getValueById(textScaleValueId);
                        totalValue += textScaleValue.getValueOrderNormalized(textScale);
                        valuesCount++;
                    }
                }
            }
            if (totalValue != null && valuesCount != 0) {
                // This is the mean over every matching value across all entries of the day. For
                // example, normalized values 2 and 4 average to 3.
                totalValue = totalValue / valuesCount;
            }
            if (totalValue != null) {
                // Continuing the example, with valueOrderSum 5 from summarize, 3 * 100 / 5 gives
                // 60. The clamp keeps results within 0–100.
                float relativeValue = ((float) totalValue * 100 / valueOrderSum);
                value = Math.max(0, Math.min(100, Math.round(relativeValue)));
            }
        }

        if (value != -1) {
            LocalDate date = multiDayEntry.m_localDate;
            int color = context.getColor(textScale.getColor().colorRes);
            // Fall back to today when the day has no date
            if (date == null) {
                ErrorReporter.report(new RuntimeException("Day number is missing!"));
                date = LocalDate.now();
            }
            DayEntry2 day = new DayEntry2();
            day.date = date;
            day.rating = color;
            day.hasPhotos = false;
            day.hasNote = false;
            // durationMinutes carries the 0–100 percentage rather than a time. hasPhotos is false,
            // unlike the tag and text options.
            day.durationMinutes = value;
            day.steps = 0;
            day.isSynced = false;
            day.isLocked = false;
            return day;
        }

        return null;
    }

    @NonNull
    @Override
    public CounterFactory createCounter() {
        return new TextScaleCounter(this);
    }

    @NonNull
    @Override
    public String getSelectedKey() {
        return "calendar_text_scale_selected";
    }

    @Override
    public Integer summarize(List<MultiDayEntry> entries) {
        if (AggregationType.SUM.equals(calculationType)) {
            // The denominator starts at the scale size and grows to the largest order sum of any
            // day. With size 5 and day sums 3, 8 and 6, it is 8, so the day with 6 maps to 75. An
            // empty list yields the size.
            int valueOrderSum = textScale.getSize();
            for (MultiDayEntry entry : entries) {
                int orderSum = entry.getTextScaleValueOrderSum(textScale);
                if (orderSum > valueOrderSum) {
                    valueOrderSum = orderSum;
                }
            }
            return valueOrderSum;
        } else {
            // Averages are related to the scale size. No day scan is needed here.
            return textScale.getSize();
        }
    }

    @Override
    public void checkAvailability(DataRequests dataRequests, Set<String> existingCalendarAnswers, ResultListener<FilterOption> r) {
        if (!existingCalendarAnswers.contains(textScale.getUniqueId())) {
            // The anonymous listener copies calculationType into the reloaded item, so the
            // aggregation choice survives the refresh. An inactive or null result is reported as
            // null.
            dataRequests.loadEntity(TextScaleWithValues.class, textScale.getId(), new ResultListener() {
                @Override
                public void onResult(Object result) {
                    TextScaleWithValues textScaleWithValues = (TextScaleWithValues) result;
                    r.onResult(textScaleWithValues != null && textScaleWithValues.isActive() ? new TextScaleItem(textScaleWithValues, calculationType) : null);
                }
            });
        } else {
            // A scale already listed in existingCalendarAnswers is reported as null at once,
            // without a load.
            r.onResult(null);
        }
    }
}
