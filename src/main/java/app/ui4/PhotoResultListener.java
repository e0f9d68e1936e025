/*
 * Configures a holder's photo view once image dimensions arrive. It attaches a click listener,
 * sets the aspect ratio, forces a new layout, loads the target photo in a posted task and shows
 * the view. section3 is shown only in square mode.
 */
package app.ui4;

import app.callback.ResultListener;
import app.photo.Dimensions;
import app.sync.DatedSyncRequest;
import net.dordaren.view.photos.PhotoView;
import ui.binding.PhotoDetailBinding2;

public final class PhotoResultListener implements ResultListener {
  public final MacroRowsHolder holder;
  public final DatedSyncRequest target;
  public final boolean squareRatio;

  public PhotoResultListener(MacroRowsHolder macroRowsHolder, DatedSyncRequest target, boolean squareRatio) {
    this.holder = macroRowsHolder;
    this.target = target;
    this.squareRatio = squareRatio;
  }

  @Override
  public final void onResult(Object object) {
    // The result must be a Dimensions or this cast throws.
    Dimensions dimensions = (Dimensions) object;
    MacroRowsHolder macroRowsHolder = this.holder;
    ((PhotoDetailBinding2) macroRowsHolder.binding).photo.setPhotoClickListener(new PhotoViewListener2(this));

    boolean squareRatio = this.squareRatio;
    if (squareRatio) {
      ((PhotoDetailBinding2) macroRowsHolder.binding).photo.setAspectRatioToRespect(1.0f);
    } else {
      // Landscape sizes keep their ratio and everything else falls back to 1. For example,
      // 1200×800 gives 1.5, 800×1200 gives 1.0, and a height of 0 gives 1.0 instead of dividing by
      // zero.
      int width = dimensions.width;
      int height = dimensions.height;
      ((PhotoDetailBinding2) macroRowsHolder.binding).photo.setAspectRatioToRespect(width > height && height > 0 ? width / ((float) height) : 1.0f);
    }
    ((PhotoDetailBinding2) macroRowsHolder.binding).photo.invalidate();
    ((PhotoDetailBinding2) macroRowsHolder.binding).photo.requestLayout();
    // The photo is set once the new size is laid out, so it loads at the size it is shown.
    final PhotoView photo = macroRowsHolder.binding.photo;
    final DatedSyncRequest target = this.target;
    photo.post(() -> photo.setPhoto(target));
    ((PhotoDetailBinding2) macroRowsHolder.binding).photo.setVisibility(0);
    ((PhotoDetailBinding2) macroRowsHolder.binding).section3.setVisibility(!squareRatio ? 8 : 0);
  }
}
