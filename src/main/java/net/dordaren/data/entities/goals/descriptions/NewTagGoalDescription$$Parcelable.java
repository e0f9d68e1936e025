/*
 * Copies a NewTagGoalDescription into an Android Parcel and rebuilds it, keeping each repeated
 * object reference as one instance. write records every object in an ObjectIndexList. An object
 * already seen is written as its index alone. A new one is written as its new index followed by
 * its fields in a fixed order: predefined tag name, suggestion name, tag group, tag, predefined
 * tag group name. read consumes the stream in that same order, and writeToParcel and CREATOR each
 * start a pass with an empty index list.
 */
package net.dordaren.data.entities.goals.descriptions;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

import app.store.PredefinedTagGroup;
import app.store.TagObject;
import app.store.TagSuggestion;

import net.dordaren.data.entities.Tag$$Parcelable;
import net.dordaren.data.entities.TagGroupWithTags$$Parcelable;

import org.parceler.ParcelerRuntimeException;

public class NewTagGoalDescription$$Parcelable implements Parcelable, ParcelHolder<NewTagGoalDescription> {
    /**
     * The wrapped description, which getParcel hands back once CREATOR has rebuilt it.
     */
    private NewTagGoalDescription newTagGoalDescription$$0;

    public NewTagGoalDescription$$Parcelable(NewTagGoalDescription newTagGoalDescription$$0) {
        this.newTagGoalDescription$$0 = newTagGoalDescription$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(newTagGoalDescription$$0, parcel, flags, new ObjectIndexList());
    }

    public static void write(NewTagGoalDescription newTagGoalDescription$$2, Parcel parcel, int flags, ObjectIndexList objectIndexList$$1) {
        // indexOf yields -1 for an object not yet recorded in this pass; a recorded one is written
        // as its index only, so the reader returns the same instance rather than a copy.
        int index$$12 = objectIndexList$$1.indexOf(newTagGoalDescription$$2);
        if (index$$12 != -1) {
            parcel.writeInt(index$$12);
        } else {
            // The index returned by add is written before the fields; read uses it to tell new
            // objects from back-references.
            parcel.writeInt(objectIndexList$$1.add(newTagGoalDescription$$2));
            TagObject predefinedTag$$0 = newTagGoalDescription$$2.getPredefinedTag();
            // Enum fields travel as their constant names, and a null field is written as a null
            // string, which read turns back into null without calling valueOf.
            parcel.writeString(predefinedTag$$0 == null ? (String) null : predefinedTag$$0.name());
            TagSuggestion tagSuggestion$$0 = newTagGoalDescription$$2.getTagSuggestion();
            parcel.writeString(tagSuggestion$$0 == null ? (String) null : tagSuggestion$$0.name());
            // The same index list is passed on to the nested writers, so the whole pass shares one
            // index space.
            TagGroupWithTags$$Parcelable.write(newTagGoalDescription$$2.getTagGroupWithTags(), parcel, flags, objectIndexList$$1);
            Tag$$Parcelable.write(newTagGoalDescription$$2.getTag(), parcel, flags, objectIndexList$$1);
            PredefinedTagGroup predefinedTagGroup$$0 = newTagGoalDescription$$2.getPredefinedTagGroup();
            parcel.writeString(predefinedTagGroup$$0 == null ? (String) null : predefinedTagGroup$$0.name());
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public NewTagGoalDescription getParcel() {
        return newTagGoalDescription$$0;
    }

    public static final Creator<NewTagGoalDescription$$Parcelable> CREATOR = new Creator<NewTagGoalDescription$$Parcelable>() {
        @Override
        public NewTagGoalDescription$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts with a fresh index list, matching the fresh list that
            // writeToParcel uses.
            return new NewTagGoalDescription$$Parcelable(read(parcel, new ObjectIndexList()));
        }

        @Override
        public NewTagGoalDescription$$Parcelable[] newArray(int size) {
            return new NewTagGoalDescription$$Parcelable[size];
        }
    };

    public static NewTagGoalDescription read(Parcel parcel, ObjectIndexList objectIndexList$$2) {
        int index$$13 = parcel.readInt();
        // A known index is a back-reference to an object already rebuilt earlier in this pass.
        if (objectIndexList$$2.hasIndex(index$$13)) {
            // A slot still holding the placeholder belongs to an object whose construction has not
            // finished, so there is no instance to return.
            if (objectIndexList$$2.isPlaceholder(index$$13)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NewTagGoalDescription) objectIndexList$$2.items.get(index$$13);
        }
        // The slot is reserved and then filled with the empty instance before any field is read,
        // so a nested read that refers back to this description resolves to it.
        int index$$14 = objectIndexList$$2.add(ObjectIndexList.placeholder);
        NewTagGoalDescription newTagGoalDescription$$3 = new NewTagGoalDescription();
        objectIndexList$$2.setAt(index$$14, newTagGoalDescription$$3);
        // Fields must be read in exactly the order write emitted them, or every later value is
        // misaligned; a name missing from the enum makes Enum.valueOf throw
        // IllegalArgumentException.
        String predefinedTag$$1_raw = parcel.readString();
        newTagGoalDescription$$3.setPredefinedTag(predefinedTag$$1_raw == null ? (TagObject) null : Enum.valueOf(TagObject.class, predefinedTag$$1_raw));
        String tagSuggestion$$1_raw = parcel.readString();
        newTagGoalDescription$$3.setTagSuggestion(tagSuggestion$$1_raw == null ? (TagSuggestion) null : Enum.valueOf(TagSuggestion.class, tagSuggestion$$1_raw));
        newTagGoalDescription$$3.setTagGroupWithTags(TagGroupWithTags$$Parcelable.read(parcel, objectIndexList$$2));
        newTagGoalDescription$$3.setTag(Tag$$Parcelable.read(parcel, objectIndexList$$2));
        String predefinedTagGroup$$1_raw = parcel.readString();
        newTagGoalDescription$$3.setPredefinedTagGroup(predefinedTagGroup$$1_raw == null ? (PredefinedTagGroup) null : Enum.valueOf(PredefinedTagGroup.class, predefinedTagGroup$$1_raw));
        objectIndexList$$2.setAt(index$$13, newTagGoalDescription$$3);
        return newTagGoalDescription$$3;
    }
}
