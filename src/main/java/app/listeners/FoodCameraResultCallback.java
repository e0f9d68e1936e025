/*
 * Finishes the camera screen with a result code chosen by the card action: 114 for delete, 116 for
 * edit and 115 for toggle. Each handler only sets the code and finishes, so the calling screen
 * tells the actions apart by the code alone.
 */
package app.listeners;

import android.app.Activity;

import java.text.SimpleDateFormat;

import net.dordaren.view.activities.FoodCameraActivity;
import app.ui4.TagCardAdapter;

public final class FoodCameraResultCallback implements TagCardAdapter.ItemActionListener {
    public final FoodCameraActivity activity;

    public FoodCameraResultCallback(FoodCameraActivity foodCameraActivity) {
        this.activity = foodCameraActivity;
    }

    @Override // app.ui4.TagCardAdapter.ItemActionListener
    public final void onDelete() {
        SimpleDateFormat dateFormat = FoodCameraActivity.fileNameFormat;
        Activity activity = this.activity;
        // setResult must come before finish so the code is delivered with the closing activity.
        activity.setResult(114);
        activity.finish();
    }

    @Override // app.ui4.TagCardAdapter.ItemActionListener
    public final void onEdit() {
        SimpleDateFormat dateFormat = FoodCameraActivity.fileNameFormat;
        Activity activity = this.activity;
        activity.setResult(116);
        activity.finish();
    }

    @Override // app.ui4.TagCardAdapter.ItemActionListener
    public final void onToggle() {
        SimpleDateFormat dateFormat = FoodCameraActivity.fileNameFormat;
        Activity activity = this.activity;
        activity.setResult(115);
        activity.finish();
    }
}
