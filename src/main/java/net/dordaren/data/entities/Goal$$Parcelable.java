/*
 * Packs a Goal into an Android Parcel and rebuilds it from one, so a Goal can be passed wherever a
 * Parcelable is expected. writeToParcel and CREATOR each create a new ObjectIndexList and hand off
 * to the static write and read methods, which must handle the fields in exactly the same order.
 * Every instance starts with an int index. An instance already written is sent as that index
 * alone, and on read the index lets the earlier object be returned instead of built again.
 */
package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ym.ObjectIndexList;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Goal$$Parcelable
    implements Parcelable, ParcelWrapper<net.dordaren.data.entities.Goal>
{

    /**
     * The wrapped goal. writeToParcel serializes it and getParcel hands it back unchanged.
     */
    private net.dordaren.data.entities.Goal goal;
    /**
     * Android finds this field by the name CREATOR. Each createFromParcel starts with a fresh IdentityCollection.
     */
    public static final Creator<net.dordaren.data.entities.Goal$$Parcelable> CREATOR = new Creator<net.dordaren.data.entities.Goal$$Parcelable>() {


        @Override
        public net.dordaren.data.entities.Goal$$Parcelable createFromParcel(Parcel parcel)
        {
            return new net.dordaren.data.entities.Goal$$Parcelable(net.dordaren.data.entities.Goal$$Parcelable.read(parcel, new ObjectIndexList()));
        }

        @Override
        public net.dordaren.data.entities.Goal$$Parcelable[] newArray(int size)
        {
            return new net.dordaren.data.entities.Goal$$Parcelable[size];
        }

    }
    ;

    public Goal$$Parcelable(net.dordaren.data.entities.Goal goal)
    {
        this.goal = goal;
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because nothing written here needs special handling such as a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // A fresh IdentityCollection per top-level write means index sharing spans only this one parcel.
        write(goal, parcel, flags, new ObjectIndexList());
    }

    public static void write(net.dordaren.data.entities.Goal goal, Parcel parcel, int flags, ObjectIndexList identityMap)
    {
        // indexOf returns -1 when this goal has not yet been written into the current parcel, so
        // the full field list follows.
        int identity = identityMap.indexOf(goal);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The goal is appended before its index is written, so the index is size-1. For
            // example, the third new object gets index 2, and read reserves slots in the same
            // order.
            identityMap.items.add(goal);
            parcel.writeInt((identityMap.items.size()-1));
            parcel.writeLong(goal.getId());
            app.goals.GoalObjective objective = goal.getObjective();
            String objectiveName;
            // A null objective is written as a null string, and read turns a null string back into
            // a null objective.
            if (objective == null) {
                objectiveName = (null);
            } else {
                objectiveName = objective.name();
            }
            parcel.writeString(objectiveName);
            parcel.writeFloat(goal.getStartValue());
            parcel.writeFloat(goal.getTargetValue());
            parcel.writeFloat(goal.getEndValue());
            parcel.writeInt(goal.getState());
            // The three date values go through Java serialization, and read casts them back to
            // OffsetDateTime and LocalDate in this same order.
            parcel.writeSerializable(goal.getCreatedAt());
            parcel.writeSerializable(goal.getStartDate());
            parcel.writeSerializable(goal.getEndDate());
        }
    }

    @Override
    public net.dordaren.data.entities.Goal getParcel() {
        return goal;
    }

    public static net.dordaren.data.entities.Goal read(Parcel parcel, ObjectIndexList identityMap)
    {
        int identity = parcel.readInt();
        // A known index means the goal was already rebuilt earlier in this parcel, or is still
        // being rebuilt.
        if (identityMap.hasIndex(identity)) {
            if (identityMap.isPlaceholder(identity)) {
                // A placeholder at this index means the object is still under construction, so it
                // cannot be returned. Reading stops with an exception.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (net.dordaren.data.entities.Goal) identityMap.items.get(identity);
        }
        // A slot is reserved before any field is read, so objects met during this read get later
        // indices, matching the order write assigned.
        int reservation = identityMap.add(ObjectIndexList.placeholder);
        long id = parcel.readLong();
        String objectiveName = parcel.readString();
        app.goals.GoalObjective objective;
        if (objectiveName == null) {
            objective = null;
        } else {
            // Enum.valueOf throws IllegalArgumentException if the parcel holds a name that
            // GoalObjective does not declare.
            objective = Enum.valueOf(app.goals.GoalObjective.class, objectiveName);
        }
        float start_value = parcel.readFloat();
        float target_value = parcel.readFloat();
        float end_value = parcel.readFloat();
        int state = parcel.readInt();
        java.time.OffsetDateTime created_at = (java.time.OffsetDateTime) parcel.readSerializable();
        java.time.LocalDate start_date = (java.time.LocalDate) parcel.readSerializable();
        java.time.LocalDate end_date = (java.time.LocalDate) parcel.readSerializable();
        // The values are read in the same order write stored them: id, objective, three floats,
        // state, then three dates.
        net.dordaren.data.entities.Goal goal = new net.dordaren.data.entities.Goal(id, objective, start_value, target_value, end_value, state, created_at, start_date, end_date);
        // This replaces the placeholder, so later back-references to this index resolve to the
        // finished goal instead of throwing.
        identityMap.setAt(reservation, goal);
        identityMap.setAt(identity, goal);
        return goal;
    }

}
