package imageloading;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide request listener that only needs the outcome: the loaded resource or the failure.
 * Both answers return false, so Glide still puts the resource, or the error drawable, into the
 * target.
 */
public abstract class DrawableLoadListener<T> implements RequestListener<T> {

    /** The resource loaded; it is shown in the target right after this call. */
    public abstract void onResourceReady(Object resource);

    /** The load failed; the request's error drawable is shown. */
    public abstract void onLoadFailed(GlideException exception);

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        onLoadFailed(e);
        return false;
    }

    @Override
    public final boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        onResourceReady((Object) resource);
        return false;
    }
}
