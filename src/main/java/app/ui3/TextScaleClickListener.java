/*
 * Click handler for a text scale row in the form. A tap passes the stored TextScaleWithValues to
 * the holder's listener, cast to FormAdapter.Listener, through onEntitySelected.
 */
package app.ui3;

import android.view.View;

import net.dordaren.data.entities.TextScaleWithValues;

public final class TextScaleClickListener implements View.OnClickListener {
    public final FormAdapter.TextScaleViewHolder holder;
    public final TextScaleWithValues values;

    public TextScaleClickListener(FormAdapter.TextScaleViewHolder holder, TextScaleWithValues values) {
        this.holder = holder;
        this.values = values;
    }

    @Override
    public final void onClick(View view) {
        TextScaleWithValues values = this.values;
        ((FormAdapter.Listener) holder.listener).onEntitySelected(values);
    }

}
