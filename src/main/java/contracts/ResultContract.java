package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Starts the given intent for a result and reports only whether the screen finished with 101,
 * the code of a started goal, which is all the goal suggestion flow needs to know before it
 * refreshes.
 */
public final class ResultContract extends ActivityResultContract<Intent, Boolean> {

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        return resultCode == 101;
    }
}
