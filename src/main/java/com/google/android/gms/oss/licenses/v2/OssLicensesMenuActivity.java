package com.google.android.gms.oss.licenses.v2;

import app.setup.AssetRow;

import android.os.Bundle;
import android.view.ViewGroup;

import app.compat.d0_2;

import compat.CompatActionBar;
import compat.CompatActivity;
import compat.DecorActionBar;

import lifecycle.LifecycleOwnerTags;

import java.io.InputStream;

import composition.ComposedFlow;

import savedstate.SavedStateOwnerTags;

import compose.ComposeHostView;

public final class OssLicensesMenuActivity extends CompatActivity {
    public static final int h0 = 0;

    /**
     * True only if the named raw resource opens and reports bytes available. A missing resource or
     * an I/O error gives false. The stream is closed on every path.
     */
    public static final boolean v7(
            OssLicensesMenuActivity activity, String resourceName) {
        InputStream openRawResource = null;
        try {
            android.content.res.Resources resources = activity.getResources();
            // getIdentifier needs a package name, so it is taken from a known id in the app's
            // resources.
            String resourcePackageName =
                    resources.getResourcePackageName(net.dordaren.R.id.license_list);
            // An unknown name makes getIdentifier return 0, and opening id 0 throws
            // NotFoundException, which ends in false.
            openRawResource =
                    resources.openRawResource(
                            resources.getIdentifier(resourceName, "raw", resourcePackageName));
            return openRawResource.available() > 0;
        } catch (android.content.res.Resources.NotFoundException
                | java.io.IOException ex) {
            return false;
        } finally {
            if (openRawResource != null) {
                try {
                    openRawResource.close();
                } catch (java.io.IOException ex2) {
                    // exception ignored
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        CompatActionBar actionBar;
        super.onCreate(bundle);
        d0_2.a(this);
        String stringExtra =
                getIntent().hasExtra("title") ? getIntent().getStringExtra("title") : null;
        if (getCompatActionBar() != null && (actionBar = getCompatActionBar()) != null) {
            DecorActionBar toolbarDecorActionBar = (DecorActionBar) actionBar;
            // The displayOptionSet flag ensures setDisplayOption(false) is applied only once.
            if (!toolbarDecorActionBar.displayOptionSet) {
                toolbarDecorActionBar.displayOptionSet = true;
                toolbarDecorActionBar.setDisplayOption(false);
            }
        }
        // Both license resources must exist, or the presenter receives false.
        boolean hasRawResource =
                v7(this, "third_party_licenses")
                        && v7(this, "third_party_license_metadata");
        AssetRow ossLicenseScreenDataPresenter = new AssetRow(stringExtra, hasRawResource);
        ComposedFlow content =
                new ComposedFlow(546016281, true, ossLicenseScreenDataPresenter);
        ViewGroup.LayoutParams layoutParams = layout.ContentLayout.PARAMS;
        android.view.View childAt =
                ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                        .getChildAt(0);
        ComposeHostView composeView =
                childAt instanceof ComposeHostView ? (ComposeHostView) childAt : null;
        // Reuses a ComposeHostView that is already the content view instead of adding a second
        // one.
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            return;
        }
        ComposeHostView composeView2 = new ComposeHostView(this);
        composeView2.setParentCompositionContext(null);
        composeView2.setContent(content);
        android.view.View decorView = getWindow().getDecorView();
        // Sets the lifecycle, view-model-store and saved-state owners on the decor view only if
        // missing, before the view is attached, so the composition can find them.
        if (LifecycleOwnerTags.get(decorView) == null) {
            LifecycleOwnerTags.set(decorView, this);
        }
        if (viewmodel.ViewModelStoreOwnerTags.get(decorView) == null) {
            decorView.setTag(net.dordaren.R.id.view_tree_view_model_store_owner, this);
        }
        if (SavedStateOwnerTags.get(decorView) == null) {
            SavedStateOwnerTags.set(decorView, this);
        }
        setContentView(composeView2, layout.ContentLayout.PARAMS);
    }
}
