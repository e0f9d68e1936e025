package com.google.android.gms.internal.auth;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number helper shared by the statistics and chart code: it rounds a value to a fixed number of
 * decimals before it is shown or compared.
 */
public final class DecimalRounding {
    private DecimalRounding() {
    }

    /**
     * Rounds value half up to the given number of decimals. Example: 2 decimals turn 0.9951 into
     * 1.0 and 1 decimal turns 7.04 into 7.0.
     */
    public static float round(int decimals, float value) {
        return new BigDecimal(Float.toString(value)).setScale(decimals, RoundingMode.HALF_UP).floatValue();
    }
}
