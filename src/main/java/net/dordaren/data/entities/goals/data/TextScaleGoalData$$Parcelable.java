/*
 * Carries a TextScaleGoalData through an Android Parcel by wrapping it and flattening its goal and
 * its text scale with values. The Parcelable entry points, writeToParcel and CREATOR, each create
 * an empty ObjectIndexList. The static write and read pass that list down to the Goal and
 * TextScaleWithValues parcel helpers, so repeated instances inside one parcel are stored once and
 * then referred to by index. Fields are read back in the order they are written: index, goal, text
 * scale.
 */
package net.dordaren.data.entities.goals.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.TextScaleWithValues$$Parcelable;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.Goal$$Parcelable;

import org.parceler.ParcelerRuntimeException;

public class TextScaleGoalData$$Parcelable
        implements Parcelable, ParcelHolder<TextScaleGoalData>
{

    private TextScaleGoalData textScaleGoalData$$1;

    public static final Parcelable.Creator<TextScaleGoalData$$Parcelable> CREATOR = new Parcelable.Creator<TextScaleGoalData$$Parcelable>() {
        public TextScaleGoalData$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each top-level unparcel starts with its own empty list, so indexes are local to one
            // parcel.
            return new TextScaleGoalData$$Parcelable(read(parcel$$2, new ObjectIndexList()));
        }

        public TextScaleGoalData$$Parcelable[] newArray(int size) {
            return new TextScaleGoalData$$Parcelable[size];
        }
    };

    public TextScaleGoalData$$Parcelable(TextScaleGoalData textScaleGoalData$$2) {
        this.textScaleGoalData$$1 = textScaleGoalData$$2;
    }

    @Override
    public TextScaleGoalData getParcel() {
        return textScaleGoalData$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(textScaleGoalData$$1, parcel$$0, flags, new ObjectIndexList());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static TextScaleGoalData read(Parcel parcel$$5, ObjectIndexList objectIndexList$$1) {
        TextScaleGoalData result$$5;
        // This int is the slot the writer gave the object. If the list already holds that slot,
        // the earlier object is returned instead of reading its fields again.
        int int$$0 = parcel$$5.readInt();
        if(objectIndexList$$1.hasIndex(int$$0)) {
            // Finding a placeholder means this object is referenced from inside its own fields
            // while still unbuilt, which cannot be resolved.
            if(objectIndexList$$1.isPlaceholder(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result$$5 = (TextScaleGoalData) objectIndexList$$1.items.get(int$$0);
        } else {
            // The placeholder is added before the goal and text scale are read, so any nested
            // reference back here is caught above.
            int $_idx$$1 = objectIndexList$$1.add(ObjectIndexList.placeholder);

            Goal goal$$0 = Goal$$Parcelable.read(parcel$$5, objectIndexList$$1);
            TextScaleWithValues textScaleWithValues$$0 = TextScaleWithValues$$Parcelable.read(parcel$$5, objectIndexList$$1);
            TextScaleGoalData textScaleGoalData$$3 = new TextScaleGoalData(goal$$0, textScaleWithValues$$0);
            result$$5 = textScaleGoalData$$3;
            // The built object is stored both in the reserved slot and under the slot read from
            // the parcel, so later index references find it.
            objectIndexList$$1.setAt($_idx$$1, textScaleGoalData$$3);
            objectIndexList$$1.setAt(int$$0, result$$5);
        }
        return result$$5;
    }

    public static void write(TextScaleGoalData textScaleGoalData$$5, Parcel parcel$$8, int flags$$0, ObjectIndexList objectIndexList$$3) {
        int index$$7 = objectIndexList$$3.indexOf(textScaleGoalData$$5);
        if(index$$7 != -1) {
            parcel$$8.writeInt(index$$7);
        } else {
            // The slot from add is written ahead of the fields, mirroring read, which registers
            // the object before reading goal and text scale in this order.
            parcel$$8.writeInt(objectIndexList$$3.add(textScaleGoalData$$5));

            Goal$$Parcelable.write(textScaleGoalData$$5.getGoal(), parcel$$8, flags$$0, objectIndexList$$3);
            TextScaleWithValues$$Parcelable.write(textScaleGoalData$$5.getTextScaleWithValues(), parcel$$8, flags$$0, objectIndexList$$3);
        }
    }
}
