package net.dordaren.view.activities;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.analytics.ErrorReporter;
import app.listeners.PinProtectedActivity;
import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;
import ui.binding.VersionTextsBinding;

/**
 * Shows the installed version and what changed in it, in the form the debug screen's changelog
 * section uses.
 */
public class ChangelogActivity extends PinProtectedActivity<VersionTextsBinding> {
    @Override
    public final String getScreenName() {
        return "ChangelogActivity";
    }

    @Override
    public final VersionTextsBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_changelog, null, false);
        return VersionTextsBinding.bind(view);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((HeaderView) findViewById(R.id.header)).setBackClickListener(this::finish);
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            binding.textVersion.setText(getString(R.string.whats_new, packageInfo.versionName));
        } catch (Exception e) {
            // The version line stays empty; the changes are still shown.
            ErrorReporter.report(e);
        }
        binding.text.setText(getString(R.string.changelog_text));
    }
}
