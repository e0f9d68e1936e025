package app.ui4;

import android.content.Context;
import android.content.pm.PackageManager;

import app.analytics.ErrorReporter;
import net.dordaren.R;
import ui.binding.AppInfoBinding;

/**
 * The app badge block of the plan screens: the app's name, with Plus for subscribers, over the
 * installed version or the free-version note.
 */
public final class VersionHolder {
    public AppInfoBinding binding;

    /** premium tells whether the user has Plus. */
    public static final class VersionModel {
        public final boolean premium;

        public VersionModel(boolean premium) {
            this.premium = premium;
        }
    }

    public final void attach(AppInfoBinding binding) {
        this.binding = binding;
    }

    public final void update(VersionModel model) {
        Context context = binding.getRoot().getContext();
        String appName = context.getString(R.string.app_name);
        if (model.premium) {
            binding.title.setText(appName + " " + context.getString(R.string.plus));
            String versionName;
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                ErrorReporter.report(e);
                versionName = "";
            }
            binding.version.setText(context.getString(R.string.version_with_placeholder, versionName));
        } else {
            binding.title.setText(appName);
            binding.version.setText(R.string.free_version);
        }
    }
}
