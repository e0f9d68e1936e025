/*
 * Moves an OldMealTime through an Android Parcel, writing and reading its fields in one fixed
 * order. Both directions share one IdentityCollection per parcel operation. write emits only the
 * key of an instance it has already written. read resolves that key to the instance built earlier,
 * or stops when it finds a reference loop.
 */
package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalTime;
import java.time.OffsetDateTime;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import app.store.DateTimeValue;

public class OldMealTime$$Parcelable implements Parcelable, ParcelWrapper<OldMealTime> {
    public static final Parcelable.Creator<OldMealTime$$Parcelable> CREATOR =
        new Parcelable.Creator<OldMealTime$$Parcelable>() {
            public OldMealTime$$Parcelable createFromParcel(Parcel source) {
                // Each call gets a fresh registry, so identity is tracked only within this one
                // parcel.
                return new OldMealTime$$Parcelable(read(source, new IdentityCollection()));
            }

            public OldMealTime$$Parcelable[] newArray(int size) {
                return new OldMealTime$$Parcelable[size];
            }
        };

    private OldMealTime oldMealTime;

    public OldMealTime$$Parcelable(OldMealTime oldMealTime) {
        this.oldMealTime = oldMealTime;
    }

    public static OldMealTime read(Parcel parcel, IdentityCollection parcelRegistry) {
        int existingId = parcel.readInt();
        if (parcelRegistry.containsKey(existingId)) {
            // A reserved key marks an instance that is still being built, which means it refers
            // back to itself.
            if (parcelRegistry.isReserved(existingId)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (OldMealTime) parcelRegistry.get(existingId);
            }
        } else {
            // The key is reserved first so that a nested read of this instance hits the loop check
            // above. The reads below must match write in order and type, or every later field
            // shifts.
            int id = parcelRegistry.reserve();
            long _id = parcel.readLong();
            String _name = parcel.readString();
            int _iconId = parcel.readInt();
            LocalTime _startTime = (LocalTime) parcel.readSerializable();
            boolean _isReminderEnabled = parcel.readInt() == 1;
            LocalTime _reminderTime = (LocalTime) parcel.readSerializable();
            OffsetDateTime _createdAt = (OffsetDateTime) parcel.readSerializable();
            String mealTime = parcel.readString();
            DateTimeValue _mealTime = mealTime == null ? null : DateTimeValue.valueOf(mealTime);
            OldMealTime mealTime2 = new OldMealTime(_id, _name, _iconId, _startTime, _isReminderEnabled, _reminderTime, _createdAt, _mealTime);
            // The instance is stored under both keys so that later back-references in the stream
            // resolve to it.
            parcelRegistry.put(id, mealTime2);
            parcelRegistry.put(existingId, mealTime2);
            return mealTime2;
        }
    }

    public static void write(OldMealTime oldMealTime, Parcel parcel, int flags, IdentityCollection parcelRegistry) {
        // -1 means this instance has not been written in this registry yet; otherwise only its key
        // goes out.
        int id = parcelRegistry.getKey(oldMealTime);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // put returns a new key, which read then takes as existingId.
            parcel.writeInt(parcelRegistry.put(oldMealTime));
            parcel.writeLong(oldMealTime.getId());
            parcel.writeString(oldMealTime.getDatabaseName());
            parcel.writeInt(oldMealTime.getIconId());
            parcel.writeSerializable(oldMealTime.getStartTime());
            parcel.writeInt(oldMealTime.getIsReminderEnabled() ? 1 : 0);
            parcel.writeSerializable(oldMealTime.getReminderTime());
            parcel.writeSerializable(oldMealTime.getCreatedAt());
            DateTimeValue mealTime = oldMealTime.getMealTime();
            // The value is sent as its name string and rebuilt with valueOf; null stays null both
            // ways.
            parcel.writeString(mealTime == null ? null : mealTime.name());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        write(oldMealTime, dest, flags, new IdentityCollection());
    }

    @Override
    public OldMealTime getParcel() {
        return oldMealTime;
    }
}
