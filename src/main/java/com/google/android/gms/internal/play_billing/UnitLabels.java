package com.google.android.gms.internal.play_billing;

import android.content.Context;

import app.model2.Unit;

/**
 * Labels of the units offered on the units screen and in the volume unit dialog.
 */
public final class UnitLabels {
    private UnitLabels() {
    }

    /** The unit's full name followed by its abbreviation, for example "milliliters (ml)". */
    public static CharSequence nameWithAbbreviation(Context context, Unit unit) {
        return unit.getName(context) + " (" + context.getString(unit.abbrevRes) + ")";
    }
}
