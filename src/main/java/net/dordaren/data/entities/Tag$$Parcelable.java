/*
 * Flattens a Tag into an Android Parcel and rebuilds it. write and read share an ObjectIndexList,
 * so an instance already written goes out as its index only and comes back as the same object. A
 * new instance carries seven fields in a fixed order, and read consumes them in that same order.
 */
package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.OffsetDateTime;

import org.parceler.ParcelerRuntimeException;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

/**
 * Generated Parcel$$ helper class for |Tag|.
 */
public class Tag$$Parcelable implements Parcelable, ParcelHolder<Tag> {

    private Tag tag$$0;

    public Tag$$Parcelable(Tag tag$$2) {
        tag$$0 = tag$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(tag$$0, parcel, flags, new ObjectIndexList());
    }

    public static void write(Tag tag$$1, Parcel parcel, int flags, ObjectIndexList indexList$$2) {
        int int$$0 = indexList$$2.indexOf(tag$$1);
        if (int$$0 != -1) {
            parcel.writeInt(int$$0);
        } else {
            parcel.writeInt(indexList$$2.add(tag$$1));
            parcel.writeLong(tag$$1.getId());
            parcel.writeLong(tag$$1.getTagGroupId());
            parcel.writeString(tag$$1.getName());
            parcel.writeInt(tag$$1.getIconId());
            parcel.writeInt(tag$$1.getGroupOrder());
            parcel.writeInt(tag$$1.getState());
            // OffsetDateTime is Serializable, so the timestamp travels with its offset as one
            // serialized object, and null stays null.
            parcel.writeSerializable(tag$$1.getCreatedAt());
        }
    }

    @Override
    public Tag getParcel() {
        return tag$$0;
    }

    public static final Creator<Tag$$Parcelable> CREATOR = new Creator<Tag$$Parcelable>() {
        @Override
        public Tag$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh index list per top-level parcel keeps back-references local to that parcel.
            return new Tag$$Parcelable(read(parcel, new ObjectIndexList()));
        }

        @Override
        public Tag$$Parcelable[] newArray(int size) {
            return new Tag$$Parcelable[size];
        }
    };

    public static Tag read(Parcel parcel, ObjectIndexList indexList$$0) {
        int int$$1 = parcel.readInt();
        if (indexList$$0.hasIndex(int$$1)) {
            // A placeholder means the tag is still being built, so it cannot be returned.
            if (indexList$$0.isPlaceholder(int$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Tag) indexList$$0.items.get(int$$1);
            }
        } else {
            Tag tag$$3;
            int int$$2 = indexList$$0.add(ObjectIndexList.placeholder);
            // Java evaluates arguments left to right, so these reads consume id, group id, name,
            // icon id, group order, state and creation time in the order write emitted them.
            tag$$3 = new Tag(parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), (OffsetDateTime) parcel.readSerializable());
            indexList$$0.setAt(int$$2, tag$$3);
            // The tag is also stored under the parcel's index, so later references in this parcel
            // resolve to this tag.
            indexList$$0.setAt(int$$1, tag$$3);
            return tag$$3;
        }
    }
}
