/*
 * Shows which premium status the user has and lists the premium features. The binding is built by
 * checking each required child view in order. The status code comes from the extras with a default
 * of 4 and is saved back under the same key in onSaveInstanceState. onCreate tints the logo,
 * builds one feature row per feature id with the container sized to the widest row, and uses the
 * status code to choose the status label and whether the manage-subscription link shows. onResume
 * asks PlusManager each time to switch the feature title and to hide the bottom box while Plus is
 * active.
 */
package net.dordaren.view.activities.plus;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import premium.PlusManager;

import com.google.gson.internal.ErrorLogger;

import app.listeners.TrackedBaseActivity;

import net.dordaren.R;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.PlusTag;
import net.dordaren.view.custom_views.RectangleButton;

import bindings.PlusStatusBinding;

import compat.ColorUtils;

import core.Injector;

import features.FeatureIds;

import items.FeatureItemBinding;

import listeners.ActivityClickListener;

import utils.IconDrawables;
import utils.IndexClickListener;
import utils.TextClickListener;
import utils.ThemeManager;

import androidx.viewbinding.ViewBindings;

public class PlusStatusActivity extends TrackedBaseActivity<PlusStatusBinding> {
    /**
     * Status code shown as the free version. The other codes handled in onCreate are 1 to 4.
     */
    public static final int NO_STATUS = 0;

    /**
     * Fetched from Injector in onCreate; onResume depends on it being set.
     */
    public PlusManager plusManager;
    /**
     * Codes 1 and 2 label a monthly or yearly subscription and show the manage link. Codes 3 and 4
     * both show the lifetime label.
     */
    public int premiumStatus;

