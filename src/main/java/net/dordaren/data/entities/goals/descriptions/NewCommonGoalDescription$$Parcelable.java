/*
 * Carries a NewCommonGoalDescription through an Android Parcel. On the first sight of an object,
 * write emits an index from a shared ObjectIndexList and then its fields in a fixed order: the
 * name string, the frequency constraint, the reminder flag as an int, the reminder time as a
 * Serializable, and the scale constraint. On later sights it emits only the index. Read consumes
 * values in exactly that order and passes them to the five-argument constructor, so changing the
 * order in one method without the other would misalign every value that follows. The nested
 * constraint writers and readers receive the same list, so objects repeated anywhere in the graph
 * are written once.
 */
package net.dordaren.data.entities.goals.descriptions;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalTime;

import net.dordaren.data.entities.goals.GoalFrequencyConstraint;
import net.dordaren.data.entities.goals.GoalFrequencyConstraint$$Parcelable;
import net.dordaren.data.entities.goals.GoalScaleConstraint;
import net.dordaren.data.entities.goals.GoalScaleConstraint$$Parcelable;

import org.parceler.ParcelerRuntimeException;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

public class NewCommonGoalDescription$$Parcelable
implements Parcelable, ParcelHolder<NewCommonGoalDescription>
{

  /**
   * The wrapped description, returned by getParcel.
   */
  private NewCommonGoalDescription newCommonGoalDescription;

    public NewCommonGoalDescription$$Parcelable(NewCommonGoalDescription description)
    {
        this.newCommonGoalDescription = description;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A new list per top-level write keeps the indices local to this parcel.
        write(newCommonGoalDescription, parcel, flags, new ObjectIndexList());
    }

    public static void write(net.dordaren.data.entities.goals.descriptions.NewCommonGoalDescription description, android.os.Parcel parcel, int flags, ObjectIndexList objectIndexList) {
        // A result of -1 means the description has not been written yet in this parcel.
        int i = objectIndexList.indexOf(description);
        if (i != -1) {
            // A repeated reference writes only the index and no fields.
            parcel.writeInt(i);
        } else {
            int index = objectIndexList.add(description);
            parcel.writeInt(index);
            parcel.writeString(description.getCustomName());
            GoalFrequencyConstraint$$Parcelable.write(description.getCustomFrequencyConstraint(), parcel, flags, objectIndexList);
            // The flag travels as 1 or 0; read treats exactly 1 as true.
            parcel.writeInt(description.isAreRemindersEnabled()?1:0);
            parcel.writeSerializable(description.getReminderTime());
            // The scale constraint goes last, matching the last read in read.
            GoalScaleConstraint$$Parcelable.write(description.getCustomScaleConstraint(), parcel, flags, objectIndexList);
        }
    }

    public int describeContents() {
        return 0;
    }

    public NewCommonGoalDescription getParcel() {
        return newCommonGoalDescription;
    }

    public static final Creator<NewCommonGoalDescription$$Parcelable> CREATOR = new Creator<NewCommonGoalDescription$$Parcelable>()
    {
        public NewCommonGoalDescription$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // A fresh list matches the one writeToParcel started.
            return new NewCommonGoalDescription$$Parcelable(NewCommonGoalDescription$$Parcelable.read(parcel, new ObjectIndexList()));
        }

        public NewCommonGoalDescription$$Parcelable[] newArray(int size) {
            return new NewCommonGoalDescription$$Parcelable[size];
        }

    };

    public static net.dordaren.data.entities.goals.descriptions.NewCommonGoalDescription read(android.os.Parcel parcel, ObjectIndexList objectIndexList) {
        NewCommonGoalDescription ncd;
        int i = parcel.readInt();
        // A known index means this object was already rebuilt, so the stored instance is reused.
        if (objectIndexList.hasIndex(i)) {
            // A placeholder at this index means a nested read looped back to an object still under
            // construction.
            if (objectIndexList.isPlaceholder(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else{
                ncd = (NewCommonGoalDescription)objectIndexList.items.get(i);
            }
        } else {
            // The slot is reserved before the nested constraints are read, so a loop back to this
            // object hits the placeholder check above.
            int placeholderIndex = objectIndexList.add(ObjectIndexList.placeholder);
            String s = parcel.readString();
            GoalFrequencyConstraint gfc = GoalFrequencyConstraint$$Parcelable.read(parcel, objectIndexList);
            // Any value other than 1 reads as false.
            boolean b = parcel.readInt() == 1;
            // The cast expects the stored object to be a LocalTime; anything else throws
            // ClassCastException.
            LocalTime lt = (LocalTime)parcel.readSerializable();
            GoalScaleConstraint gsc = GoalScaleConstraint$$Parcelable.read(parcel, objectIndexList);
            // All five fields go through this constructor, so the field defaults from the
            // no-argument constructor do not survive a round trip.
            ncd = new NewCommonGoalDescription(s, gfc, b, lt, gsc);
            // Registering the object at both indices lets later references in the parcel resolve
            // to this instance.
            objectIndexList.setAt(placeholderIndex, ncd);
            objectIndexList.setAt(i, ncd);
        }
        return ncd;
    }

}
