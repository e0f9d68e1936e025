/*
 * Moves a DateTimeRange through an Android Parcel as an identity int followed by the start and end
 * date-times as serializable values. The static read and write share that layout, so the two must
 * change together. Both work through an ObjectIndexList, so that a range met again within the same
 * parcel is written once and afterwards referenced by its index.
 */
package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDateTime;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

import org.parceler.ParcelerRuntimeException;

public class DateTimeRange$$Parcelable implements Parcelable, ParcelHolder<DateTimeRange> {

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<DateTimeRange$$Parcelable> CREATOR = new Parcelable.Creator<DateTimeRange$$Parcelable>() {
        @Override
        public DateTimeRange$$Parcelable createFromParcel(Parcel parcel) {
            // A new, empty index list is used for each top-level unparcel, so indices from an
            // earlier parcel cannot resolve here.
            return new DateTimeRange$$Parcelable(read(parcel, new ObjectIndexList()));
        }

        @Override
        public DateTimeRange$$Parcelable[] newArray(int size) {
            return new DateTimeRange$$Parcelable[size];
        }
    };
    private DateTimeRange dateTimeRange$$0;

    public DateTimeRange$$Parcelable(DateTimeRange dateTimeRange$$2) {
        dateTimeRange$$0 = dateTimeRange$$2;
    }

    @Override
    public DateTimeRange getParcel() {
        return dateTimeRange$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(dateTimeRange$$0, parcel, flags, new ObjectIndexList());
    }

    public static DateTimeRange read(Parcel parcel, ObjectIndexList identityMap) {
        int identity = parcel.readInt();
        // A known index is either a finished range, which is returned as the same instance, or a
        // placeholder for one still being built, which makes reading stop with an exception.
        if (identityMap.hasIndex(identity)) {
            if (identityMap.isPlaceholder(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DateTimeRange) identityMap.items.get(identity);
        }
        // Reserving the slot first means any reference to this range met while its fields are read
        // sees the placeholder.
        int pos = identityMap.add(ObjectIndexList.placeholder);
        LocalDateTime from = (LocalDateTime) parcel.readSerializable();
        LocalDateTime to = (LocalDateTime) parcel.readSerializable();
        DateTimeRange dateTimeRange$$10 = new DateTimeRange(from, to);
        identityMap.setAt(pos, dateTimeRange$$10);
        // The range is stored under the writer's index as well as under its own slot, so later
        // back-references carrying that index find it.
        identityMap.setAt(identity, dateTimeRange$$10);
        return dateTimeRange$$10;
    }

    public static void write(DateTimeRange dateTimeRange$$13, Parcel parcel, int flags, ObjectIndexList identityMap) {
        int identity = identityMap.indexOf(dateTimeRange$$13);
        // A range already recorded in this parcel is written as its index alone, with no date-time
        // values after it.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.add(dateTimeRange$$13));
        parcel.writeSerializable(dateTimeRange$$13.getFrom());
        parcel.writeSerializable(dateTimeRange$$13.getTo());
    }
}
