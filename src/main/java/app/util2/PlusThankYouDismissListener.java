package app.util2;

import android.content.DialogInterface;

import net.dordaren.view.activities.plus.PlusThankYouActivity;

/**
 * Dismissing triggers no navigation or state change through this listener.
 */
public final class PlusThankYouDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Only reads the activity's static field; dismissing does nothing else.
        long i = PlusThankYouActivity.OFFER_DELAY_MILLIS;
    }
}
