/*
 * Serializes a NumberScaleGoalData into a Parcel as an identity index followed by its goal and its
 * number scale. Each part is delegated to its own parcel helper through one shared
 * ObjectIndexList. The list lets repeated objects be written once and come back as the same
 * instance. writeToParcel and the CREATOR start a fresh list, while callers embedding this type
 * pass theirs through.
 */
package net.dordaren.data.entities.goals.data;

import android.os.Parcel;
import android.os.Parcelable;

import net.dordaren.data.entities.NumberScale$$Parcelable;
import net.dordaren.data.entities.goals.Goal$$Parcelable;

import org.parceler.ParcelerRuntimeException;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

public class NumberScaleGoalData$$Parcelable implements Parcelable, ParcelHolder<NumberScaleGoalData> {
  public static final Parcelable.Creator<NumberScaleGoalData$$Parcelable> CREATOR
      = new Parcelable.Creator<NumberScaleGoalData$$Parcelable>() {
    @Override // android.os.Parcelable.Creator
    public NumberScaleGoalData$$Parcelable createFromParcel(Parcel parcel) {
      return new NumberScaleGoalData$$Parcelable(
          NumberScaleGoalData$$Parcelable.read(parcel, new ObjectIndexList()));
    }

    @Override
    public NumberScaleGoalData$$Parcelable[] newArray(int size) {
      return new NumberScaleGoalData$$Parcelable[size];
    }
  };
  private NumberScaleGoalData numberScaleGoalData$$0;

  public NumberScaleGoalData$$Parcelable(NumberScaleGoalData numberScaleGoalData) {
    this.numberScaleGoalData$$0 = numberScaleGoalData;
  }

  /**
   * A known identity yields the instance already rebuilt. If that slot still holds the
   * placeholder, construction has looped back on itself and the method throws rather than return a
   * half-built object.
   */
  public static NumberScaleGoalData read(Parcel parcel, ObjectIndexList objectIndexList) {
    int identity = parcel.readInt();
    if (objectIndexList.hasIndex(identity)) {
      if (objectIndexList.isPlaceholder(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (NumberScaleGoalData) objectIndexList.items.get(identity);
    }
    // The placeholder is added before the nested goal and scale reads, so the loop check can catch
    // a cycle through them. Afterwards the real object replaces it under both the reserved slot
    // and the identity.
    int add = objectIndexList.add(ObjectIndexList.placeholder);
    // The read order, goal and then scale, mirrors write. The two methods must change together.
    NumberScaleGoalData numberScaleGoalData = new NumberScaleGoalData(
        Goal$$Parcelable.read(parcel, objectIndexList),
        NumberScale$$Parcelable.read(parcel, objectIndexList));
    objectIndexList.setAt(add, numberScaleGoalData);
    objectIndexList.setAt(identity, numberScaleGoalData);
    return numberScaleGoalData;
  }

  public static void write(NumberScaleGoalData numberScaleGoalData, Parcel parcel, int flags,
      ObjectIndexList objectIndexList) {
    // On a repeat visit within one pass only the index is written, which keeps shared references
    // shared after reading.
    int identity = objectIndexList.indexOf(numberScaleGoalData);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(objectIndexList.add(numberScaleGoalData));
    Goal$$Parcelable.write(numberScaleGoalData.getGoal(), parcel, flags, objectIndexList);
    // The scale comes from getNumberScale, matching the second constructor argument on the read
    // side.
    NumberScale$$Parcelable.write(numberScaleGoalData.getNumberScale(), parcel, flags, objectIndexList);
  }

  @Override // android.os.Parcelable
  public int describeContents() {
    return 0;
  }

  @Override // app.parcel.ym.ParcelHolder
  public NumberScaleGoalData getParcel() {
    return this.numberScaleGoalData$$0;
  }

  @Override // android.os.Parcelable
  public void writeToParcel(Parcel parcel, int flags) {
    write(this.numberScaleGoalData$$0, parcel, flags, new ObjectIndexList());
  }
}
