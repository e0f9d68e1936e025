/*
 * Turns a TextScaleWithValues into Android Parcel data and back. One ObjectIndexList is shared
 * across a whole write or read so that an object already seen is sent as its index only. write
 * adds the object, writes its new index, then the TextScale, the value count and each value
 * through their own parcelable helpers, and finally the id. read must consume the fields in
 * exactly that order. It reserves a placeholder slot before reading nested objects, so a nested
 * object that refers back to an instance still being built is caught.
 */
package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

public class TextScaleWithValues$$Parcelable
        implements Parcelable, ParcelHolder<TextScaleWithValues> {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<TextScaleWithValues$$Parcelable> CREATOR = new Parcelable.Creator<TextScaleWithValues$$Parcelable>() {
        public TextScaleWithValues$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts a fresh index list, so the indexes in the stream only
            // refer to objects within this one parcel.
            return new TextScaleWithValues$$Parcelable(read(parcel, new ObjectIndexList()));
        }

        public TextScaleWithValues$$Parcelable[] newArray(int size) {
            return new TextScaleWithValues$$Parcelable[size];
        }
    };

    private TextScaleWithValues textScaleWithValues$$0;

    public TextScaleWithValues$$Parcelable(TextScaleWithValues textScaleWithValues$$2) {
        textScaleWithValues$$0 = textScaleWithValues$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(textScaleWithValues$$0, parcel, flags, new ObjectIndexList());
    }

    public static void write(TextScaleWithValues textScaleWithValues$$1, Parcel parcel, int flags, ObjectIndexList ymIndexList) {
        // If the same instance was written earlier in this parcel, only its index is written, and
        // the reader hands back the shared object.
        int indexOf = ymIndexList.indexOf(textScaleWithValues$$1);
        if (indexOf != -1) {
            parcel.writeInt(indexOf);
            return;
        }
        int add = ymIndexList.add(textScaleWithValues$$1);
        parcel.writeInt(add);
        // The nested helpers get the same index list, so a TextScale or value that is reachable
        // twice is written in full only once.
        TextScale$$Parcelable.write(textScaleWithValues$$1.getTextScale(), parcel, flags, ymIndexList);
        // A count of -1 marks a null list, which keeps it apart from an empty list, written as
        // count 0.
        if (textScaleWithValues$$1.getOrderedValues() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(textScaleWithValues$$1.getOrderedValues().size());
            for (TextScaleValue textScaleValue : textScaleWithValues$$1.getOrderedValues()) {
                TextScaleValue$$Parcelable.write(textScaleValue, parcel, flags, ymIndexList);
            }
        }
        // The id goes last, and read takes it only after building the object, then applies it with
        // setId.
        parcel.writeLong(textScaleWithValues$$1.getId());
    }

    public static TextScaleWithValues read(Parcel parcel, ObjectIndexList ymIndexList) {
        int readInt = parcel.readInt();
        // An index the reader has not yet registered means the full field data follows in the
        // stream.
        if (!ymIndexList.hasIndex(readInt)) {
            TextScaleWithValues textScaleWithValues;
            // The slot is reserved before nested reads, so the indexes of nested objects line up
            // with the ones the writer assigned.
            int add = ymIndexList
                    .add(ObjectIndexList.placeholder);
            TextScale readTextScale = TextScale$$Parcelable
                    .read(parcel, ymIndexList);
            int valueCount = parcel.readInt();
            ArrayList arrayList = null;
            // A negative count (the -1 from write) leaves the list null; for example, a count of 3
            // reads three values in a row.
            if (valueCount >= 0) {
                arrayList = new ArrayList(valueCount);
                for (int i = 0; i < valueCount; i++) {
                    arrayList.add(TextScaleValue$$Parcelable.read(parcel, ymIndexList));
                }
            }
            int reservedIndex = add;
            textScaleWithValues = new TextScaleWithValues(
                    readTextScale, arrayList);
            ymIndexList.setAt(reservedIndex, textScaleWithValues);
            textScaleWithValues.setId(parcel.readLong());
            ymIndexList.setAt(readInt, textScaleWithValues);
            return textScaleWithValues;
        } else if (!ymIndexList
                .isPlaceholder(readInt)) {
            // The index was filled earlier in this read, so the same instance is returned and
            // shared references stay shared.
            return (TextScaleWithValues) ymIndexList.items.get(readInt);
        } else {
            // The slot still holds the placeholder, meaning the object was referenced while its
            // own fields were still being read.
            throw new ParcelerRuntimeException(
                    "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
    }

    @Override
    public TextScaleWithValues getParcel() {
        return textScaleWithValues$$0;
    }
}
