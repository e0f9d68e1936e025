/*
 * Lets one object serve as five kinds of listener. Each callback casts target to the type it
 * needs, and refresh and onActivityResult pick their branch from kind. The photo branch moves a
 * captured file to a timestamped name and starts an MD5 task on it for the photo field's
 * controller. The other branches show a toast, set a fasting start time, call the journal's
 * onRetry or pass a portions tap on. A target of the wrong type throws ClassCastException at the
 * cast.
 */
package app.callbacks2;

import android.os.AsyncTask;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.analytics.ErrorReporter;
import app.callback.Refreshable;
import app.journal.JournalFragment;
import app.photo.ChecksumResultCallback;
import app.photo.PhotoCaptureSession;
import app.photo.PhotoFieldController;
import app.ui4.ChoiceBinder;
import app.ui4.PortionsSection;
import app.ui4.TimePickerAdapter;
import net.dordaren.view.custom_views.NumberScaleWithScaleBarView;
import app.util2.FileHasher;
import fasting.onboarding.FastingOnboardingScreen5.FastingOnboardingScreen5Fragment;

import java.io.File;
import java.time.LocalTime;
import java.util.Date;

import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.DebugGoalsActivity;
import net.dordaren.view.activities.DebugGoalsDateClickListener;

public final class CallbackDispatcher implements Refreshable, ActivityResultCallback, TimePickerAdapter.OnTimeSelected,
        NumberScaleWithScaleBarView.KeyboardListener, PortionsSection.Listener {
    // Selects which callback behaviour this instance performs.
    public final int kind;
    /**
     * Receiver of every callback. Its runtime type must match what the branch for kind casts it
     * to, so it is fixed at construction together with kind.
     */
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public void refresh() {
        // Kind 1 shows the deletion toast. Any other kind expects a
        // DebugGoalsDateClickListener as target.
        switch (kind) {
            case 1:
                {
                    DebugActivity debug = (DebugActivity) target;
                    Toast.makeText(debug, "Entries were deleted!", 0).show();
                    return;
                }
            default:
                {
                    DebugGoalsActivity goalsActivity = ((DebugGoalsDateClickListener) target).activity;
                    Toast.makeText(goalsActivity, "Water goal was updated/created.", 0).show();
                    return;
                }
        }
    }

    /**
     * Ignores kind: target is always cast to the onboarding fragment, and the chosen time becomes
     * its fasting manager's start time.
     */
    @Override
    public void onTimeSelected(LocalTime localTime) {
        FastingOnboardingScreen5Fragment fastingOnboardingScreen5Fragment = (FastingOnboardingScreen5Fragment) target;
        fastingOnboardingScreen5Fragment.fastingManager.setStartTime(localTime);
    }

    @Override
    public void onActivityResult(Object result) {
        // Kind 3 handles a photo capture outcome. Every other kind treats result as an ActivityResult for
        // the journal fragment.
        switch (kind) {
            case 3:
                {
                    PhotoCaptureSession main = (PhotoCaptureSession) target;
                    // Boolean.TRUE.equals is false for both false and null, so a missing or
                    // negative capture result reaches notifyError(null) below instead of throwing
                    // on unboxing.
                    Boolean bool = (Boolean) result;
                    File file = main.photoFile;
                    if (Boolean.TRUE.equals(bool)) {
                        if (file.exists() && file.canRead()) {
                            try {
                                // The new name comes from the current time, e.g.
                                // photoDir/<formatted now>.jpg, and is built only after the
                                // existence and readability checks have passed.
                                File file2 = new File(main.photoDir, PhotoCaptureSession.TIMESTAMP_FORMAT.format(new Date()) + ".jpg");
                                if (file.renameTo(file2)) {
                                    ErrorReporter.logEvent("photo_capture_success");
                                    PhotoFieldController photoFieldController = main.listener;
                                    if (photoFieldController != null) {
                                        File[] fileArr = {file2};
                                        // Hashing runs off the main thread on the shared AsyncTask
                                        // pool, and the ChecksumResultCallback is given both the
                                        // controller and the renamed file.
                                        FileHasher.Md5Task md5Task = new FileHasher.Md5Task(new ChecksumResultCallback(photoFieldController, file2));
                                        md5Task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, fileArr);
                                        return;
                                    }
                                    // Without a listener the renamed file is kept, but nothing is
                                    // hashed beyond logging the success event.
                                    return;
                                }
                                main.notifyError(new Exception("Photo capture file was not renamed!"));
                            } catch (Throwable renameError) {
                                main.notifyError(new Exception("Photo capture file cannot be renamed!"));
                            }
                        } else {
                            main.notifyError(new Exception("Photo capture file is not existing or readable!"));
                        }
                    } else {
                        main.notifyError(null);
                    }
                    return;
                }
            default:
                {
                    JournalFragment fragment = (JournalFragment) target;
                    ActivityResult activityResult = (ActivityResult) result;
                    // Only result code 109 triggers a retry; every other code is ignored.
                    if (109 == activityResult.getResultCode()) {
                        fragment.parentCallbacks.onRetry();
                    }
                    return;
                }
        }
    }

    /**
     * Kind 8: the portions of the AI-found name in the AI header were tapped (target: the name's
     * ChoiceBinder).
     */
    @Override
    public void onClick() {
        ((ChoiceBinder) target).optionBinder.owner.summaryLayout.presenter.view.onPortionsClicked();
    }
}
