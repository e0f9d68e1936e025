/*
 * Wraps a GoalFrequencyConstraint so it can travel through an Android Parcel as three ints:
 * period, constraint and count. The write and read methods share an ObjectIndexList across one
 * parcel. An instance that is already in the list is written as its index alone. On read, an index
 * that is already known returns the stored instance instead of reading any fields. The order of
 * ints written in write must match the order in which read consumes them.
 */
package net.dordaren.data.entities.goals;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

import org.parceler.ParcelerRuntimeException;

public class GoalFrequencyConstraint$$Parcelable implements Parcelable, ParcelHolder<GoalFrequencyConstraint> {
  private GoalFrequencyConstraint goalFrequencyConstraint;

  public GoalFrequencyConstraint$$Parcelable(GoalFrequencyConstraint constraint) {
    goalFrequencyConstraint = constraint;
  }


  @Override
  public GoalFrequencyConstraint getParcel() {
    return goalFrequencyConstraint;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(goalFrequencyConstraint, parcel, flags, new ObjectIndexList());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static void write(GoalFrequencyConstraint constraint, Parcel parcel, int flags, ObjectIndexList identityMap) {
    // indexOf gives -1 when this instance has not yet been written into this list.
    int identity = identityMap.indexOf(constraint);
    if(identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The index goes first, so read can tell a back-reference from a fresh entry before any
      // fields follow.
      parcel.writeInt(identityMap.add(constraint));
      parcel.writeInt(constraint.getPeriod());
      parcel.writeInt(constraint.getConstraint());
      parcel.writeInt(constraint.getCount());
    }
  }

  public static GoalFrequencyConstraint read(Parcel parcel, ObjectIndexList identityMap) {
    int identity = parcel.readInt();
    if(identityMap.hasIndex(identity)) {
    // A placeholder at this index means the same object is still being built further up the call
    // stack, so returning it is impossible.
    if(identityMap.isPlaceholder(identity))
      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (GoalFrequencyConstraint) identityMap.items.get(identity);
    }
    // A slot is reserved before the fields are read, so that a nested read reaching this same
    // index finds the placeholder and throws.
    int reservation = identityMap.add(ObjectIndexList.placeholder);
    GoalFrequencyConstraint constraint;
    int m_period = parcel.readInt();
    int m_constraint = parcel.readInt();
    int m_count = parcel.readInt();
    constraint = new GoalFrequencyConstraint(m_period, m_constraint, m_count);
    identityMap.setAt(reservation, constraint);
    // The instance is stored under both the reserved slot and the index read from the parcel, so
    // later back-references using that index resolve to it.
    identityMap.setAt(identity, constraint);
    return constraint;
  }

  public static final Parcelable.Creator<GoalFrequencyConstraint$$Parcelable> CREATOR = new Parcelable.Creator<GoalFrequencyConstraint$$Parcelable>() {
    @Override
    public GoalFrequencyConstraint$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level parcel starts a fresh ObjectIndexList, so indices only point to objects
      // within the same parcel.
      return new GoalFrequencyConstraint$$Parcelable(read(parcel, new ObjectIndexList()));
    }

    @Override
    public GoalFrequencyConstraint$$Parcelable[] newArray(int size) {
      return new GoalFrequencyConstraint$$Parcelable[size];
    }
  };
}
