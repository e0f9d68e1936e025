package app.mapping

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit
import androidx.sqlite.SQLiteConnection
import app.mapping.i_2
import app.db.mapper.f2_2
import app.db.mapper.r2_2
import kotlin.Function1
import h2.n_2
import kotlin.Unit
import q3.x1_2
import x3.b0_2
import x3.i0_2
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Color

/**
 * The kind chosen at construction fixes the conversion; any kind above 3 clears entries_to_assets.
 */
class DatabaseAction(val kind: Int) : Function1<Any?, Any?> {
    override fun h(p0: Any?): Any? = when (kind) {
        0 -> {
            val node = (p0 as x1_2 as i_2)
            // T is cleared before P runs on the node that q3.k_2.f returns for it; the result is
            // always false.
            node.T = false
            q3.k_2.f(node).P()

            false
        }

        1 -> {
            // Restores a span style from its saved list form.
            val list = p0 as List<*>
            // For color and background, null throws at the !!, false maps to Color.Unspecified, and an Int
            // goes through n_2.c.
            val savedColor = list[0]
            val color = if (savedColor != null) {
                if (savedColor == false) Color(Color.Unspecified) else Color(n_2.c(savedColor as Int))
            } else {
                null
            }
            val colorValue = color!!.value
            // One saver restores both font size in slot 1 and spacing in slot 7; a null in either
            // throws at its !!.
            val unitSaver = f2_2.v.G
            val savedFontSize = list[1]
            val fontSize = if (savedFontSize != null) unitSaver.h(savedFontSize) as TextUnit else null
            val fontSizeValue = fontSize!!.a
            val savedWeight = list[2]
            val weight = if (savedWeight == false || savedWeight == null) null
            else (f2_2.m.G as Function1<Any?, Any?>).invoke(savedWeight) as FontWeight
            val savedStyle = list[3]
            val style = if (savedStyle == false || savedStyle == null) null
            else (f2_2.t.G as Function1<Any?, Any?>).invoke(savedStyle) as FontStyle
            val savedSynthesis = list[4]
            val synthesis = if (savedSynthesis == false || savedSynthesis == null) null
            else (f2_2.u.G as Function1<Any?, Any?>).invoke(savedSynthesis) as FontSynthesis
            // Slot 5 is never read, and the sixth constructor argument is always null.
            val savedSettings = list[6]
            // A non-null value that is not a String throws ClassCastException.
            val settings = if (savedSettings != null) savedSettings as String else null
            val savedSpacing = list[7]
            val spacing = if (savedSpacing != null) unitSaver.h(savedSpacing) as TextUnit else null
            val spacingValue = spacing!!.a
            val savedShift = list[8]
            val shift = if (savedShift == false || savedShift == null) null
            else (f2_2.n.G as Function1<Any?, Any?>).invoke(savedShift) as BaselineShift
            val savedTransform = list[9]
            val transform = if (savedTransform == false || savedTransform == null) null
            else (f2_2.k.G as Function1<Any?, Any?>).invoke(savedTransform) as TextGeometricTransform
            val savedLocales = list[10]
            val locales = if (savedLocales == false || savedLocales == null) null
            else (f2_2.y.G as Function1<Any?, Any?>).invoke(savedLocales) as LocaleList
            val savedBackground = list[11]
            val background = if (savedBackground != null) {
                if (savedBackground == false) Color(Color.Unspecified) else Color(n_2.c(savedBackground as Int))
            } else {
                null
            }
            val backgroundValue = background!!.value
            val savedDecoration = list[12]
            val decoration = if (savedDecoration == false || savedDecoration == null) null
            else (f2_2.j.G as Function1<Any?, Any?>).invoke(savedDecoration) as TextDecoration
            val savedShadow = list[13]
            val shadow = if (savedShadow == false || savedShadow == null) null
            else (f2_2.o.G as Function1<Any?, Any?>).invoke(savedShadow) as Shadow
            r2_2(
                colorValue,
                fontSizeValue,
                weight,
                style,
                synthesis,
                null,
                settings,
                spacingValue,
                shift,
                transform,
                locales,
                backgroundValue,
                decoration,
                shadow,
                49184
            )
        }

        2 -> {
            // The two floats are packed into the high and low 32 bits.
            val packed = p0 as x2.e_2
            // For example, packed 0x3F800000_40000000 gives x = 1.0f and y = 2.0f.
            val x = Float.fromBits((packed.a shr 32).toInt())
            val y = Float.fromBits((packed.a and 0xffffffffL).toInt())
            h1.q_2(x, y)
        }

        3 -> {
            (p0 as i0_2).f(b0_2.c_4, x3.j.b)

            Unit
        }

        else -> {
            val rawStatement = (p0 as SQLiteConnection)

            // Removes every row, with no condition; the branch returns null.
            val _stmt =
                rawStatement.prepare("DELETE FROM entries_to_assets")
            try {
                // The step result is not checked; the finally block closes the statement even if
                // the step throws.
                _stmt.step()
            } finally {
                _stmt.close()
            }
            null
        }
    }
}
