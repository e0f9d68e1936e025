/*
 * Parcelable.Creator for SortableName. It rebuilds instances through the Parcel constructor and
 * allocates typed arrays of the requested size.
 */
package app.collections;

import android.os.Parcel;
import android.os.Parcelable;

public final class TagCreator implements Parcelable.Creator {
  @Override
  public final SortableName createFromParcel(Parcel source) {
    return new SortableName(source);
  }

  @Override
  public final SortableName[] newArray(int size) {
    return new SortableName[size];
  }
}
