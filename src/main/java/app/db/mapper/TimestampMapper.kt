/*
 * Rebuilds a TextUnit from saved state: false gives Unspecified; otherwise a list supplies the
 * amount and type.
 */
package app.db.mapper

import androidx.compose.ui.unit.TextUnit

class TimestampMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // false stands for the unspecified value
        if (value == false) {
            return TextUnit(TextUnit.Unspecified)
        }
        val list = value as List<*>
        // A null amount here or null type below throws at !!.
        val amount = (list[0] as Float?)!!
        val type = list[1]?.let { TextSavers.SizeConverterPair.converter(it) as l4.p_2? }!!
        val n = d4.a_2.d(amount, type.a)
        return TextUnit(n)
    }
}
