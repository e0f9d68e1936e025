/*
 * Shows a screen whose single primary button starts writing a support zip through ZipExporter,
 * with a loading overlay that appears only after a short delay. Services are looked up in
 * onCreate, and both listeners are registered in onResume and removed in onPause. refreshState
 * maps the export service's current index to the loading state, and for indices 8 and 9 starts the
 * zip write again when the pending request carries this screen's tag. A result for request code
 * 1000 clears the export service's data.
 */
package net.dordaren.view.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.binding.LoadingHeaderBinding;

import app.di2.Modules;
import app.di2.Pair2;

import app.core2.DataExportService;
import app.core2.ZipExporter;

import java.io.File;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.RectangleButton;

import app.listeners.ContactSupportCallback;
import app.listeners.ContactSupportListener;
import app.listeners.PinProtectedActivity;

import app.util2.ThemeColors;

public class ContactSupportActivity extends PinProtectedActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * The click handler reads this field when clicked, so creating it after the handler is set
     * still gives the handler a value.
     */
    public ContactSupportCallback listener;
    public ZipExporter supportService;
    public DataExportService supportViewModel;
    public ContactSupportListener stateListener;
    /**
     * Used to delay showing the loading overlay; setLoading cancels its pending posts.
     */
    public Handler handler;

    @Override
    public final ViewBinding createBinding() {
        // scroll_view must exist for the binding to succeed even though it is not passed to
        // LoadingHeaderBinding.
        View view = getLayoutInflater().inflate(R.layout.activity_contact_support, null, false);
        int missingId = R.id.button_primary;
        RectangleButton button = ViewBindings.findChildViewById(view, R.id.button_primary);
        if (button != null) {
            missingId = R.id.header;
            HeaderView header = ViewBindings.findChildViewById(view, R.id.header);
            if (header != null) {
                missingId = R.id.loading_layout;
                RelativeLayout loadingLayout = ViewBindings.findChildViewById(view, R.id.loading_layout);
                if (loadingLayout != null) {
                    missingId = R.id.loading_progress;
                    ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.loading_progress);
                    if (progressBar != null) {
                        missingId = R.id.scroll_view;
                        ScrollView scrollView = ViewBindings.findChildViewById(view, R.id.scroll_view);
                        if (scrollView != null) {
                            return new LoadingHeaderBinding((LinearLayout) view, button, header, loadingLayout, progressBar);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final String getScreenName() {
        return "ContactSupportActivity";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportService = Modules.get(ZipExporter.class);
        supportViewModel = Modules.get(DataExportService.class);
        stateListener = new ContactSupportListener(this);

        ((LoadingHeaderBinding) binding).header.setBackClickListener(() -> {
            // Back is ignored while the overlay is visible; because the overlay appears only after
            // 500 ms, back still works during the first half second of loading.
            if (((LoadingHeaderBinding) binding).layout.getVisibility() == View.VISIBLE) {
                return;
            }
            ContactSupportActivity.this.onBackPressed();
        });

        findViewById(R.id.button_primary).setOnClickListener(v -> {
            // The disabled state set by setLoading keeps a second click from starting another
            // write.
            if (((LoadingHeaderBinding) binding).button.isEnabled()) {
                setLoading(true);
                // A null file is passed here, while index 9 in refreshState passes the file taken
                // from the pending pair.
                supportService.writeZip(null, listener);
            }
        });

        listener = new ContactSupportCallback(0, this);
        handler = new Handler();
        ((LoadingHeaderBinding) binding).progressBar.getIndeterminateDrawable().mutate()
                .setColorFilter(getColor(ThemeColors.current().colorRes), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public final void onPause() {
        // Listeners are removed before super.onPause so no callback arrives for a paused screen.
        supportViewModel.unregister(stateListener);
        supportService.removeListener(listener);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        supportService.addListener(listener);
        // The initial loading state follows isReady; refreshState just below may then change it.
        setLoading(supportService.isReady());
        supportViewModel.register(stateListener);
        refreshState();
    }

    public final void refreshState() {
        try {
            switch (supportViewModel.getSelectedIndex()) {
                case 0:
                case 2:
                case 3:
                    setLoading(false);
                    break;

                case 8:
                    Pair2 exportSourceTargetPair = (Pair2) supportViewModel.getCurrentValue();
                    // Only a pending request tagged for this screen resumes the write; any other
                    // or missing pair stops loading.
                    if (exportSourceTargetPair == null || !"contact_support_activity".equals(exportSourceTargetPair.first)) {
                        setLoading(false);
                    } else {
                        setLoading(true);
                        supportService.writeZip(null, listener);
                    }
                    break;

                case 1:
                case 4:
                case 7:
                    setLoading(true);
                    break;

                case 5:
                case 6:
                    setLoading(false);
                    break;

                case 9:
                    exportSourceTargetPair = (Pair2) supportViewModel.getCurrentValue();
                    if (exportSourceTargetPair == null || !"contact_support_activity".equals(exportSourceTargetPair.first)) {
                        setLoading(false);
                    } else {
                        // The second element is cast to File; a wrong type is caught below and
                        // ends loading.
                        File file = (File) exportSourceTargetPair.second;
                        setLoading(true);
                        supportService.writeZip(file, listener);
                    }
                    break;
                default:
                    setLoading(false);
                    break;
            }
        } catch (Exception ex) {
            // Any failure, such as a failed cast, leaves the screen usable with loading turned
            // off.
            setLoading(false);
        }
    }

    public final void setLoading(boolean isLoading) {
        ((LoadingHeaderBinding) binding).button.setEnabled(!isLoading);
        if (isLoading) {
            // The button is disabled at once but the overlay waits 500 ms, so work that finishes
            // sooner never flashes it; each call posts one more delayed runnable.
            handler.postDelayed(() -> ((LoadingHeaderBinding) binding).layout.setVisibility(View.VISIBLE), 500L);
        } else {
            // Passing null removes every pending callback on this handler, cancelling any overlay
            // not yet shown.
            handler.removeCallbacksAndMessages(null);
            ((LoadingHeaderBinding) binding).layout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1000 == requestCode) {
            supportViewModel.clearData();
        }
    }
}
