package app.parcel.ym;

/**
 * Gives access to a held value of type T.
 */
public interface ParcelHolder<T> {
    T getParcel();
}
