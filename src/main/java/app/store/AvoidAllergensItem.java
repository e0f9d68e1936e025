package app.store;

import android.content.Context;

import com.google.firebase.FirebaseException;

import app.stats.WeightGoalLoader;

import net.dordaren.R;

import app.callback.Nameable;

import anonymization.Supplier;

import hb.o_2;

public final class AvoidAllergensItem implements AiMealType.NameResProvider, Nameable, Supplier, dc.b_2 {

    @Override
    public Object get2() {
        return new WeightGoalLoader();
    }

    @Override
    public int getNameResId() {
        AiMealType scale = AiMealType.CUSTOM;
        return R.string.number_scale_protein;
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.object_avoid_allergens);
    }

    /**
     * Turns a task result into a ue.c_2 wrapped by dc.k_2.d, on both the failure and the success
     * path.
     */
    @Override
    public Object b(dc.h_2 result) {
        if (!result.k()) {
            // On failure, the task's exception becomes the cause of a new FirebaseException that
            // is paired with a fixed error string.
            String detailMessage = result.g().getMessage();
            Exception cause = result.g();

            o_2.e(detailMessage, "Detail message must not be empty");
            FirebaseException firebaseException = new FirebaseException(detailMessage, cause);
            return dc.k_2.d(new ue.c_2("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==", firebaseException));
        } else {
            te.b_2 tokenResult = (te.b_2) result.h();
            o_2.g(tokenResult);
            // On success, the token is paired with a null exception.
            String token = tokenResult.b();
            return dc.k_2.d(new ue.c_2(token, null));
        }
    }
}
