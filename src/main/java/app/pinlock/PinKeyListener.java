package app.pinlock;

// Receives each keypad digit and each backspace press
public interface PinKeyListener {

    /**
     * The digit is appended as its decimal text, so a value above 9 would add two characters.
     */
    void onDigitPressed(int digit);

    void onDeletePressed();
}
