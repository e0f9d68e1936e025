package core.app.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import net.dordaren.R;
import net.dordaren.view.activities.DebugDialogsActivity;

/**
 * Debug dialogs row "rating": opens the app's own store page, where a user rates the app.
 */
public final class RatingDialogClickListener implements View.OnClickListener {
    public final DebugDialogsActivity activity;

    public RatingDialogClickListener(DebugDialogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.unexpected_error_occurred), Toast.LENGTH_SHORT).show();
        }
    }
}
