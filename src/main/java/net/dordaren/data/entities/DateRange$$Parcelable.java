/*
 * Carries a DateRange through an Android Parcel. CREATOR and writeToParcel each start with an
 * empty ObjectIndexList and pass it to the static read and write. Those two methods must handle
 * values in the same order: an identity int, then the start date, then the end date, each as a
 * serializable value. The index list lets a range that appears more than once in one parcel be
 * written in full only the first time, with later occurrences sent as its index.
 */
package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDate;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

import org.parceler.ParcelerRuntimeException;

public class DateRange$$Parcelable implements Parcelable, ParcelHolder<DateRange> {

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<DateRange$$Parcelable> CREATOR = new Parcelable.Creator<DateRange$$Parcelable>() {
        @Override
        public DateRange$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel gets its own empty index list, so indices never carry over
            // from one parcel to another.
            return new DateRange$$Parcelable(read(parcel, new ObjectIndexList()));
        }

        @Override
        public DateRange$$Parcelable[] newArray(int size) {
            return new DateRange$$Parcelable[size];
        }
    };
    private DateRange dateRange$$0;

    public DateRange$$Parcelable(DateRange dateRange$$2) {
        dateRange$$0 = dateRange$$2;
    }

    @Override
    public DateRange getParcel() {
        return dateRange$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(dateRange$$0, parcel, flags, new ObjectIndexList());
    }

    public static DateRange read(Parcel parcel, ObjectIndexList identityMap) {
        int identity = parcel.readInt();
        // An index the map already holds means the writer sent only a back-reference. A
        // placeholder at that index means the range is still being built, and that is reported as
        // a loop instead of handing back an unfinished object.
        if (identityMap.hasIndex(identity)) {
            if (identityMap.isPlaceholder(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DateRange) identityMap.items.get(identity);
        }
        // The slot is reserved before the dates are read, so a reference back to this range while
        // it is being built hits the placeholder check above.
        int pos = identityMap.add(ObjectIndexList.placeholder);
        LocalDate from = (LocalDate) parcel.readSerializable();
        LocalDate to = (LocalDate) parcel.readSerializable();
        DateRange dateRange$$10 = new DateRange(from, to);
        identityMap.setAt(pos, dateRange$$10);
        identityMap.setAt(identity, dateRange$$10);
        return dateRange$$10;
    }

    public static void write(DateRange dateRange$$13, Parcel parcel, int flags, ObjectIndexList identityMap) {
        int identity = identityMap.indexOf(dateRange$$13);
        // indexOf gives -1 when this range has not yet been written to the current parcel;
        // otherwise only its index goes out, and read resolves it from its own map.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.add(dateRange$$13));
        parcel.writeSerializable(dateRange$$13.getFrom());
        parcel.writeSerializable(dateRange$$13.getTo());
    }
}
