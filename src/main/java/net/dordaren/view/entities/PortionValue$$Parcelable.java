/*
 * Wraps a PortionValue so it can be sent through an Android Parcel as an object index followed by
 * its float portion count. write and read share one ObjectIndexList per parcel, so an instance
 * already written is sent again as its index alone and read hands back the instance it already
 * built. read reserves a placeholder slot before it builds the value, so reaching that placeholder
 * again means an instance loop, and reading stops with a ParcelerRuntimeException.
 */
package net.dordaren.view.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

public class PortionValue$$Parcelable implements Parcelable, ParcelHolder<PortionValue>
{
    /**
     * The wrapped value; getParcel returns it and writeToParcel serializes it.
     */
    private PortionValue portionValue;

    public PortionValue$$Parcelable(PortionValue portionValue)
    {
        this.portionValue = portionValue;
    }

    @Override
    public PortionValue getParcel()
    {
        return portionValue;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Each top-level write starts from an empty index list, so repeated instances are only
        // tracked within this one parcel.
        write(portionValue, parcel, flags, new ObjectIndexList());
    }

    public static void write(PortionValue value, Parcel parcel, int flags, ObjectIndexList objectIndexList)
    {
        // -1 means this instance has not been written through this list yet; otherwise only its
        // index goes out and the body is skipped.
        int index = objectIndexList.indexOf(value);
        if (index != -1)
        {
            parcel.writeInt(index);
            return;
        }

        // The index goes out before the body, which is the order read expects. For example, the
        // first value gets index 0, so the parcel holds 0 and then the portions.
        index = objectIndexList.add(value);
        parcel.writeInt(index);

        parcel.writeFloat(value.getPortions());
    }

    public static PortionValue read(Parcel parcel, ObjectIndexList objectIndexList)
    {
        int index = parcel.readInt();
        // A known index means the body was never written for it, so the instance built earlier is
        // returned.
        if (objectIndexList.hasIndex(index))
        {
            if (objectIndexList.isPlaceholder(index))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PortionValue) objectIndexList.items.get(index);
        }

        // The slot is reserved before the fields are read, so a nested read of this same index
        // hits the placeholder check above.
        int reservedIndex = objectIndexList.add(ObjectIndexList.placeholder);

        float portions = parcel.readFloat();

        PortionValue value = new PortionValue(portions);
        // The reserved slot and the index taken from the parcel both get the built value, so a
        // later reference to either one resolves to it.
        objectIndexList.setAt(reservedIndex, value);
        objectIndexList.setAt(index, value);

        return value;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<PortionValue$$Parcelable> CREATOR = new Creator<PortionValue$$Parcelable>()
    {
        @Override
        public PortionValue$$Parcelable createFromParcel(Parcel parcel)
        {
            // Reading starts from a new list, matching writeToParcel, which also starts from an
            // empty one.
            return new PortionValue$$Parcelable(read(parcel, new ObjectIndexList()));
        }

        @Override
        public PortionValue$$Parcelable[] newArray(int size)
        {
            return new PortionValue$$Parcelable[size];
        }
    };
}
