package app.pinlock;

import android.view.ViewGroup;

import java.util.HashMap;

// State shared by the keypad's click listeners
public final class KeypadHolder {

    public ViewGroup keypadContainer;

    // view id -> digit of the key
    public HashMap<Integer, Integer> digitIds;

    /**
     * While null, both digit and delete clicks are ignored.
     */
    public PinKeyListener keyListener;
}
