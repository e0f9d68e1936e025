/*
 * Moves a Drink through an Android Parcel as a fixed sequence of values. The sequence is: an
 * identity index, the id, the name, the drink type as its constant name, the creation time, the
 * icon, the color, an optional max volume, hydration, visibility, form order and calories per
 * liter. read must take values in exactly the order write puts them, so adding or reordering a
 * field means changing both methods together. A drink that repeats within one parcel is written
 * once and afterwards referenced by index through the shared ObjectIndexList.
 */
package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.OffsetDateTime;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;
import app.store.DrinkType;

import org.parceler.ParcelerRuntimeException;

public class Drink$$Parcelable implements Parcelable, ParcelHolder<Drink> {

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<Drink$$Parcelable> CREATOR = new Parcelable.Creator<Drink$$Parcelable>() {
        @Override
        public Drink$$Parcelable createFromParcel(Parcel parcel) {
            // Starting from an empty index list ties every identity index to this one parcel.
            return new Drink$$Parcelable(read(parcel, new ObjectIndexList()));
        }

        @Override
        public Drink$$Parcelable[] newArray(int size) {
            return new Drink$$Parcelable[size];
        }
    };
    private Drink drink$$0;

    public Drink$$Parcelable(Drink drink$$2) {
        drink$$0 = drink$$2;
    }

    @Override
    public Drink getParcel() {
        return drink$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(drink$$0, parcel, flags, new ObjectIndexList());
    }

    public static Drink read(Parcel parcel, ObjectIndexList identityMap) {
        int identity = parcel.readInt();
        if (identityMap.hasIndex(identity)) {
            // A placeholder here means this drink is referred to while it is still being read,
            // which is treated as a loop.
            if (identityMap.isPlaceholder(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Drink) identityMap.items.get(identity);
        }
        int pos = identityMap.add(ObjectIndexList.placeholder);
        long id = parcel.readLong();
        String databaseName = parcel.readString();
        String predefinedDrink = parcel.readString();
        // The type travels as its constant name. A null name gives a null type, and a name with no
        // matching constant makes Enum.valueOf throw IllegalArgumentException.
        DrinkType predefinedDrinkType = (predefinedDrink == null ? null
                : (DrinkType) Enum.valueOf((Class<DrinkType>) DrinkType.class, predefinedDrink));
        OffsetDateTime createdAt = (OffsetDateTime) parcel.readSerializable();
        String iconName = parcel.readString();
        String colorCode = parcel.readString();
        // The int flag comes first. A negative flag means no volume follows; any other value means
        // the float comes next, matching the -1 or 1 that write puts before it.
        Float databaseMaxVolume = (parcel.readInt() < 0 ? null : Float.valueOf(parcel.readFloat()));
        float hydration = parcel.readFloat();
        // Visibility travels as an int; only 1 reads as true, and any other value reads as false.
        boolean isVisible = parcel.readInt() == 1;
        int formOrder = parcel.readInt();
        float caloriesPerLiter = parcel.readFloat();
        // The drink is built only after every value has been read, which is why the placeholder
        // reserved above guards the slot meanwhile.
        Drink drink$$10 = new Drink(id, databaseName, predefinedDrinkType, createdAt,
                iconName, colorCode, databaseMaxVolume, hydration, isVisible,
                formOrder, caloriesPerLiter);
        identityMap.setAt(pos, drink$$10);
        identityMap.setAt(identity, drink$$10);
        return drink$$10;
    }

    public static void write(Drink drink, Parcel parcel, int flags, ObjectIndexList identityMap) {
        int identity = identityMap.indexOf(drink);
        // Writing only the known index keeps a repeated drink from being written in full twice.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.add(drink));
        parcel.writeLong(drink.getId());
        parcel.writeString(drink.getDatabaseName());
        DrinkType predefinedDrinkType = drink.getPredefinedDrink();
        parcel.writeString(predefinedDrinkType == null ? null : predefinedDrinkType.name());
        parcel.writeSerializable(drink.getCreatedAt());
        parcel.writeString(drink.getIconName());
        parcel.writeString(drink.getColorCode());
        // A null volume writes only -1, so the reader skips its float read; writing a float after
        // -1 would shift every later value.
        if (drink.getDatabaseMaxVolume() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat(drink.getDatabaseMaxVolume());
        }
        parcel.writeFloat(drink.getHydration());
        parcel.writeInt(drink.getIsVisible() ? 1 : 0);
        parcel.writeInt(drink.getFormOrder());
        parcel.writeFloat(drink.getCaloriesPerLiter());
    }
}
