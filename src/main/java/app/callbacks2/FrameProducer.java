/*
 * Supplies a frame's timestamp and tag bundle and writes its metadata into an EXIF builder; zoom
 * defaults to 0.
 */
package app.callbacks2;

import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

public interface FrameProducer {
    void applyTo(ExifData.Builder builder);

    TagBundle getConfig();

    long getTimestamp();

    default int getZoom() {
        return 0;
    }
}
