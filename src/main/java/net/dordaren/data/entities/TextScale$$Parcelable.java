/*
 * Moves a TextScale across an Android Parcel by wrapping it in a Parcelable holder. writeToParcel
 * and CREATOR each start a fresh ObjectIndexList and pass it to the static write and read methods.
 * Those two methods share one field order: id, form order, name, predefined id, color name, state,
 * creation time, form group name. The list maps each instance to an index, so an instance met
 * again in the same pass is written and read as that index alone.
 */
package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.OffsetDateTime;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;
import app.util2.ThemeColors;
import form.FormGroup;

import org.parceler.ParcelerRuntimeException;

public class TextScale$$Parcelable
    implements Parcelable, ParcelHolder<TextScale>
{

    private TextScale textScale;

    public TextScale$$Parcelable(TextScale textScale) {
        this.textScale = textScale;
    }

    @Override
    public TextScale getParcel() {
        return textScale;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        TextScale$$Parcelable.write(textScale, parcel, flags, new ObjectIndexList());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Looks the instance up first. An index of -1 means it has not been written in this pass, so
     * the index returned by add is written, followed by every field; otherwise only the earlier
     * index is written.
     */
    public static void write(TextScale textScale, Parcel parcel, int flags, ObjectIndexList identityMap) {
        int index = identityMap.indexOf(textScale);
        if (index != -1) {
            parcel.writeInt(index);
        } else {
            parcel.writeInt(identityMap.add(textScale));
            parcel.writeLong(textScale.getId());
            parcel.writeInt(textScale.getFormOrder());
            parcel.writeString(textScale.getName());
            parcel.writeInt(textScale.getPredefinedId());
            // Enums travel as their constant names, and a missing value is written as a null
            // string so that read can restore null.
            parcel.writeString(textScale.getColor() == null ? null : ((ThemeColors) textScale.getColor()).name());
            parcel.writeInt(textScale.getState());
            parcel.writeSerializable(textScale.getCreatedAt());
            parcel.writeString(textScale.getFormGroup() == null ? null : ((FormGroup) textScale.getFormGroup()).name());
        }
    }

    public static TextScale read(Parcel parcel, ObjectIndexList identityMap) {
        TextScale textScale;
        int existingIndex = parcel.readInt();
        // A known index returns the instance already built in this pass; if that slot still holds
        // the placeholder, the object is still under construction and reading cannot go on.
        if (identityMap.hasIndex(existingIndex)) {
            if (identityMap.isPlaceholder(existingIndex)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TextScale) identityMap.items.get(existingIndex);
        }
        // Reserves a slot before the fields are read, so a nested reference back to this object is
        // caught as a loop.
        int index1 = identityMap.add(ObjectIndexList.placeholder);
        long id = parcel.readLong();
        int formOrder = parcel.readInt();
        String name = parcel.readString();
        int predefinedId = parcel.readInt();
        String colorName = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException when the name matches no ThemeColors
        // constant.
        ThemeColors color = colorName == null ? null : (ThemeColors) Enum.valueOf(ThemeColors.class, colorName);
        int state = parcel.readInt();
        OffsetDateTime createdAt = (OffsetDateTime) parcel.readSerializable();
        String formGroupName = parcel.readString();
        FormGroup formGroup = formGroupName == null ? null : (FormGroup) Enum.valueOf(FormGroup.class, formGroupName);
        textScale = new TextScale(id, formOrder, name, predefinedId, color, state, createdAt, formGroup);
        identityMap.setAt(index1, textScale);
        // Also stores the instance under the index read from the parcel, so later back-references
        // by that number resolve to it.
        identityMap.setAt(existingIndex, textScale);
        return textScale;
    }

    public static final Creator<TextScale$$Parcelable> CREATOR = new Creator<TextScale$$Parcelable>() {

        @Override
        public TextScale$$Parcelable createFromParcel(Parcel parcel) {
            return new TextScale$$Parcelable(TextScale$$Parcelable.read(parcel, new ObjectIndexList()));
        }

        @Override
        public TextScale$$Parcelable[] newArray(int size) {
            return new TextScale$$Parcelable[size];
        }
    };
}
