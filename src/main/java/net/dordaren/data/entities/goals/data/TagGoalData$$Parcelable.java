/*
 * Serializes a TagGoalData into a Parcel as an identity index followed by its goal, its tag group
 * with tags, and its tag. Each part goes through its own parcel helper with one shared
 * ObjectIndexList. A tag or group already written in the same pass is therefore emitted as an
 * index and restored as the same instance. writeToParcel and the CREATOR each start a new list.
 */
package net.dordaren.data.entities.goals.data;

import android.os.Parcel;
import android.os.Parcelable;

import net.dordaren.data.entities.Tag$$Parcelable;
import net.dordaren.data.entities.TagGroupWithTags$$Parcelable;
import net.dordaren.data.entities.goals.Goal$$Parcelable;

import org.parceler.ParcelerRuntimeException;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

public class TagGoalData$$Parcelable implements Parcelable, ParcelHolder<TagGoalData> {
  public static final Parcelable.Creator<TagGoalData$$Parcelable> CREATOR
      = new Parcelable.Creator<TagGoalData$$Parcelable>() {
    @Override // android.os.Parcelable.Creator
    public TagGoalData$$Parcelable createFromParcel(Parcel parcel) {
      return new TagGoalData$$Parcelable(
          TagGoalData$$Parcelable.read(parcel, new ObjectIndexList()));
    }

    @Override
    public TagGoalData$$Parcelable[] newArray(int size) {
      return new TagGoalData$$Parcelable[size];
    }
  };
  private TagGoalData tagGoalData$$0;

  public TagGoalData$$Parcelable(TagGoalData tagGoalData) {
    this.tagGoalData$$0 = tagGoalData;
  }

  /**
   * A known identity returns the stored instance. A slot still holding the placeholder means a
   * cycle during construction, and the method throws.
   */
  public static TagGoalData read(Parcel parcel, ObjectIndexList objectIndexList) {
    int identity = parcel.readInt();
    if (objectIndexList.hasIndex(identity)) {
      if (objectIndexList.isPlaceholder(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (TagGoalData) objectIndexList.items.get(identity);
    }
    // The slot is reserved before the three nested reads, so any of them looping back here is
    // detected.
    int add = objectIndexList.add(ObjectIndexList.placeholder);
    // Fields are read as goal, tag group, tag, the exact order write emits them. Both methods must
    // keep that order.
    TagGoalData tagGoalData = new TagGoalData(
        Goal$$Parcelable.read(parcel, objectIndexList),
        TagGroupWithTags$$Parcelable.read(parcel, objectIndexList),
        Tag$$Parcelable.read(parcel, objectIndexList));
    objectIndexList.setAt(add, tagGoalData);
    objectIndexList.setAt(identity, tagGoalData);
    return tagGoalData;
  }

  public static void write(TagGoalData tagGoalData, Parcel parcel, int flags,
      ObjectIndexList objectIndexList) {
    // An index of -1 marks a first visit in this pass. Otherwise the bare index stands in for the
    // whole object.
    int identity = objectIndexList.indexOf(tagGoalData);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(objectIndexList.add(tagGoalData));
    Goal$$Parcelable.write(tagGoalData.getGoal(), parcel, flags, objectIndexList);
    TagGroupWithTags$$Parcelable.write(tagGoalData.getTagGroupWithTags(), parcel, flags, objectIndexList);
    // The tag is written after its group, which may let an instance shared between them be emitted
    // only once.
    Tag$$Parcelable.write(tagGoalData.getTag(), parcel, flags, objectIndexList);
  }

  @Override // android.os.Parcelable
  public int describeContents() {
    return 0;
  }

  @Override // app.parcel.ym.ParcelHolder
  public TagGoalData getParcel() {
    return this.tagGoalData$$0;
  }

  @Override // android.os.Parcelable
  public void writeToParcel(Parcel parcel, int flags) {
    write(this.tagGoalData$$0, parcel, flags, new ObjectIndexList());
  }
}
