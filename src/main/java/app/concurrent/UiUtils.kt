package app.concurrent

import android.content.res.Resources
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.autofill.AndroidContentType
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.layout.LocalPinnableContainer
import app.ui.binding.PromoCard
import app.util2.DateFormats
import app.util2.NotificationHelper
import com.google.android.gms.internal.measurement.gc_2
import com.google.android.gms.internal.measurement.ge_2
import com.google.android.gms.internal.measurement.he_2
import androidx.activity.ComponentActivity
import java.time.LocalTime
import net.dordaren.R
import q1.t0_2
import q1.u0_2
import q1.x0_2
import app.measurement.h0_2
import app.measurement.n0_2

class UiUtils(@JvmField val kind: Int) : h0_2 {

    /**
     * The text is not stored; kind 4 takes the he_2 branch of a().
     */
    constructor(text: String) : this(4)

    /**
     * Kind 6 (intFlagSupplier) reads gc_2 and narrows to Int; kinds 7 and 4 read he_2.
     */
    override fun a(): Any = when (kind) {
        6 -> {
            n0_2.a
            gc_2.G.get().c0().toInt()
        }
        else -> {
            n0_2.a
            (ge_2.G.q.q as he_2).b()
        }
    }

    companion object {
        @JvmField
        val intFlagSupplier: UiUtils = UiUtils(6)

        @JvmField
        val flagSupplier: UiUtils = UiUtils(7)

        /** Wraps a single autofill hint into a content type. */
        @JvmStatic
        fun toColored(color: String): AndroidContentType = AndroidContentType(setOf(color))

        /**
         * Any ContentType other than AndroidContentType throws on the cast.
         */
        @JvmStatic
        fun offsetAutofilledType(element: ContentType): Array<String> =
            (element as AndroidContentType).androidAutofillHints.toTypedArray()

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        @Composable
        fun SettingItem(
            setting: Any?,
            index: Int,
            holder: x0_2,
            lock: @Composable () -> Unit,
        ) {
            // A new t0_2 is built only when setting or holder changes; index is refreshed on every
            // composition.
            val item = remember(setting, holder) { t0_2(setting, holder) }
            item.c = index
            val state = item.g
            val parent = LocalPinnableContainer.current
            // Swap the parent pin without recording a snapshot read
            Snapshot.withoutReadObservation {
                if (parent !== state.value) {
                    state.value = parent
                    // Re-pins only while d is positive, releasing the old pin first so no pin on
                    // the previous parent is left held.
                    if (item.d > 0) {
                        item.e?.release()
                        item.e = parent?.pin()
                    }
                }
            }
            val effect = remember(item) { u0_2(0, item) }
            DisposableEffect(item, effect as DisposableEffectScope.() -> DisposableEffectResult)
            // Children see item as their pinnable container.
            CompositionLocalProvider(LocalPinnableContainer provides item, lock)
        }

        /**
         * Uses the system display metrics and truncates: at density 1.5, 3dp gives 4.5 and returns
         * 4.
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
                // An empty list or disabled notifications shows the off text.
                if (drinkTimes.isEmpty() || !NotificationHelper.isNotificationsEnabled(app)) {
                    append(app.getString(R.string.off))
                } else {
                    // At most the first three times are written, joined by ", ".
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

            // Four or more times end with an ellipsis, as in "t1, t2, t3…".
            return if (drinkTimes.size > 3) {
                PromoCard.concatStrings(formatted, "…")
            } else formatted
        }

        @JvmStatic
        fun isSuccessCode(code: Int): Boolean = code in 200..299

        /** Stores the value clamped to [0, 1], or NaN if it lay outside; returns 1 if a number was stored. */
        @JvmStatic
        fun storeUnitFraction(value: Float, values: FloatArray, index: Int): Int {
            var clamped = 0f
            if (!(value < 0f)) {
                clamped = value
            }
            if (clamped > 1f) {
                clamped = 1f
            }
            // The tolerance lets float noise clamp: 1.0000005 stores 1, while 1.01 stores NaN. A
            // NaN input passes every check, is stored as NaN and returns 0.
            if (Math.abs(clamped - value) > 1.05e-06f) {
                clamped = Float.NaN
            }
            values[index] = clamped
            return if (!clamped.isNaN()) 1 else 0
        }
    }
}
