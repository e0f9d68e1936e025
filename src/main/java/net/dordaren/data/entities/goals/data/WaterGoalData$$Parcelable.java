/*
 * Carries a WaterGoalData through an Android Parcel by wrapping it and writing only its goal,
 * because the class holds nothing else. writeToParcel and CREATOR each create an empty
 * ObjectIndexList. The static read and write share that list with the Goal helpers, so an instance
 * seen twice in one parcel is written once and afterwards referenced by index.
 */
package net.dordaren.data.entities.goals.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.Goal$$Parcelable;

import org.parceler.ParcelerRuntimeException;

public class WaterGoalData$$Parcelable
        implements Parcelable, ParcelHolder<WaterGoalData>
{

    private WaterGoalData waterGoalData$$1;

    public static final Parcelable.Creator<WaterGoalData$$Parcelable> CREATOR = new Parcelable.Creator<WaterGoalData$$Parcelable>() {
        public WaterGoalData$$Parcelable createFromParcel(Parcel parcel$$2) {
            // A new list per top-level read keeps slot numbers local to this parcel.
            return new WaterGoalData$$Parcelable(read(parcel$$2, new ObjectIndexList()));
        }

        public WaterGoalData$$Parcelable[] newArray(int size) {
            return new WaterGoalData$$Parcelable[size];
        }
    };

    public WaterGoalData$$Parcelable(WaterGoalData waterGoalData$$2) {
        this.waterGoalData$$1 = waterGoalData$$2;
    }

    @Override
    public WaterGoalData getParcel() {
        return waterGoalData$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(waterGoalData$$1, parcel$$0, flags, new ObjectIndexList());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static WaterGoalData read(Parcel parcel$$5, ObjectIndexList objectIndexList$$1) {
        WaterGoalData result$$5;
        // A known slot returns the object already read. A slot holding a placeholder means the
        // object is still being built, which ends reading with an exception.
        int int$$0 = parcel$$5.readInt();
        if(objectIndexList$$1.hasIndex(int$$0)) {
            if(objectIndexList$$1.isPlaceholder(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result$$5 = (WaterGoalData) objectIndexList$$1.items.get(int$$0);
        } else {
            // The slot is reserved before the goal is read, so a nested reference to this object
            // meets the placeholder instead of recursing.
            int $_idx$$1 = objectIndexList$$1.add(ObjectIndexList.placeholder);

            Goal goal$$0 = Goal$$Parcelable.read(parcel$$5, objectIndexList$$1);
            WaterGoalData waterGoalData$$3 = new WaterGoalData(goal$$0);
            result$$5 = waterGoalData$$3;
            // The new object fills its reserved slot and is also stored under the slot read from
            // the parcel.
            objectIndexList$$1.setAt($_idx$$1, waterGoalData$$3);
            objectIndexList$$1.setAt(int$$0, result$$5);
        }
        return result$$5;
    }

    public static void write(WaterGoalData waterGoalData$$5, Parcel parcel$$8, int flags$$0, ObjectIndexList objectIndexList$$3) {
        int index$$7 = objectIndexList$$3.indexOf(waterGoalData$$5);
        if(index$$7 != -1) {
            parcel$$8.writeInt(index$$7);
        } else {
            // Writing the new slot before the goal mirrors read, which takes the index first and
            // then the goal.
            parcel$$8.writeInt(objectIndexList$$3.add(waterGoalData$$5));

            Goal$$Parcelable.write(waterGoalData$$5.getGoal(), parcel$$8, flags$$0, objectIndexList$$3);
        }
    }
}
