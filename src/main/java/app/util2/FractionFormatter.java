/*
 * Renders a float as a whole number plus a Unicode fraction symbol when the fractional part is
 * within 0.02 of a quarter, third, half, two thirds or three quarters; any other fraction is
 * dropped.
 */
package app.util2;

public final class FractionFormatter {
    public static String formatFraction(float value) {
        int wholePart = (int) value;
        float fractionPart = value - wholePart;
        String fractionSymbol = "";
        // For example, 2.34 leaves about 0.34, close to 0.33, giving "2⅓"; 2.1 gives "2".
        if (Math.abs(fractionPart - 0.25f) < 0.02f) fractionSymbol = "¼";
        else if (Math.abs(fractionPart - 0.33f) < 0.02f) fractionSymbol = "⅓";
        else if (Math.abs(fractionPart - 0.5f) < 0.02f) fractionSymbol = "½";
        else if (Math.abs(fractionPart - 0.66f) < 0.02f) fractionSymbol = "⅔";
        else if (Math.abs(fractionPart - 0.75f) < 0.02f) fractionSymbol = "¾";
        if (wholePart > 0) {
            if (fractionSymbol.isEmpty()) return String.valueOf(wholePart);
            else return wholePart + fractionSymbol;
        } else {
            return fractionSymbol.isEmpty() ? "0" : fractionSymbol;
        }
    }
}
