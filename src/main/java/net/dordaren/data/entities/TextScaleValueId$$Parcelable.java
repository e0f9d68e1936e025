/*
 * Moves a TextScaleValueId across an Android Parcel as two longs, the value id and the scale id.
 * An index comes first, so an instance that appears again within one pass is sent as a
 * back-reference. Reading rebuilds the object through the two-argument constructor, so the unique
 * id is computed again rather than carried.
 */
package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

import org.parceler.ParcelerRuntimeException;

public class TextScaleValueId$$Parcelable
    implements Parcelable, ParcelHolder<TextScaleValueId>
{

    private TextScaleValueId textScaleValueId;

    public TextScaleValueId$$Parcelable(TextScaleValueId textScaleValueId) {
        this.textScaleValueId = textScaleValueId;
    }

    @Override
    public TextScaleValueId getParcel() {
        return textScaleValueId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        TextScaleValueId$$Parcelable.write(textScaleValueId, parcel, flags, new ObjectIndexList());
    }

    @Override
    public final int describeContents() {
        // Returns 0 as the Parcelable contents bitmask, meaning no special objects such as file
        // descriptors are included.
        return 0;
    }

    public static void write(TextScaleValueId textScaleValueId, Parcel parcel, int flags, ObjectIndexList identityMap) {
        int index = identityMap.indexOf(textScaleValueId);
        if (index != -1) {
            parcel.writeInt(index);
        } else {
            parcel.writeInt(identityMap.add(textScaleValueId));
            parcel.writeLong(textScaleValueId.getId());
            parcel.writeLong(textScaleValueId.getTextScaleId());
        }
    }

    public static TextScaleValueId read(Parcel parcel, ObjectIndexList identityMap) {
        TextScaleValueId textScaleValueId;
        int existingIndex = parcel.readInt();
        // An index seen before returns the earlier instance; a slot that still holds the
        // placeholder means a loop, and reading stops.
        if (identityMap.hasIndex(existingIndex)) {
            if (identityMap.isPlaceholder(existingIndex)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TextScaleValueId) identityMap.items.get(existingIndex);
        }
        int index1 = identityMap.add(ObjectIndexList.placeholder);
        long id = parcel.readLong();
        long textScaleId = parcel.readLong();
        // The unique key is not in the parcel; the constructor derives it again from the scale id.
        textScaleValueId = new TextScaleValueId(id, textScaleId);
        identityMap.setAt(index1, textScaleValueId);
        identityMap.setAt(existingIndex, textScaleValueId);
        return textScaleValueId;
    }

    /**
     * Android looks up this static field by name to rebuild the holder from a Parcel.
     */
    public static final Creator<TextScaleValueId$$Parcelable> CREATOR = new Creator<TextScaleValueId$$Parcelable>() {

        @Override
        public TextScaleValueId$$Parcelable createFromParcel(Parcel parcel) {
            return new TextScaleValueId$$Parcelable(TextScaleValueId$$Parcelable.read(parcel, new ObjectIndexList()));
        }

        @Override
        public TextScaleValueId$$Parcelable[] newArray(int size) {
            return new TextScaleValueId$$Parcelable[size];
        }
    };
}
