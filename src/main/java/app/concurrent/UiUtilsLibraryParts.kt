package app.concurrent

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
import com.google.android.gms.internal.measurement.gc_2
import com.google.android.gms.internal.measurement.ge_2
import com.google.android.gms.internal.measurement.he_2
import q1.t0_2
import q1.u0_2
import q1.x0_2
import app.measurement.n0_2

/**
 * Library parts that the release build had merged into UiUtils: Firebase Analytics flag
 * suppliers, Compose autofill content-type helpers and the pinnable-container item wrapper.
 * The served libraries hold their own; nothing in the app calls these, and they read library
 * internals known only by their release names, so this file stays out of the build.
 */
class UiUtilsLibraryParts(@JvmField val kind: Int) : h0_2 {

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
    }
}
