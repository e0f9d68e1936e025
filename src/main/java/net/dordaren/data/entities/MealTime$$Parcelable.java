package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import gd.a_2;
import gd.c_2;
import meals.PredefinedMealTime;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for MealTime. read must consume the fields in write's order, which differs from
 * the constructor's argument order.
 */
public class MealTime$$Parcelable
    implements Parcelable, c_2<net.dordaren.data.entities.MealTime>
{

    private net.dordaren.data.entities.MealTime mealTime;
    /**
     * Android finds this field by the name CREATOR. Each createFromParcel starts with a fresh a_2.
     */
    public static final Creator<net.dordaren.data.entities.MealTime$$Parcelable> CREATOR = new Creator<net.dordaren.data.entities.MealTime$$Parcelable>() {


        @Override
        public net.dordaren.data.entities.MealTime$$Parcelable createFromParcel(Parcel parcel)
        {
            return new net.dordaren.data.entities.MealTime$$Parcelable(net.dordaren.data.entities.MealTime$$Parcelable.read(parcel, new a_2()));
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(mealTime, parcel, flags, new a_2());
    }

    public static void write(net.dordaren.data.entities.MealTime mealTime, Parcel parcel, int flags, a_2 identityMap)
    {
        // A meal time identityMap already holds is written as its index alone. Otherwise it is
        // appended, and its index (size minus one) precedes the fields.
        int identity = identityMap.c(mealTime);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identityMap.a.add(mealTime);
            parcel.writeInt((identityMap.a.size()-1));
            parcel.writeLong(mealTime.getId());
            parcel.writeString(mealTime.getName());
            parcel.writeInt(mealTime.getIconId());
            parcel.writeSerializable(mealTime.getStartTime());
            // The boolean travels as an int, 1 or 0. Read treats only 1 as true.
            parcel.writeInt(mealTime.getIsReminderEnabled()?1:0);
            parcel.writeSerializable(mealTime.getReminderTime());
            // The creation time is carried even though equals ignores it, so a round trip keeps
            // it.
            parcel.writeSerializable(mealTime.getCreatedAt());
            // The predefined meal time travels by enum constant name, not by its id. null travels
            // as a null string.
            PredefinedMealTime predefinedMealTime = mealTime.getPredefinedMealTime();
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

    public static net.dordaren.data.entities.MealTime read(Parcel parcel, a_2 identityMap)
    {
        int identity = parcel.readInt();
        // For an identity identityMap already holds, no fields follow, matching the index-only
        // case on the write side.
        if (identityMap.a(identity)) {
            if (identityMap.d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (net.dordaren.data.entities.MealTime) identityMap.b(identity);
        }
        int reservation = identityMap.g();
        long id = parcel.readLong();
        String name = parcel.readString();
        int icon_id = parcel.readInt();
        java.time.LocalTime start_time = (java.time.LocalTime) parcel.readSerializable();
        boolean is_reminder_enabled = parcel.readInt()==1;
        java.time.LocalTime reminder_time = (java.time.LocalTime) parcel.readSerializable();
        java.time.OffsetDateTime created_at = (java.time.OffsetDateTime) parcel.readSerializable();
        String predefinedMealTimeName = parcel.readString();
        PredefinedMealTime predefinedMealTime;
        if (predefinedMealTimeName == null) {
            predefinedMealTime = null;
        } else {
            // Enum.valueOf throws IllegalArgumentException for a name with no matching constant.
            predefinedMealTime = Enum.valueOf(PredefinedMealTime.class, predefinedMealTimeName);
        }
        net.dordaren.data.entities.MealTime mealTime = new net.dordaren.data.entities.MealTime(id, name, icon_id, start_time, is_reminder_enabled, reminder_time, created_at, predefinedMealTime);
        // The meal time is recorded under both the reservation and the identity read above.
        identityMap.f(reservation, mealTime);
        identityMap.f(identity, mealTime);
        return mealTime;
    }

}
