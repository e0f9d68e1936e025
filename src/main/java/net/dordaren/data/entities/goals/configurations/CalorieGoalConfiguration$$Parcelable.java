/*
 * Wraps a CalorieGoalConfiguration so it can travel through an Android Parcel as an identity index
 * followed by its losing-weight flag. The static write and read methods share an ObjectIndexList
 * that maps indices to instances. An object already handled in the same pass is therefore emitted
 * only as its index and read back as the same instance. writeToParcel and the CREATOR each start a
 * fresh list, while nested callers pass their own list through so identities stay consistent
 * across a whole object graph.
 */
package net.dordaren.data.entities.goals.configurations;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

public class CalorieGoalConfiguration$$Parcelable implements Parcelable, ParcelHolder<CalorieGoalConfiguration> {
  public static final Parcelable.Creator<CalorieGoalConfiguration$$Parcelable> CREATOR
      = new Parcelable.Creator<CalorieGoalConfiguration$$Parcelable>() {
    @Override // android.os.Parcelable.Creator
    public CalorieGoalConfiguration$$Parcelable createFromParcel(Parcel parcel) {
      return new CalorieGoalConfiguration$$Parcelable(
          CalorieGoalConfiguration$$Parcelable.read(parcel, new ObjectIndexList()));
    }

    @Override
    public CalorieGoalConfiguration$$Parcelable[] newArray(int size) {
      return new CalorieGoalConfiguration$$Parcelable[size];
    }
  };
  private CalorieGoalConfiguration calorieGoalConfiguration$$0;

  public CalorieGoalConfiguration$$Parcelable(
      CalorieGoalConfiguration calorieGoalConfiguration) {
    this.calorieGoalConfiguration$$0 = calorieGoalConfiguration;
  }

  /**
   * Reads the identity int first. If that index is already known, the cached instance is returned.
   * If the slot still holds the placeholder, the method throws instead, because the object is
   * still being rebuilt further up the same call chain.
   */
  public static CalorieGoalConfiguration read(Parcel parcel, ObjectIndexList objectIndexList) {
    int identity = parcel.readInt();
    if (objectIndexList.hasIndex(identity)) {
      if (objectIndexList.isPlaceholder(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CalorieGoalConfiguration) objectIndexList.items.get(identity);
    }
    // Reserves a slot with the placeholder before any field is read, so a nested read reaching the
    // same identity hits the loop check instead of recursing. The finished instance is then stored
    // both in that slot and under the identity that was written.
    int add = objectIndexList.add(ObjectIndexList.placeholder);
    CalorieGoalConfiguration calorieGoalConfiguration = new CalorieGoalConfiguration(parcel.readInt() == 1);
    objectIndexList.setAt(add, calorieGoalConfiguration);
    objectIndexList.setAt(identity, calorieGoalConfiguration);
    return calorieGoalConfiguration;
  }

  public static void write(CalorieGoalConfiguration calorieGoalConfiguration, Parcel parcel,
      int flags, ObjectIndexList objectIndexList) {
    // An index of -1 means the object was not written in this pass. Otherwise only its existing
    // index goes out and the fields are skipped.
    int identity = objectIndexList.indexOf(calorieGoalConfiguration);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(objectIndexList.add(calorieGoalConfiguration));
    // The flag is encoded as 1 or 0 to match read, which treats exactly 1 as true and any other
    // value as false.
    parcel.writeInt(calorieGoalConfiguration.getIsLosingWeight() ? 1 : 0);
  }

  @Override // android.os.Parcelable
  public int describeContents() {
    return 0;
  }

  @Override // app.parcel.ym.ParcelHolder
  public CalorieGoalConfiguration getParcel() {
    return this.calorieGoalConfiguration$$0;
  }

  @Override // android.os.Parcelable
  public void writeToParcel(Parcel parcel, int flags) {
    write(this.calorieGoalConfiguration$$0, parcel, flags, new ObjectIndexList());
  }
}
