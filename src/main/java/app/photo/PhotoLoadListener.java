/*
 * Glide listener for the form's photo. Whether the load succeeds or fails, it asks the holder's
 * listener, cast to MultiActionListener4, to scroll to the first header. On failure it first hides
 * the photo views and reports the error.
 */
package app.photo;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.listeners.MultiActionListener4;

public final class PhotoLoadListener implements RequestListener<Drawable> {
    public final PhotoViewHolder viewHolder;

    public PhotoLoadListener(PhotoViewHolder holder) {
        this.viewHolder = holder;
    }

    /** Returns false, so Glide still shows the loaded photo. */
    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // PhotoFieldController.updateView sets this listener; it is null before that, or when
        // updateView received null.
        PhotoViewHolder.PhotoViewListener listener = this.viewHolder.listener;
        if (listener != null) {
            ((MultiActionListener4) listener).scrollToFirstHeader();
        }
        return false;
    }

    /** Returns false, so Glide still shows its error drawable. */
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        PhotoViewHolder holder = this.viewHolder;
        // Glide may pass a null exception, so a generic one is reported in that case.
        Exception ex = (e != null) ? e : new RuntimeException("Error loading photo!");
        holder.showError(ex);
        PhotoViewHolder.PhotoViewListener listener = holder.listener;
        if (listener != null) {
            ((MultiActionListener4) listener).scrollToFirstHeader();
        }
        return false;
    }
}
