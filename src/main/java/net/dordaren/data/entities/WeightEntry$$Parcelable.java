/*
 * Carries a WeightEntry across an Android Parcel. Writing records each entry in an ObjectIndexList
 * and emits its index before the fields, so an entry already in the list is written as its index
 * alone. Reading mirrors this: it reuses entries whose index was already seen, and it reserves a
 * placeholder slot while the fields are read so that a self-referencing loop fails instead of
 * recursing. The field order must match between read and write: id, date, weight, createdAt.
 */
package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDate;
import java.time.OffsetDateTime;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

import org.parceler.ParcelerRuntimeException;

public class WeightEntry$$Parcelable implements Parcelable, ParcelHolder<WeightEntry> {
    private WeightEntry weightEntry;
    /**
     * Each top-level read through CREATOR starts with a fresh ObjectIndexList.
     */
    public static final Creator<WeightEntry$$Parcelable> CREATOR = new Creator<WeightEntry$$Parcelable>() {
        @Override
        public WeightEntry$$Parcelable createFromParcel(Parcel parcel) {
            return new WeightEntry$$Parcelable(WeightEntry$$Parcelable.read(parcel, new ObjectIndexList()));
        }

        @Override
        public WeightEntry$$Parcelable[] newArray(int size) {
            return new WeightEntry$$Parcelable[size];
        }
    };

    public WeightEntry$$Parcelable(WeightEntry entry) {
        super();
        weightEntry = entry;
    }

    @SuppressWarnings(value = "unchecked")
    public static WeightEntry read(Parcel parcel, ObjectIndexList objectIndexList) {
        int identity = parcel.readInt();
        // A seen index either returns the cached entry or, if it still holds the placeholder,
        // means that entry is mid-construction, and the read throws.
        if (objectIndexList.hasIndex(identity)) {
            if (objectIndexList.isPlaceholder(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (WeightEntry) objectIndexList.items.get(identity);
        }
        WeightEntry entry;
        // Reserve a slot before reading fields, so a nested read of the same identity hits the
        // placeholder check.
        int reservation = objectIndexList.add(ObjectIndexList.placeholder);
        long id = parcel.readLong();
        LocalDate date = (LocalDate) parcel.readSerializable();
        float weight = parcel.readFloat();
        OffsetDateTime createdAt = (OffsetDateTime) parcel.readSerializable();
        entry = new WeightEntry(id, date, weight, createdAt);
        // Fills both the reserved slot and the written identity with the finished entry.
        objectIndexList.setAt(reservation, entry);
        objectIndexList.setAt(identity, entry);
        return entry;
    }

    @SuppressWarnings(value = "unchecked")
    public static void write(WeightEntry entry, Parcel parcel, int flags, ObjectIndexList objectIndexList) {
        // -1 means this entry is not yet in the list.
        int existingIndex = objectIndexList.indexOf(entry);
        if (existingIndex != -1) {
            parcel.writeInt(existingIndex);
            return;
        }
        // E.g. writing one entry twice into the same list emits the index add returns plus the
        // four fields the first time, then only that index.
        int newIndex = objectIndexList.add(entry);
        parcel.writeInt(newIndex);
        parcel.writeLong(entry.getId());
        parcel.writeSerializable(entry.getDate());
        parcel.writeFloat(entry.getWeight());
        parcel.writeSerializable(entry.getCreatedAt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public WeightEntry getParcel() {
        return weightEntry;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new list per call, so indices are never shared between separate top-level writes.
        write(weightEntry, parcel, flags, new ObjectIndexList());
    }
}
