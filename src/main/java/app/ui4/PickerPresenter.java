package app.ui4;

/**
 * Base of the presenters that open a picker sheet for a value bound to them (a time, a date range,
 * a number). data is the bound value; it stays null until the first bind, and a presenter opens
 * its sheet only once a value is bound.
 */
public abstract class PickerPresenter {
    public Object data;

    /** The int argument is ignored; data starts null. */
    public PickerPresenter(int unused) {
    }

    /** Stores the bound value; a null value is reported but still stored. */
    public void setData(Object data) {
        if (data == null) {
            com.google.gson.internal.ErrorLogger.log("Data is null. Should not happen!");
        }
        this.data = data;
    }
}
