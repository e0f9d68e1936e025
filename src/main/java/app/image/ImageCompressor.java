package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales an image down to fit width by height (keeping its proportions; smaller images keep their
 * size) and writes it in the format and quality set, into the app's cache.
 */
public final class ImageCompressor {
    public final Context context;
    public int width = 612;
    public int height = 816;
    public int quality = 80;
    public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    public ImageCompressor(Context context) {
        this.context = context;
    }

    /** The compressed copy of the image file, in the cache folder "compressor". */
    public File compress(File image) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Image cannot be decoded - " + image.getName());
        }
        // Decodes at the largest power-of-two reduction that still covers the target size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= width && bounds.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Image cannot be decoded - " + image.getName());
        }
        float scale = Math.min(1f, Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        File folder = new File(context.getCacheDir(), "compressor");
        folder.mkdirs();
        File compressed = new File(folder, image.getName());
        try (FileOutputStream out = new FileOutputStream(compressed)) {
            bitmap.compress(format, quality, out);
        } finally {
            bitmap.recycle();
        }
        return compressed;
    }
}
