/*
 * Declares writing a value of type L into an Android Parcel.
 */
package app.parcel.ym;

import android.os.Parcel;

public interface ParcelWriter<L, U extends L> {
    void writeToParcel(L object, Parcel out);
}
