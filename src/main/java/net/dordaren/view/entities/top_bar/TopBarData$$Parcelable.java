/*
 * Serializes a TopBarData into a Parcel as an object index followed by its three LocalDate fields,
 * and rebuilds it by reading them back in the same order. An ObjectIndexList passed through write
 * and read lets a repeated instance be sent as its index alone. A placeholder reserved during read
 * turns a self-reference into a ParcelerRuntimeException. The dates go through writeSerializable
 * and readSerializable, which relies on LocalDate being Serializable.
 */
package net.dordaren.view.entities.top_bar;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDate;

import org.parceler.ParcelerRuntimeException;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

public class TopBarData$$Parcelable implements Parcelable, ParcelHolder<TopBarData>
{
    /**
     * The wrapped value that getParcel returns and writeToParcel serializes.
     */
    private TopBarData topBarData;

    public TopBarData$$Parcelable(TopBarData topBarData)
    {
        this.topBarData = topBarData;
    }

    @Override
    public TopBarData getParcel()
    {
        return topBarData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // A fresh list per top-level write means shared instances are only detected within this
        // parcel.
        write(topBarData, parcel, flags, new ObjectIndexList());
    }

    public static void write(TopBarData value, Parcel parcel, int flags, ObjectIndexList objectIndexList)
    {
        // If this instance was already written, only its index goes out and no dates follow.
        int index = objectIndexList.indexOf(value);
        if (index != -1)
        {
            parcel.writeInt(index);
            return;
        }

        index = objectIndexList.add(value);
        parcel.writeInt(index);

        // The order here must stay oldest, newest, visible, because read takes the dates
        // positionally; swapping any two would rebuild the object with dates in the wrong roles.
        parcel.writeSerializable(value.getOldestDate());
        parcel.writeSerializable(value.getNewestDate());
        parcel.writeSerializable(value.getVisibleDate());
    }

    public static TopBarData read(Parcel parcel, ObjectIndexList objectIndexList)
    {
        int index = parcel.readInt();

        // An index seen before refers to an object built earlier in this read, so no dates follow
        // it in the parcel.
        if (objectIndexList.hasIndex(index))
        {
            if (objectIndexList.isPlaceholder(index))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TopBarData) objectIndexList.items.get(index);
        }

        // Reserving a placeholder first lets a nested read of the same index be detected as a
        // loop.
        int reservedIndex = objectIndexList.add(ObjectIndexList.placeholder);

        // The casts expect the writer to have stored LocalDate values; a null date written by
        // write comes back as null.
        LocalDate oldestDate = (LocalDate) parcel.readSerializable();
        LocalDate newestDate = (LocalDate) parcel.readSerializable();
        LocalDate visibleDate = (LocalDate) parcel.readSerializable();

        TopBarData value = new TopBarData(oldestDate, newestDate, visibleDate);
        // Both the reserved slot and the written index resolve to the finished value from here on.
        objectIndexList.setAt(reservedIndex, value);
        objectIndexList.setAt(index, value);

        return value;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<TopBarData$$Parcelable> CREATOR = new Creator<TopBarData$$Parcelable>()
    {
        @Override
        public TopBarData$$Parcelable createFromParcel(Parcel parcel)
        {
            // Reading starts from an empty list, matching the empty list that writeToParcel uses.
            return new TopBarData$$Parcelable(read(parcel, new ObjectIndexList()));
        }

        @Override
        public TopBarData$$Parcelable[] newArray(int size)
        {
            return new TopBarData$$Parcelable[size];
        }
    };
}
