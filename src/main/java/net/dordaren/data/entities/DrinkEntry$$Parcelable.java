/*
 * Flattens a DrinkEntry into an Android Parcel and rebuilds it from one. writeToParcel and CREATOR
 * each start a fresh ObjectIndexList and pass it to the static write and read, and the Drink
 * parcelable's own write and read receive the same list, so one list tracks every object in a
 * single parcel. Each object is preceded by an int index. An index seen before stands for an
 * object already written, while a new index is followed by the object's fields. read must consume
 * those fields in exactly the order write emits them.
 */
package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;
import org.parceler.ParcelerRuntimeException;

public class DrinkEntry$$Parcelable implements Parcelable, ParcelHolder<DrinkEntry> {

    private DrinkEntry drinkEntry;

    public DrinkEntry$$Parcelable(DrinkEntry drinkEntry) {
        this.drinkEntry = drinkEntry;
    }

    @Override
    public DrinkEntry getParcel() {
        return drinkEntry;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(drinkEntry, parcel, flags, new ObjectIndexList());
    }

    /**
     * If this entry already went into the same parcel, only its index is written, so a shared
     * instance is stored once. Otherwise the entry is registered, and its new index, id, date,
     * time, createdAt, the nested drink and the volume are written. The drink goes through the
     * same index list, so a drink referenced by several entries in one parcel is written in full
     * only the first time.
     */
    public static void write(DrinkEntry drinkEntry, Parcel parcel, int flags, ObjectIndexList _indices) {
        int _index = _indices.indexOf(drinkEntry);
        if (_index != -1) {
            parcel.writeInt(_index);
        } else {
            _index = _indices.add(drinkEntry);
            parcel.writeInt(_index);
            parcel.writeLong(drinkEntry.getId());
            // Date, time and creation timestamp travel as serialized objects. A null time is
            // written as null and read back as null.
            parcel.writeSerializable(drinkEntry.getDate());
            parcel.writeSerializable(drinkEntry.getTime());
            parcel.writeSerializable(drinkEntry.getCreatedAt());
            Drink$$Parcelable.write(drinkEntry.getDrink(), parcel, flags, _indices);
            parcel.writeFloat(drinkEntry.getVolume());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DrinkEntry$$Parcelable> CREATOR = new Creator<DrinkEntry$$Parcelable>() {

        @Override
        public DrinkEntry$$Parcelable createFromParcel(Parcel parcel) {
            return new DrinkEntry$$Parcelable(read(parcel, new ObjectIndexList()));
        }

        @Override
        public DrinkEntry$$Parcelable[] newArray(int size) {
            return new DrinkEntry$$Parcelable[size];
        }
    };

    /**
     * Reads the index first. An index already in the list returns the earlier instance, while a
     * new one is followed by the entry's fields.
     */
    public static DrinkEntry read(Parcel parcel, ObjectIndexList _indices) {
        int index = parcel.readInt();
        // A slot that still holds the placeholder means this entry is still being rebuilt further
        // up the call chain. The constructor needs all fields at once, so the cycle cannot be
        // closed and reading stops with an exception.
        if (_indices.hasIndex(index)) {
            if (_indices.isPlaceholder(index))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (DrinkEntry) _indices.items.get(index);
        } else {
            // reserve a slot so that a reference back to this instance is detected as a loop
            int realId = _indices.add(ObjectIndexList.placeholder);

            long id = parcel.readLong();
            LocalDate date = (LocalDate) parcel.readSerializable();
            LocalTime time = (LocalTime) parcel.readSerializable();
            OffsetDateTime createdAt = (OffsetDateTime) parcel.readSerializable();
            // The drink is read here, before the volume, to mirror the write order. Swapping the
            // two would misread every later value.
            Drink drink = Drink$$Parcelable.read(parcel, _indices);
            float volume = parcel.readFloat();

            DrinkEntry drinkEntry = new DrinkEntry(id, date, time, createdAt, drink, volume);
            // Replaces the placeholder so that later references to this index resolve to the
            // finished entry.
            _indices.setAt(realId, drinkEntry);
            _indices.setAt(index, drinkEntry);
            return drinkEntry;
        }
    }

}
