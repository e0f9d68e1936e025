/*
 * Converts a TagIdsWithQuantities to and from an Android Parcel. For an instance not yet in the
 * index list, write emits an identity int, then the tag group id, then an entry count (-1 for a
 * null list), then each entry through TagIdWithQuantity$$Parcelable.write. read consumes the same
 * sequence in the same order, so the two must change together. Both static methods share one
 * ObjectIndexList with the nested entry calls, so an instance met twice is written once and
 * afterwards referenced by its index. CREATOR and writeToParcel each start with a fresh list.
 */
package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

import org.parceler.ParcelerRuntimeException;

public class TagIdsWithQuantities$$Parcelable implements Parcelable, ParcelHolder<TagIdsWithQuantities> {

  /**
   * The Android framework uses this to rebuild the wrapper, and each rebuild reads the root object
   * with a new, empty ObjectIndexList.
   */
  public static final Parcelable.Creator<TagIdsWithQuantities$$Parcelable> CREATOR = new Parcelable.Creator<TagIdsWithQuantities$$Parcelable>() {
    public TagIdsWithQuantities$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
      return new TagIdsWithQuantities$$Parcelable(TagIdsWithQuantities$$Parcelable.read(parcel$$1, new ObjectIndexList()));
    }

    public TagIdsWithQuantities$$Parcelable[] newArray(int size) {
      return new TagIdsWithQuantities$$Parcelable[size];
    }
  };
  private TagIdsWithQuantities tagIdsWithQuantities$$0;

  public TagIdsWithQuantities$$Parcelable(TagIdsWithQuantities tagIdsWithQuantities$$2) {
    tagIdsWithQuantities$$0 = tagIdsWithQuantities$$2;
  }

  /**
   * Returns the instance already rebuilt for a repeated identity, or else reads a new one. Nested
   * entries are read with the same seen list, so their identities line up with what write
   * recorded.
   */
  public static TagIdsWithQuantities read(android.os.Parcel parcel$$4, ObjectIndexList seen$$0) {
    int identity$$0 = parcel$$4.readInt();
    if (seen$$0.hasIndex(identity$$0)) {
      // A placeholder at this identity means its object is still being built further up the call
      // stack. The reference points back to an enclosing object, which cannot be resolved because
      // the constructor needs every value first.
      if (seen$$0.isPlaceholder(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (TagIdsWithQuantities) seen$$0.items.get(identity$$0);
      }
    } else {
        // Reserves a slot before reading the fields, so nested reads get later indexes, matching
        // the order in which write added objects.
        int pos$$0 = seen$$0.add(ObjectIndexList.placeholder);

        ArrayList<TagIdWithQuantity> list$$0;
        long tagGroupId$$1 = parcel$$4.readLong();
        int int$$1 = parcel$$4.readInt();
        // A count of -1 is the marker write uses for a null list, while a count of 0 gives an
        // empty list.
        if (int$$1 < 0) {
          list$$0 = null;
        } else {
          list$$0 = new ArrayList<>(int$$1);
          for (int int$$0 = 0; int$$0 < int$$1; int$$0++) {
            TagIdWithQuantity tagIdWithQuantity$$1 = TagIdWithQuantity$$Parcelable.read(parcel$$4, seen$$0);
            list$$0.add(tagIdWithQuantity$$1);
          }
        }

      TagIdsWithQuantities tagIdsWithQuantities$$1 = new TagIdsWithQuantities(tagGroupId$$1, list$$0);
      // Replaces the placeholder and records the finished instance under its identity, so later
      // references to it resolve to this object.
      seen$$0.setAt(pos$$0, tagIdsWithQuantities$$1);
      seen$$0.setAt(identity$$0, tagIdsWithQuantities$$1);
      return tagIdsWithQuantities$$1;
    }
  }

  /**
   * Writes only the index when the instance was already written in this pass. Otherwise it
   * registers the instance and writes its index followed by its fields.
   */
  public static void write(TagIdsWithQuantities tagIdsWithQuantities$$3, android.os.Parcel parcel$$5, int flags$$0, ObjectIndexList index$$0) {
    int identity$$1 = index$$0.indexOf(tagIdsWithQuantities$$3);
    if (identity$$1 != -1) {
      parcel$$5.writeInt(identity$$1);
    } else {
      int identity$$2 = index$$0.add(tagIdsWithQuantities$$3);
      parcel$$5.writeInt(identity$$2);
      parcel$$5.writeLong(tagIdsWithQuantities$$3.getTagGroupId());
      // A null list is encoded as count -1 so that read can tell it apart from an empty list.
      if (tagIdsWithQuantities$$3.getTagIdWithQuantities() == null) {
        parcel$$5.writeInt(-1);
      } else {
        parcel$$5.writeInt(tagIdsWithQuantities$$3.getTagIdWithQuantities().size());
        for (TagIdWithQuantity tagIdWithQuantity : tagIdsWithQuantities$$3.getTagIdWithQuantities()) {
          TagIdWithQuantity$$Parcelable.write(tagIdWithQuantity, parcel$$5, flags$$0, index$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public TagIdsWithQuantities getParcel() {
    return tagIdsWithQuantities$$0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$6, int flags$$1) {
    // A fresh index list means identities are numbered from the root of this parcel only.
    write(tagIdsWithQuantities$$0, parcel$$6, flags$$1, new ObjectIndexList());
  }
}
