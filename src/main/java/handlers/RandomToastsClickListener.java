package handlers;

import android.view.View;
import android.widget.Toast;

import java.util.Random;

import net.dordaren.R;
import net.dordaren.view.activities.DebugDialogsAndToastsActivity;

/**
 * Debug dialogs row "random toasts": shows one of the toasts the app's screens show, picked at
 * random, to check how each looks.
 */
public final class RandomToastsClickListener implements View.OnClickListener {
    /** The messages of the app's own toasts. */
    private static final int[] MESSAGES = {
            R.string.this_day_is_yet_to_come, R.string.backup_restored, R.string.unexpected_error_occurred
    };

    public final int kind;
    public final DebugDialogsAndToastsActivity activity;
    private final Random random = new Random();

    public RandomToastsClickListener(int kind, DebugDialogsAndToastsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int message = MESSAGES[random.nextInt(MESSAGES.length)];
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
