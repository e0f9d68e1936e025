/*
 * Glide listener for a PhotoView that acts only on failures, switching the view into its error
 * state; successful loads pass through with no extra work.
 */
package app.photo;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import net.dordaren.view.photos.PhotoView;

public final class PhotoViewLoadListener implements RequestListener<Drawable> {
    public final PhotoView photoView;

    public PhotoViewLoadListener(PhotoView photoView) {
        this.photoView = photoView;
    }

    /** Returns false, so Glide still shows the loaded photo. */
    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The exception itself is neither inspected nor reported.
        this.photoView.showErrorState();
        // False lets Glide show the error drawable too.
        return false;
    }
}
