/*
 * Rebuilds a TextGeometricTransform from a two-item list of numbers, each converted to Float.
 */
package app.db.mapper

import androidx.compose.ui.text.style.TextGeometricTransform

class FloatPairMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val list = value as List<*>
        return TextGeometricTransform((list[0] as Number).toFloat(), (list[1] as Number).toFloat())
    }
}
