/*
 * Calendar filter that marks days containing a photo, tied to one PhotoFormEntity that supplies
 * its identifier, name and color. Availability comes from the current photo form in
 * PhotoFormStore, not the held one, and an active form yields a new filter around it. matchDay
 * marks a day on its first entry with a first asset, and PhotoCounter counts such entries.
 */
package app.calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.time.LocalDate;
import java.util.Set;

import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.MultiDayEntry;
import net.dordaren.data.entities.PhotoFormEntity;

import calendar.entries.DayEntry2;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.core2.DataRequests;
import app.di2.Modules;
import app.photo2.PhotoFormStore;
import counter.CounterFactory;

public final class PhotoFilter implements ValueFilterOption<Void>
{

    public final PhotoFormEntity photoForm;

    public PhotoFilter(PhotoFormEntity photoForm)
    {
        this.photoForm = photoForm;
    }

    @Override
    public void checkAvailability(DataRequests dataRequests, Set<String> resolved, ResultListener<FilterOption> callback)
    {
        // The held photoForm field is not consulted here. Whatever PhotoFormStore returns now
        // decides availability and becomes the new filter's form.
        PhotoFormStore photoFormStore = Modules.get(PhotoFormStore.class);
        PhotoFormEntity photoForm = photoFormStore.getPhotoForm();
        callback.onResult(photoForm.isActive() ? new PhotoFilter(photoForm) : null);
    }

    @Override
    public DayEntry2 matchDay(Context context, MultiDayEntry day, Void additionalValue)
    {
        if (day.m_dayEntries != null)
        {
            for (DayEntry entry : day.m_dayEntries)
            {
                // Only the presence of a first asset matters. The marker is built from the first
                // such entry, and the rest of the day is not scanned.
                if (entry.getFirstAsset() != null)
                {
                    LocalDate date = day.m_localDate;
                    int color = getColor(context);
                    // A missing date is reported and replaced with today, so the day still gets a
                    // marker.
                    if (date == null)
                    {
                        ErrorReporter.report(new RuntimeException("Day number is missing!"));
                        date = LocalDate.now();
                    }
                    DayEntry2 item = new DayEntry2();
                    item.date = date;
                    item.rating = color;
                    item.hasPhotos = true;
                    item.hasNote = false;
                    item.durationMinutes = -1;
                    item.steps = 0;
                    item.isSynced = false;
                    item.isLocked = false;
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public String getUniqueId()
    {
        return photoForm.getUniqueId();
    }

    @Override
    public String getSelectedKey()
    {
        // All photo filters share this selected key, while getUniqueId comes from the form.
        return "calendar_photo_selected";
    }

    @Override
    public int getColor(Context context)
    {
        return context.getColor(photoForm.getColor().colorRes);
    }

    @Override
    public String getName(Context context)
    {
        return photoForm.getName();
    }

    @Override
    public String getSubtitle(Context context)
    {
        return context.getString(R.string.photo);
    }

    @Override
    public Drawable getIcon(Context context)
    {
        return null;
    }

    @Override
    public CounterFactory createCounter() {
        return new PhotoCounter();
    }

}
