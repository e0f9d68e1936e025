/*
 * Session configuration for use cases with a viewport and effects; every instance marks itself
 * merged.
 */
package app.callbacks2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.camera.core.CameraEffect;
import androidx.camera.core.SessionConfig;
import androidx.camera.core.UseCase;
import androidx.camera.core.ViewPort;

public final class UseCaseGroup extends SessionConfig {
    public final boolean isMerged;

    public UseCaseGroup(List<? extends UseCase> useCases, ViewPort viewPort, List<? extends CameraEffect> effects) {
        // The checks run as arguments, so a null use-case or effect list fails before the
        // superclass constructor runs.
        super(checkedParameter(useCases, "useCases"), viewPort, checkedParameter(effects, "effects"));
        this.isMerged = true;
    }

    private static <T> T checkedParameter(T value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
        return value;
    }
}
