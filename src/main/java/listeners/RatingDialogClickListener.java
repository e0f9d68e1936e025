package listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import net.dordaren.R;

/**
 * Debug dialogs row "rating dialog": opens the app's own store page, where a user rates the app,
 * the way the promoted-app cards open theirs.
 */
public final class RatingDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public RatingDialogClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.unexpected_error_occurred), Toast.LENGTH_SHORT).show();
        }
    }
}
