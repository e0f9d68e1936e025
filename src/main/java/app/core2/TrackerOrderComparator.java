/*
 * Orders macronutrient types by declaration order and returns only -1, 0 or 1; the first constant
 * compared with the second gives -1.
 */
package app.core2;

import java.util.Comparator;

import app.store.MacronutrientType;

public final class TrackerOrderComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        MacronutrientType firstType = (MacronutrientType) first;
        MacronutrientType secondType = (MacronutrientType) second;
        return Integer.signum(firstType.ordinal() - secondType.ordinal());
    }
}
