/*
 * Writes a DayEntry into an Android Parcel and rebuilds it in the same fixed field order, so read
 * must consume values exactly as write emits them. An ObjectIndexList is passed through the whole
 * call, including into the Ingredient and Asset writers and readers. An object seen a second time
 * is stored only as its index, and the reader hands back the instance it already built. CREATOR
 * unwraps a parcel into a new holder, and getParcel returns the wrapped entry.
 */
package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashSet;

import org.parceler.Parcels;
import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

import net.dordaren.data.entities.assets.Asset;
import net.dordaren.data.entities.assets.Asset$$Parcelable;

import org.parceler.ParcelerRuntimeException;

public class DayEntry$$Parcelable implements Parcelable, ParcelHolder<DayEntry> {

    public static final Parcelable.Creator<DayEntry$$Parcelable> CREATOR = new Parcelable.Creator<DayEntry$$Parcelable>() {
        @Override
        public DayEntry$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with a fresh index list, so indices match those the
            // matching writeToParcel call produced from its own fresh list.
            return new DayEntry$$Parcelable(DayEntry$$Parcelable.read(parcel, new ObjectIndexList()));
        }

        @Override
        public DayEntry$$Parcelable[] newArray(int n) {
            return new DayEntry$$Parcelable[n];
        }
    };

    private DayEntry dayEntry$$0;

    public DayEntry$$Parcelable(DayEntry dayEntry) {
        this.dayEntry$$0 = dayEntry;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new list per top-level write means index 0 is always this entry, matching what
        // createFromParcel expects.
        write(this.dayEntry$$0, parcel, i, new ObjectIndexList());
    }

    public static void write(DayEntry dayEntry, Parcel parcel, int i, ObjectIndexList existingObjects) {
        // A non-negative index means this exact entry was already written in this pass, so only
        // its index is emitted and the reader returns the shared instance.
        int indexOf = existingObjects.indexOf(dayEntry);
        if (indexOf != -1) {
            parcel.writeInt(indexOf);
            return;
        }
        // The entry is registered before its fields are written, so nested ingredients or assets
        // that point back to it are written as an index.
        parcel.writeInt(existingObjects.add(dayEntry));
        if (dayEntry.m_formValues == null) {
            // -1 marks a null collection so the reader can tell it apart from an empty one written
            // as size 0.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(dayEntry.m_formValues.size());
            for (FormValue formValue : dayEntry.m_formValues) {
                // Each form value is wrapped through Parcels as its own Parcelable and does not
                // share existingObjects with the rest of the graph.
                parcel.writeParcelable(Parcels.wrap(formValue), 0);
            }
        }
        parcel.writeFloat(dayEntry.m_portions);
        if (dayEntry.m_ingredients == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(dayEntry.m_ingredients.size());
            for (Ingredient ingredient : dayEntry.m_ingredients) {
                Ingredient$$Parcelable.write(ingredient, parcel, i, existingObjects);
            }
        }
        // OffsetDateTime values go through Java serialization; a null writes and reads back as
        // null.
        parcel.writeSerializable(dayEntry.m_createdAtDateTime);
        // Booleans are stored as 1 or 0; the reader treats only 1 as true.
        parcel.writeInt(dayEntry.m_isFavorite ? 1 : 0);
        if (dayEntry.m_assets == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(dayEntry.m_assets.size());
            for (Asset asset : dayEntry.m_assets) {
                Asset$$Parcelable.write(asset, parcel, i, existingObjects);
            }
        }
        parcel.writeInt(dayEntry.m_isDailySummary ? 1 : 0);
        parcel.writeInt(dayEntry.m_isDraft ? 1 : 0);
        parcel.writeSerializable(dayEntry.m_offsetDateTime);
        parcel.writeString(dayEntry.m_source);
        parcel.writeLong(dayEntry.m_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DayEntry getParcel() {
        return this.dayEntry$$0;
    }
    public static DayEntry read(Parcel parcel, ObjectIndexList existingObjects) {
        HashSet hashSet;
        ArrayList arrayList;
        ArrayList arrayList2;
        int readInt = parcel.readInt();
        // A known index either refers to a finished entry, which is returned as is, or to a
        // placeholder for an entry still being built. The placeholder case means the graph loops
        // through this entry, and reading stops with an exception.
        if (existingObjects.hasIndex(readInt)) {
            if (existingObjects.isPlaceholder(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DayEntry) existingObjects.items.get(readInt);
        }
        // The slot is reserved and filled with an empty DayEntry before any field is read, so
        // back-references inside nested ingredients or assets resolve to this same instance.
        int add = existingObjects.add(ObjectIndexList.placeholder);
        DayEntry dayEntry = new DayEntry();
        existingObjects.setAt(add, dayEntry);
        int readInt2 = parcel.readInt();
        // Form values count as null only for exactly -1, while the ingredient and asset lists
        // treat any negative size as null.
        if (readInt2 == -1) {
            hashSet = null;
        } else {
            hashSet = new HashSet();
            for (int i = 0; i < readInt2; i++) {
                hashSet.add((FormValue) Parcels.unwrap(parcel.readParcelable(FormValue.class.getClassLoader())));
            }
        }
        // The HashSet read here is stored directly, without the unmodifiable wrapping that the
        // DayEntry constructors apply.
        dayEntry.m_formValues = hashSet;
        dayEntry.m_portions = parcel.readFloat();
        int readInt3 = parcel.readInt();
        if (readInt3 < 0) {
            arrayList = null;
        } else {
            arrayList = new ArrayList(readInt3);
            for (int i2 = 0; i2 < readInt3; i2++) {
                arrayList.add(Ingredient$$Parcelable.read(parcel, existingObjects));
            }
        }
        dayEntry.m_ingredients = arrayList;
        dayEntry.m_createdAtDateTime = (OffsetDateTime) parcel.readSerializable();
        // Any stored int other than 1, including garbage, reads as false.
        dayEntry.m_isFavorite = parcel.readInt() == 1;
        int readInt4 = parcel.readInt();
        if (readInt4 < 0) {
            arrayList2 = null;
        } else {
            arrayList2 = new ArrayList(readInt4);
            for (int i3 = 0; i3 < readInt4; i3++) {
                arrayList2.add(Asset$$Parcelable.read(parcel, existingObjects));
            }
        }
        dayEntry.m_assets = arrayList2;
        dayEntry.m_isDailySummary = parcel.readInt() == 1;
        dayEntry.m_isDraft = parcel.readInt() == 1;
        dayEntry.m_offsetDateTime = (OffsetDateTime) parcel.readSerializable();
        dayEntry.m_source = parcel.readString();
        // The id comes last because write emits it last; moving either side alone would shift
        // every later read.
        dayEntry.m_id = parcel.readLong();
        existingObjects.setAt(readInt, dayEntry);
        return dayEntry;
    }
}
