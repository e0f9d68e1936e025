/*
 * Normalises a photo in place: it reads the EXIF orientation, rotates the decoded bitmap upright,
 * crops it to the target aspect ratio and writes it back over the same file as JPEG at quality
 * 100. A missing file or an undecodable bitmap leaves the file untouched.
 */
package app.util2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Rational;

import java.io.File;
import java.io.FileOutputStream;

import app.analytics.ErrorReporter;
import app.callback.Action;

public final class ImageRotationCrop implements Action {
    public final File file;
    public final Rational aspectRatio;
    public final int cropOffset;

    public ImageRotationCrop(File file, Rational aspectRatio, int cropOffset) {
        this.file = file;
        this.aspectRatio = aspectRatio;
        this.cropOffset = cropOffset;
    }

    @Override
    public final void execute() {
        Rational aspectRatio = this.aspectRatio;
        int cropOffset = this.cropOffset;
        try {
            File file = this.file;
            if (file != null && file.exists()) {
                ExifInterface exifInterface = new ExifInterface(file.getAbsolutePath());
                // A missing tag defaults to 1, which maps to no rotation below.
                int orientation = exifInterface.getAttributeInt("Orientation", 1);
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (bitmap != null) {
                    int leftOffset = 0;
                    int topOffset = 0;

                    // Only values 6, 3 and 8 rotate, by 90, 180 and 270 degrees; every other value
                    // keeps the bitmap as decoded.
                    int rotation = orientation == 6 ? 90 :
                            orientation == 3 ? 180 :
                                    orientation == 8 ? 270 : 0;
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate((float) rotation);
                        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        // The original is freed only after the rotated copy exists; width and
                        // height below are read from the rotated bitmap, so a 90-degree turn swaps
                        // them.
                        bitmap.recycle();
                        bitmap = rotated;
                    }
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    float targetRatio = aspectRatio.floatValue();
                    float f = ((float) width) / ((float) height);
                    if (f > targetRatio) {
                        // Too wide: keep the full height and trim both sides equally
                        int numerator = (height * aspectRatio.getNumerator()) / aspectRatio.getDenominator();
                        // Example: 4000x3000 with ratio 1/1 gives a kept width of 3000 and 500
                        // pixels trimmed from each side.
                        int sideCrop = (width - numerator) / 2;
                        width = numerator;
                        leftOffset = sideCrop;
                    } else if (f < targetRatio) {
                        // Too tall: keep the full width and trim vertically, moved up by cropOffset
                        int croppedHeight = (width * aspectRatio.getDenominator()) / aspectRatio.getNumerator();
                        // Example: 3000x4000 with ratio 1/1 keeps height 3000, so the excess is
                        // 1000; a cropOffset of 200 gives top 300, and the clamps below hold it
                        // within 0 to 1000, so a negative offset moves the window down.
                        int excessHeight = height - croppedHeight;
                        topOffset = excessHeight / 2 - cropOffset;
                        topOffset = Math.min(topOffset, excessHeight);
                        topOffset = Math.max(0, topOffset);
                        height = croppedHeight;
                    }
                    // When the ratios already match, both offsets stay 0 and the full bitmap is
                    // copied.
                    Bitmap cropped = Bitmap.createBitmap(bitmap, leftOffset, topOffset, width, height);
                    // Writes over the source file; try-with-resources closes the stream even if
                    // compress throws.
                    try (FileOutputStream stream = new FileOutputStream(file)) {
                        cropped.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    }
                    bitmap.recycle();
                    cropped.recycle();
                }
            }
        } catch (Exception e) {
            // Every failure, including EXIF or write errors, is reported and swallowed, so execute
            // never throws.
            ErrorReporter.report(e);
        }
    }
}
