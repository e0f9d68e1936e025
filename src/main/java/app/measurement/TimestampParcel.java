/*
 * Safe-parcelable value of a status code and two millisecond longs, written by writeToParcel and
 * read back through CREATOR.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.SpecialOffers;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class TimestampParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TimestampParcel> CREATOR = new TimedParcelCreator();
    public final int status;
    public final long timestampMillis;
    public final long durationMillis;

    /**
     * The argument order is status, timestamp, duration, whereas the parcel stores timestamp as
     * field 1, status as field 2 and duration as field 3.
     */
    public TimestampParcel(int status, long timestampMillis, long durationMillis) {
        this.timestampMillis = timestampMillis;
        this.status = status;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SpecialOffers.beginHeader(parcel, 20293);
        // Each header's size matches the value after it: 8 bytes for the longs, 4 for the int.
        SpecialOffers.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.timestampMillis);
        SpecialOffers.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.status);
        SpecialOffers.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.durationMillis);
        SpecialOffers.finishHeader(parcel, headerStart);
    }
}
