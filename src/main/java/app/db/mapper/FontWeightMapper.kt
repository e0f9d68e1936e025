package app.db.mapper

import androidx.compose.ui.text.font.FontWeight

/**
 * Restores a stored [Int] as a [FontWeight] value.
 */
class FontWeightMapper : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // Reads FontWeight.G before constructing; the result is not used.
        FontWeight.G
        // The stored value must be a non-null Int, otherwise the cast throws.
        return FontWeight(value as Int)
    }
}
