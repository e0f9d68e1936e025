/*
 * Single-method source of an ImageReaderProxy.
 */
package app.callbacks2;

import androidx.camera.core.impl.ImageReaderProxy;

public interface ProcessorProvider {
    ImageReaderProxy getProcessor();
}
