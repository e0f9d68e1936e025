/*
 * Screen of seven menu items under a header, backed by a CreditsController and app preferences.
 * createBinding requires all eight views and wraps them in a MenuSettingsBinding; onCreate fetches
 * the controller and attaches listeners to six of the items. While resumed, the activity is
 * registered with that controller, and every resume or refresh runs updateDescription, which syncs
 * one item's checked state with the controller and shows the stored app check token on another.
 * resetDebugState clears banner and promo preferences.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.core2.SpecialOfferModuleApi;
import app.dashboard.CreditsController;
import app.dashboard.MoreBannerView;
import app.di2.AppPreferences;
import app.di2.Modules;
import listeners.AiCreditsMaxClickListener;
import listeners.AiCreditsMaxMinusOneClickListener;
import listeners.AiCreditsResetClickListener;
import app.listeners.ActionClickListener3;
import app.listeners.DebugClickHandler;
import app.listeners.DebugClickListener2;
import app.listeners.TrackedBaseActivity;
import app.stats2.PromoApp;

import app.goals2.ActionHandler;

import anonymization.Refreshable;

import ui.binding.MenuSettingsBinding;

import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

/**
 * Implementing Refreshable supplies onRefresh, which simply reruns updateDescription.
 */
public class DebugFlagsActivity extends TrackedBaseActivity implements Refreshable {

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(net.dordaren.R.layout.activity_debug_flags, null, false);
        // missingId tracks the lookup in progress, so the thrown message names the first of the
        // eight required views that is absent.
        int missingId = net.dordaren.R.id.header;
        HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, net.dordaren.R.id.header);
        if (header != null) {
            missingId = net.dordaren.R.id.item_ai_credits_max;
            MenuItemView itemAiCreditsMax = (MenuItemView) ViewBindings.findChildViewById(view, net.dordaren.R.id.item_ai_credits_max);
            if (itemAiCreditsMax != null) {
                missingId = net.dordaren.R.id.item_ai_credits_max_minus_one;
                MenuItemView itemAiCreditsMaxMinusOne = (MenuItemView) ViewBindings.findChildViewById(view, net.dordaren.R.id.item_ai_credits_max_minus_one);
                if (itemAiCreditsMaxMinusOne != null) {
                    missingId = net.dordaren.R.id.item_ai_credits_reset;
                    MenuItemView itemAiCreditsReset = (MenuItemView) ViewBindings.findChildViewById(view, net.dordaren.R.id.item_ai_credits_reset);
                    if (itemAiCreditsReset != null) {
                        missingId = net.dordaren.R.id.item_ai_possible;
                        MenuItemView itemAiPossible = (MenuItemView) ViewBindings.findChildViewById(view, net.dordaren.R.id.item_ai_possible);
                        if (itemAiPossible != null) {
                            missingId = net.dordaren.R.id.item_app_banners_reset;
                            MenuItemView itemAppBannersReset = (MenuItemView) ViewBindings.findChildViewById(view,
                                    net.dordaren.R.id.item_app_banners_reset);
                            if (itemAppBannersReset != null) {
                                missingId = net.dordaren.R.id.item_app_banners_show;
                                MenuItemView itemAppBannersShow = (MenuItemView) ViewBindings.findChildViewById(view,
                                        net.dordaren.R.id.item_app_banners_show);
                                if (itemAppBannersShow != null) {
                                    missingId = net.dordaren.R.id.item_app_check;
                                    MenuItemView itemAppCheck = (MenuItemView) ViewBindings.findChildViewById(view,
                                            net.dordaren.R.id.item_app_check);
                                    if (itemAppCheck != null) {
                                        // Positional constructor: onCreate reaches these views as
                                        // menuItem1 through menuItem7, so which id each of those
                                        // fields holds is set only by this argument order.
                                        return new MenuSettingsBinding((LinearLayout) view, header, itemAiCreditsMax,
                                                itemAiCreditsMaxMinusOne, itemAiCreditsReset, itemAiPossible,
                                                itemAppBannersReset, itemAppBannersShow, itemAppCheck);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Null until onCreate assigns it; onPause and onResume dereference it, which relies on
     * onCreate preceding them in the lifecycle.
     */
    public CreditsController flagsManager;

    @Override
    public final String getScreenName() {
        return "DebugFlagsActivity";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be assigned before onResume, which registers this activity with it.
        flagsManager = Modules.get(CreditsController.class);

        ((MenuSettingsBinding)binding).header.setBackClickListener(new com.google.gson.internal.ClickAndFlowResultCallbacks(2, this));

        ((MenuSettingsBinding)binding).menuItem5.setOnClickListener(new DebugClickListener2(1, this));
        ((MenuSettingsBinding)binding).menuItem6.setOnClickListener(new ActionClickListener3(1, this));
        ((MenuSettingsBinding)binding).menuItem3.setOnClickListener(new AiCreditsResetClickListener(1, this));
        ((MenuSettingsBinding)binding).menuItem1.setOnClickListener(new AiCreditsMaxClickListener(this, 1));
        ((MenuSettingsBinding)binding).menuItem2.setOnClickListener(new AiCreditsMaxMinusOneClickListener(this, 1));
        ((MenuSettingsBinding)binding).menuItem7.setOnClickListener(new DebugClickHandler(1, this));
        ((MenuSettingsBinding)binding).menuItem7.setDescriptionMaxLines(2);
    }

    @Override
    public final void onPause() {
        // Unregistering before super.onPause pairs with the register in onResume, so the
        // registration spans only the period while the activity is resumed.
        flagsManager.unregister(this);

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        
        // Refreshing first brings the views up to date for changes made while paused, because the
        // activity was unregistered then; registering afterwards covers later changes.
        updateDescription();
        flagsManager.register(this);
    }

    @Override
    public final void onRefresh() {
        updateDescription();
    }

    /**
     * Called on every resume and refresh. The checked state is set through setCheckedWithCallback
     * with a new ActionHandler each time, and the description falls back to n/a when the stored
     * token is null or empty, since TextUtils.isEmpty covers both.
     */
    public final void updateDescription() {
        ((MenuSettingsBinding)binding).menuItem4.setCheckedWithCallback(flagsManager.isCreditsEnabled(), new ActionHandler(1, this));

        String debugAppCheckToken = AppPreferences.read(AppPreferences.debugAppCheckToken);
        ((MenuSettingsBinding)binding).menuItem7.setDescription(TextUtils.isEmpty(debugAppCheckToken) ? "n/a" : debugAppCheckToken);
    }

    /**
     * Clears banner state, removes the five promo keys of every promo app and the main-screen
     * banner timestamps, then forces isDebugBannerEnoughTimeSinceInstall to TRUE.
     */
    public final void resetDebugState() {
        // The toast only warns: the reset below still runs even while an offer is active.
        if (Modules.get(SpecialOfferModuleApi.class).isOfferRunning()) {
            Toast.makeText(this, "Banner is not possible during SPECIAL OFFERS!", Toast.LENGTH_SHORT).show();
        }

        Modules.get(MoreBannerView.class).clearBanner();

        // Five keys are removed per promo app; a promo not returned by getOrderedPromos keeps its
        // preferences.
        for (PromoApp promoApp : PromoApp.getOrderedPromos()) {
            AppPreferences.remove(promoApp.clickedPref);
            AppPreferences.remove(promoApp.crossClickedPref);
            AppPreferences.remove(promoApp.showTimestampPref);
            AppPreferences.remove(promoApp.moreClickedPref);
            AppPreferences.remove(promoApp.moreCrossClickedPref);
        }

        AppPreferences.remove(AppPreferences.anyBannerOnMainScreenShowTimestamp);
        AppPreferences.remove(AppPreferences.anyBannerOnMainScreenDismissedTimestamp);
        AppPreferences.remove(AppPreferences.lastTimeMoreBannerScreenCrossHasBeenClicked);
        AppPreferences.write(AppPreferences.isDebugBannerEnoughTimeSinceInstall, Boolean.TRUE);
    }

    public static final int INITIAL_VALUE = 0;
}
