/*
 * Shows the premium status screen, where two presenters, one on the binding's titleView and one on
 * its scrollView, are filled from a FormAiStates view model. Both are refreshed in onResume and
 * onRefresh, and the view model is registered in onResume and unregistered in onPause.
 * createBinding inflates the layout and stops with the resource name of the first required view it
 * cannot find.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ui.binding.AppInfoBinding;
import ui.binding.ContainerTitleBinding;
import ui.binding.PickerListBinding;

import app.di2.Modules;

import anonymization.Refreshable;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;

import app.callbacks.FormAiStates;

import app.ui4.PremiumFeaturesHolder;
import app.ui4.VersionHolder;

import app.listeners.FlowCallbacks;
import app.listeners.PinProtectedActivity;

public class StatusPremiumActivity extends PinProtectedActivity implements Refreshable {
    public FormAiStates premiumViewModel;
    public VersionHolder subscriptionPresenter;
    public PremiumFeaturesHolder buttonPresenter;

    @Override
    public final String getScreenName() {
        return "StatusPremiumActivity";
    }

    @Override
    public final int getStatusBarColorResId() {
        return R.color.white;
    }

    @Override
    public final void onRefresh() {
        // Makes the same two updates as onResume but does not register again.
        subscriptionPresenter.update(premiumViewModel.getNumberScaleState());
        buttonPresenter.bindFeatures(premiumViewModel.getTextFieldState());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched after super.onCreate; nothing in this class reads it earlier.
        premiumViewModel = Modules.get(FormAiStates.class);
        ((PickerListBinding) binding).header.setBackClickListener(new FlowCallbacks(4, this));
        subscriptionPresenter = new VersionHolder();
        subscriptionPresenter.attach(((PickerListBinding) binding).titleView);
        buttonPresenter = new PremiumFeaturesHolder();
        buttonPresenter.initViews(((PickerListBinding) binding).scrollView);
    }

    @Override
    public final void onPause() {
        // Pairs with register in onResume, so the activity is registered only while resumed.
        premiumViewModel.unregister(this);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        subscriptionPresenter.update(premiumViewModel.getNumberScaleState());
        buttonPresenter.bindFeatures(premiumViewModel.getTextFieldState());
        // Registered only after both presenters have received their data.
        premiumViewModel.register(this);
    }

    @Override
    public final ViewBinding createBinding() {
        View inflate = this.getLayoutInflater().inflate(R.layout.activity_status_premium, null, false);
        // Each ID goes into missingViewId before its lookup, so the exception names the first view
        // not found.
        int missingViewId = R.id.header;
        HeaderView header = (HeaderView) ViewBindings.findChildViewById(inflate, R.id.header);
        if (header != null) {
            missingViewId = R.id.layout_features;
            View featuresView = ViewBindings.findChildViewById(inflate, R.id.layout_features);
            if (featuresView != null) {
                ContainerTitleBinding featuresBinding = ContainerTitleBinding.bind(featuresView);
                missingViewId = R.id.layout_header;
                View headerView = ViewBindings.findChildViewById(inflate, R.id.layout_header);
                if (headerView != null) {
                    AppInfoBinding headerBinding = AppInfoBinding.bind(headerView);
                    missingViewId = R.id.picture;
                    // The picture view must be present for the layout to be accepted, and a
                    // missing one throws with its ID, even though the binding is built without it.
                    ImageView picture = (ImageView) ViewBindings.findChildViewById(inflate, R.id.picture);
                    if (picture != null) {
                        return new PickerListBinding((RelativeLayout) inflate, header, featuresBinding, headerBinding);
                    }
                }
            }
        }

        String missingId = inflate.getResources().getResourceName(missingViewId);
        // Reached only when a lookup failed; the method never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
