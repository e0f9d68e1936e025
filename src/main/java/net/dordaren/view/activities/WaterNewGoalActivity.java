/*
 * Builds a new water goal, keeping the proposed amount in dailyGoalVolume and the user's weight in
 * currentWeight. Both are read from the bundle in handleIntentExtras and written back under the
 * same keys in onSaveInstanceState. setupClickListeners falls back to subscriptionManager's target
 * when no positive volume was given, then either uses the known weight or asks DataRequests for
 * the latest entry. When a weight exists, updateCurrentWeight displays it and replaces the volume
 * with a suggestion computed for the default unit; applyAmount stores any new amount and refreshes
 * the descriptions. onCreate sets up the collapsing header, the badge and a picker for the current
 * weight.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ui.binding.BadgeHeaderBinding;
import app.ui4.ToolbarHeaderController;
import app.ui4.FloatPickerViewModel;
import app.ui4.PrimaryAppBarHeader;
import app.di2.Modules;
import app.di2.UnitsModule;
import graphics.DrawableLoader;
import app.model2.Unit;
import org.parceler.Parcels;
import app.listeners.CreateGoalClickListener;
import app.listeners.EditTagOrWaterGoalResultListener;
import screens.LearnMoreClickListener;
import app.listeners.MeasureUnitActivity;
import app.listeners.WeightClickListener;
import app.core2.DataRequests;
import app.core2.WeightService;
import app.util2.DrawableUtils;
import app.util2.ThemeColors;

import java.util.Collections;

import net.dordaren.R;
import net.dordaren.data.entities.IconCatalog;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.custom_views.BadgeView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.RectangleButton;

public class WaterNewGoalActivity extends MeasureUnitActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until restored from the bundle or loaded. A null weight makes updateCurrentWeight keep
     * dailyGoalVolume instead of computing a suggestion.
     */
    public WeightEntry currentWeight;
    public FloatPickerViewModel currentWeightPreference;
    /**
     * Amount returned by getAmount. A value of 0 or less counts as unset and is replaced by the
     * stored target in setupClickListeners.
     */
    public float dailyGoalVolume = 0.0F;
    public WeightService waterUnitsViewModel;
    public UnitsModule unitsProvider;
    public DataRequests weightProvider;

    @Override
    public final void handleIntentExtras(Bundle bundle) {
        // A missing DAILY_GOAL_VOLUME key yields 0 from getFloat, which setupClickListeners then
        // treats as unset.
        this.currentWeight = (WeightEntry) Parcels.unwrap(bundle.getParcelable("CURRENT_WEIGHT"));
        this.dailyGoalVolume = bundle.getFloat("DAILY_GOAL_VOLUME");
    }

    @Override
    public final LinearLayout getContentLayout() {
        return ((BadgeHeaderBinding) this.binding).container;
    }

    @Override
    public final MenuItemView getMeasureMenuItem() {
        return ((BadgeHeaderBinding) this.binding).secondItem;
    }

    @Override
    public final float getAmount() {
        // Returns the local volume rather than the stored target; the target enters only through
        // the fallback in setupClickListeners.
        return this.dailyGoalVolume;
    }

    @Override
    public final MenuItemView getOptionalMenuItem() {
        // This screen has no optional row.
        return null;
    }

    @Override
    public final MenuItemView getGoalMenuItem() {
        return ((BadgeHeaderBinding) this.binding).thirdItem;
    }

    @Override
    public final void initServices() {
        // Base services are initialised first, then three services are fetched from Modules.
        // weightProvider must be set before setupClickListeners may call it.
        super.initServices();
        this.waterUnitsViewModel = Modules.get(WeightService.class);
        this.unitsProvider = Modules.get(UnitsModule.class);
        this.weightProvider = Modules.get(DataRequests.class);
    }

    @Override
    public final void setupClickListeners() {
        super.setupClickListeners();
        // Zero or a negative value counts as unset, for example after a launch without the extra,
        // and the stored target is used instead.
        if (this.dailyGoalVolume <= 0.0F) {
            this.dailyGoalVolume = this.subscriptionManager.getTarget();
        }
        ((BadgeHeaderBinding) this.binding).title.setTextColor(getColor(ThemeColors.current().colorRes));
        ((BadgeHeaderBinding) this.binding).title.setOnClickListener(new LearnMoreClickListener(this, 3));
        ((BadgeHeaderBinding) this.binding).button.setOnClickListener(new CreateGoalClickListener(2, this));
        // Without a weight, the latest entry is requested asynchronously; with one, the suggestion
        // is computed right away.
        if (this.currentWeight == null) {
            this.weightProvider.loadLatestWeightEntry(new EditTagOrWaterGoalResultListener(this, 1));
        } else {
            updateCurrentWeight();
        }
        ((BadgeHeaderBinding) this.binding).firstItem.setOnClickListener(new WeightClickListener(this));
    }

    @Override
    public final void applyAmount(float goal) {
        // Stores the amount only in this activity, then refreshes the row descriptions.
        this.dailyGoalVolume = goal;
        updateDescriptions();
    }

    public final void updateCurrentWeight() {
        MenuItemView menuItemView = ((BadgeHeaderBinding) this.binding).firstItem;
        WeightEntry weightEntry = this.currentWeight;
        // The description is the formatted weight, or a prompt to add one when no weight is known.
        menuItemView.setDescription(weightEntry != null ? weightEntry.getWeightString(this) : getString(R.string.add_to_calculate_daily_goal));
        // With no weight, the current volume is reapplied unchanged. With a weight, the value
        // starts at 0 and is overwritten below unless the unit is unsupported.
        float defaultPreferenceValue = this.currentWeight == null ? this.dailyGoalVolume : 0.0F;
        WeightEntry weightEntry2 = this.currentWeight;
        if (weightEntry2 != null) {
            // Suggested daily goal derived from the current weight, rounded and clamped per unit
            float weight = weightEntry2.getWeight();
            Unit defaultUnit = this.unitsProvider.getDefaultUnit();
            if (Unit.MILLILITER_OR_LITER.equals(defaultUnit) || Unit.MILLILITER.equals(defaultUnit)) {
                // Weight times 32.599 is rounded to the nearest 100 and clamped to 1000..5000. For
                // example, weight 70 gives 2281.93, and 22.8193 rounds to 23, so 2300. Weight 20
                // gives 652, rounded to 700, then raised to 1000. Weight 200 gives 6519.8, rounded
                // to 6500, then capped at 5000.
                defaultPreferenceValue = Math.max(Math.min(Math.round((weight * 32.599f) / 100.0f) * 100 * 1.0f, 5000.0f), 1000.0f);
            } else {
                // Otherwise weight times 1.1 is rounded to a multiple of 5 and clamped to 30..150.
                // For example, weight 70 gives 77, and 15.4 rounds to 15, so 75.
                int max = Math.max(Math.min(Math.round((weight * 1.1f) / 5.0f) * 5, 150), 30);
                if (Unit.US_OUNCE.equals(defaultUnit)) {
                    // The count is scaled by a factor for each ounce unit: 75 becomes 2217.975
                    // here and 2130.975 for UK ounces.
                    defaultPreferenceValue = max * 29.573f;
                } else if (Unit.UK_OUNCE.equals(defaultUnit)) {
                    defaultPreferenceValue = max * 28.413f;
                } else {
                    // Any other unit only logs, so the value stays 0 and a goal of 0 is applied.
                    com.google.gson.internal.ErrorLogger.log("Unsupported weight unit type!");
                }
            }
        }
        // Always ends by applying the chosen value, which also refreshes the descriptions.
        applyAmount(defaultPreferenceValue);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The weight picker is kept in a field, bound to the key current_weight, with callbacks on
        // this activity.
        this.currentWeightPreference = new FloatPickerViewModel(this, "current_weight", new com.google.gson.internal.PickerAndSettingsCallbacks(4, this));
        // The header controller gets the app bar, a back callback, the two dimension thresholds,
        // the header image and R.color.always_white, with an empty item list.
        ToolbarHeaderController header = new PrimaryAppBarHeader(((BadgeHeaderBinding) this.binding).appBar, new com.google.gson.internal.BackDialogAndTipCallbacks(6, this), null,
                getResources().getDimensionPixelSize(R.dimen.water_new_goal_scrim_threshold),
                getResources().getDimensionPixelSize(R.dimen.water_new_goal_animation_threshold),
                DrawableLoader.getDrawable(R.drawable.img_store_water_rectangle, this), R.color.always_white,
                Collections.EMPTY_LIST);
        // Title and subtitle strings are set on the header controller built above.
        header.setTitle(getString(R.string.new_goal));
        header.setSubtitle(getString(R.string.drink_water));
        ((BadgeHeaderBinding) this.binding).badge.setIcon(DrawableUtils.getTintedDrawableByResId(IconCatalog.getIconResource(172), R.color.white, this));
        ((BadgeHeaderBinding) this.binding).badge.setBackgroundColors(getColor(R.color.predefined_blue_gradient_top), getColor(R.color.predefined_blue_gradient_bottom));
        ((BadgeHeaderBinding) this.binding).badge.setStroke(getColor(R.color.foreground_element));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Uses the same keys as handleIntentExtras, so a recreated activity reads back the weight
        // and the volume, including a volume changed after launch.
        bundle.putParcelable("CURRENT_WEIGHT", Parcels.wrap(this.currentWeight));
        bundle.putFloat("DAILY_GOAL_VOLUME", this.dailyGoalVolume);
    }

    @Override
    public final ViewBinding createBinding() {
        // Looks up every child the layout must contain, in order. id is set before each lookup, so
        // the exception names the first one missing.
        View inflate = getLayoutInflater().inflate(R.layout.activity_water_new_goal, null, false);
        int id = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.app_bar);
        if (appBarLayout != null) {
            id = R.id.badge;
            BadgeView badgeView = (BadgeView) ViewBindings.findChildViewById(inflate, R.id.badge);
            if (badgeView != null) {
                id = R.id.button_primary;
                RectangleButton rectangleButton = (RectangleButton) ViewBindings.findChildViewById(inflate, R.id.button_primary);
                if (rectangleButton != null) {
                    id = R.id.collapsing_toolbar;
                    CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(inflate, R.id.collapsing_toolbar);
                    if (collapsingToolbarLayout != null) {
                        id = R.id.container;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.container);
                        if (linearLayout != null) {
                            id = R.id.header_disappearing;
                            HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(inflate, R.id.header_disappearing);
                            if (headerView != null) {
                                id = R.id.icon_arrow_stable;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icon_arrow_stable);
                                if (imageView != null) {
                                    id = R.id.image_header;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image_header);
                                    if (imageView2 != null) {
                                        id = R.id.item_current_weight;
                                        MenuItemView menuItemView = (MenuItemView) ViewBindings.findChildViewById(inflate, R.id.item_current_weight);
                                        if (menuItemView != null) {
                                            id = R.id.item_daily_goal;
                                            MenuItemView menuItemView2 = (MenuItemView) ViewBindings.findChildViewById(inflate, R.id.item_daily_goal);
                                            if (menuItemView2 != null) {
                                                id = R.id.item_reminders;
                                                MenuItemView menuItemView3 = (MenuItemView) ViewBindings.findChildViewById(inflate, R.id.item_reminders);
                                                if (menuItemView3 != null) {
                                                    id = R.id.scroll_view;
                                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.scroll_view);
                                                    if (nestedScrollView != null) {
                                                        id = R.id.text_description;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_description);
                                                        if (textView != null) {
                                                            id = R.id.text_header_1;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_header_1);
                                                            if (textView2 != null) {
                                                                id = R.id.text_header_2;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_header_2);
                                                                if (textView3 != null) {
                                                                    id = R.id.text_learn_more;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_learn_more);
                                                                    if (textView4 != null) {
                                                                        id = R.id.toolbar;
                                                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                                                        if (toolbar != null) {
                                                                            // Only some of the checked views reach the binding.
                                                                            // The collapsing toolbar, disappearing header, arrow
                                                                            // and header images, scroll view, description and
                                                                            // header texts, and toolbar must exist but are not
                                                                            // kept.
                                                                            return new BadgeHeaderBinding((RelativeLayout) inflate, appBarLayout, badgeView, rectangleButton, linearLayout, menuItemView, menuItemView2, menuItemView3, textView4);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Appends the resource name of the missing ID to the message.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final String getScreenName() {
        return "WaterNewGoalActivity";
    }
}
