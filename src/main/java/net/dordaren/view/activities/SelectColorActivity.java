/*
 * Lets the user pick one of 25 theme colors shown as circles in rows of five, tracking the choice
 * in selectedColor and marking it by showing the circle_selection view of the matching tagged
 * circle. When the SHOULD_UI_BE_RECOLORED flag is set, the action button and header icon take on
 * the chosen color right away, and again on resume and when a premium subscription arrives. The
 * activity registers as a PremiumService listener in onCreate and unregisters in onDestroy. The
 * chosen color and the flag are read from the extras and written back under the same keys on state
 * save.
 */
package net.dordaren.view.activities;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import app.listeners.PinProtectedActivity;
import app.listeners.ColorOrArchiveClickListener;
import app.listeners.DebugClickHandler;
import app.listeners.SecondaryActionClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.di2.Modules;

import app.ui.binding.UtilsHelper;
import ui.binding.HeaderButtonBinding;

import billing.PremiumService;

import app.util2.ThemeColors;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.RectangleButton;

public class SelectColorActivity extends PinProtectedActivity implements PremiumService.PremiumListener {
    public static final int NO_VALUE = 0;
    /**
     * Holds the root view of each color circle, tagged with its ThemeColors, in the same order as
     * colors.
     */
    public ArrayList colorViews;
    public List<ThemeColors> colors;
    public ThemeColors selectedColor;
    public PremiumService premiumManager;
    /**
     * Defaults to false, and handleIntentExtras also falls back to false when the extra is absent.
     */
    public boolean shouldRecolorUi = false;

    @Override
    public final void handleIntentExtras(Bundle bundle) {
        // Read with the untyped bundle.get and cast, matching the putSerializable in
        // onSaveInstanceState.
        this.selectedColor = (ThemeColors) bundle.get("COLOR");
        this.shouldRecolorUi = bundle.getBoolean("SHOULD_UI_BE_RECOLORED", false);
    }

    @Override
    public final String getScreenName() {
        return "SelectColorActivity";
    }

    /**
     * Changes nothing unless shouldRecolorUi is set, so the selection markers still update while
     * the header and button keep their colors.
     */
    public final void applyColorToUi(ThemeColors themeColors) {
        if (this.shouldRecolorUi) {
            ((HeaderButtonBinding) this.binding).actionButton.setColor(themeColors);
            ((HeaderButtonBinding) this.binding).header.setIconColor(themeColors);
        }
    }

