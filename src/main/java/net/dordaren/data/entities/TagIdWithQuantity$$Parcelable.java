/*
 * Writes a TagIdWithQuantity to an Android Parcel and reads it back using the same ObjectIndexList
 * scheme as the other converters. Each object is preceded by its index, and an instance already
 * written to the same parcel is sent as that index alone. CREATOR and writeToParcel each start a
 * fresh index list, while the static write and read let an enclosing converter share its list.
 */
package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

import org.parceler.ParcelerRuntimeException;

public class TagIdWithQuantity$$Parcelable implements Parcelable, ParcelHolder<TagIdWithQuantity> {
    private TagIdWithQuantity tagIdWithQuantity;

    public static final Parcelable.Creator<TagIdWithQuantity$$Parcelable> CREATOR = new Parcelable.Creator<TagIdWithQuantity$$Parcelable>() {
        public TagIdWithQuantity$$Parcelable createFromParcel(Parcel parcel) {
            return new TagIdWithQuantity$$Parcelable(read(parcel, new ObjectIndexList()));
        }

        public TagIdWithQuantity$$Parcelable[] newArray(int size) {
            return new TagIdWithQuantity$$Parcelable[size];
        }
    };

    public TagIdWithQuantity$$Parcelable(TagIdWithQuantity tagIdWithQuantity) {
        this.tagIdWithQuantity = tagIdWithQuantity;
    }

    @Override
    public TagIdWithQuantity getParcel() {
        return tagIdWithQuantity;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(tagIdWithQuantity, parcel, flags, new ObjectIndexList());
    }

    public static void write(TagIdWithQuantity tagIdWithQuantity, Parcel parcel, int flags, ObjectIndexList indices) {
        int identity = indices.indexOf(tagIdWithQuantity);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(indices.add(tagIdWithQuantity));

            // Writes the tag id as a long and then the quantity as an int; read must consume them
            // in the same order.
            parcel.writeLong(tagIdWithQuantity.getTagId());
            parcel.writeInt(tagIdWithQuantity.getQuantity());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static TagIdWithQuantity read(Parcel parcel, ObjectIndexList indices) {
        int id = parcel.readInt();
        if (indices.hasIndex(id)) {
            if (indices.isPlaceholder(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TagIdWithQuantity) indices.items.get(id);
        } else {
            // The placeholder holds this index until the object is built; a repeated index that
            // still holds it is rejected above.
            int key = indices.add(ObjectIndexList.placeholder);

            // Java evaluates arguments left to right, so readLong takes the tag id before readInt
            // takes the quantity, matching the write order.
            TagIdWithQuantity tagIdWithQuantity = new TagIdWithQuantity(parcel.readLong(), parcel.readInt());

            indices.setAt(key, tagIdWithQuantity);

            indices.setAt(id, tagIdWithQuantity);

            return tagIdWithQuantity;
        }
    }
}
