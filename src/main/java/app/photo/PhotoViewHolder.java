/*
 * Holds the photo field's bound views together with the Glide transformation, the load listener
 * and the listener called after loads. showError hides the photo, its click area and the error
 * layout, then reports the exception.
 */
package app.photo;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

import app.analytics.ErrorReporter;
import app.welratro.AssetsSyncContract;

import ui.binding.PhotoBinding2;

public final class PhotoViewHolder {
    public PhotoBinding2 binding;
    public Context context;
    public PhotoLoadListener loadListener;
    public PhotoViewListener listener;
    public Transformation<Bitmap> imageLoader;
    public AssetsSyncContract viewModel;

    public final void showError(Exception e) {
        PhotoBinding2 b = this.binding;
        // 8 is View.GONE, so all three views are removed from the layout, not just made invisible.
        b.photo.setVisibility(8);
        b.clickable.setVisibility(8);
        b.photoErrorLayout.setVisibility(8);
        ErrorReporter.report(e);
    }

    public interface PhotoViewListener {
    }
}
