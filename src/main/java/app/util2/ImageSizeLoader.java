package app.util2;

import android.graphics.BitmapFactory;

import app.callback.Loader;
import app.photo.Dimensions;
import app.photo.PhotoState;

public final class ImageSizeLoader implements Loader<Dimensions> {
    public final PhotoState source;

    public ImageSizeLoader(PhotoState source) {
        this.source = source;
    }

    @Override
    public final Dimensions load() {
        PhotoState source = this.source;
        // Only a photo in state 0 is decoded; every other state yields Dimensions.ZERO.
        if (source.state == 0) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Reads only the image header, so no pixel memory is allocated.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(source.file.getAbsolutePath(), options);
                return new Dimensions(options.outWidth, options.outHeight);
            } catch (Exception e) {
                // ignore, we'll just return the empty result because
                // we can't decode anything.
            }
        }
        // Dimensions are unknown when the photo is in another state or could not be decoded
        return Dimensions.ZERO;
    }
}
