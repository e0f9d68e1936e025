/*
 * Flattens a GoalConfiguration into an Android Parcel and rebuilds it, keeping shared references
 * intact. writeToParcel and CREATOR each start a fresh ObjectIndexList and pass it to the static
 * write and read. Those methods hand the same list to the frequency and scale constraint writers
 * and readers, so an object reached twice is stored once and restored as one instance. read must
 * consume values in exactly the order write emits them: index, id, name, frequency constraint,
 * scale constraint, two flags, reminder days, time, icon.
 */
package net.dordaren.data.entities.goals;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

import java.util.HashSet;

import org.parceler.ParcelerRuntimeException;

public class GoalConfiguration$$Parcelable
    implements Parcelable, ParcelHolder<GoalConfiguration> {

  /**
   * Instance returned by getParcel; either the one given by the caller or the one rebuilt by read.
   */
  private GoalConfiguration goalConfiguration$$0;

  public GoalConfiguration$$Parcelable(GoalConfiguration goalConfiguration$$2) {
    goalConfiguration$$0 = goalConfiguration$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level write gets its own index list, so indices start fresh and match the list
    // createFromParcel builds on the reading side.
    write(goalConfiguration$$0, parcel$$0, flags, new ObjectIndexList());
  }

  public static void write(GoalConfiguration goalConfiguration$$1, Parcel parcel$$1, int flags$$0, ObjectIndexList identityMap$$0) {
    int identity$$0 = identityMap$$0.indexOf(goalConfiguration$$1);
    // An object already in the list is written as its index only; read sees a known index and
    // returns the stored instance.
    if (identity$$0 != -1) {
       parcel$$1.writeInt(identity$$0);
    } else {
       // The index goes first so read can reserve the same slot before reading the fields.
       parcel$$1.writeInt(identityMap$$0.add(goalConfiguration$$1));
      parcel$$1.writeLong(goalConfiguration$$1.getGoalEntityId());
      parcel$$1.writeString(goalConfiguration$$1.getName());
      // The nested writers share the index list, so a constraint object reached from two
      // configurations is written once.
      net.dordaren.data.entities.goals.GoalFrequencyConstraint$$Parcelable.write(goalConfiguration$$1.getFrequencyConstraint(), parcel$$1, flags$$0, identityMap$$0);
      net.dordaren.data.entities.goals.GoalScaleConstraint$$Parcelable.write(goalConfiguration$$1.getScaleConstraint(), parcel$$1, flags$$0, identityMap$$0);
      // Booleans travel as ints 1 or 0; read treats only 1 as true.
      parcel$$1.writeInt((goalConfiguration$$1.getIsReminderEnabled() ? 1 : 0));
      parcel$$1.writeInt((goalConfiguration$$1.getStopRemindersWhenAccomplished() ? 1 : 0));
      // A null set is marked with -1 and an empty set with 0, so read can tell the two apart.
      if (goalConfiguration$$1.getReminderDaysUnordered() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(goalConfiguration$$1.getReminderDaysUnordered().size());
        for (java.time.DayOfWeek day$$0 : goalConfiguration$$1.getReminderDaysUnordered()) {
          parcel$$1.writeString((day$$0 == null ? null : day$$0.name()));
        }
      }
      // LocalTime is written through Java serialization and cast back on read.
      parcel$$1.writeSerializable(goalConfiguration$$1.getReminderTime());
      parcel$$1.writeInt(goalConfiguration$$1.getIconId());
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are held, so no content flags are set.
    return 0;
  }

  @Override
  public GoalConfiguration getParcel() {
    return goalConfiguration$$0;
  }

  public static final Parcelable.Creator<GoalConfiguration$$Parcelable> CREATOR = new Parcelable.Creator<GoalConfiguration$$Parcelable>() {
    @Override
    public GoalConfiguration$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new GoalConfiguration$$Parcelable(read(parcel$$2, new ObjectIndexList()));
    }

    @Override
    public GoalConfiguration$$Parcelable[] newArray(int size) {
      return new GoalConfiguration$$Parcelable[size];
    }
  };

  public static GoalConfiguration read(Parcel parcel$$3, ObjectIndexList identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A known index means write emitted only a back-reference for this object.
    if (identityMap$$1.hasIndex(identity$$1)) {
      // The slot still holds the placeholder reserved below: a nested read reached this
      // configuration before its constructor ran, and no instance exists yet to return.
      if (identityMap$$1.isPlaceholder(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (GoalConfiguration) identityMap$$1.items.get(identity$$1);
    } else {
      // Reserve the slot before reading nested constraints so any reference back to this object
      // hits the placeholder check above.
      int key$$0 = identityMap$$1.add(ObjectIndexList.placeholder);
      long long$$0 = parcel$$3.readLong();
      java.lang.String string$$0 = parcel$$3.readString();
      net.dordaren.data.entities.goals.GoalFrequencyConstraint goalFrequencyConstraint$$0 = net.dordaren.data.entities.goals.GoalFrequencyConstraint$$Parcelable.read(parcel$$3, identityMap$$1);
      net.dordaren.data.entities.goals.GoalScaleConstraint goalScaleConstraint$$0 = net.dordaren.data.entities.goals.GoalScaleConstraint$$Parcelable.read(parcel$$3, identityMap$$1);
      boolean boolean$$0 = parcel$$3.readInt() == 1;
      boolean boolean$$1 = parcel$$3.readInt() == 1;
      int int$$0 = parcel$$3.readInt();
      HashSet<java.time.DayOfWeek> setOfDayOfWeek$$0;
      // A negative count, as written for a null set, restores null; zero gives an empty set.
      if (int$$0 < 0) {
        setOfDayOfWeek$$0 = null;
      } else {
        setOfDayOfWeek$$0 = new HashSet<java.time.DayOfWeek>(int$$0);
        for ( int i$$0 = 0; i$$0 < int$$0; i$$0++) {
          java.lang.String string$$1 = parcel$$3.readString();
          // A name matching no DayOfWeek constant makes Enum.valueOf throw
          // IllegalArgumentException; a null name adds null to the set.
          java.time.DayOfWeek dayOfWeek$$0 = string$$1 == null ? null : Enum.valueOf(java.time.DayOfWeek.class, string$$1);
          setOfDayOfWeek$$0.add(dayOfWeek$$0);
        }
      }
      java.time.LocalTime localTime$$0 = (java.time.LocalTime) parcel$$3.readSerializable();
      int int$$1 = parcel$$3.readInt();
      // The constructor needs every value, so the instance can only be built after all fields are
      // read.
      net.dordaren.data.entities.goals.GoalConfiguration goalConfiguration$$3 = new net.dordaren.data.entities.goals.GoalConfiguration(long$$0, string$$0, goalFrequencyConstraint$$0, goalScaleConstraint$$0, boolean$$0, boolean$$1, setOfDayOfWeek$$0, localTime$$0, int$$1);
      // Replaces the placeholder so later back-references resolve to this instance.
      identityMap$$1.setAt(key$$0, goalConfiguration$$3);
      identityMap$$1.setAt(identity$$1, goalConfiguration$$3);
      return goalConfiguration$$3;
    }
  }
}
