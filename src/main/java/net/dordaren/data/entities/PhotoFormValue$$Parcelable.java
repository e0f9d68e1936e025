/*
 * Writes a PhotoFormValue to an Android Parcel and rebuilds it, so the value can be passed where a
 * Parcelable is needed. write and read share an ObjectIndexList. An instance seen before is
 * written as its index alone and is read back as the same object. Only the checksum is carried.
 */
package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

/**
 * Generated Parcel$$ helper class for |PhotoFormValue|.
 */
public class PhotoFormValue$$Parcelable implements Parcelable, ParcelHolder<PhotoFormValue> {

    private PhotoFormValue photoFormValue$$0;

    public PhotoFormValue$$Parcelable(PhotoFormValue photoFormValue$$2) {
        photoFormValue$$0 = photoFormValue$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a fresh index list, so back-references never span parcels.
        write(photoFormValue$$0, parcel, flags, new ObjectIndexList());
    }

    public static void write(PhotoFormValue photoFormValue$$1, Parcel parcel, int flags, ObjectIndexList indexList$$2) {
        int int$$0 = indexList$$2.indexOf(photoFormValue$$1);
        if (int$$0 != -1) {
            parcel.writeInt(int$$0);
        } else {
            parcel.writeInt(indexList$$2.add(photoFormValue$$1));
            // writeString keeps a null checksum as null, so an empty value stays empty after the
            // round trip.
            parcel.writeString(photoFormValue$$1.getChecksum());
        }
    }

    @Override
    public PhotoFormValue getParcel() {
        return photoFormValue$$0;
    }

    public static final Creator<PhotoFormValue$$Parcelable> CREATOR = new Creator<PhotoFormValue$$Parcelable>() {
        @Override
        public PhotoFormValue$$Parcelable createFromParcel(Parcel parcel) {
            return new PhotoFormValue$$Parcelable(read(parcel, new ObjectIndexList()));
        }

        @Override
        public PhotoFormValue$$Parcelable[] newArray(int size) {
            return new PhotoFormValue$$Parcelable[size];
        }
    };

    public static PhotoFormValue read(Parcel parcel, ObjectIndexList indexList$$0) {
        int int$$1 = parcel.readInt();
        if (indexList$$0.hasIndex(int$$1)) {
            // A placeholder means this index belongs to an instance still under construction, and
            // such an instance cannot be returned.
            if (indexList$$0.isPlaceholder(int$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (PhotoFormValue) indexList$$0.items.get(int$$1);
            }
        } else {
            PhotoFormValue photoFormValue$$3;
            // Reserves the slot before reading, so a nested reference to this instance would hit
            // the loop check above.
            int int$$2 = indexList$$0.add(ObjectIndexList.placeholder);
            photoFormValue$$3 = new PhotoFormValue(parcel.readString());
            indexList$$0.setAt(int$$2, photoFormValue$$3);
            // Registers the result under the parcel's index as well, so later references in the
            // same parcel return this instance.
            indexList$$0.setAt(int$$1, photoFormValue$$3);
            return photoFormValue$$3;
        }
    }
}
