/*
 * Sets up a screen whose content depends on two raw resources, "third_party_licenses" and
 * "third_party_license_metadata". The activity checks that both exist and are non-empty, then
 * builds an AssetRow from the intent's optional title and that result. It wraps the row in a
 * ComposedFlow and sets it on a ComposeHostView. If the window's content root already holds such a
 * view, that view is reused. Otherwise a new view is made, the decor view gets any missing
 * lifecycle, view-model-store and saved-state owners, and the new view becomes the content view.
 */
package com.google.android.gms.oss.licenses.v2;

import app.setup.AssetRow;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import java.io.InputStream;

import composition.ComposedFlow;

import compose.ComposeHostView;

public final class OssLicensesMenuActivity extends AppCompatActivity {
    public static final int h0 = 0;

    /**
     * True only when the named raw resource can be opened and reports at least one byte available.
     * A missing resource or an I/O error gives false.
     */
    public static final boolean v7(
            OssLicensesMenuActivity activity, String resourceName) {
        InputStream openRawResource = null;
        try {
            android.content.res.Resources resources = activity.getResources();
            // The package is looked up from a known id, so the name search below runs in the
            // package that holds the app's resources.
            String resourcePackageName =
                    resources.getResourcePackageName(net.dordaren.R.id.license_list);
            // getIdentifier returns 0 for an unknown name. Opening id 0 throws NotFoundException,
            // which is caught below and turned into false.
            openRawResource =
                    resources.openRawResource(
                            resources.getIdentifier(resourceName, "raw", resourcePackageName));
            // An empty resource counts as absent.
            return openRawResource.available() > 0;
        } catch (android.content.res.Resources.NotFoundException
                | java.io.IOException ex) {
            return false;
        } finally {
            if (openRawResource != null) {
                try {
                    // A failed close is ignored, because the result has already been decided.
                    openRawResource.close();
                } catch (java.io.IOException ex2) {
                    // exception ignored
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ActionBar actionBar;
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        // The title is null when the intent carries no "title" extra.
        String stringExtra =
                getIntent().hasExtra("title") ? getIntent().getStringExtra("title") : null;
        if ((actionBar = getSupportActionBar()) != null) {
            // A default only: it applies unless the up option was already set.
            actionBar.setDefaultDisplayHomeAsUpEnabled(false);
        }
        // Both resources must pass. With &&, the second is not checked once the first fails.
        boolean hasRawResource =
                v7(this, "third_party_licenses")
                        && v7(this, "third_party_license_metadata");
        AssetRow ossLicenseScreenDataPresenter = new AssetRow(stringExtra, hasRawResource);
        ComposedFlow content =
                new ComposedFlow(546016281, true, ossLicenseScreenDataPresenter);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        android.view.View childAt =
                ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                        .getChildAt(0);
        ComposeHostView composeView =
                childAt instanceof ComposeHostView ? (ComposeHostView) childAt : null;
        // The content root already holds a ComposeHostView, so it only gets the new content. No
        // new view is made and no owners are set.
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            return;
        }
        ComposeHostView composeView2 = new ComposeHostView(this);
        composeView2.setParentCompositionContext(null);
        composeView2.setContent(content);
        android.view.View decorView = getWindow().getDecorView();
        // Each owner is set only if the decor view lacks one, so existing owners are kept. This
        // happens before setContentView, so the compose view can find a lifecycle, view model
        // store and saved-state registry up its view tree.
        if (ViewTreeLifecycleOwner.get(decorView) == null) {
            ViewTreeLifecycleOwner.set(decorView, this);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            ViewTreeViewModelStoreOwner.set(decorView, this);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
            ViewTreeSavedStateRegistryOwner.set(decorView, this);
        }
        // The view fills the content area, using the match-parent layout params built above.
        setContentView(composeView2, layoutParams);
    }
}
