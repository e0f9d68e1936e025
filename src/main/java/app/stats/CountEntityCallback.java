/*
 * Receives the scale entity for a scale-history request, stores it on the shared params, then
 * works out a scale size and a min-max pair before asking the owning loader for the range data. A
 * text scale gives size = its number of values and range 1..size. A number scale gives size = its
 * maximum and range minimum..maximum. A null entity or occurrence, a non-positive size or any
 * other entity type ends in onError, and only the success path reaches TrendRangeCallback.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import app.di2.Pair2;

import net.dordaren.data.entities.EntryValued;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import net.dordaren.data.entities.TextScaleWithValues;

public final class CountEntityCallback implements ResultListener
{
    public final ScaleHistoryDetailLoader owner;

    public final ScaleHistoryDetailLoader.ScaleHistoryParams state;

    public final StatsRequestCallback callback;

    @Override
    public final void onResult(Object obj)
    {
        EntryValued entryValued = (EntryValued) obj;
        // The scale is written to the shared params before the null check, so a null result also
        // replaces any earlier scale there.
        this.state.scale = entryValued;
        OccurrenceWithinEntry occurrenceWithinEntry = this.state.entity;

        if (entryValued == null || occurrenceWithinEntry == null)
        {
            this.callback.onError("Occurrence or count entity is null. Should not happen!");
            return;
        }

        // The size stays 0 for an entity that is neither scale type, so the check below rejects
        // it.
        float f = 0.0f;
        if (entryValued instanceof TextScaleWithValues)
        {
            f = ((TextScaleWithValues) entryValued).getSize();
        }
        else if (entryValued instanceof NumberScale)
        {
            f = ((NumberScale) entryValued).getMaximum();
        }
        // For example, a text scale with 5 values gives size 5 and range (1, 5), while a number
        // scale with maximum 0 stops here.
        if (f <= 0.0f)
        {
            this.callback.onError("Scale size could not be decided from count entity. Should not happen!");
            return;
        }
        Pair2<Float, Float> minMax = null;
        if (entryValued instanceof TextScaleWithValues)
        {
            TextScaleWithValues textScaleWithValues = (TextScaleWithValues) entryValued;
            minMax = new Pair2<>(1.0f, (float) textScaleWithValues.getSize());
        }
        else if (entryValued instanceof NumberScale)
        {
            // obj is the same object as entryValued, so this cast matches the instanceof check
            // above.
            NumberScale numberScale = (NumberScale) obj;
            minMax = new Pair2<>(numberScale.getMinimum(), numberScale.getMaximum());
        }

        if (minMax != null)
        {
            // The request's scope and date choose the range, and TrendRangeCallback receives the
            // min-max pair and the size for scaling the loaded values.
            this.owner.loadRange(
                    this.state.scope,
                    this.state.date,
                    occurrenceWithinEntry,
                    new TrendRangeCallback(this, minMax, f)
            );
        }
        else
        {
            this.callback.onError("Scale min-max could not be decided from count entity. Should not happen!");
        }
    }

    public CountEntityCallback(ScaleHistoryDetailLoader scaleHistoryDetailLoader,
                        ScaleHistoryDetailLoader.ScaleHistoryParams scaleHistoryParams,
                        StatsRequestCallback statsRequestCallback)
    {
        this.owner = scaleHistoryDetailLoader;
        this.state = scaleHistoryParams;
        this.callback = statsRequestCallback;
    }
}
