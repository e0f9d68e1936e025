/*
 * Carries a WeightGoalData through an Android Parcel by writing an index from an ObjectIndexList,
 * followed by the nested Goal only the first time that object appears. The static write and read
 * serve both writeToParcel and CREATOR, and each top-level call starts a fresh list, so one object
 * reached twice in a parcel is stored once and later references carry only its index. Read must
 * consume values in the order write produced them.
 */
package net.dordaren.data.entities.goals.data;

import android.os.Parcel;
import android.os.Parcelable;

import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.Goal$$Parcelable;

import org.parceler.ParcelerRuntimeException;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

public class WeightGoalData$$Parcelable
    implements Parcelable, ParcelHolder<WeightGoalData>
{

  /**
   * The wrapped instance that is handed back by getParcel.
   */
  private WeightGoalData weightGoalData;

  public WeightGoalData$$Parcelable(WeightGoalData weightGoalData) {
    this.weightGoalData = weightGoalData;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new list per top-level write means indices only mean something within this one parcel.
    write(weightGoalData, parcel, flags, new ObjectIndexList());
  }

  public static void write(WeightGoalData weightGoalData, Parcel parcel, int flags, ObjectIndexList objectIndexList) {
    int index;
    // A result of -1 means the object is not yet in this parcel, so the index returned by add is
    // written and then the Goal. For example, the first reference writes 0 plus the Goal data, and
    // a second reference writes just 0.
    if ((index = objectIndexList.indexOf(weightGoalData)) == -1) {
      parcel.writeInt(index = objectIndexList.add(weightGoalData));
      Goal$$Parcelable.write(weightGoalData.getGoal(), parcel, flags, objectIndexList);
    } else
    {
      // The object was already written earlier in this parcel, so only its index goes out.
      parcel.writeInt(index);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<WeightGoalData$$Parcelable> CREATOR = new Creator<WeightGoalData$$Parcelable>() {
    @Override
    public WeightGoalData$$Parcelable createFromParcel(Parcel parcel) {
      // Starts an empty list that mirrors the one writeToParcel began, so the indices read back
      // line up with those written.
      return new WeightGoalData$$Parcelable(read(parcel, new ObjectIndexList()));
    }

    @Override
    public WeightGoalData$$Parcelable[] newArray(int size) {
      return new WeightGoalData$$Parcelable[size];
    }
  };

  public static WeightGoalData read(Parcel parcel, ObjectIndexList objectIndexList) {
    int index;
    // A known index means this object was already rebuilt earlier in the parcel, so the same
    // instance is returned.
    if (objectIndexList.hasIndex(index = parcel.readInt()))
    {
      // A placeholder means the object is still being built, because a nested read led back to it,
      // and it cannot be finished.
      if (objectIndexList.isPlaceholder(index)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (WeightGoalData) objectIndexList.items.get(index);
    }

    // The slot is reserved before the Goal is read, so a nested reference back to this object
    // finds the placeholder instead of an empty index.
    int placeholderIndex = objectIndexList.add(ObjectIndexList.placeholder);

    WeightGoalData result = new WeightGoalData(
      Goal$$Parcelable.read(parcel, objectIndexList)
    );
    // The finished object is stored both in the reserved slot and at the index read from the
    // parcel, so later references resolve to it.
    objectIndexList.setAt(placeholderIndex, result);
    objectIndexList.setAt(index, result);
    return result;
  }

  @Override
  public WeightGoalData getParcel() {
    return weightGoalData;
  }
}