    @Override
    public final PlusStatusBinding createBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_plus_status, null, false);
        // Id of the view that is checked next; reported if it is missing
        int missingId = R.id.bottom_box;
        // missingId is moved forward before each lookup, so the exception names the first view not
        // found. image, plus_tag and scroll_view are only checked for presence.
        FrameLayout bottomBox = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_box);
        if (bottomBox != null) {
            missingId = R.id.button_get_plus;
            RectangleButton plusButton = (RectangleButton) ViewBindings.findChildViewById(rootView, R.id.button_get_plus);
            if (plusButton != null) {
                missingId = R.id.container_premium_items;
                LinearLayout premiumItemsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.container_premium_items);
                if (premiumItemsContainer != null) {
                    missingId = R.id.icon_close;
                    CircleButton closeButton = (CircleButton) ViewBindings.findChildViewById(rootView, R.id.icon_close);
                    if (closeButton != null) {
                        missingId = R.id.image;
                        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.image) != null) {
                            missingId = R.id.logo_font;
                            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logo_font);
                            if (logoImage != null) {
                                missingId = R.id.plus_tag;
                                if ((PlusTag) ViewBindings.findChildViewById(rootView, R.id.plus_tag) != null) {
                                    missingId = R.id.premium_items_title;
                                    TextView premiumItemsTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.premium_items_title);
                                    if (premiumItemsTitle != null) {
                                        // Cast to RelativeLayout; a root of another type fails
                                        // here with ClassCastException.
                                        RelativeLayout root = (RelativeLayout) rootView;
                                        missingId = R.id.scroll_view;
                                        if ((ScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_view) != null) {
                                            missingId = R.id.text_manage_subscription;
                                            TextView manageSubscriptionText = (TextView) ViewBindings.findChildViewById(rootView,
                                                    R.id.text_manage_subscription);
                                            if (manageSubscriptionText != null) {
                                                missingId = R.id.text_premium_status;
                                                TextView premiumStatusText = (TextView) ViewBindings.findChildViewById(rootView,
                                                        R.id.text_premium_status);
                                                if (premiumStatusText != null) {
                                                    missingId = R.id.version;
                                                    TextView versionText = (TextView) ViewBindings.findChildViewById(rootView,
                                                            R.id.version);
                                                    if (versionText != null) {
                                                        return new PlusStatusBinding(root, bottomBox, plusButton, premiumItemsContainer,
                                                                closeButton, logoImage, premiumItemsTitle, manageSubscriptionText,
                                                                premiumStatusText, versionText);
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
        // Reached only when some lookup returned null; the id is turned into its resource name for
        // the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void handleIntentExtras(Bundle recoverExtras) {
        // A missing key yields 4, which onCreate shows with the lifetime label.
        premiumStatus = recoverExtras.getInt("PREMIUM_STATUS", 4);
    }

    @Override
    public final String getScreenName() {
        return "PlusStatusActivity";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        plusManager = Injector.get(PlusManager.class);
        binding.closeButton.setOnClickListener(new IndexClickListener(18, this));

        binding.logoImage.setImageDrawable(IconDrawables.getTinted(R.drawable.logo_font, ThemeManager.getCurrentTheme().tintColor, this));
        binding.versionText.setText(getString(R.string.version_with_placeholder, "1.14.2"));

        // Make this view full width
        LinearLayout.LayoutParams containerLayoutParams = (LinearLayout.LayoutParams) binding.premiumItemsContainer.getLayoutParams();
        // Set to full width first; after the rows are measured, the width is replaced with the
        // widest row's width.
        containerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.premiumItemsContainer.setLayoutParams(containerLayoutParams);

        // Add all the premium features to the list
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        int maxTextWidth = 0;
        // One oval drawable filled with the theme tint is created here and set as the background
        // of every row, so all rows share this one instance.
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(ColorUtils.getColor(this, ThemeManager.getCurrentTheme().tintColor));
        // One row is inflated per id returned by FeatureIds.getAll(6), with premiumItemsContainer
        // as parent, and each row shows a white tick and the feature title.
        for (int featureId : FeatureIds.getAll(6)) {
            FeatureItemBinding featureBinding = FeatureItemBinding.inflate(layoutInflater, binding.premiumItemsContainer);
            ((RelativeLayout) featureBinding.root).setBackground(background);
            ((ImageView) featureBinding.icon).setImageDrawable(IconDrawables.getTinted(R.drawable.ic_menu_tick, R.color.white, this));
            featureBinding.text.setText(FeatureIds.getTitle(featureId));
            View v = featureBinding.getRoot();
            // Each row is measured with its width AT_MOST the screen width minus two normal
            // margins and its height unspecified. For example, a 1080 px screen with 48 px margins
            // caps the width at 984 px.
            v.measure(
                    View.MeasureSpec.makeMeasureSpec(
                            getResources().getDisplayMetrics().widthPixels - 2 * getResources().getDimensionPixelSize(R.dimen.normal_margin),
                            View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.UNSPECIFIED);
            // Keeps the largest measured width; with no feature ids it stays 0.
            if (v.getMeasuredWidth() > maxTextWidth) maxTextWidth = v.getMeasuredWidth();
        }

        // Align width of premium items to widest one
        containerLayoutParams = (LinearLayout.LayoutParams) binding.premiumItemsContainer.getLayoutParams();
        // The container takes the widest row's width, so narrower rows line up inside it.
        containerLayoutParams.width = maxTextWidth;
        binding.premiumItemsContainer.setLayoutParams(containerLayoutParams);

        binding.plusButton.setOnClickListener(new ActivityClickListener(24, this));

        if (NO_STATUS == premiumStatus) {
            binding.premiumStatusText.setText(R.string.free_version);
        } else if (3 == premiumStatus) {
            binding.premiumStatusText.setText(R.string.lifetime_special);
        } else if (1 == premiumStatus) {
            binding.premiumStatusText.setText(R.string.monthly_subscription);
        } else if (2 == premiumStatus) {
            binding.premiumStatusText.setText(R.string.yearly_subscription);
        } else if (4 == premiumStatus) {
            binding.premiumStatusText.setText(R.string.lifetime_special);
        } else {
            // Any other code leaves the text from the layout unchanged and only logs.
            ErrorLogger.log("Unknown premium status detected!");
        }

        // Manage subscription
        if (1 == premiumStatus || 2 == premiumStatus) {
            binding.manageSubscriptionText.setVisibility(View.VISIBLE);
            binding.manageSubscriptionText.setOnClickListener(new TextClickListener(21, this));
            binding.manageSubscriptionText.setTextColor(ThemeManager.getCurrentTheme().getAccentColor(this));
        } else {
            binding.manageSubscriptionText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Read on every resume rather than once in onCreate, so a change in Plus state is picked
        // up whenever the screen returns to the foreground.
        binding.premiumItemsTitle.setText(plusManager.isPlusActive() ? R.string.you_are_getting_these_awesome_features : R.string.maximize_your_full_potential);
        binding.bottomBox.setVisibility(plusManager.isPlusActive() ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that handleIntentExtras reads, so the status is kept when the
        // activity is recreated.
        outState.putInt("PREMIUM_STATUS", premiumStatus);
    }
}
