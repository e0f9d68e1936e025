/*
 * Wraps a GoalScaleConstraint so it can travel through an Android Parcel as an int constraint
 * followed by a float value. Within one parcel, write and read share an ObjectIndexList. An
 * instance already written is sent as its index alone, and on read a known index returns the
 * stored instance without reading any fields. The field order in write must match the order read
 * consumes them.
 */
package net.dordaren.data.entities.goals;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

import org.parceler.ParcelerRuntimeException;

public class GoalScaleConstraint$$Parcelable implements Parcelable, ParcelHolder<GoalScaleConstraint> {
  private GoalScaleConstraint goalScaleConstraint;

  public GoalScaleConstraint$$Parcelable(GoalScaleConstraint constraint) {
    goalScaleConstraint = constraint;
  }


  @Override
  public GoalScaleConstraint getParcel() {
    return goalScaleConstraint;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(goalScaleConstraint, parcel, flags, new ObjectIndexList());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static void write(GoalScaleConstraint constraint, Parcel parcel, int flags, ObjectIndexList identityMap) {
    // A result of -1 means this instance has not been written into this list yet.
    int identity = identityMap.indexOf(constraint);
    if(identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The index precedes the fields, so read can tell a back-reference from a fresh entry.
      parcel.writeInt(identityMap.add(constraint));
      parcel.writeInt(constraint.getConstraint());
      parcel.writeFloat(constraint.getValue());
    }
  }

  public static GoalScaleConstraint read(Parcel parcel, ObjectIndexList identityMap) {
    int identity = parcel.readInt();
    if(identityMap.hasIndex(identity)) {
    if(identityMap.isPlaceholder(identity))
      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (GoalScaleConstraint) identityMap.items.get(identity);
    }
    // Reserves a slot before reading, so that a nested read of this index finds the placeholder
    // and throws an instance-loop error.
    int reservation = identityMap.add(ObjectIndexList.placeholder);
    GoalScaleConstraint constraint;
    int m_constraint = parcel.readInt();
    float m_value = parcel.readFloat();
    constraint = new GoalScaleConstraint(m_constraint, m_value);
    identityMap.setAt(reservation, constraint);
    // The built instance is stored under the reserved slot and under the index taken from the
    // parcel.
    identityMap.setAt(identity, constraint);
    return constraint;
  }

  public static final Parcelable.Creator<GoalScaleConstraint$$Parcelable> CREATOR = new Parcelable.Creator<GoalScaleConstraint$$Parcelable>() {
    @Override
    public GoalScaleConstraint$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh ObjectIndexList per top-level parcel keeps indices local to that parcel.
      return new GoalScaleConstraint$$Parcelable(read(parcel, new ObjectIndexList()));
    }

    @Override
    public GoalScaleConstraint$$Parcelable[] newArray(int size) {
      return new GoalScaleConstraint$$Parcelable[size];
    }
  };
}
