/*
 * Moves an Ingredient across an Android Parcel by writing its seven fields in a fixed order and
 * reading them back in that same order. Both directions start from a fresh ObjectIndexList. When
 * an instance appears again within one pass, it is written and read as a back-reference key
 * instead of its fields.
 */
package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ym.ObjectIndexList;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Ingredient$$Parcelable implements Parcelable, ParcelWrapper<Ingredient>  {
    private Ingredient ingredient;

    /**
     * Unpacking starts a new index for each parcel read, so keys only refer to objects seen during
     * that read.
     */
    public static final Parcelable.Creator<Ingredient$$Parcelable> CREATOR = new Parcelable.Creator<Ingredient$$Parcelable>() {
        @Override
        public Ingredient$$Parcelable createFromParcel(Parcel parcel) {
            ObjectIndexList index = new ObjectIndexList();
            return new Ingredient$$Parcelable(read(parcel, index));
        }

        @Override
        public Ingredient$$Parcelable[] newArray(int size) {
            return new Ingredient$$Parcelable[size];
        }
    };

    public Ingredient$$Parcelable(Ingredient ingredient) {
        this.ingredient = ingredient;
    }

    @Override
    public Ingredient getParcel() {
        return ingredient;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ObjectIndexList index = new ObjectIndexList();
        write(ingredient, parcel, flags, index);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Ingredient read(Parcel parcel, ObjectIndexList index) {
        Ingredient ingredient;
        // The leading int is the key that write put down. It is either a back-reference to an
        // earlier instance or the key of a new one whose fields follow.
        int key = parcel.readInt();
        if (index.hasIndex(key)) {
            // A placeholder at this key means the object is still being built further up the same
            // read, so returning it would hand out an unfinished instance.
            if (index.isPlaceholder(key)) {
                throw new ParcelerRuntimeException("" +
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  " +
                        "This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            ingredient = (Ingredient) index.items.get(key);
        } else {
            // The slot is reserved before the fields are read, so a nested read of the same key
            // hits the placeholder check above instead of recursing.
            int placeHolderId = index.add(ObjectIndexList.placeholder);
            // Java evaluates arguments left to right, so the reads happen in the order write uses:
            // name, weight, health score, carbs, fats, proteins, calories.
            ingredient = new Ingredient(parcel.readString(), parcel.readFloat(), parcel.readInt(), 
                    parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
            index.setAt(placeHolderId, ingredient);
            index.setAt(key, ingredient);
        }
        return ingredient;
    }

    public static void write(Ingredient ingredient, Parcel parcel, int flags, ObjectIndexList index) {
        // A key other than -1 means this instance was already written in this pass, so only its
        // key goes out.
        int key = index.indexOf(ingredient);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // The new key is written before the fields, matching the readInt that read performs
            // first.
            parcel.writeInt(index.add(ingredient));
            
            parcel.writeString(ingredient.getName());
            parcel.writeFloat(ingredient.getWeight());
            parcel.writeInt(ingredient.getHealthScore());
            parcel.writeInt(ingredient.getCarbs());
            parcel.writeInt(ingredient.getFats());
            parcel.writeInt(ingredient.getProteins());
            parcel.writeInt(ingredient.getCalories());
        }
    }
}
