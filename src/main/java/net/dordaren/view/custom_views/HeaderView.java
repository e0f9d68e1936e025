/*
 * Inflates a header bar, binds five required children and sets its title, subtitle, colours,
 * divider and back-arrow icon from XML attributes. The constructor throws if a child is missing,
 * tints the arrow with the current theme colour and puts a click listener on the clickable content
 * row. The String setters hide their text view when given null or empty text, and the @StringRes
 * overloads resolve the id and forward to them.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import androidx.viewbinding.ViewBindings;

import app.ui3.HeaderClickListener;

import ui.binding.DetailHeaderBinding;

import net.dordaren.R;

import app.util2.ThemeColors;
import app.util2.DrawableUtils;

import ui.attrs.AttributeIds;

public class HeaderView extends RelativeLayout {
    public final DetailHeaderBinding binding;

    public BackClickListener backClickListener;

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View.inflate(context, R.layout.view_header, this);

        // missingId tracks the lookup in progress, so the exception names the first child absent
        // from the layout.
        int missingId = R.id.clickable;
        LinearLayout clickableView = (LinearLayout) ViewBindings.findChildViewById(this, R.id.clickable);
        if (clickableView != null) {
            missingId = R.id.divider;
            View dividerView = ViewBindings.findChildViewById(this, R.id.divider);
            if (dividerView != null) {
                missingId = R.id.icon_arrow;
                ImageView iconArrowView = (ImageView) ViewBindings.findChildViewById(this, R.id.icon_arrow);
                if (iconArrowView != null) {
                    missingId = R.id.sub_title;
                    TextView subTitleView = (TextView) ViewBindings.findChildViewById(this, R.id.sub_title);
                    if (subTitleView != null) {
                        missingId = R.id.title;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(this, R.id.title);
                        if (titleView != null) {
                            // The binding is built before any setter runs, since every setter
                            // below writes through it.
                            this.binding = new DetailHeaderBinding(this, this, clickableView, dividerView,
                                    iconArrowView, subTitleView, titleView);

                            // With no attributes none of these setters run, so texts, colours and
                            // divider keep the layout's values.
                            if (attrs != null) {
                                TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AttributeIds.attrIds6, 0, 0);
                                try {
                                    // Indices follow AttributeIds.attrIds6: 4 title, 2 subtitle, 0
                                    // background, 5 title colour, 3 subtitle colour, 1 divider.
                                    // Missing colours fall back to the named colour resources, and
                                    // a missing divider flag means the divider is shown.
                                    setTitle(a.getString(4));
                                    setSubTitle(a.getString(2));
                                    setBackgroundColorInt(a.getColor(0, context.getColor(R.color.foreground_element)));
                                    setTitleColorInt(a.getColor(5, context.getColor(R.color.black)));
                                    setSubTitleColorInt(a.getColor(3, context.getColor(R.color.text_gray)));
                                    setHasDivider(a.getBoolean(1, true));
                                } finally {
                                    a.recycle();
                                }
                            }

                            // The layout editor gets the fixed CUSTOM_20 colour instead of
                            // ThemeColors.current().
                            ThemeColors themeColors = isInEditMode() ? ThemeColors.CUSTOM_20 : ThemeColors.current();
                            // The ThemeColors overload tints with the theme's colour resource
                            // rather than a colour int.
                            setIconColor(themeColors);

                            binding.contentLayout.setOnClickListener(new HeaderClickListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void setSubTitle(@StringRes int titleId) {
        setSubTitle(getContext().getString(titleId));
    }

    /**
     * Subtitle text goes to the binding's titleText view, while setTitle targets subtitleText; the
     * private colour setters follow the same pairing.
     */
    public void setSubTitle(String title) {
        // Null and empty both hide the view, and the text is set only when non-empty, so a hidden
        // view keeps its old text.
        if (TextUtils.isEmpty(title)) {
            binding.titleText.setVisibility(GONE);
        } else {
            binding.titleText.setVisibility(VISIBLE);
            binding.titleText.setText(title);
        }
    }

    /**
     * getString throws Resources.NotFoundException for an id that does not exist, such as 0.
     */
    public void setTitle(@StringRes int titleId) {
        setTitle(getContext().getString(titleId));
    }

    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            binding.subtitleText.setVisibility(GONE);
        } else {
            binding.subtitleText.setVisibility(VISIBLE);
            binding.subtitleText.setText(title);
        }
    }

    /**
     * Takes a resolved colour int, whereas the overload below passes a colour resource id.
     */
    public void setIconColor(@ColorInt int bgColor) {
        binding.avatarImage.setImageDrawable(DrawableUtils.getTintedDrawable(R.drawable.ic_16_back, bgColor, getContext()));
    }

    public void setIconColor(ThemeColors themeColors) {
        binding.avatarImage.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.ic_16_back, themeColors.colorRes, getContext()));
    }

    public void setBackgroundColorInt(@ColorInt int backgroundColor) {
        binding.headerView.setBackgroundColor(backgroundColor);
    }

    public void setBackClickListener(BackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    /**
     * Colours subtitleText, the same view setTitle writes, so the title text and its colour stay
     * together.
     */
    private void setTitleColorInt(@ColorInt int titleColor) {
        binding.subtitleText.setTextColor(titleColor);
    }

    /**
     * Colours titleText, the view setSubTitle fills.
     */
    private void setSubTitleColorInt(@ColorInt int subTitleColor) {
        binding.titleText.setTextColor(subTitleColor);
    }

    private void setHasDivider(boolean hasDivider) {
        binding.divider.setVisibility(hasDivider ? VISIBLE : GONE);
    }

    public interface BackClickListener {
        void onBackClick();
    }
}
