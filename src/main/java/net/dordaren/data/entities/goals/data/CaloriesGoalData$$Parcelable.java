/*
 * Serializes a CaloriesGoalData into a Parcel as an identity index followed by its goal and its
 * calories scale. Each of those is delegated to its own parcel helper with the same
 * ObjectIndexList. Sharing the list means a goal or scale that appears more than once in the graph
 * is written once and restored as one shared instance. writeToParcel and the CREATOR each begin
 * with a new list, so top-level round trips stay independent.
 */
package net.dordaren.data.entities.goals.data;

import android.os.Parcel;
import android.os.Parcelable;

import net.dordaren.data.entities.NumberScale$$Parcelable;
import net.dordaren.data.entities.goals.Goal$$Parcelable;

import org.parceler.ParcelerRuntimeException;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

public class CaloriesGoalData$$Parcelable implements Parcelable, ParcelHolder<CaloriesGoalData> {
  public static final Parcelable.Creator<CaloriesGoalData$$Parcelable> CREATOR
      = new Parcelable.Creator<CaloriesGoalData$$Parcelable>() {
    @Override // android.os.Parcelable.Creator
    public CaloriesGoalData$$Parcelable createFromParcel(Parcel parcel) {
      return new CaloriesGoalData$$Parcelable(
          CaloriesGoalData$$Parcelable.read(parcel, new ObjectIndexList()));
    }

    @Override
    public CaloriesGoalData$$Parcelable[] newArray(int size) {
      return new CaloriesGoalData$$Parcelable[size];
    }
  };
  private CaloriesGoalData caloriesGoalData$$0;

  public CaloriesGoalData$$Parcelable(CaloriesGoalData caloriesGoalData) {
    this.caloriesGoalData$$0 = caloriesGoalData;
  }

  /**
   * An identity seen earlier returns the cached instance. If its slot still holds the placeholder,
   * this object is reached again while it is being built, and the method throws.
   */
  public static CaloriesGoalData read(Parcel parcel, ObjectIndexList objectIndexList) {
    int identity = parcel.readInt();
    if (objectIndexList.hasIndex(identity)) {
      if (objectIndexList.isPlaceholder(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CaloriesGoalData) objectIndexList.items.get(identity);
    }
    // Reserves the slot before reading the goal and the scale, so that a nested read leading back
    // to this object is detected as a loop.
    int add = objectIndexList.add(ObjectIndexList.placeholder);
    // The arguments are read in the same order write uses, goal first and then scale. Changing
    // either side alone would misread the stream.
    CaloriesGoalData caloriesGoalData = new CaloriesGoalData(
        Goal$$Parcelable.read(parcel, objectIndexList),
        NumberScale$$Parcelable.read(parcel, objectIndexList));
    objectIndexList.setAt(add, caloriesGoalData);
    objectIndexList.setAt(identity, caloriesGoalData);
    return caloriesGoalData;
  }

  public static void write(CaloriesGoalData caloriesGoalData, Parcel parcel, int flags,
      ObjectIndexList objectIndexList) {
    // A result of -1 means this object is new in this pass. Otherwise only its index is written,
    // and read resolves it to the earlier instance.
    int identity = objectIndexList.indexOf(caloriesGoalData);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(objectIndexList.add(caloriesGoalData));
    Goal$$Parcelable.write(caloriesGoalData.getGoal(), parcel, flags, objectIndexList);
    // Takes the scale from getCaloriesScale, the copy this subclass keeps in its own field.
    NumberScale$$Parcelable.write(caloriesGoalData.getCaloriesScale(), parcel, flags, objectIndexList);
  }

  @Override // android.os.Parcelable
  public int describeContents() {
    return 0;
  }

  @Override // app.parcel.ym.ParcelHolder
  public CaloriesGoalData getParcel() {
    return this.caloriesGoalData$$0;
  }

  @Override // android.os.Parcelable
  public void writeToParcel(Parcel parcel, int flags) {
    write(this.caloriesGoalData$$0, parcel, flags, new ObjectIndexList());
  }
}
