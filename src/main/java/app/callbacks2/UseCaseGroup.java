package app.callbacks2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class UseCaseGroup extends i1_2 {
    public final boolean isMerged;

    public UseCaseGroup(List<? extends z1_2> useCases, b2_2 viewPort, List<? extends m_2> effects) {
        Intrinsics.checkNotNullParameter(useCases, "useCases");
        Intrinsics.checkNotNullParameter(effects, "effects");
        super(useCases, viewPort, effects);
        // Always true for this subclass, whatever lists are passed.
        this.isMerged = true;
    }
}
