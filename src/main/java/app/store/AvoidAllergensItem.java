/*
 * Supplies three fixed values through its interfaces: a new WeightGoalLoader on each get() call, a
 * constant string resource id from getNameResId(), and a display name looked up through the given
 * Context.
 */
package app.store;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import app.stats.WeightGoalLoader;

import net.dordaren.R;

import app.callback.Nameable;

import anonymization.Supplier;


public final class AvoidAllergensItem implements AiMealType.NameResProvider, Nameable, Supplier {

    @Override
    public Object get() {
        return new WeightGoalLoader();
    }

    @Override
    public int getNameResId() {
        AiMealType scale = AiMealType.CUSTOM;
        // The id is constant; no input or state changes what is returned.
        return R.string.number_scale_protein;
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.object_avoid_allergens);
    }
}
