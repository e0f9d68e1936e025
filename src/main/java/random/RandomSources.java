/*
 * Holds two process-wide values created when the class loads: a shared DefaultRandomSource
 * instance and a platform random chosen once by SDK level.
 */
package random;

import app.random.ThreadLocalRandomProvider;

import compat.VersionCompat;

import java.io.Serializable;
import kotlin.random.AbstractPlatformRandom;

public abstract class RandomSources {

    public static final DefaultRandomSource instance = new DefaultRandomSource();

    // An unknown SDK version or API 34 and newer uses ThreadLocalRandomProvider.
    public static final AbstractPlatformRandom random = (VersionCompat.SdkInt.sdkInt == null || VersionCompat.SdkInt.sdkInt >= 34)
        ? new ThreadLocalRandomProvider()
        : new ThreadLocalRandomSource();

    /**
     * Empty concrete subclass used for the instance field; it adds only Serializable.
     */
    public static final class DefaultRandomSource extends RandomSources implements Serializable {
    }
}
