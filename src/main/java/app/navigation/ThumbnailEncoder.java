/*
 * Reads a photo from a PhotoState's file, shrinks it, and returns it as a Base64 JPEG string, or
 * null when the file cannot be decoded.
 */
package app.navigation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import app.callback.Loader;
import app.photo.PhotoState;

public final class ThumbnailEncoder implements Loader {
    /**
     * Must be a PhotoState, because load casts it without a check.
     */
    public final Object source;

    public ThumbnailEncoder(Object source) {
        this.source = source;
    }

    @Override
    public Object load()
    {
        Bitmap b0 = BitmapFactory.decodeFile(((PhotoState) source).file.getAbsolutePath());
        // A file that is missing or not an image decodes to null, and then null is returned.
        if(b0 != null) {
            final int width = b0.getWidth();
            final int height = b0.getHeight();

            // Scale down so that the longer side is at most 1024 px, never up
            final int maxSide = 1024;
            final int maxDimension = Math.max(width, height);
            // Example: a 4000×3000 image gives 1024/4000 = 0.256 and a 1024×768 result, while
            // 800×600 gives 1.28, which is capped to 1.0 so the size stays the same.
            final float scaleFactor = maxSide / (float) maxDimension;
            final float scale = Math.min(1.0f, scaleFactor);

            Bitmap b = Bitmap.createScaledBitmap(b0, Math.round(width * scale), Math.round(height * scale), true);

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Re-encoded as JPEG at quality 80, whatever the original format.
            b.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);

            // NO_WRAP keeps the encoded string on a single line with no line breaks.
            return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
        }
        return null;
    }
}
