/*
 * Sort key giving a FormEntity's form order, the tie-breaker after the group id in
 * FormUtils.formOrderComparator.
 */
package app.util2;

import java.util.function.ToIntFunction;

import net.dordaren.data.entities.FormEntity;

public final class FormOrderKey implements ToIntFunction {
    @Override
    public final int applyAsInt(Object obj) {
        return ((FormEntity) obj).getFormOrder();
    }
}
