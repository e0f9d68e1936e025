/*
 * A stats card built on StatefulLayout. init inflates view_stats_card, checks every required view
 * and wraps them in StatsCardBinding3. It then tints the plus badge with the current theme color
 * and reads title, subtitle, unit and padding from XML attributes. It applies those values, hides
 * the calculation type and additional text, and leaves the card in the loading state. The
 * overridden getters give the base class its clickable area, content frame, loading, no-data and
 * premium layouts, plus tag, primary button and text views, all taken from the binding.
 */
package net.dordaren.view.custom_views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.ActionClickListener4;

import app.ui.binding.UtilsHelper;

import ui.binding.ProgressBinding;
import ui.binding.NoDataBinding;
import ui.binding.PlusBadgeBinding;
import ui.binding.StatsCardBinding3;

import net.dordaren.R;

import app.util2.ThemeColors;
import app.util2.DrawableUtils;

import app.views.StatefulLayout;

import app.callback.ActionCallback;

import ui.attrs.AttributeIds;

public class StatsCardView extends StatefulLayout
{
    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned in init; every getter and setter here dereferences it, so none of them work before
     * init has run.
     */
    public StatsCardBinding3 binding;

    public StatsCardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void init(Context context, AttributeSet attrs)
    {
        // Base setup runs before this card inflates its own layout into itself.
        super.init(context, attrs);

        View.inflate(context, R.layout.view_stats_card, this);

        // Each required view is looked up recursively. A missing ID throws a NullPointerException
        // naming the resource, and a view of another type throws ClassCastException at its cast.
        View clickable = UtilsHelper.findViewByIdRecursive(this, R.id.clickable);
        if (clickable == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.clickable)));
        }
        FrameLayout content = (FrameLayout) UtilsHelper.findViewByIdRecursive(this, R.id.content);
        if (content == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.content)));
        }
        // Checked only for presence; this view is not passed to the binding.
        if (UtilsHelper.findViewByIdRecursive(this, R.id.icon_calculation_type) == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.icon_calculation_type)));
        }
        LinearLayout layoutCalculationType = (LinearLayout) UtilsHelper.findViewByIdRecursive(this, R.id.layout_calculation_type);
        if (layoutCalculationType == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.layout_calculation_type)));
        }
        View layoutLoading = UtilsHelper.findViewByIdRecursive(this, R.id.layout_loading);
        if (layoutLoading == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.layout_loading)));
        }
        // The included loading, no-data and premium layouts are each wrapped in their own binding
        // before the card binding is built.
        ProgressBinding loadingBinding = ProgressBinding.bind(layoutLoading);
        View layoutNoData = UtilsHelper.findViewByIdRecursive(this, R.id.layout_no_data);
        if (layoutNoData == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.layout_no_data)));
        }
        NoDataBinding noDataBinding = NoDataBinding.bind(layoutNoData);
        View layoutPremium = UtilsHelper.findViewByIdRecursive(this, R.id.layout_premium);
        if (layoutPremium == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.layout_premium)));
        }
        PlusBadgeBinding premiumBinding = PlusBadgeBinding.bind(layoutPremium);
        // Also checked only for presence; the button inside it is fetched separately through
        // primary_button.
        if (UtilsHelper.findViewByIdRecursive(this, R.id.layout_primary_button) == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.layout_primary_button)));
        }
        RectangleButton primaryButton = (RectangleButton) UtilsHelper.findViewByIdRecursive(this, R.id.primary_button);
        if (primaryButton == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.primary_button)));
        }
        PlusTag plusTag = (PlusTag) UtilsHelper.findViewByIdRecursive(this, R.id.stats_card_plus_tag);
        if (plusTag == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.stats_card_plus_tag)));
        }
        TextView textAdditional = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.text_additional);
        if (textAdditional == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.text_additional)));
        }
        TextView textCalculationType = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.text_calculation_type);
        if (textCalculationType == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.text_calculation_type)));
        }
        TextView textSubtitle = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.text_subtitle);
        if (textSubtitle == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.text_subtitle)));
        }
        TextView textTitle = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.text_title);
        if (textTitle == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.text_title)));
        }
        TextView textUnit = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.text_unit);
        if (textUnit == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.text_unit)));
        }

        // Built only after every lookup above has passed.
        binding = new StatsCardBinding3(this, clickable, content, layoutCalculationType, loadingBinding, premiumBinding, noDataBinding, primaryButton, plusTag, textAdditional, textCalculationType, textSubtitle, textTitle, textUnit);

        ((GradientDrawable) binding.summaryCard.badgeText.getBackground()).setColor(context.getColor(ThemeColors.current().colorRes));
        // The overlay description is a format string with the plus label passed in as its
        // argument.
        binding.summaryCard.plusText.setText(context.getString(R.string.report_card_plus_overlay_description, context.getString(R.string.plus)));

        // These defaults apply when attrs is null. TypedArray.getString also returns null for an
        // attribute that is not set.
        String title = null;
        String subtitle = null;
        String unit = null;
        boolean hasCustomPadding = false;

        if (attrs != null)
        {
            // Indices are positions in AttributeIds.attrIds14: 0 is custom padding, 1 subtitle, 2
            // title and 3 unit.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AttributeIds.attrIds14, 0, 0);
            try
            {

                title = a.getString(2);
                subtitle = a.getString(1);
                unit = a.getString(3);

                hasCustomPadding = a.getBoolean(0, false);

            }
            finally
            {
                // recycle runs in finally, so the TypedArray is returned even if a read throws.
                a.recycle();
            }
        }

        setTitle(title);
        setSubtitle(subtitle);
        // A null or empty unit sets the unit view GONE.
        setUnit(unit);
        setHasCustomPadding(hasCustomPadding);
        // The null literal selects the String overload, because the int overload cannot take null;
        // this hides the calculation type container.
        setCalculationType(null);
        setAdditionalText(null);
        setPrimaryButtonText(null);
        setPrimaryButtonTextIcon(0);

        // The card starts in the loading state and stays there until a caller switches it.
        showLoading();
    }

    /**
     * Overrides through which StatefulLayout reaches this card's views; each returns one field of
     * the binding.
     */
    @Override
    public View getClickableView()
    {
        return binding.divider;
    }

    @Override
    public ViewGroup getContentView()
    {
        return binding.frame;
    }

    @Override
    public ProgressBinding getLoadingBinding()
    {
        return binding.planCard;
    }

    @Override
    public NoDataBinding getNoDataBinding()
    {
        return binding.statsCard;
    }

    @Override
    public PlusTag getPlusTag()
    {
        return binding.plusTag;
    }

    @Override
    public PlusBadgeBinding getPremiumBinding()
    {
        return binding.summaryCard;
    }

    @Override
    public RectangleButton getPrimaryButton()
    {
        return binding.actionButton;
    }

    @Override
    public TextView getSubTitleTextView()
    {
        return binding.textValue3;
    }

    @Override
    public TextView getTitleTextView()
    {
        return binding.textValue4;
    }

    /**
     * Null or empty text sets the view GONE, so it takes no space; its previous text stays in
     * place.
     */
    public void setAdditionalText(String additionalText)
    {
        if (!TextUtils.isEmpty(additionalText))
        {
            binding.textValue1.setText(additionalText);
            binding.textValue1.setVisibility(VISIBLE);
        }
        else
        {
            binding.textValue1.setVisibility(GONE);
        }
    }

    /**
     * Only the color changes; visibility is left to setAdditionalText.
     */
    public void setAdditionalTextColor(int color)
    {
        binding.textValue1.setTextColor(color);
    }

    /**
     * calculationType is a string resource ID. An ID that does not exist, such as 0, makes
     * getString throw Resources.NotFoundException.
     */
    public void setCalculationType(int calculationType)
    {
        setCalculationType(getContext().getString(calculationType));
    }

    /**
     * The text goes into textValue2, but visibility is toggled on binding.container, so the whole
     * container shows or hides.
     */
    public void setCalculationType(String calculationType)
    {
        if (!TextUtils.isEmpty(calculationType))
        {
            binding.textValue2.setText(calculationType);
            binding.container.setVisibility(VISIBLE);
        }
        else
        {
            binding.container.setVisibility(GONE);
        }
    }

    /**
     * Replaces any earlier listener on the container; the callback is wrapped in
     * ActionClickListener4.
     */
    public void setCalculationTypeClickListener(final ActionCallback actionCallback)
    {
        binding.container.setOnClickListener(new ActionClickListener4(6, actionCallback));
    }

    /**
     * true removes the frame padding entirely; false applies normal_margin, in pixels, on all four
     * sides. init calls this with the XML value, which defaults to false.
     */
    @Override
    public void setHasCustomPadding(boolean hasCustomPadding)
    {
        final int padding;

        if (hasCustomPadding)
        {
            padding = 0;
        }
        else
        {
            padding = DrawableUtils.getDimensionPixels(R.dimen.normal_margin, getContext());
        }

        binding.frame.setPadding(padding, padding, padding, padding);
    }

    /**
     * As with setCalculationType(int), unit is a string resource ID resolved through getString.
     */
    public void setUnit(int unit)
    {
        setUnit(getContext().getString(unit));
    }

    /**
     * Null or empty hides the unit view with GONE; the old text remains.
     */
    public void setUnit(String unit)
    {
        if (!TextUtils.isEmpty(unit))
        {
            binding.textValue5.setText(unit);
            binding.textValue5.setVisibility(VISIBLE);
        }
        else
        {
            binding.textValue5.setVisibility(GONE);
        }
    }
}
