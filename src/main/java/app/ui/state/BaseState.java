package app.ui.state;

import androidx.lifecycle.ViewModel;

/**
 * Base class for state classes that carry a kind.
 */
public class BaseState extends ViewModel {

    /**
     * Starts at 0 until assigned; every subclass shares this one field.
     */
    public int kind;

}
