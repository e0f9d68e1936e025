package app.photo;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

import net.dordaren.view.photos.PhotoView;

public final class PhotoViewLoadListener implements x9.f_2<Drawable> {
    public final PhotoView photoView;

    public PhotoViewLoadListener(PhotoView photoView) {
        this.photoView = photoView;
    }

    @Override
    public final void a(Object o) {
        Drawable drawable = (Drawable) o;
        int unused = PhotoView.DEFAULT_MODE;
    }

    /**
     * On failure the view switches to its error state; a successful load changes nothing here.
     */
    @Override
    public final void b(GlideException e) {
        int unused = PhotoView.DEFAULT_MODE;
        Exception ex = (e != null) ? e : new RuntimeException("Error loading photo!");
        this.photoView.showErrorState();
    }
}
