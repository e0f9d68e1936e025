/*
 * Carries a TagGroupGoalData through an Android Parcel by wrapping it and flattening its goal and
 * tag group into the parcel. writeToParcel and CREATOR each start an empty ObjectIndexList. The
 * static read and write methods share that list with the nested Goal and TagGroupWithTags readers
 * and writers, so an instance met twice in one parcel is written once and later referenced by its
 * index. Reading must follow the order of writing: index, then goal, then tag group.
 */
package net.dordaren.data.entities.goals.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TagGroupWithTags$$Parcelable;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.Goal$$Parcelable;

import org.parceler.ParcelerRuntimeException;

public class TagGroupGoalData$$Parcelable
        implements Parcelable, ParcelHolder<TagGroupGoalData>
{

    private TagGroupGoalData tagGroupGoalData$$1;

    public static final Parcelable.Creator<TagGroupGoalData$$Parcelable> CREATOR = new Parcelable.Creator<TagGroupGoalData$$Parcelable>() {
        public TagGroupGoalData$$Parcelable createFromParcel(Parcel parcel$$2) {
            // A fresh index list for each top-level unparcel keeps indexes from reaching objects
            // of another parcel.
            return new TagGroupGoalData$$Parcelable(read(parcel$$2, new ObjectIndexList()));
        }

        public TagGroupGoalData$$Parcelable[] newArray(int size) {
            return new TagGroupGoalData$$Parcelable[size];
        }
    };

    public TagGroupGoalData$$Parcelable(TagGroupGoalData tagGroupGoalData$$2) {
        this.tagGroupGoalData$$1 = tagGroupGoalData$$2;
    }

    @Override
    public TagGroupGoalData getParcel() {
        return tagGroupGoalData$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(tagGroupGoalData$$1, parcel$$0, flags, new ObjectIndexList());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static TagGroupGoalData read(Parcel parcel$$5, ObjectIndexList objectIndexList$$1) {
        TagGroupGoalData result$$5;
        // The leading int is the object's slot. A slot that is already filled means the object was
        // read earlier in this parcel, so it is reused rather than read again.
        int int$$0 = parcel$$5.readInt();
        if(objectIndexList$$1.hasIndex(int$$0)) {
            // A placeholder means the object at that slot is still being built, so a reference
            // back to it cannot be satisfied.
            if(objectIndexList$$1.isPlaceholder(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result$$5 = (TagGroupGoalData) objectIndexList$$1.items.get(int$$0);
        } else {
            // Reserving the slot before reading the children makes a nested reference to this
            // object hit the placeholder check instead of recursing.
            int $_idx$$1 = objectIndexList$$1.add(ObjectIndexList.placeholder);

            Goal goal$$0 = Goal$$Parcelable.read(parcel$$5, objectIndexList$$1);
            TagGroupWithTags tagGroupWithTags$$0 = TagGroupWithTags$$Parcelable.read(parcel$$5, objectIndexList$$1);
            TagGroupGoalData tagGroupGoalData$$3 = new TagGroupGoalData(goal$$0, tagGroupWithTags$$0);
            result$$5 = tagGroupGoalData$$3;
            // The finished object replaces its placeholder and is also stored under the slot read
            // from the parcel, so later references by that index resolve to it.
            objectIndexList$$1.setAt($_idx$$1, tagGroupGoalData$$3);
            objectIndexList$$1.setAt(int$$0, result$$5);
        }
        return result$$5;
    }

    public static void write(TagGroupGoalData tagGroupGoalData$$5, Parcel parcel$$8, int flags$$0, ObjectIndexList objectIndexList$$3) {
        int index$$7 = objectIndexList$$3.indexOf(tagGroupGoalData$$5);
        if(index$$7 != -1) {
            parcel$$8.writeInt(index$$7);
        } else {
            // The new slot is written before the fields so read can register the object first.
            // Goal then tag group must match read's order.
            parcel$$8.writeInt(objectIndexList$$3.add(tagGroupGoalData$$5));

            Goal$$Parcelable.write(tagGroupGoalData$$5.getGoal(), parcel$$8, flags$$0, objectIndexList$$3);
            TagGroupWithTags$$Parcelable.write(tagGroupGoalData$$5.getTagGroupWithTags(), parcel$$8, flags$$0, objectIndexList$$3);
        }
    }
}
