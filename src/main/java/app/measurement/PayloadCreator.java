/*
 * Converts an Event to and from safe-parcel form. The static writeToParcel stores name, params,
 * origin and timestampMillis as field ids 2, 3, 4 and 5. createFromParcel reads those same ids
 * back in any order before building the Event, so the two id mappings must stay in step.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import parcel.SpecialOffers;

public final class PayloadCreator implements Parcelable.Creator {
    public static void writeToParcel(Event event, Parcel parcel, int flags) {
        String name = event.name;
        int headerStart = SpecialOffers.beginHeader(parcel, 20293);
        SpecialOffers.writeString(parcel, 2, name);
        SpecialOffers.writeParcelable(parcel, 3, event.params, flags);
        SpecialOffers.writeString(parcel, 4, event.origin);
        long timestampMillis = event.timestampMillis;
        SpecialOffers.writeHeader(parcel, 5, 8);
        parcel.writeLong(timestampMillis);
        SpecialOffers.finishHeader(parcel, headerStart);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: timestamp 0, everything else null.
        long timestampMillis = 0;
        String name = null;
        EventParams eventParams = null;
        String origin = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c != 2) {
                if (c != 3) {
                    if (c != 4) {
                        if (c != 5) {
                            // Unknown field ids are skipped over rather than failing the read.
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            timestampMillis = SafeParcelReader.readLong(parcel, header);
                        }
                    } else {
                        origin = SafeParcelReader.createString(parcel, header);
                    }
                } else {
                    // params is decoded through EventParams.CREATOR, matching the writeParcelable
                    // call in writeToParcel.
                    eventParams = SafeParcelReader.createParcelable(parcel, header, EventParams.CREATOR);
                }
            } else {
                name = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws if reading ran past the end recorded in the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Event(name, eventParams, origin, timestampMillis);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Event[size];
    }
}
