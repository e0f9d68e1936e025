/*
 * Converts a TagGroupWithTags to and from an Android Parcel for the Parceler runtime while keeping
 * shared instances shared. CREATOR and writeToParcel each start a fresh ObjectIndexList, and the
 * static write and read pass that list on to the TagGroup and Tag converters so nested objects
 * join the same numbering. Each object is preceded by its index. An instance already in the list
 * is written as that index alone; otherwise the new index is followed by the tag group, the tag
 * count, the tags and the id, and read must consume them in that order.
 */
package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

import org.parceler.ParcelerRuntimeException;

public class TagGroupWithTags$$Parcelable implements Parcelable, ParcelHolder<TagGroupWithTags> {
    private TagGroupWithTags tagGroupWithTags;

    public static final Parcelable.Creator<TagGroupWithTags$$Parcelable> CREATOR = new Parcelable.Creator<TagGroupWithTags$$Parcelable>() {
        public TagGroupWithTags$$Parcelable createFromParcel(Parcel parcel) {
            return new TagGroupWithTags$$Parcelable(read(parcel, new ObjectIndexList()));
        }

        public TagGroupWithTags$$Parcelable[] newArray(int size) {
            return new TagGroupWithTags$$Parcelable[size];
        }
    };

    public TagGroupWithTags$$Parcelable(TagGroupWithTags tagGroupWithTags) {
        this.tagGroupWithTags = tagGroupWithTags;
    }

    @Override
    public TagGroupWithTags getParcel() {
        return tagGroupWithTags;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(tagGroupWithTags, parcel, flags, new ObjectIndexList());
    }

    public static void write(TagGroupWithTags tagGroupWithTags, Parcel parcel, int flags, ObjectIndexList indices) {
        // An index other than -1 means this instance was already written earlier in this parcel,
        // so only its index is recorded and the reader returns the earlier object.
        int identity = indices.indexOf(tagGroupWithTags);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(indices.add(tagGroupWithTags));

            TagGroup$$Parcelable.write(tagGroupWithTags.getTagGroup(), parcel, flags, indices);
            if (tagGroupWithTags.getOrderedTags() == null) {
                // A count of -1 marks a null tag list, so the reader can tell it apart from an
                // empty list of size 0.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(tagGroupWithTags.getOrderedTags().size());
                for (Tag tag : tagGroupWithTags.getOrderedTags()) {
                    Tag$$Parcelable.write(tag, parcel, flags, indices);
                }
            }

            parcel.writeLong(tagGroupWithTags.getId());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static TagGroupWithTags read(Parcel parcel, ObjectIndexList indices) {
        int id = parcel.readInt();
        if (indices.hasIndex(id)) {
            // A known index whose slot still holds the placeholder means a nested read has come
            // back to an object that is still being built, and this cannot be resolved.
            if (indices.isPlaceholder(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TagGroupWithTags) indices.items.get(id);
        } else {
            // Reserves this object's slot before its children are read, so their indices line up
            // with the writer's numbering; the slot is filled once the object exists.
            int key = indices.add(ObjectIndexList.placeholder);

            TagGroup tagGroup = TagGroup$$Parcelable.read(parcel, indices);
            List<Tag> orderedTags;
            int orderedTags$$size = parcel.readInt();
            if (orderedTags$$size < 0) {
                orderedTags = null;
            } else {
                orderedTags = new ArrayList<Tag>(orderedTags$$size);
                for (int orderedTags$$i = 0; orderedTags$$i < orderedTags$$size; orderedTags$$i++) {
                    orderedTags.add(Tag$$Parcelable.read(parcel, indices));
                }
            }
            TagGroupWithTags tagGroupWithTags = new TagGroupWithTags(tagGroup, orderedTags);

            indices.setAt(key, tagGroupWithTags);

            // The id is not a constructor argument, so it is read last and applied through setId,
            // which stores it on the tag group.
            tagGroupWithTags.setId((long) parcel.readLong());

            indices.setAt(id, tagGroupWithTags);

            return tagGroupWithTags;
        }
    }
}
