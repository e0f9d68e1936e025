/*
 * Moves a TextScaleValue across an Android Parcel through a holder that implements Parcelable.
 * Writing and reading use one ObjectIndexList per top-level call and share one field order: id,
 * scale id, name, value order, creation time. An instance already handled in the same pass is
 * carried as its index only. A back-reference to an instance that is still being read stops with a
 * ParcelerRuntimeException.
 */
package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.OffsetDateTime;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

import org.parceler.ParcelerRuntimeException;

public class TextScaleValue$$Parcelable
    implements Parcelable, ParcelHolder<TextScaleValue>
{

    private TextScaleValue textScaleValue;

    public TextScaleValue$$Parcelable(TextScaleValue textScaleValue) {
        this.textScaleValue = textScaleValue;
    }

    @Override
    public TextScaleValue getParcel() {
        return textScaleValue;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        TextScaleValue$$Parcelable.write(textScaleValue, parcel, flags, new ObjectIndexList());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static void write(TextScaleValue textScaleValue, Parcel parcel, int flags, ObjectIndexList identityMap) {
        // An index of -1 means this instance has not yet been written in this pass.
        int index = identityMap.indexOf(textScaleValue);
        if (index != -1) {
            parcel.writeInt(index);
        } else {
            parcel.writeInt(identityMap.add(textScaleValue));
            // These writes must follow the same order as the reads in read, because the parcel
            // holds no field names.
            parcel.writeLong(((TextScaleValue) textScaleValue).getId());
            parcel.writeLong(((TextScaleValue) textScaleValue).getTextScaleId());
            parcel.writeString(((TextScaleValue) textScaleValue).getName());
            parcel.writeInt(((TextScaleValue) textScaleValue).getValueOrder());
            parcel.writeSerializable(((TextScaleValue) textScaleValue).getCreatedAt());
        }
    }

    public static TextScaleValue read(Parcel parcel, ObjectIndexList identityMap) {
        TextScaleValue textScaleValue;
        int existingIndex = parcel.readInt();
        if (identityMap.hasIndex(existingIndex)) {
            if (identityMap.isPlaceholder(existingIndex)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TextScaleValue) identityMap.items.get(existingIndex);
        }
        // The placeholder marks the slot as under construction until the new instance replaces it.
        int index1 = identityMap.add(ObjectIndexList.placeholder);
        long id = parcel.readLong();
        long textScaleId = parcel.readLong();
        String name = parcel.readString();
        int valueOrder = parcel.readInt();
        // Comes back through Java serialization, so the stored object must cast to OffsetDateTime.
        OffsetDateTime createdAt = (OffsetDateTime) parcel.readSerializable();
        textScaleValue = new TextScaleValue(id, textScaleId, name, valueOrder, createdAt);
        identityMap.setAt(index1, textScaleValue);
        identityMap.setAt(existingIndex, textScaleValue);
        return textScaleValue;
    }

    public static final Creator<TextScaleValue$$Parcelable> CREATOR = new Creator<TextScaleValue$$Parcelable>() {

        @Override
        public TextScaleValue$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with an empty index list, so shared references are
            // resolved only within one parcelled object.
            return new TextScaleValue$$Parcelable(TextScaleValue$$Parcelable.read(parcel, new ObjectIndexList()));
        }

        @Override
        public TextScaleValue$$Parcelable[] newArray(int size) {
            return new TextScaleValue$$Parcelable[size];
        }
    };

}
