/*
 * Sort key giving a FormEntity's form group id, the first key of FormUtils.formOrderComparator.
 */
package app.util2;

import java.util.function.ToIntFunction;

import net.dordaren.data.entities.FormEntity;

public final class FormGroupRankKey implements ToIntFunction {
    @Override
    public final int applyAsInt(Object obj) {
        return ((FormEntity) obj).getFormGroup().id;
    }
}
