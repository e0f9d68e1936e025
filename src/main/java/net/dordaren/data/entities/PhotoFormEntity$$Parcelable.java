/*
 * Flattens a PhotoFormEntity into an Android Parcel and rebuilds it, so the entity can go where a
 * Parcelable is required. The static write and read methods share an ObjectIndexList that records
 * each instance under an index. write emits only the index for an instance it has already seen,
 * and read returns the cached instance for a known index. Fields go out and come back in one fixed
 * order, so write and read must be changed together.
 */
package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;
import app.util2.ThemeColors;
import form.FormGroup;

/**
 * Generated Parcel$$ helper class for |PhotoFormEntity|.
 */
public class PhotoFormEntity$$Parcelable implements Parcelable, ParcelHolder<PhotoFormEntity> {

    private PhotoFormEntity photoFormEntity$$0;

    public PhotoFormEntity$$Parcelable(PhotoFormEntity photoFormEntity$$2) {
        photoFormEntity$$0 = photoFormEntity$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh index list per call keeps back-references scoped to this one parcel.
        write(photoFormEntity$$0, parcel, flags, new ObjectIndexList());
    }

    public static void write(PhotoFormEntity photoFormEntity$$1, Parcel parcel, int flags, ObjectIndexList indexList$$2) {
        int int$$0 = indexList$$2.indexOf(photoFormEntity$$1);
        if (int$$0 != -1) {
            parcel.writeInt(int$$0);
        } else {
            parcel.writeInt(indexList$$2.add(photoFormEntity$$1));
            parcel.writeInt(photoFormEntity$$1.getFormOrder());
            // Enums travel as their constant name, and a null string stands for null so that read
            // can restore null.
            if (photoFormEntity$$1.getColor() == null) {
                parcel.writeString(null);
            } else {
                parcel.writeString(photoFormEntity$$1.getColor().name());
            }
            parcel.writeString(photoFormEntity$$1.getName());
            parcel.writeInt(photoFormEntity$$1.getState());
            if (photoFormEntity$$1.getFormGroup() == null) {
                parcel.writeString(null);
            } else {
                parcel.writeString(photoFormEntity$$1.getFormGroup().name());
            }
            // The id goes last because read applies it through setId after the constructor, which
            // takes no id.
            parcel.writeLong(photoFormEntity$$1.getId());
        }
    }

    @Override
    public PhotoFormEntity getParcel() {
        return photoFormEntity$$0;
    }

    public static final Creator<PhotoFormEntity$$Parcelable> CREATOR = new Creator<PhotoFormEntity$$Parcelable>() {
        @Override
        public PhotoFormEntity$$Parcelable createFromParcel(Parcel parcel) {
            return new PhotoFormEntity$$Parcelable(read(parcel, new ObjectIndexList()));
        }

        @Override
        public PhotoFormEntity$$Parcelable[] newArray(int size) {
            return new PhotoFormEntity$$Parcelable[size];
        }
    };

    public static PhotoFormEntity read(Parcel parcel, ObjectIndexList indexList$$0) {
        int int$$1 = parcel.readInt();
        if (indexList$$0.hasIndex(int$$1)) {
            if (indexList$$0.isPlaceholder(int$$1)) {
                // A placeholder at this index means the instance is still being built further up
                // the stack, so returning it would hand out a half-made object.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (PhotoFormEntity) indexList$$0.items.get(int$$1);
            }
        } else {
            PhotoFormEntity photoFormEntity$$3;
            // The placeholder reserves a slot while the constructor arguments are read, so a
            // nested reference to this instance is caught above as a loop.
            int int$$2 = indexList$$0.add(ObjectIndexList.placeholder);
            int int$$3 = parcel.readInt();
            String string$$0 = parcel.readString();
            // valueOf throws IllegalArgumentException if the stored name is no longer a constant
            // of ThemeColors, and the same holds for FormGroup below.
            ThemeColors themeColors$$0 = (string$$0 == null) ? null : ThemeColors.valueOf(string$$0);
            String string$$1 = parcel.readString();
            int int$$4 = parcel.readInt();
            String string$$2 = parcel.readString();
            photoFormEntity$$3 = new PhotoFormEntity(int$$3, themeColors$$0, string$$1, int$$4, (string$$2 == null) ? null : FormGroup.valueOf(string$$2));
            indexList$$0.setAt(int$$2, photoFormEntity$$3);
            photoFormEntity$$3.setId(parcel.readLong());
            // The entity is also stored under the index read from the parcel, so later
            // back-references in the same parcel resolve to this instance.
            indexList$$0.setAt(int$$1, photoFormEntity$$3);
            return photoFormEntity$$3;
        }
    }
}
