/*
 * Dispatches on the stored kind. Kind 0 clears a node flag and calls P on a related object. Kind 1
 * rebuilds a style object from a saved list, kind 2 unpacks two floats from one long, and kind 3
 * calls f on its input with two fixed values. Any other kind yields null. The instance holds only
 * its kind, so one class serves four roles, and h must get the input type its kind casts to or it
 * throws ClassCastException.
 */
package app.mapping

import app.mapping.i_2
import app.db.mapper.f2_2
import app.db.mapper.r2_2
import fi.l_2
import h2.n_2
import q3.x1_2
import x3.b0_2
import x3.i0_2
import y2.t0_2
import y2.z_2

/**
 * Library kinds that the release build had merged into DatabaseAction: Compose's node reset
 * step, its span-style and offset savers, and a preferences write. The served libraries hold
 * their own; nothing in the app creates these kinds, and they read library internals known
 * only by their release names, so this file stays out of the build.
 */
class DatabaseActionLibraryKinds(val kind: Int) : l_2<Any?, Any?> {

    override fun h(p0: Any?): Any? = when (kind) {
        0 -> {
            val node = (p0 as x1_2 as i_2)
            node.T = false
            q3.k_2.f(node).P()

            // The reset step always reports false, whatever state the node had.
            false
        }

        1 -> {
            // Restores a span style from its saved list form.
            val list = p0 as List<*>
            // The list needs at least 14 entries, or a read below throws
            // IndexOutOfBoundsException.
            val savedColor = list[0]
            val color = if (savedColor != null) {
                // A saved false restores z_2(z_2.f) and an Int goes through n_2.c; a saved null is
                // not allowed, since color!! then throws.
                if (savedColor == false) z_2(z_2.f) else z_2(n_2.c(savedColor as Int))
            } else {
                null
            }
            val colorValue = color!!.a
            val unitSaver = f2_2.v.G
            val savedFontSize = list[1]
            val fontSize = if (savedFontSize != null) unitSaver.h(savedFontSize) as l4.o_2 else null
            // Font size, like colour, spacing and background, is required: a null saved entry
            // fails at the !! here.
            val fontSizeValue = fontSize!!.a
            val savedWeight = list[2]
            // For the optional fields, a saved false and a saved null both mean absent and give
            // null.
            val weight = if (savedWeight == false || savedWeight == null) null
            else (f2_2.m.G as l_2<Any?, Any?>).h(savedWeight) as d4.q_2
            val savedStyle = list[3]
            val style = if (savedStyle == false || savedStyle == null) null
            else (f2_2.t.G as l_2<Any?, Any?>).h(savedStyle) as d4.o_2
            val savedSynthesis = list[4]
            val synthesis = if (savedSynthesis == false || savedSynthesis == null) null
            else (f2_2.u.G as l_2<Any?, Any?>).h(savedSynthesis) as d4.p_2
            // Index 5 is never read; the sixth constructor argument is always null.
            val savedSettings = list[6]
            val settings = if (savedSettings != null) savedSettings as String else null
            val savedSpacing = list[7]
            val spacing = if (savedSpacing != null) unitSaver.h(savedSpacing) as l4.o_2 else null
            val spacingValue = spacing!!.a
            val savedShift = list[8]
            val shift = if (savedShift == false || savedShift == null) null
            else (f2_2.n.G as l_2<Any?, Any?>).h(savedShift) as k4.a_2
            val savedTransform = list[9]
            val transform = if (savedTransform == false || savedTransform == null) null
            else (f2_2.k.G as l_2<Any?, Any?>).h(savedTransform) as k4.m_2
            val savedLocales = list[10]
            val locales = if (savedLocales == false || savedLocales == null) null
            else (f2_2.y.G as l_2<Any?, Any?>).h(savedLocales) as g4.c_2
            val savedBackground = list[11]
            val background = if (savedBackground != null) {
                if (savedBackground == false) z_2(z_2.f) else z_2(n_2.c(savedBackground as Int))
            } else {
                null
            }
            val backgroundValue = background!!.a
            val savedDecoration = list[12]
            val decoration = if (savedDecoration == false || savedDecoration == null) null
            else (f2_2.j.G as l_2<Any?, Any?>).h(savedDecoration) as k4.i_2
            val savedShadow = list[13]
            val shadow = if (savedShadow == false || savedShadow == null) null
            else (f2_2.o.G as l_2<Any?, Any?>).h(savedShadow) as t0_2
            // Colour, font size, spacing and background are passed as their unwrapped a values;
            // the optional parts go in as they are, possibly null.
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
            // Example: a packed value of 0x3F80000040000000 gives x = 1.0f and y = 2.0f. toInt
            // keeps only the low 32 bits, so the sign extension of shr has no effect.
            val x = Float.fromBits((packed.a shr 32).toInt())
            val y = Float.fromBits((packed.a and 0xffffffffL).toInt())
            h1.q_2(x, y)
        }

        3 -> {
            (p0 as i0_2).f(b0_2.c_4, x3.j.b)

            // This kind always yields Unit, so its caller gets no value.
            Unit
        }
        else -> null
    }
}