    /**
     * themeColors must be non-null, since equals is called on it against each circle's tag.
     */
    public final void setSelectedColor(ThemeColors themeColors) {
        this.selectedColor = themeColors;
        applyColorToUi(themeColors);
        Iterator it = this.colorViews.iterator();
        while (it.hasNext()) {
            View view = (View) it.next();
            // Exactly the circles whose tag equals the choice show their selection mark; picking
            // CUSTOM_3 shows it on the CUSTOM_3 circle and hides it on the other 24.
            view.findViewById(R.id.circle_selection)
                .setVisibility(themeColors.equals(view.getTag()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.colors = Arrays.asList(
            ThemeColors.CUSTOM_1,
            ThemeColors.CUSTOM_2,
            ThemeColors.CUSTOM_3,
            ThemeColors.CUSTOM_4,
            ThemeColors.CUSTOM_5,
            ThemeColors.CUSTOM_6,
            ThemeColors.CUSTOM_7,
            ThemeColors.CUSTOM_8,
            ThemeColors.CUSTOM_9,
            ThemeColors.CUSTOM_10,
            ThemeColors.CUSTOM_11,
            ThemeColors.CUSTOM_12,
            ThemeColors.CUSTOM_13,
            ThemeColors.CUSTOM_14,
            ThemeColors.CUSTOM_15,
            ThemeColors.CUSTOM_16,
            ThemeColors.CUSTOM_17,
            ThemeColors.CUSTOM_18,
            ThemeColors.CUSTOM_19,
            ThemeColors.CUSTOM_20,
            ThemeColors.CUSTOM_21,
            ThemeColors.CUSTOM_22,
            ThemeColors.CUSTOM_23,
            ThemeColors.CUSTOM_24,
            ThemeColors.CUSTOM_25);
        PremiumService premiumService = Modules.get(PremiumService.class);
        this.premiumManager = premiumService;
        // Registered here and removed in onDestroy, so onPremiumSubscribed can recolor while the
        // screen exists.
        premiumService.addPremiumListener(this);
        ((HeaderButtonBinding) this.binding).header.setBackClickListener(new com.google.gson.internal.TagGroupPhotoAndColorCallbacks(3, this));
        this.colorViews = new ArrayList();
        LayoutInflater from = LayoutInflater.from(this);
        LinearLayout linearLayout = null;
        for (int i = 0; i < this.colors.size(); i++) {
            final ThemeColors themeColors = this.colors.get(i);
            // Five color circles per row
            if (i % 5 == 0) {
                linearLayout = new LinearLayout(this);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full-width rows that are as tall as
                // their circles.
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                ((HeaderButtonBinding) this.binding).container.addView(linearLayout);
            }
            // Inflated against the row for its layout params but not attached; the circle is added
            // to the row by hand only after its views check out.
            final View inflate = from.inflate(R.layout.view_button_color_circle, linearLayout, false);
            int missingId = R.id.circle_color;
            ImageView imageView = (ImageView) UtilsHelper.findViewByIdRecursive(inflate, R.id.circle_color);
            if (imageView != null) {
                missingId = R.id.circle_selection;
                ImageView imageView2 = (ImageView) UtilsHelper.findViewByIdRecursive(inflate, R.id.circle_selection);
                if (imageView2 != null) {
                    missingId = R.id.ripple;
                    View view2 = UtilsHelper.findViewByIdRecursive(inflate, R.id.ripple);
                    if (view2 != null) {
                        RelativeLayout relativeLayout = (RelativeLayout) inflate;
                        // mutate() gives this circle its own drawable state, so recoloring it does
                        // not change circles that share the same drawable resource.
                        GradientDrawable gradientDrawable = (GradientDrawable) imageView.getDrawable().mutate();
                        gradientDrawable.setColor(getColor(themeColors.colorRes));
                        imageView.setBackground(gradientDrawable);
                        GradientDrawable gradientDrawable2 = (GradientDrawable) imageView2.getDrawable().mutate();
                        gradientDrawable2.setColor(getColor(R.color.white));
                        imageView2.setBackground(gradientDrawable2);
                        // The click listener captures this circle's color, so selection does not
                        // depend on reading the tag.
                        view2.setOnClickListener(new ColorOrArchiveClickListener(0, this, themeColors));
                        // The tag is what setSelectedColor compares against to decide which circle
                        // shows its selection mark.
                        relativeLayout.setTag(themeColors);
                        this.colorViews.add(relativeLayout);
                        linearLayout.addView(relativeLayout);
                        continue;
                    }
                }
            }
            String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Runs after all circles exist, so the initial selection mark is drawn over the complete
        // set.
        setSelectedColor(this.selectedColor);
        ((HeaderButtonBinding) this.binding).actionButton.setOnClickListener(new DebugClickHandler(2, this));
        ((HeaderButtonBinding) this.binding).actionButton
            .setOnPremiumClickListener(new SecondaryActionClickListener(1, this));
    }

    @Override
    public final void onDestroy() {
        this.premiumManager.removePremiumListener(this);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((HeaderButtonBinding) this.binding).actionButton.setPlusTagVisible(!this.premiumManager.isSubscribed());
        applyColorToUi(this.selectedColor);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putSerializable("COLOR", this.selectedColor);
        bundle.putBoolean("SHOULD_UI_BE_RECOLORED", this.shouldRecolorUi);
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_select_color, null, false);
        int missingId = R.id.container;
        LinearLayout container = (LinearLayout) UtilsHelper.findViewByIdRecursive(view, R.id.container);
        if (container != null) {
            missingId = R.id.header;
            HeaderView header = (HeaderView) UtilsHelper.findViewByIdRecursive(view, R.id.header);
            if (header != null) {
                missingId = R.id.primary_button;
                RectangleButton button = (RectangleButton) UtilsHelper.findViewByIdRecursive(view, R.id.primary_button);
                if (button != null) {
                    // Built only when container, header and primary button are all present;
                    // otherwise missingId names the first one missing.
                    return new HeaderButtonBinding((RelativeLayout) view, container, header, button);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPremiumSubscribed() {
        applyColorToUi(this.selectedColor);
    }
}
