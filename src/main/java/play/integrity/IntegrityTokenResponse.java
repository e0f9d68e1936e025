package play.integrity;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Holds the token string returned for one integrity request.
 */
public final class IntegrityTokenResponse extends com.google.android.play.core.integrity.IntegrityTokenResponse {

    public final String token;

    public IntegrityTokenResponse(String token) {
        this.token = token;
    }

    @Override
    public final String token() {
        return this.token;
    }

    /**
     * The remediation dialog is shown by the Play Store; a response built here has none to show,
     * so the task fails.
     */
    @Override
    public final Task<Integer> showDialog(Activity activity, int requestCode) {
        return Tasks.forException(new IllegalStateException("No integrity dialog for request " + requestCode + ": the Play Store shows it."));
    }
}
