package app.ui4;

import android.view.View;

/**
 * A tap on the photo view of an AI meal block opens the meal photo full screen.
 */
public final class ItemClickListener3 implements View.OnClickListener {
    public final MacroRowsHolder holder;

    public ItemClickListener3(MacroRowsHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MacroRowsHolder.MacroRowModel model = holder.data;
        // A block without a photo has its photo view hidden, so the tap needs bound photo data.
        if (model != null && model.photo != null) {
            PhotoSection.openPhoto((PhotoSection) holder.formatter.owner, model.photo);
        }
    }
}
