package app.ui.state;

import java.time.LocalTime;

import base.StateBase;

/**
 * Holds a time and a text; nothing here keeps them in sync.
 */
public class TimeState extends StateBase {

    public String text;
    public LocalTime time;

}
