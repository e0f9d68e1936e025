/*
 * Packs a MealTime into an Android Parcel and rebuilds it from one. The static write and read
 * methods share an ObjectIndexList created per top-level call. Each instance is written as an int
 * index followed, the first time only, by its fields. The boolean is encoded as an int and the
 * optional DateTimeValue as its enum name. read must consume the fields in the order write
 * produced them.
 */
package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ym.ObjectIndexList;
import org.parceler.ParcelWrapper;
import app.store.DateTimeValue;

import org.parceler.ParcelerRuntimeException;

public class MealTime$$Parcelable
    implements Parcelable, ParcelWrapper<net.dordaren.data.entities.MealTime>
{

    /**
     * The wrapped meal time, serialized by writeToParcel and returned by getParcel.
     */
    private net.dordaren.data.entities.MealTime mealTime;
    /**
     * Android finds this field by the name CREATOR. Each createFromParcel starts with a fresh IdentityCollection.
     */
    public static final Creator<net.dordaren.data.entities.MealTime$$Parcelable> CREATOR = new Creator<net.dordaren.data.entities.MealTime$$Parcelable>() {


        @Override
        public net.dordaren.data.entities.MealTime$$Parcelable createFromParcel(Parcel parcel)
        {
            return new net.dordaren.data.entities.MealTime$$Parcelable(net.dordaren.data.entities.MealTime$$Parcelable.read(parcel, new ObjectIndexList()));
        }

        @Override
        public net.dordaren.data.entities.MealTime$$Parcelable[] newArray(int size)
        {
            return new net.dordaren.data.entities.MealTime$$Parcelable[size];
        }

    }
    ;

    public MealTime$$Parcelable(net.dordaren.data.entities.MealTime mealTime)
    {
        this.mealTime = mealTime;
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because no file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(mealTime, parcel, flags, new ObjectIndexList());
    }

    public static void write(net.dordaren.data.entities.MealTime mealTime, Parcel parcel, int flags, ObjectIndexList identityMap)
    {
        // -1 means this meal time has not appeared earlier in the current parcel, so all its
        // fields are written after the new index.
        int identity = identityMap.indexOf(mealTime);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The object is added before its index is written, so the index written is its
            // position in the list.
            identityMap.items.add(mealTime);
            parcel.writeInt((identityMap.items.size()-1));
            parcel.writeLong(mealTime.getId());
            parcel.writeString(mealTime.getName());
            parcel.writeInt(mealTime.getIconId());
            parcel.writeSerializable(mealTime.getStartTime());
            // Parcel has no plain boolean writer here, so true goes out as 1 and false as 0.
            parcel.writeInt(mealTime.getIsReminderEnabled()?1:0);
            parcel.writeSerializable(mealTime.getReminderTime());
            parcel.writeSerializable(mealTime.getCreatedAt());
            // The optional predefined value travels as its enum name, or as a null string when
            // absent.
            DateTimeValue predefinedMealTime = mealTime.getPredefinedMealTime();
            String predefinedMealTimeName;
            if (predefinedMealTime == null) {
                predefinedMealTimeName = (null);
            } else {
                predefinedMealTimeName = predefinedMealTime.name();
            }
            parcel.writeString(predefinedMealTimeName);
        }
    }

    @Override
    public net.dordaren.data.entities.MealTime getParcel() {
        return mealTime;
    }

    public static net.dordaren.data.entities.MealTime read(Parcel parcel, ObjectIndexList identityMap)
    {
        int identity = parcel.readInt();
        if (identityMap.hasIndex(identity)) {
            // A placeholder at a known index means the object is still being built higher up the
            // call chain, so reading stops with an exception.
            if (identityMap.isPlaceholder(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (net.dordaren.data.entities.MealTime) identityMap.items.get(identity);
        }
        // The slot is reserved before any field is read, keeping read's index assignment in step
        // with write's.
        int reservation = identityMap.add(ObjectIndexList.placeholder);
        long id = parcel.readLong();
        String name = parcel.readString();
        int icon_id = parcel.readInt();
        java.time.LocalTime start_time = (java.time.LocalTime) parcel.readSerializable();
        // Only 1 maps to true, so any other int, including 0, reads as false.
        boolean is_reminder_enabled = parcel.readInt()==1;
        java.time.LocalTime reminder_time = (java.time.LocalTime) parcel.readSerializable();
        java.time.OffsetDateTime created_at = (java.time.OffsetDateTime) parcel.readSerializable();
        String predefinedMealTimeName = parcel.readString();
        DateTimeValue predefinedMealTime;
        if (predefinedMealTimeName == null) {
            predefinedMealTime = null;
        } else {
            // Enum.valueOf throws IllegalArgumentException for a name DateTimeValue does not
            // declare. A null name gives a null value.
            predefinedMealTime = Enum.valueOf(DateTimeValue.class, predefinedMealTimeName);
        }
        // Field order mirrors write: id, name, icon id, start time, reminder flag, reminder time,
        // creation time, predefined value.
        net.dordaren.data.entities.MealTime mealTime = new net.dordaren.data.entities.MealTime(id, name, icon_id, start_time, is_reminder_enabled, reminder_time, created_at, predefinedMealTime);
        // The placeholder is replaced with the built object so later references to this index
        // return it.
        identityMap.setAt(reservation, mealTime);
        identityMap.setAt(identity, mealTime);
        return mealTime;
    }

}
