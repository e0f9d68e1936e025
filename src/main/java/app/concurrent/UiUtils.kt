/*
 * Stateless UI helpers. They convert dp to pixels with the system display metrics, turn a list of
 * reminder times into a short summary or the "off" text, test for a 2xx status code, and store a
 * number clamped to the unit range into an array slot.
 */
package app.concurrent

import android.content.res.Resources
import android.util.TypedValue
import app.util2.DateFormats
import app.util2.NotificationHelper
import androidx.activity.ComponentActivity
import java.time.LocalTime
import net.dordaren.R

class UiUtils(@JvmField val kind: Int) {

    companion object {
        /**
         * Uses Resources.getSystem() display metrics, and toInt truncates: 3 dp at density 2.625
         * gives 7.875, stored as 7.
         */
        @JvmStatic
        fun dpToPx(dp: Int): Int =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                Resources.getSystem().displayMetrics
            ).toInt()

        @JvmStatic
        fun getFormattedText(app: ComponentActivity, drinkTimes: List<LocalTime>): String {
            val formatted = buildString {
                // The list reads "off" when there are no times or notifications are disabled;
                // otherwise at most the first three times are joined with ", ".
                if (drinkTimes.isEmpty() || !NotificationHelper.isNotificationsEnabled(app)) {
                    append(app.getString(R.string.off))
                } else {
                    for (i in drinkTimes.indices) {
                        when {
                            i == 0 -> append(DateFormats.formatTime(app, drinkTimes[i]))
                            i <= 2 -> append(", ").append(
                                DateFormats.formatTime(
                                    app,
                                    drinkTimes[i]
                                )
                            )

                            else -> break
                        }
                    }
                }
            }

            // The ellipsis is added only when more than three times exist and notifications are
            // on, so five times give "t1, t2, t3…".
            return if (drinkTimes.size > 3 && NotificationHelper.isNotificationsEnabled(app)) {
                formatted + "…"
            } else formatted
        }

        /**
         * Bounds are inclusive: 200 and 299 pass, 300 fails.
         */
        @JvmStatic
        fun isSuccessCode(code: Int): Boolean = code in 200..299

        /** Stores the value clamped to [0, 1], or NaN if it lay outside; returns 1 if a number was stored. */
        @JvmStatic
        fun storeUnitFraction(value: Float, values: FloatArray, index: Int): Int {
            var clamped = 0f
            // A NaN value fails the < 0 test, stays NaN through every check, is stored as NaN and
            // returns 0.
            if (!(value < 0f)) {
                clamped = value
            }
            if (clamped > 1f) {
                clamped = 1f
            }
            // 1.5 clamps to 1, a gap of 0.5, so NaN is stored; 1.000001 sits within the 1.05e-6
            // tolerance, so 1 is stored and 1 returned.
            if (Math.abs(clamped - value) > 1.05e-06f) {
                clamped = Float.NaN
            }
            values[index] = clamped
            return if (!clamped.isNaN()) 1 else 0
        }
    }
}
