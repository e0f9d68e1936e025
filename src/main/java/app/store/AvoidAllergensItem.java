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


public final class AvoidAllergensItem implements AiMealType.NameResProvider, Nameable, Supplier, Continuation {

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
     * Turns a task result into a ue.c_2 wrapped by Tasks.forResult, on both the failure and the success
     * path.
     */
    @Override
    public Object then(Task result) {
        if (!result.isSuccessful()) {
            // On failure, the task's exception becomes the cause of a new FirebaseException that
            // is paired with a fixed error string.
            String detailMessage = result.getException().getMessage();
            Exception cause = result.getException();

            Preconditions.checkNotEmpty(detailMessage, "Detail message must not be empty");
            FirebaseException firebaseException = new FirebaseException(detailMessage, cause);
            return Tasks.forResult(new ue.c_2("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==", firebaseException));
        } else {
            te.b_2 tokenResult = (te.b_2) result.getResult();
            Preconditions.checkNotNull(tokenResult);
            // On success, the token is paired with a null exception.
            String token = tokenResult.b();
            return Tasks.forResult(new ue.c_2(token, null));
        }
    }
}
