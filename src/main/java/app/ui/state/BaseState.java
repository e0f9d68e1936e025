package app.ui.state;

import androidx.lifecycle.ViewModel;

/**
 * Base class for the sheets' state classes; the request code goes back with the chosen item.
 */
public class BaseState extends ViewModel {

    /**
     * Starts at 0 until assigned; every subclass shares this one field.
     */
    public int requestCode;

}
