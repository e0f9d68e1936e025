/*
 * Runs the weight screen that offers to start a weight goal: a banner, a current-weight item and a
 * reminders item. onCreate takes its services from Modules and wires the listeners. While the
 * screen is resumed, it is registered as a Refreshable with WeightService and DataRequests.
 * onRefresh reloads the latest weight entry and the reminder text. A result of 101 for request 112
 * is passed on to this screen's caller, and the screen closes.
 */
package net.dordaren.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import anonymization.Refreshable;
import app.core2.DataRequests;
import app.core2.WeightService;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.listeners.ActivityCallbacks;
import app.listeners.NavigationListener;
import app.listeners.FlowCallbacks;
import app.listeners.MainClickListener;
import app.listeners.MiscClickHandler;
import app.listeners.NavigationClickListener;
import app.listeners.PinProtectedActivity;
import app.listeners.WeightGoalDisabledResultListener;
import app.model2.Unit;
import app.ui.binding.UtilsHelper;
import app.ui4.FloatPickerViewModel;
import app.util2.MenuItemStyler;
import app.util2.ViewUtils;
import net.dordaren.R;
import net.dordaren.view.custom_views.BannerAdMediumView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;
import ui.binding.AdMenuBinding;

public class WeightGoalDisabledActivity extends PinProtectedActivity implements Refreshable
{
    @Override
    public final String getScreenName()
    {
        return "WeightGoalDisabledActivity";
    }

    public static final int DEFAULT_FLAGS = 0;

    public DataRequests goalRepository;
    public WeightService descriptionProvider;
    public FloatPickerViewModel currentWeightPref;
    public Unit unitFormatter;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.goalRepository = Modules.get(DataRequests.class);
        this.descriptionProvider = Modules.get(WeightService.class);
        // The picker view model is bound to the current_weight key and reports through an
        // ActivityCallbacks tied to this activity.
        this.currentWeightPref = new FloatPickerViewModel(
                this, "current_weight", new ActivityCallbacks(3, this));

        UnitsModule unitsModule = Modules.get(UnitsModule.class);
        // The weight unit is read from UnitsModule once, when the screen is created.
        this.unitFormatter = unitsModule.getWeightUnit();

        ((AdMenuBinding) binding).header.setBackClickListener(new FlowCallbacks(5, this));

        BannerAdMediumView adBanner = ((AdMenuBinding) binding).ad;
        NavigationListener adCallbacks = new NavigationListener(3, this);

        adBanner.setImage(R.drawable.people_man_arms);
        adBanner.setTitle(R.string.track_weight);
        adBanner.setDescription(R.string.start_measuring_your_progress);

        adBanner.setBadgeText(R.string.start_goal);
        // The badge colour depends on dark mode: always_black in dark mode, otherwise the mint
        // gradient bottom colour, which also starts the banner's background gradient.
        adBanner.setBadgeColor(
                ViewUtils.isDarkMode(adBanner.getContext()) ? R.color.always_black : R.color.predefined_mint_gradient_bottom
        );

        adBanner.setBackgroundGradient(R.color.predefined_mint_gradient_bottom, R.color.predefined_mint_gradient_top);
        adBanner.setOnClickListener(
                new NavigationClickListener(5, adCallbacks));

        ((AdMenuBinding) binding).remindersItem.setOnClickListener(new MiscClickHandler(3, this));
        ((AdMenuBinding) binding).currentWeightItem.setOnClickListener(
                new MainClickListener(2, this));
    }

    @Override
    public final void onPause()
    {
        // These unregister calls pair with the register calls in onResume, so both registrations
        // last only while the screen is resumed. They run before super.onPause.
        this.descriptionProvider.unregister(this);
        this.goalRepository.unregister(this);

        super.onPause();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // onRefresh runs before registering, so data loads once on every resume without waiting
        // for either service to report a change.
        onRefresh();

        this.descriptionProvider.register(this);
        this.goalRepository.register(this);

        // Bottom dividers are added to the container on every resume, not once in onCreate.
        MenuItemStyler.addBottomDividers(((AdMenuBinding) binding).container);
    }

    @Override
    public final void onRefresh()
    {
        ((AdMenuBinding) binding).currentWeightItem.setEnabled(false);
        // The current-weight item is disabled just before this request, and the latest entry is
        // handed to a WeightGoalDisabledResultListener. The reminder text, by contrast, is
        // returned directly by WeightService.
        this.goalRepository.loadLatestWeightEntry(new WeightGoalDisabledResultListener(this));
        ((AdMenuBinding) binding).remindersItem.setDescription(this.descriptionProvider.getReminderText(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // 101 - resultCode == 0 is the same test as resultCode == 101. For example, request 112
        // with result 101 forwards data with 101 and finishes; request 112 with any other result,
        // or any other request, reaches only super.
        if (112 == requestCode && 101 - resultCode == 0)
        {
            setResult(101, data);
            finish();
        }
    }

    @Override
    public final ViewBinding createBinding()
    {
        // Inflated without a parent; the root is cast to RelativeLayout for the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_weight_goal_disabled, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.banner_weight;
        // The same presence chain as in the other screens, except that every view found here is
        // kept in AdMenuBinding.
        BannerAdMediumView bannerWeight = (BannerAdMediumView) UtilsHelper.findViewByIdRecursive(view, R.id.banner_weight);
        if (bannerWeight != null)
        {
            missingId = R.id.container;
            LinearLayout container = (LinearLayout) UtilsHelper.findViewByIdRecursive(view, R.id.container);
            if (container != null)
            {
                missingId = R.id.header;
                HeaderView header = (HeaderView) UtilsHelper.findViewByIdRecursive(view, R.id.header);
                if (header != null)
                {
                    missingId = R.id.item_current_weight;
                    MenuItemView currentWeightItem = (MenuItemView) UtilsHelper.findViewByIdRecursive(view, R.id.item_current_weight);
                    if (currentWeightItem != null)
                    {
                        missingId = R.id.item_reminders;
                        MenuItemView remindersItem = (MenuItemView) UtilsHelper.findViewByIdRecursive(view, R.id.item_reminders);
                        if (remindersItem != null)
                        {
                            return new AdMenuBinding((RelativeLayout) view, bannerWeight, container, header,
                                    currentWeightItem, remindersItem);
                        }
                    }
                }
            }
        }
        // The exception names the first view that was not found, by full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
