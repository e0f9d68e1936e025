package app.mapping

import app.db.mapper.f2_2
import app.db.mapper.q2_2
import app.db.mapper.s_2
import app.db.mapper.v_2
import android.content.Context
import fi.l_2
import x3.i0_2

/**
 * Library kinds that the release build had merged into DatabaseMapper: Compose's
 * paragraph-style and offset savers, a preferences read and the TV-device check. The served
 * libraries hold their own; nothing in the app creates these kinds, and they read library
 * internals known only by their release names, so this file stays out of the build.
 */
class DatabaseMapperLibraryKinds(val kind: Int) : l_2<Any?, Any?> {

    override fun h(p0: Any?): Any? = when (kind) {
        0 -> {
            p0 as i0_2
            Unit
        }

        1 -> {
            // Restores a style from its saved list form.
            val list = p0 as List<*>
            // Align, direction, line height, line break and hyphens are required; a null in slots
            // 0, 1, 2, 6 or 7 throws at the matching !!.
            val savedAlign = list[0]
            val align = if (savedAlign != null) f2_2.q.G.h(savedAlign) as k4.h_2 else null
            val alignValue = align!!.a
            val savedDirection = list[1]
            val direction = if (savedDirection != null) f2_2.r.G.h(savedDirection) as k4.j else null
            val directionValue = direction!!.a
            val savedLineHeight = list[2]
            val lineHeight = if (savedLineHeight != null) f2_2.v.G.h(savedLineHeight) as l4.o_2 else null
            val lineHeightValue = lineHeight!!.a
            val savedIndent = list[3]
            // In the optional slots both null and false mean absent and give null without calling
            // the saver.
            val indent = if (savedIndent == false || savedIndent == null) null
            else (f2_2.l.G as l_2<Any?, Any?>).h(savedIndent) as k4.n_2
            val savedPlatformStyle = list[4]
            val platformStyle = if (savedPlatformStyle == false || savedPlatformStyle == null) null
            else (q2_2.a.G as l_2<Any?, Any?>).h(savedPlatformStyle) as v_2
            val savedHeightStyle = list[5]
            val heightStyle = if (savedHeightStyle == false || savedHeightStyle == null) null
            else (f2_2.A.G as l_2<Any?, Any?>).h(savedHeightStyle) as k4.f_2
            val savedLineBreak = list[6]
            val lineBreak = if (savedLineBreak == false || savedLineBreak == null) {
                null
            } else {
                (q2_2.c.G as l_2<Any?, Any?>).h(savedLineBreak) as k4.e_2
            }
            val lineBreakValue = lineBreak!!.a
            val savedHyphens = list[7]
            val hyphens = if (savedHyphens != null) f2_2.s.G.h(savedHyphens) as k4.d_2 else null
            val hyphensValue = hyphens!!.a
            val savedMotion = list[8]
            var motion: k4.o_2? = null
            if (savedMotion != false && savedMotion != null) {
                motion = (q2_2.d.G as l_2<Any?, Any?>).h(savedMotion) as k4.o_2
            }
            s_2(
                alignValue,
                directionValue,
                lineHeightValue,
                indent,
                platformStyle,
                heightStyle,
                lineBreakValue,
                hyphensValue,
                motion
            )
        }

        2 -> {
            // The two floats are packed into the high and low 32 bits.
            val packed = p0 as l4.h_2
            // For example, packed 0x3F800000_40000000 gives x = 1.0f from the high half and y =
            // 2.0f from the masked low half.
            val x = Float.fromBits((packed.a shr 32).toInt())
            val y = Float.fromBits((packed.a and 0xffffffffL).toInt())
            h1.q_2(x, y)
        }

        3 -> {
            val context = (p0 as d2.i0_2).e(r3.i0_2.b_4) as Context
            // Devices reporting the leanback feature, which marks Android TV, get the second
            // value; all others the first.
            if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
                k1.d_2.a_2.c
            } else {
                k1.e_2.b
            }
        }
        else -> null
    }
}
