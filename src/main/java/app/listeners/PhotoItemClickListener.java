/*
 * Handles clicks whose branch needs a per-row value in extra as well as the target. A debug photo
 * file is shown full screen, an option's id goes to the adapter's listener, or an item's payload
 * goes to an ItemClickHandler. Types 0 and 1 have cases, and any other value runs the default.
 */
package app.listeners;

import android.view.View;

import java.io.File;

import app.ui4.ItemClickHandler;
import app.ui4.OptionAdapter;
import app.util2.LinkOpener;

import net.dordaren.view.activities.DebugPhotosListActivity;

public final class PhotoItemClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object extra;

    public PhotoItemClickListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                DebugPhotosListActivity.AssetViewHolder assetViewHolder = (DebugPhotosListActivity.AssetViewHolder) target;
                File file = (File) extra;
                // The activity is reached through the holder's context, the DebugPhotosListActivity
                // whose inflater built the row.
                DebugPhotosListActivity debugPhotosListActivity = (DebugPhotosListActivity) assetViewHolder.context;
                int i = DebugPhotosListActivity.ASSET_VIEW_TYPE;
                // Same arguments as the photo field click in ActionClickListener2: a null fourth
                // argument, the event name and three false flags.
                LinkOpener.openPhotoFullScreen(debugPhotosListActivity, file, null, "photo_full_screen_clicked", false, false, false);
                break;

            case 1:
                // Only the option's id, not the whole state, reaches onOptionSelected.
                OptionAdapter.OptionState optionItem = (OptionAdapter.OptionState) extra;
                ((OptionAdapter) target).listener.onOptionSelected(optionItem.id);
                break;

            default:
                ItemClickHandler itemClickHandler = (ItemClickHandler) target;
                ItemClickHandler.ItemClickModel itemClickModel = (ItemClickHandler.ItemClickModel) extra;
                itemClickHandler.getClass();
                // Only the model's payload is passed to the handler.
                itemClickHandler.onItemClicked(itemClickModel.payload);
                break;
        }
    }
}
