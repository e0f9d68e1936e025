/*
 * Shows the screen for a water goal that is switched off, with a banner and a menu toggle that
 * lead toward creating a new goal. onCreate sets up the banner once. onResume resets the toggle's
 * check state, click handler and dividers each time the screen returns. openNewGoalScreen starts
 * the new-goal screen with request code 109, and onActivityResult forwards a result of 101 from it
 * to this screen's caller, then closes. createBinding throws with the name of the first of its
 * four required views that is missing.
 */
package net.dordaren.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import ui.binding.MenuBinding;


import net.dordaren.R;
import net.dordaren.view.custom_views.BannerAdMediumView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

import app.listeners.AboutDebugNavClickListener;
import app.listeners.GoalSettingsCallbacks;
import app.listeners.MultiCallbackListener;
import app.listeners.MultiRunnable;
import app.listeners.PinProtectedActivity;
import app.listeners.WeightPickerCallbacks;

import app.util2.MenuItemStyler;
import app.util2.ViewUtils;

import androidx.viewbinding.ViewBinding;

public class WaterGoalDisabledActivity extends PinProtectedActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Index passed to the MultiRunnable that openNewGoalScreen posts.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    @Override
    public final String getScreenName() {
        return "WaterGoalDisabledActivity";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // 1. Init views
        ((MenuBinding) binding).header.setBackClickListener(new WeightPickerCallbacks(this));
        BannerAdMediumView banner = ((MenuBinding) binding).bannerAd;
        // One MultiCallbackListener over this activity is created and handed to the banner's click
        // handler.
        MultiCallbackListener listener = new MultiCallbackListener(this);
        banner.setImage(R.drawable.people_woman_drinking_small);
        banner.setTitle(R.string.drink_water);
        banner.setDescription(R.string.most_important_element_of_your_day_);
        banner.setBadgeText(R.string.start_goal);
        // The badge is black in dark mode and uses the blue gradient's bottom colour otherwise.
        banner.setBadgeColor(ViewUtils.isDarkMode(banner.getContext()) ?
                R.color.always_black : R.color.predefined_blue_gradient_bottom);
        banner.setBackgroundGradient(R.color.predefined_blue_gradient_bottom, R.color.predefined_blue_gradient_top);
        banner.setOnClickListener(new AboutDebugNavClickListener(6, listener));
    }

    /**
     * Runs on every return to the screen. The toggle is set back to unchecked with
     * GoalSettingsCallbacks attached, its click listener is replaced, and bottom dividers are
     * added to the container again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ((MenuBinding) binding).menuItem.setCheckedWithCallback(false, new GoalSettingsCallbacks(this));
        ((MenuBinding) binding).menuItem.setOnClickListener(
                new com.google.android.material.datepicker.WeightDateClickListeners(4, this));
        MenuItemStyler.addBottomDividers(((MenuBinding) binding).container);
    }

    /**
     * Starts the new-goal screen for a result, then unchecks the toggle with no callback so that
     * no goal-settings action fires. A MultiRunnable is posted to the item 500 ms later.
     */
    public final void openNewGoalScreen() {
        startActivityForResult(new Intent(this, WaterNewGoalActivity.class), 109);
        ((MenuBinding) binding).menuItem.setCheckedWithCallback(false, null);
        ((MenuBinding) binding).menuItem.postDelayed(new MultiRunnable(ZERO, this), 500L);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Pass a newly created goal on to the calling screen
        if (109 == requestCode && 101 == resultCode) {
            // The returned intent is passed on unchanged. Any other request code or result leaves
            // this screen open.
            setResult(101, intent);
            finish();
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and not attached; the root is cast to RelativeLayout for the
        // binding.
        View view = getLayoutInflater().inflate(R.layout.activity_water_goal_disabled, null, false);
        // Bind the inflated views, failing on the first required view that is missing
        int missingId = R.id.banner_water;
        BannerAdMediumView bannerAd = (BannerAdMediumView) ViewBindings.findChildViewById(view, R.id.banner_water);
        if (bannerAd != null) {
            missingId = R.id.container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container);
            if (container != null) {
                missingId = R.id.header;
                HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, R.id.header);
                if (header != null) {
                    missingId = R.id.item_water_tracking;
                    MenuItemView menuItem = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_water_tracking);
                    if (menuItem != null) {
                        // Reached only when the banner, container, header and menu item have all
                        // been found.
                        return new MenuBinding((RelativeLayout) view, bannerAd, container, header, menuItem);
                    }
                }
            }
        }
        // missingId holds the id of the first lookup that returned null, and its resource name
        // goes into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
