/*
 * Given the existing forms list, builds a calories number scale at the next form order and saves
 * it through the owner's presenter store, reporting to the owner's callback.
 */
package app.core2;

import app.callback.ResultListener;
import app.store.AiMealType;
import app.util2.FormUtils;

import net.dordaren.data.entities.NumberScale;

import java.util.List;

public final class NumberScaleSaver implements ResultListener {
    public final NumberScaleCheckHandler owner;

    public NumberScaleSaver(NumberScaleCheckHandler numberScaleCheckHandler) {
        this.owner = numberScaleCheckHandler;
    }

    @Override
    public final void onResult(Object obj) {
        int nextFormOrder = FormUtils.nextFormOrder((List) obj);
        AiMealType aiMealType = AiMealType.CALORIES;
        NumberScaleCheckHandler handler = this.owner;
        // The entity is built with the owner's context and the calories type's own icon source.
        NumberScale scale = aiMealType.createEntity(handler.context, aiMealType.iconSource, nextFormOrder);
        handler.presenter.getStore().saveNumberScale(scale, handler.callback);
    }
}
