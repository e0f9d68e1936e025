/*
 * Counts the day entries in a list that have a first asset, treating a null list as 0. Every item
 * is cast to DayEntry.
 */
package app.calendar;

import java.util.List;

import net.dordaren.data.entities.DayEntry;

import counter.CounterFactory;

public final class PhotoCounter implements CounterFactory
{

    @Override
    public int count(List list)
    {
        int result = 0;
        if (list != null)
        {
            for (Object item : list)
            {
                DayEntry other = (DayEntry) item;
                boolean hasPhoto = other.getFirstAsset() != null;
                result += hasPhoto ? 1 : 0;
            }
        }
        return result;
    }

}
