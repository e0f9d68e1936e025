package app.mapping

import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit
import androidx.sqlite.SQLiteConnection
import app.db.mapper.f2_2
import app.db.mapper.q2_2
import app.db.mapper.s_2
import androidx.compose.ui.text.PlatformParagraphStyle
import android.content.Context
import kotlin.Function1
import kotlin.Unit
import weight.WeightEntryHeader
import x3.i0_2

/**
 * The kind chosen at construction fixes the conversion; any kind above 3 runs the weight-entry
 * query, and p0 must match that kind's cast or a ClassCastException follows.
 */
class DatabaseMapper(val kind: Int) : Function1<Any?, Any?> {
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
            val align = if (savedAlign != null) f2_2.q.G.h(savedAlign) as TextAlign else null
            val alignValue = align!!.a
            val savedDirection = list[1]
            val direction = if (savedDirection != null) f2_2.r.G.h(savedDirection) as k4.j else null
            val directionValue = direction!!.a
            val savedLineHeight = list[2]
            val lineHeight = if (savedLineHeight != null) f2_2.v.G.h(savedLineHeight) as TextUnit else null
            val lineHeightValue = lineHeight!!.a
            val savedIndent = list[3]
            // In the optional slots both null and false mean absent and give null without calling
            // the saver.
            val indent = if (savedIndent == false || savedIndent == null) null
            else (f2_2.l.G as Function1<Any?, Any?>).invoke(savedIndent) as TextIndent
            val savedPlatformStyle = list[4]
            val platformStyle = if (savedPlatformStyle == false || savedPlatformStyle == null) null
            else (q2_2.a.G as Function1<Any?, Any?>).invoke(savedPlatformStyle) as PlatformParagraphStyle
            val savedHeightStyle = list[5]
            val heightStyle = if (savedHeightStyle == false || savedHeightStyle == null) null
            else (f2_2.A.G as Function1<Any?, Any?>).invoke(savedHeightStyle) as LineHeightStyle
            val savedLineBreak = list[6]
            val lineBreak = if (savedLineBreak == false || savedLineBreak == null) {
                null
            } else {
                (q2_2.c.G as Function1<Any?, Any?>).invoke(savedLineBreak) as LineBreak
            }
            val lineBreakValue = lineBreak!!.a
            val savedHyphens = list[7]
            val hyphens = if (savedHyphens != null) f2_2.s.G.h(savedHyphens) as Hyphens else null
            val hyphensValue = hyphens!!.a
            val savedMotion = list[8]
            var motion: TextMotion? = null
            if (savedMotion != false && savedMotion != null) {
                motion = (q2_2.d.G as Function1<Any?, Any?>).invoke(savedMotion) as TextMotion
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

        else -> {
            // Ascending year, month, day with LIMIT 1 returns the earliest entry; an empty table
            // returns null.
            val statement = (p0 as SQLiteConnection).prepare(
                "SELECT year, month, day FROM weight_entries ORDER BY year ASC, month ASC, day ASC LIMIT 1"
            )
            try {
                if (statement.step()) {
                    val header = WeightEntryHeader()
                    // Each stored long is narrowed with toInt, keeping only its low 32 bits.
                    header.first = statement.getLong(0).toInt()
                    header.second = statement.getLong(1).toInt()
                    header.third = statement.getLong(2).toInt()
                    header
                } else {
                    null
                }
            } finally {
                // Runs even when a read throws, so the statement is always closed.
                statement.close()
            }
        }
    }
}
