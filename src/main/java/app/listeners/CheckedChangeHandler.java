/*
 * Maps a checkbox's state to the red-dot flag at a fixed position: checking calls markRedDotSeen,
 * and unchecking calls setRedDotSeen with true.
 */
package app.listeners;

import android.widget.CompoundButton;

import app.util2.RedDotUtils;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * Identifier passed unchanged to both RedDotUtils calls.
     */
    public final int position;

    public CheckedChangeHandler(int position) {
        this.position = position;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.position;
        if (isChecked) {
            RedDotUtils.markRedDotSeen(i);
        } else {
            RedDotUtils.setRedDotSeen(i, true);
        }
    }
}
