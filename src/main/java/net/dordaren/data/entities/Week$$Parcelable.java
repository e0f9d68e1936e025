/*
 * Writes a Week to an Android Parcel and reads it back, sharing one ObjectIndexList per write or
 * read so a repeated instance is sent as its index only. Only the two LocalDate ends are stored,
 * as Serializable objects, from first and then to. read takes them in the same order and rebuilds
 * the Week through its constructor.
 */
package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

import java.time.LocalDate;

import org.parceler.ParcelerRuntimeException;

public class Week$$Parcelable implements Parcelable, ParcelHolder<Week> {

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<Week$$Parcelable> CREATOR = new Parcelable.Creator<Week$$Parcelable>() {
    public Week$$Parcelable createFromParcel(Parcel parcel) {
      return new Week$$Parcelable(read(parcel, new ObjectIndexList()));
    }

    public Week$$Parcelable[] newArray(int size) {
      return new Week$$Parcelable[size];
    }
  };

  private Week week$$0;

  public Week$$Parcelable(Week week$$2) {
    week$$0 = week$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(week$$0, parcel, flags, new ObjectIndexList());
  }

  public static void write(Week week$$1, Parcel parcel, int flags, ObjectIndexList ymIndexList) {
    int indexOf = ymIndexList.indexOf(week$$1);
    if (indexOf != -1) {
      // This instance was already written in this parcel, so only its index is sent.
      parcel.writeInt(indexOf);
    } else {
      int add = ymIndexList.add(week$$1);
      parcel.writeInt(add);
      parcel.writeSerializable(week$$1.getFrom());
      parcel.writeSerializable(week$$1.getTo());
    }
  }

  public static Week read(Parcel parcel, ObjectIndexList ymIndexList) {
    int readInt = parcel.readInt();
    // A known index means the Week was read earlier, unless its slot still holds the placeholder.
    if (ymIndexList.hasIndex(readInt)) {
      if (!ymIndexList.isPlaceholder(readInt)) {
        return (Week)ymIndexList.items.get(readInt);
      } else {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
    } else {
      // The slot is reserved before the dates are read, keeping the indexes in step with the
      // writer.
      int add = ymIndexList.add(ObjectIndexList.placeholder);
      // Java evaluates the arguments left to right, so the first date read becomes from and the
      // second becomes to, matching the write order.
      Week week = new Week((LocalDate)parcel.readSerializable(), (LocalDate)parcel.readSerializable());
      ymIndexList.setAt(add, week);
      ymIndexList.setAt(readInt, week);
      return week;
    }
  }

  @Override
  public Week getParcel() {
    return week$$0;
  }
}
