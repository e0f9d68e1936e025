package app.db.mapper

import androidx.compose.ui.text.style.LineHeightStyle

public class FloatBoxer : (Any?) -> Any? {
    public override fun invoke(input: Any?): Any? {
        val value = input as Float
        // LineHeightStyle.Alignment.a runs on the raw value before it is wrapped.
        LineHeightStyle.Alignment.a(value)
        return LineHeightStyle.Alignment(value)
    }
}
