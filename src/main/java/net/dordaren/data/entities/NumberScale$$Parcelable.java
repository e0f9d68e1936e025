/*
 * Lets Android pass a NumberScale through a Parcel by writing its twelve fields in a fixed order
 * and reading them back in the same order. The write and read methods each use an ObjectIndexList
 * that maps instances to integer indexes. The first time an instance is met, its index is written
 * and then its fields; after that, only the index is written. The read method mirrors this: it
 * reserves a placeholder slot, reads the fields, builds the object and then fills the slot. The
 * Parcel carries no field names, so the order of writes and reads must match exactly.
 */
package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.OffsetDateTime;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;
import app.util2.ThemeColors;
import form.FormGroup;
import org.parceler.ParcelerRuntimeException;

public class NumberScale$$Parcelable
        implements Parcelable, ParcelHolder<NumberScale>
{

    /**
     * The wrapped instance, set by the constructor and returned by getParcel.
     */
    private NumberScale numberScale$$0;

    public NumberScale$$Parcelable(NumberScale numberScale$$0) {
        this.numberScale$$0 = numberScale$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // Each top-level write starts a new identity list, so indexes only have meaning within
        // this one parcel.
        write(numberScale$$0, parcel$$2, flags, new ObjectIndexList());
    }

    /**
     * Writes either a back-reference or a full record. For example, with an empty list, the first
     * call writes the index that add returns and then the fields; a second call for the same
     * instance writes only that index.
     */
    public static void write(NumberScale numberScale$$4, Parcel parcel$$5, int flags$$0, ObjectIndexList identityMap$$0) {
        int identity$$0 = identityMap$$0.indexOf(numberScale$$4);
        if (identity$$0 != -1) {
            parcel$$5.writeInt(identity$$0);
        } else {
            // The index goes before the fields so that read can register the slot before it
            // decodes them.
            parcel$$5.writeInt(identityMap$$0.add(numberScale$$4));
            parcel$$5.writeLong(numberScale$$4.getId());
            parcel$$5.writeInt(numberScale$$4.getFormOrder());
            parcel$$5.writeString(numberScale$$4.getName());
            parcel$$5.writeInt(numberScale$$4.getPredefinedId());
            ThemeColors color$$0 = numberScale$$4.getColor();
            // Enums are written by their constant name, and a null enum is written as a null
            // string. If a ThemeColors constant is renamed after a parcel is written, that parcel
            // no longer matches Enum.valueOf on read.
            parcel$$5.writeString((color$$0 == null) ? null : color$$0.name());
            parcel$$5.writeInt(numberScale$$4.getState());
            parcel$$5.writeFloat(numberScale$$4.getMinimum());
            parcel$$5.writeFloat(numberScale$$4.getMaximum());
            parcel$$5.writeFloat(numberScale$$4.getStep());
            parcel$$5.writeString(numberScale$$4.getUnit());
            // createdAt goes through Java serialization, so read has to cast the result back to
            // OffsetDateTime.
            parcel$$5.writeSerializable(numberScale$$4.getCreatedAt());
            FormGroup formGroup$$0 = numberScale$$4.getFormGroup();
            parcel$$5.writeString((formGroup$$0 == null) ? null : formGroup$$0.name());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public NumberScale getParcel() {
        return numberScale$$0;
    }

    public static final Creator<NumberScale$$Parcelable> CREATOR = new Creator<NumberScale$$Parcelable>() {
        @Override
        public NumberScale$$Parcelable createFromParcel(Parcel parcel$$4) {
            // A new identity list, matching the one that writeToParcel starts with.
            return new NumberScale$$Parcelable(read(parcel$$4, new ObjectIndexList()));
        }

        @Override
        public NumberScale$$Parcelable[] newArray(int size) {
            return new NumberScale$$Parcelable[size];
        }
    };

    public static NumberScale read(Parcel parcel$$7, ObjectIndexList identityMap$$1) {
        NumberScale numberScale$$2;
        int identity$$2 = parcel$$7.readInt();
        // A known index means the instance was already built earlier in this parcel, so it is
        // returned without reading any fields.
        if (identityMap$$1.hasIndex(identity$$2)) {
            // A slot that still holds a placeholder belongs to an object whose fields are still
            // being read, so there is no finished instance to return yet.
            if (identityMap$$1.isPlaceholder(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NumberScale) identityMap$$1.items.get(identity$$2);
        } else {
            // The slot is reserved before the fields are read, which keeps this list's add order
            // in step with the order used by write.
            int identity$$4 = identityMap$$1.add(ObjectIndexList.placeholder);
            long id$$5 = parcel$$7.readLong();
            int formOrder$$5 = parcel$$7.readInt();
            String name$$7 = parcel$$7.readString();
            int predefinedId$$5 = parcel$$7.readInt();
            String colorName$$0 = parcel$$7.readString();
            // Enum.valueOf throws IllegalArgumentException when the name has no matching constant.
            ThemeColors color$$4 = (colorName$$0 == null) ? null : Enum.valueOf(ThemeColors.class, colorName$$0);
            int state$$5 = parcel$$7.readInt();
            float minimum$$4 = parcel$$7.readFloat();
            float maximum$$4 = parcel$$7.readFloat();
            float step$$4 = parcel$$7.readFloat();
            String unit$$5 = parcel$$7.readString();
            OffsetDateTime createdAt$$5 = (OffsetDateTime) parcel$$7.readSerializable();
            String formGroupName$$0 = parcel$$7.readString();
            FormGroup formGroup$$5 = (formGroupName$$0 == null) ? null : Enum.valueOf(FormGroup.class, formGroupName$$0);
            numberScale$$2 = new NumberScale(id$$5, formOrder$$5, name$$7, predefinedId$$5, color$$4, state$$5, minimum$$4, maximum$$4, step$$4, unit$$5, createdAt$$5, formGroup$$5);
            // Both the reserved slot and the index read from the parcel receive the finished
            // object. When write and read add entries in the same order, these two indexes are the
            // same.
            identityMap$$1.setAt(identity$$4, numberScale$$2);
            identityMap$$1.setAt(identity$$2, numberScale$$2);
            return numberScale$$2;
        }
    }

}
