package app.ui.state;

import base.StateBase;

/**
 * Base class for state classes that carry a kind.
 */
public class BaseState extends StateBase {

    /**
     * Starts at 0 until assigned; every subclass shares this one field.
     */
    public int kind;

}
