/*
 * Lets Android pass a NumberScaleValue through a Parcel as the scale id plus a nullable Float. An
 * ObjectIndexList is used so that an instance met again is written only as its index. The read
 * method reserves a placeholder slot, decodes the fields in the same order, builds the value, and
 * then fills the slot.
 */
package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;
import org.parceler.ParcelerRuntimeException;

public class NumberScaleValue$$Parcelable
        implements Parcelable, ParcelHolder<NumberScaleValue>
{

    private NumberScaleValue numberScaleValue$$0;

    public NumberScaleValue$$Parcelable(NumberScaleValue numberScaleValue$$0) {
        this.numberScaleValue$$0 = numberScaleValue$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(numberScaleValue$$0, parcel$$2, flags, new ObjectIndexList());
    }

    /**
     * Writes the index, then, only the first time an instance is seen, the scale id, a null marker
     * and the float.
     */
    public static void write(NumberScaleValue numberScaleValue$$4, Parcel parcel$$5, int flags$$0, ObjectIndexList identityMap$$0) {
        int identity$$0 = identityMap$$0.indexOf(numberScaleValue$$4);
        if (identity$$0 != -1) {
            parcel$$5.writeInt(identity$$0);
        } else {
            parcel$$5.writeInt(identityMap$$0.add(numberScaleValue$$4));
            parcel$$5.writeLong(numberScaleValue$$4.getNumberScaleId());
            // A nullable Float needs a marker. A value of 4.5 writes 1 and then 4.5, while null
            // writes only -1.
            if (numberScaleValue$$4.getValue() == null) {
                parcel$$5.writeInt(-1);
            } else {
                parcel$$5.writeInt(1);
                parcel$$5.writeFloat(numberScaleValue$$4.getValue());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public NumberScaleValue getParcel() {
        return numberScaleValue$$0;
    }

    public static final Creator<NumberScaleValue$$Parcelable> CREATOR = new Creator<NumberScaleValue$$Parcelable>() {
        @Override
        public NumberScaleValue$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new NumberScaleValue$$Parcelable(read(parcel$$4, new ObjectIndexList()));
        }

        @Override
        public NumberScaleValue$$Parcelable[] newArray(int size) {
            return new NumberScaleValue$$Parcelable[size];
        }
    };

    /**
     * Reads back what write produced, in the same order.
     */
    public static NumberScaleValue read(Parcel parcel$$7, ObjectIndexList identityMap$$1) {
        NumberScaleValue numberScaleValue$$2;
        int identity$$2 = parcel$$7.readInt();
        if (identityMap$$1.hasIndex(identity$$2)) {
            if (identityMap$$1.isPlaceholder(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NumberScaleValue) identityMap$$1.items.get(identity$$2);
        } else {
            // The slot is reserved before decoding, which keeps the indexes in step with write's
            // add calls.
            int identity$$4 = identityMap$$1.add(ObjectIndexList.placeholder);
            long numberScaleId$$2 = parcel$$7.readLong();
            Float value$$4;
            // Any negative marker means null, and no float follows it, so the marker and the float
            // must stay paired.
            if (parcel$$7.readInt() < 0) {
                value$$4 = null;
            } else {
                value$$4 = parcel$$7.readFloat();
            }
            // The unique id is not in the parcel; the constructor derives it again from the scale
            // id.
            numberScaleValue$$2 = new NumberScaleValue(numberScaleId$$2, value$$4);
            identityMap$$1.setAt(identity$$4, numberScaleValue$$2);
            identityMap$$1.setAt(identity$$2, numberScaleValue$$2);
            return numberScaleValue$$2;
        }
    }

}
