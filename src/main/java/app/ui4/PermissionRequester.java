/*
 * Runs a runtime-permission request and chooses between the system dialog, an app-settings prompt
 * and an old-platform fallback. Subclasses supply the permission, an analytics name, a stored
 * denial counter and the settings and old-SDK handlers. request records the caller's callback and
 * then does one of three things: it grants at once, launches the launcher registered in the
 * constructor, or defers to the subclass. onGranted clears the counter and onDenied raises it, and
 * both forward to the callback when one is set.
 */
package app.ui4;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import java.lang.reflect.InvocationTargetException;

import app.analytics.ErrorReporter;
import app.di2.AppPreferences;
import app.listeners.MultiCallbackAdapter;

public abstract class PermissionRequester {

    public interface PermissionCallback {
        void onDenied();

        void onGranted();
    }

    public final Activity activity;
    /**
     * Set by request and cleared by reset; onGranted and onDenied skip it when it is null.
     */
    public PermissionCallback callback;
    public final ActivityResultLauncher<String> launcher;

    /**
     * 23 is the first release with runtime permission requests; subclasses can raise it.
     */
    public int getMinSdk() {
        return 23;
    }

    public abstract String getAnalyticsName();

    public abstract AppPreferences.PrefKey<Integer> getPermissionState();

    public abstract String getPermission();

    public abstract void onOpenSettings(Context context);

    public abstract void onSdkTooOld(Context context);

    /**
     * registerForActivityResult has to be called before the activity is started, so the requester
     * must be built while the activity is being created.
     */
    public PermissionRequester(ComponentActivity activity, ComponentActivity componentActivity) {
        this.activity = activity;
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        this.launcher = componentActivity.registerForActivityResult(contract, new MultiCallbackAdapter(7, this));
    }

    public final void reset() {
        this.callback = null;
        this.launcher.unregister();
    }

    public final void request(PermissionCallback permissionCallback) {
        this.callback = permissionCallback;
        int sdkInt = Build.VERSION.SDK_INT;
        int minSdk = getMinSdk();
        Activity activity = this.activity;
        if (sdkInt >= minSdk) {
            // 0 is PackageManager.PERMISSION_GRANTED, so a permission already held skips every
            // dialog.
            if (ContextCompat.checkSelfPermission(activity, getPermission()) == 0) {
                onGranted();
                return;
            }
            String permission = getPermission();
            boolean showRationale;
            // Below API 33 POST_NOTIFICATIONS has no runtime dialog, so no rationale is assumed
            // and the stored denial count decides.
            if (sdkInt < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                showRationale = false;
            } else if (sdkInt >= 32) {
                showRationale = activity.shouldShowRequestPermissionRationale(permission);
            } else if (sdkInt == 31) {
                // On this release the rationale is asked from the PackageManager, with the activity as fallback
                try {
                    PackageManager packageManager = activity.getApplication().getPackageManager();
                    Class[] parameterTypes = {String.class};
                    showRationale = (Boolean) PackageManager.class.getMethod("shouldShowRequestPermissionRationale", parameterTypes)
                            .invoke(packageManager, permission);
                } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                    showRationale = activity.shouldShowRequestPermissionRationale(permission);
                }
            } else {
                showRationale = activity.shouldShowRequestPermissionRationale(permission);
            }
            if (showRationale) {
                this.launcher.launch(getPermission());
                ErrorReporter.logEvent("perm_dialog_shown_".concat(getAnalyticsName()));
            } else {
                int deniedCount = AppPreferences.read(getPermissionState());
                // On API 30 and later two stored denials lead to the settings prompt, and on
                // earlier releases one does. For example, on API 33 a count of 1 still launches
                // the dialog and a count of 2 calls onOpenSettings.
                if (Build.VERSION.SDK_INT >= 30 ? deniedCount >= 2 : deniedCount >= 1) {
                    ErrorReporter.logEvent("perm_settings_dialog_shown_".concat(getAnalyticsName()));
                    onOpenSettings(activity);
                } else {
                    this.launcher.launch(getPermission());
                    ErrorReporter.logEvent("perm_dialog_shown_".concat(getAnalyticsName()));
                }
            }
            return;
        }
        // Below getMinSdk no permission check or dialog happens and the subclass handles it.
        onSdkTooOld(activity);
    }

    public final void onGranted() {
        AppPreferences.remove(getPermissionState());
        PermissionCallback permissionCallback = this.callback;
        if (permissionCallback != null) {
            permissionCallback.onGranted();
        }
    }

    public final void onDenied() {
        AppPreferences.increment(getPermissionState());
        ErrorReporter.logEvent("perm_denied_".concat(getAnalyticsName()));
        PermissionCallback permissionCallback = this.callback;
        if (permissionCallback != null) {
            permissionCallback.onDenied();
        }
    }
}
