/*
 * Number picker state: the bounds, current value, step, unit label, title and an arbitrary tag,
 * plus BaseState's request code.
 */
package app.ui.state;

import androidx.annotation.NonNull;

public class NumberPickerState extends BaseState {

    public float minimum;
    public float maximum;
    public float value;
    /**
     * The step is 1 unless the caller sets another.
     */
    public float step = 1;
    public String unitString;
    public String title;
    public Object tag;

    @NonNull
    @Override
    public final String toString() {
        // The decimal-place entry is a literal, so it always prints false whatever the other
        // fields hold.
        return "NumberPickerBottomSheetViewModel{" +
               "m_minimum=" + minimum +
               ", m_maximum=" + maximum +
               ", m_value=" + value +
               ", m_step=" + step +
               ", m_unitString='" + unitString + '\'' +
               ", m_hasDecimalPlace=" + false +
               ", m_title='" + title + '\'' +
               ", m_tag=" + tag +
               '}';
    }

}
