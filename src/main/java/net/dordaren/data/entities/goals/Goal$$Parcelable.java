/*
 * Flattens a Goal into an Android Parcel and rebuilds it, one field at a time, in a fixed order
 * that write and read must share. Both directions pass an ObjectIndexList through the nested
 * GoalConfiguration and CalorieGoalConfiguration calls. An object met twice in one parcel is
 * therefore written once and referenced by its index after that. CREATOR and writeToParcel each
 * start a fresh list for every top-level parcel, and getParcel returns the wrapped Goal.
 */
package net.dordaren.data.entities.goals;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDate;
import java.time.OffsetDateTime;

import app.goals.GoalObjective;

import org.parceler.ParcelerRuntimeException;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

public class Goal$$Parcelable implements Parcelable, ParcelHolder<Goal> {

    public static final Creator<Goal$$Parcelable> CREATOR = new Creator<Goal$$Parcelable>() {

        @Override
        public Goal$$Parcelable createFromParcel(Parcel source) {
            // Each top-level read starts an empty index list, just as writeToParcel does, so
            // indices from one parcel never resolve against another.
            return new Goal$$Parcelable(read(source, new ObjectIndexList()));
        }

        @Override
        public Goal$$Parcelable[] newArray(int size) {
            return new Goal$$Parcelable[size];
        }

    };

    private Goal goal;

    public Goal$$Parcelable(Goal p) {
        goal = p;
    }

    /**
     * The first int is the index the writer assigned. A known index returns the instance already
     * rebuilt from this parcel. An unknown one means the full field sequence follows.
     */
    public static Goal read(Parcel parcel, ObjectIndexList existingIndexList) {
        Goal parcelableCopy = null;
        final int externalIndex = parcel.readInt();
        if (existingIndexList.hasIndex(externalIndex)) {
            // A placeholder at this index means the same Goal is still being built further up the
            // call chain, so no finished instance exists to return.
            if (existingIndexList.isPlaceholder(externalIndex)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            parcelableCopy = (Goal) existingIndexList.items.get(externalIndex);
        } else {
            // The placeholder is reserved before the nested configuration reads, so a
            // back-reference to this Goal from inside them hits the loop check above.
            int internalIndex = existingIndexList.add(ObjectIndexList.placeholder);
            // These reads mirror write step by step. Adding, removing or reordering a field on
            // only one side shifts every later value.
            long id = parcel.readLong();
            String string = parcel.readString();
            // The objective travels as its enum name. A null string stands for a null objective,
            // and a name missing from GoalObjective makes valueOf throw.
            GoalObjective objective = string == null ? null : GoalObjective.valueOf(string);
            float startValue = parcel.readFloat();
            float targetValue = parcel.readFloat();
            float endValue = parcel.readFloat();
            int state = parcel.readInt();
            OffsetDateTime createdAt = (OffsetDateTime) parcel.readSerializable();
            LocalDate startDate = (LocalDate) parcel.readSerializable();
            LocalDate endDate = (LocalDate) parcel.readSerializable();
            net.dordaren.data.entities.goals.GoalConfiguration configuration = net.dordaren.data.entities.goals.GoalConfiguration$$Parcelable
                    .read(parcel, existingIndexList);
            net.dordaren.data.entities.goals.configurations.CalorieGoalConfiguration calorieGoalConfiguration = net.dordaren.data.entities.goals.configurations.CalorieGoalConfiguration$$Parcelable
                    .read(parcel, existingIndexList);
            parcelableCopy = new Goal(id, objective, startValue, targetValue, endValue, state, createdAt, startDate, endDate, configuration,
                    calorieGoalConfiguration);
            // Both slots receive the finished Goal, so later references through either index
            // resolve to the same instance.
            existingIndexList.setAt(internalIndex, parcelableCopy);
            existingIndexList.setAt(externalIndex, parcelableCopy);
        }
        return parcelableCopy;
    }

    public static void write(final Goal goal, final Parcel parcel, final int flags,
                             final ObjectIndexList existingIndexList) {
        // A result of -1 means this Goal has not been written to this parcel yet. Otherwise only
        // its index is written, and read returns the earlier instance.
        final int mappedValue = existingIndexList.indexOf(goal);
        if (mappedValue != -1) {
            parcel.writeInt(mappedValue);
        } else {
            final int index = existingIndexList.add(goal);
            parcel.writeInt(index);
            parcel.writeLong(goal.getId());
            GoalObjective objective = goal.getObjective();
            parcel.writeString(objective == null ? null : objective.name());
            parcel.writeFloat(goal.getStartValue());
            parcel.writeFloat(goal.getTargetValue());
            parcel.writeFloat(goal.getEndValue());
            parcel.writeInt(goal.getState());
            parcel.writeSerializable(goal.getCreatedAt());
            parcel.writeSerializable(goal.getStartDate());
            parcel.writeSerializable(goal.getEndDate());
            net.dordaren.data.entities.goals.GoalConfiguration$$Parcelable
                    .write(goal.getConfiguration(), parcel, flags, existingIndexList);
            net.dordaren.data.entities.goals.configurations.CalorieGoalConfiguration$$Parcelable
                    .write(goal.getCalorieGoalConfiguration(), parcel, flags, existingIndexList);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each call uses its own index list, so sharing is detected only within this one Goal's
        // object graph.
        write(goal, parcel, flags, new ObjectIndexList());
    }

    @Override
    public Goal getParcel() {
        return goal;
    }

}
