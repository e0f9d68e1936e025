package app.parcel.ym;

import org.parceler.ParcelWrapper;

/**
 * Gives access to a held value of type T; as Parceler's wrapper, Parcels.unwrap reads it.
 */
public interface ParcelHolder<T> extends ParcelWrapper<T> {
    T getParcel();
}
