/*
 * Writes a Fast into an Android Parcel and rebuilds it, using the same indexing scheme as
 * DrinkEntry$$Parcelable. writeToParcel and CREATOR each create a fresh ObjectIndexList for one
 * parcel. The static write and read put an int index before each object, so a repeated instance is
 * stored once and restored as the same object. write emits id, start, end, goal and createdAt in
 * that order, and read must consume them in the same order.
 */
package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;
import org.parceler.ParcelerRuntimeException;

public class Fast$$Parcelable implements Parcelable, ParcelHolder<Fast> {

    private Fast fast;

    public Fast$$Parcelable(Fast fast) {
        this.fast = fast;
    }

    @Override
    public Fast getParcel() {
        return fast;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(fast, parcel, flags, new ObjectIndexList());
    }

    /**
     * A known instance gets only its index. A new one is registered before its fields, and the
     * slot index returned by add is what gets written.
     */
    public static void write(Fast fast, Parcel parcel, int flags, ObjectIndexList _indices) {
        int index = _indices.indexOf(fast);
        if (index != -1) {
            parcel.writeInt(index);
        } else {
            index = _indices.add(fast);
            parcel.writeInt(index);
            parcel.writeLong(fast.getId());
            parcel.writeSerializable(fast.getStartDateTime());
            // The end date-time is null for a fast that is still running. writeSerializable
            // carries the null, and read gets null back.
            parcel.writeSerializable(fast.getEndDateTime());
            // The goal is written as a plain int between two serialized values, so read must call
            // readInt at exactly this position.
            parcel.writeInt(fast.getGoalNumberOfHours());
            parcel.writeSerializable(fast.getCreatedAt());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Fast$$Parcelable> CREATOR = new Creator<Fast$$Parcelable>() {

        @Override
        public Fast$$Parcelable createFromParcel(Parcel parcel) {
            return new Fast$$Parcelable(read(parcel, new ObjectIndexList()));
        }

        @Override
        public Fast$$Parcelable[] newArray(int size) {
            return new Fast$$Parcelable[size];
        }
    };

    public static Fast read(Parcel parcel, ObjectIndexList _indices) {
        int index = parcel.readInt();
        // An index that is already present means this fast appeared earlier in the same parcel. If
        // its slot still holds the placeholder, the object refers back to itself while its
        // constructor arguments are being read, and that cannot be resolved.
        if (_indices.hasIndex(index)) {
            if (_indices.isPlaceholder(index))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (Fast) _indices.items.get(index);
        } else {
            // reserve a slot so that a reference back to this instance is detected as a loop
            int realId = _indices.add(ObjectIndexList.placeholder);

            long id = parcel.readLong();
            LocalDateTime startDateTime   = (LocalDateTime) parcel.readSerializable();
            LocalDateTime endDateTime     = (LocalDateTime) parcel.readSerializable();
            int           goalNumberOfMin = parcel.readInt();
            OffsetDateTime createdAt      = (OffsetDateTime) parcel.readSerializable();

            // All fields are gathered before construction because Fast is built only through its
            // constructor. setAt then swaps the placeholder for the finished object.
            Fast fast = new Fast(id, startDateTime, endDateTime, goalNumberOfMin, createdAt);
            _indices.setAt(realId, fast);
            _indices.setAt(index, fast);
            return fast;
        }
    }

}
