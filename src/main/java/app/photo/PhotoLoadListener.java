package app.photo;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

import app.listeners.MultiActionListener4;

public final class PhotoLoadListener implements x9.f_2<Drawable> {
    public final PhotoViewHolder viewHolder;

    public PhotoLoadListener(PhotoViewHolder holder) {
        this.viewHolder = holder;
    }

    @Override
    public final void a(Object o) {
        Drawable drawable = (Drawable) o;
        // The listener is set by PhotoFieldController.updateView and may be null; the cast throws
        // for any other implementation.
        PhotoViewHolder.PhotoViewListener listener = this.viewHolder.listener;
        if (listener != null) {
            ((MultiActionListener4) listener).scrollToFirstHeader();
        }
    }

    @Override
    public final void b(GlideException e) {
        PhotoViewHolder holder = this.viewHolder;
        // A null exception is replaced so showError always logs something.
        Exception ex = (e != null) ? e : new RuntimeException("Error loading photo!");
        holder.showError(ex);
        // Notified on failure too, so the listener hears about either outcome.
        PhotoViewHolder.PhotoViewListener listener = holder.listener;
        if (listener != null) {
            ((MultiActionListener4) listener).scrollToFirstHeader();
        }
    }
}
