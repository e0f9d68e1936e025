/*
 * Carries a NewTextScaleGoalDescription through an Android Parcel by writing and reading its three
 * properties in a fixed order: predefined scale name, text scale with values, then common
 * description. write and read each share one ObjectIndexList across the whole object graph of a
 * single top-level call. An object already seen in that call is written as just its index and read
 * back as the same instance. writeToParcel and CREATOR each start with a fresh list.
 */
package net.dordaren.data.entities.goals.descriptions;

import android.os.Parcel;
import android.os.Parcelable;

import app.store.AiDish;

import net.dordaren.data.entities.TextScaleWithValues$$Parcelable;

import org.parceler.ParcelerRuntimeException;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

public class NewTextScaleGoalDescription$$Parcelable implements Parcelable, ParcelHolder<NewTextScaleGoalDescription> {
    /**
     * Creator the platform calls to rebuild instances; each createFromParcel starts with an empty
     * index list, so indices never carry over between parcels.
     */
    public static final Parcelable.Creator<NewTextScaleGoalDescription$$Parcelable> CREATOR = new Parcelable.Creator<NewTextScaleGoalDescription$$Parcelable>() {
        @Override
        public NewTextScaleGoalDescription$$Parcelable createFromParcel(Parcel parcel) {
            return new NewTextScaleGoalDescription$$Parcelable(NewTextScaleGoalDescription$$Parcelable.read(parcel, new ObjectIndexList()));
        }

        @Override
        public NewTextScaleGoalDescription$$Parcelable[] newArray(int i) {
            return new NewTextScaleGoalDescription$$Parcelable[i];
        }
    };
    private NewTextScaleGoalDescription newTextScaleGoalDescription$$0;

    public NewTextScaleGoalDescription$$Parcelable(NewTextScaleGoalDescription newTextScaleGoalDescription) {
        this.newTextScaleGoalDescription$$0 = newTextScaleGoalDescription;
    }

    public static NewTextScaleGoalDescription read(Parcel parcel, ObjectIndexList objectIndexList) {
        // identity is the index write emitted first; a known index means this object was already
        // read earlier in the same parcel or is still being read.
        int identity = parcel.readInt();
        if (objectIndexList.hasIndex(identity)) {
            // A placeholder at that index means the object's own fields refer back to it before it
            // was stored, so the read cannot finish.
            if (objectIndexList.isPlaceholder(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NewTextScaleGoalDescription) objectIndexList.items.get(identity);
        }
        // Reserve a slot so that instance loops can be detected while reading
        int i = objectIndexList.add(ObjectIndexList.placeholder);
        // The real instance replaces the placeholder before nested fields are read, so nested
        // references back to it resolve to this object.
        NewTextScaleGoalDescription newTextScaleGoalDescription = new NewTextScaleGoalDescription();
        objectIndexList.setAt(i, newTextScaleGoalDescription);
        // A null string stands for no predefined scale; any other value must match an AiDish
        // constant name, or Enum.valueOf throws IllegalArgumentException.
        String readString = parcel.readString();
        // These three reads must stay in the same order as the writes in write, since the parcel
        // has no field tags.
        newTextScaleGoalDescription.setPredefinedTextScale(readString == null ? null : Enum.valueOf(AiDish.class, readString));
        newTextScaleGoalDescription.setTextScaleWithValues(TextScaleWithValues$$Parcelable.read(parcel, objectIndexList));
        newTextScaleGoalDescription.setCommonGoalDescription(NewCommonGoalDescription$$Parcelable.read(parcel, objectIndexList));
        objectIndexList.setAt(identity, newTextScaleGoalDescription);
        return newTextScaleGoalDescription;
    }

    public static void write(NewTextScaleGoalDescription newTextScaleGoalDescription, Parcel parcel, int i, ObjectIndexList objectIndexList) {
        // An object already written in this call is emitted only as its index, which is what
        // read's hasIndex branch expects.
        int index = objectIndexList.indexOf(newTextScaleGoalDescription);
        if (index != -1) {
            parcel.writeInt(index);
            return;
        }
        parcel.writeInt(objectIndexList.add(newTextScaleGoalDescription));
        AiDish predefinedTextScale = newTextScaleGoalDescription.getPredefinedTextScale();
        // The enum is stored by its name, not its ordinal, so the reading side needs a constant
        // with the same name.
        parcel.writeString(predefinedTextScale == null ? null : predefinedTextScale.name());
        TextScaleWithValues$$Parcelable.write(newTextScaleGoalDescription.getTextScaleWithValues(), parcel, i, objectIndexList);
        NewCommonGoalDescription$$Parcelable.write(newTextScaleGoalDescription.getCommonGoalDescription(), parcel, i, objectIndexList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public NewTextScaleGoalDescription getParcel() {
        return this.newTextScaleGoalDescription$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(this.newTextScaleGoalDescription$$0, parcel, i, new ObjectIndexList());
    }
}
