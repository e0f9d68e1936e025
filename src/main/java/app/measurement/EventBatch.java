/*
 * Safe-parcelable record of a timestamp, an optional byte payload, a name, a parameter Bundle, a
 * count, a duration and an extra string, with CREATOR handling reads. writeToParcel emits these as
 * field ids 1 to 7 in order. data and extraInfo are not final and can be replaced after
 * construction.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.SpecialOffers;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class EventBatch extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EventBatch> CREATOR = new EventParcelCreator();
    public byte[] data;
    public final int count;
    public final String name;
    public final Bundle params;
    public String extraInfo;
    public final long timestampMillis;
    public final long durationMillis;

    public EventBatch(long timestampMillis, byte[] data, String name, Bundle params, int count, long durationMillis, String extraInfo) {
        this.timestampMillis = timestampMillis;
        this.data = data;
        this.name = name;
        this.params = params;
        this.count = count;
        this.durationMillis = durationMillis;
        this.extraInfo = extraInfo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is passed to finishHeader at the end, so every field write
        // must fall between the two calls.
        int headerStart = SpecialOffers.beginHeader(parcel, 20293);
        // The size argument must match the value written next: 8 for a long, 4 for an int.
        SpecialOffers.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.timestampMillis);
        byte[] bytes = this.data;
        // A null data array leaves field 2 out of the parcel entirely.
        if (bytes != null) {
            int arrayStart = SpecialOffers.beginHeader(parcel, 2);
            parcel.writeByteArray(bytes);
            SpecialOffers.finishHeader(parcel, arrayStart);
        }
        SpecialOffers.writeString(parcel, 3, this.name);
        SpecialOffers.writeBundle(parcel, 4, this.params);
        SpecialOffers.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.count);
        SpecialOffers.writeHeader(parcel, 6, 8);
        parcel.writeLong(this.durationMillis);
        SpecialOffers.writeString(parcel, 7, this.extraInfo);
        SpecialOffers.finishHeader(parcel, headerStart);
    }
}
