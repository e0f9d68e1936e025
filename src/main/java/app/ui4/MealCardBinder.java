/*
 * Binds a CardState to a card with an emoji, title, description, a button and an optional progress
 * line, and picks its colours from the state's style. bind hides the card for the EMPTY state;
 * otherwise it shows it, fills the texts, attaches click listeners and applies one of five
 * palettes, numbered 0 to 4. The two static helpers build the left-to-right gradient ripple used
 * as the card background. The owner supplies a CardActionListener when the binder is built.
 */
package app.ui4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;
import android.widget.TextView;

import net.dordaren.R;

import color.ColorBlender;
import app.html.EmojiText;
import app.listeners.ActionClickListener2;
import app.model2.Emoji;
import app.ui3.ReminderClickListener;
import app.util2.DrawableUtils;
import app.util2.ThemeColors;
import app.util2.ViewUtils;
import ui.binding.FastingCardBinding;

public final class MealCardBinder extends BasePresenter<FastingCardBinding, MealCardBinder.CardState> {

    public interface CardActionListener {
        void onSelect(int i);

        void onRefresh();
    }

    public static final class CardState {
        /**
         * Because CardState does not override equals, bind hides the card only when given this
         * very instance; a new state with the same values is shown.
         */
        public static final CardState EMPTY = new CardState(0, Emoji.STEAMING_BOWL, "", "", "", 0, "", 0);

        public final Emoji icon;
        public final String title;
        public final CharSequence subtitle;
        public final String tag;
        public final CharSequence note;
        public final int kind;
        /**
         * Passed to the progress view as a percentage, and only when note is not null.
         */
        public final int progress;
        /**
         * Chooses the palette in bind: 0 gray, 1 pink, 2 and 3 orange, 4 mint; other values are
         * only logged.
         */
        public final int style;

        public CardState(int i, Emoji emoji, String str, CharSequence charSequence, String str2, int i2, CharSequence charSequence2, int i3) {
            this.kind = i;
            this.icon = emoji;
            this.title = str;
            this.subtitle = charSequence;
            this.tag = str2;
            this.progress = i2;
            this.note = charSequence2;
            this.style = i3;
        }
    }

    public final CardActionListener listener;

    public MealCardBinder(CardActionListener cardActionListener) {
        this.listener = cardActionListener;
    }

    /**
     * Fills left to right from the first colour to the second. Each end is first passed through
     * ColorBlender.blend with white at 0.1. The rectangle mask keeps the ripple inside the view's
     * bounds.
     */
    public static RippleDrawable createRippleBackground(int i, int i2, Context context) {
        int[] colors = {ColorBlender.blend(0.1f, i, context.getColor(R.color.white)),
                ColorBlender.blend(0.1f, i2, context.getColor(R.color.white))};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        ShapeDrawable mask = new ShapeDrawable(new RectShape());
        ColorStateList rippleColor = ColorStateList.valueOf(context.getColor(R.color.ripple));
        return new RippleDrawable(rippleColor, gradientDrawable, mask);
    }

    public static RippleDrawable createRippleForStyle(Context context, ThemeColors themeColors) {
        // The theme's main colour is the left end of the gradient and its secondary colour the
        // right end.
        return createRippleBackground(context.getColor(themeColors.colorRes), context.getColor(themeColors.secondaryColorRes), context);
    }

    public final void bind(CardState cardState) {
        // setData runs first for every state, EMPTY included, before the show or hide decision.
        setData(cardState);
        if (!CardState.EMPTY.equals(cardState)) {
            show();
            ((FastingCardBinding) this.binding).textEmoji.setVisibility(View.VISIBLE);
            ((FastingCardBinding) this.binding).layoutTexts.setVisibility(View.VISIBLE);
            TextView textView = ((FastingCardBinding) this.binding).textEmoji;
            Emoji emoji = cardState.icon;
            int i4 = cardState.style;
            CharSequence charSequence = cardState.note;
            // The emoji text comes from the enum's toString, run through EmojiText.format.
            textView.setText(EmojiText.format(emoji.toString()));
            ((FastingCardBinding) this.binding).textTitle.setText(cardState.title);
            ((FastingCardBinding) this.binding).textDescription.setText(cardState.subtitle);
            ((FastingCardBinding) this.binding).textButton.setText(cardState.tag);
            ((FastingCardBinding) this.binding).rootView.setOnClickListener(new ActionClickListener2(5, this));
            ((FastingCardBinding) this.binding).textButton.setOnClickListener(new ReminderClickListener(1, this, cardState));
            // The button text and its surrounding layout each get their own listener carrying this
            // state, so a tap on either is handled with the card bound now.
            this.binding.layoutButton.setOnClickListener(new ReminderClickListener(1, this, cardState));
            // Four colours are resolved up front; each style branch uses only some of them.
            int color = getContext().getColor(R.color.black);
            int color2 = getContext().getColor(R.color.always_black);
            int color3 = getContext().getColor(R.color.white);
            int color4 = getContext().getColor(R.color.always_white);
            // With a note, the progress bar gets the percentage and the extra line is shown;
            // without one, the whole extra layout is gone and the progress is left untouched.
            if (charSequence != null) {
                ((FastingCardBinding) this.binding).progress.setProgressPercentage(cardState.progress);
                ((FastingCardBinding) this.binding).textAdditional.setText(charSequence);
                ((FastingCardBinding) this.binding).layoutAdditional.setVisibility(View.VISIBLE);
            } else {
                ((FastingCardBinding) this.binding).layoutAdditional.setVisibility(View.GONE);
            }
            // Style 0: a flat gray card (both gradient ends gray, each lightened with white),
            // black texts, and a button filled with the current theme colour with white text.
            if (i4 == 0) {
                View view = ((FastingCardBinding) this.binding).background;
                Context context = getContext();
                view.setBackground(createRippleBackground(getContext().getColor(R.color.gray), getContext().getColor(R.color.gray), context));
                ((FastingCardBinding) this.binding).textTitle.setTextColor(color);
                ((FastingCardBinding) this.binding).textDescription.setTextColor(color);
                View view2 = ((FastingCardBinding) this.binding).textButton;
                Context context2 = getContext();
                ThemeColors themeColors = ThemeColors.current();
                view2.setBackground(ViewUtils.createRippleBackground(context2, getContext().getColor(themeColors.colorRes), DrawableUtils.getDimensionPixels(R.dimen.corner_radius_large, context2), 0, 0));
                ((FastingCardBinding) this.binding).textButton.setTextColor(color3);
            } else if (1 == i4) {
                // Style 1: pink gradient, white texts and a white button whose text uses the pink
                // gradient's bottom colour. The extra line's colour is set only in styles 2 to 4.
                this.binding.background.setBackground(createRippleForStyle(getContext(), ThemeColors.SPECIAL_PINK));
                ((FastingCardBinding) this.binding).textTitle.setTextColor(color3);
                ((FastingCardBinding) this.binding).textDescription.setTextColor(color3);
                View view3 = ((FastingCardBinding) this.binding).textButton;
                Context context3 = getContext();
                view3.setBackground(ViewUtils.createRippleBackground(context3, color4, DrawableUtils.getDimensionPixels(R.dimen.corner_radius_large, context3), 0, 0));
                this.binding.textButton.setTextColor(getContext().getColor(R.color.predefined_pink_gradient_bottom));
            } else {
                // Styles 2 to 4 share this variable, but style 4 uses the mint theme instead.
                ThemeColors themeColors2 = ThemeColors.SPECIAL_ORANGE;
                // Style 2: orange gradient with always-black texts, the extra line included, and a
                // button whose background blends always-black with transparent at 0.7.
                if (2 == i4) {
                    this.binding.background.setBackground(createRippleForStyle(getContext(), themeColors2));
                    ((FastingCardBinding) this.binding).textTitle.setTextColor(color2);
                    ((FastingCardBinding) this.binding).textDescription.setTextColor(color2);
                    ((FastingCardBinding) this.binding).textAdditional.setTextColor(color2);
                    ((FastingCardBinding) this.binding).textDescription.setTextColor(color2);
                    View view4 = ((FastingCardBinding) this.binding).textButton;
                    Context context4 = getContext();
                    view4.setBackground(ViewUtils.createRippleBackground(context4, ColorBlender.blend(0.7f, color2, getContext().getColor(R.color.transparent)), DrawableUtils.getDimensionPixels(R.dimen.corner_radius_large, context4), 0, 0));
                    ((FastingCardBinding) this.binding).textButton.setTextColor(color2);
                } else if (3 == i4) {
                    // Style 3: the same orange gradient and black texts, but a white button with
                    // orange text.
                    this.binding.background.setBackground(createRippleForStyle(getContext(), themeColors2));
                    ((FastingCardBinding) this.binding).textTitle.setTextColor(color2);
                    ((FastingCardBinding) this.binding).textDescription.setTextColor(color2);
                    ((FastingCardBinding) this.binding).textAdditional.setTextColor(color2);
                    View view5 = ((FastingCardBinding) this.binding).textButton;
                    Context context5 = getContext();
                    view5.setBackground(ViewUtils.createRippleBackground(context5, color4, DrawableUtils.getDimensionPixels(R.dimen.corner_radius_large, context5), 0, 0));
                    this.binding.textButton.setTextColor(getContext().getColor(R.color.predefined_orange_gradient_bottom));
                } else if (4 == i4) {
                    // Style 4: mint gradient, black texts, and a white button with mint text.
                    this.binding.background.setBackground(createRippleForStyle(getContext(), ThemeColors.SPECIAL_MINT));
                    ((FastingCardBinding) this.binding).textTitle.setTextColor(color2);
                    ((FastingCardBinding) this.binding).textDescription.setTextColor(color2);
                    ((FastingCardBinding) this.binding).textAdditional.setTextColor(color2);
                    View view6 = ((FastingCardBinding) this.binding).textButton;
                    Context context6 = getContext();
                    view6.setBackground(ViewUtils.createRippleBackground(context6, color4, DrawableUtils.getDimensionPixels(R.dimen.corner_radius_large, context6), 0, 0));
                    this.binding.textButton.setTextColor(getContext().getColor(R.color.predefined_mint_gradient_bottom));
                } else {
                    // An unknown style only logs; background and colours keep whatever they were
                    // before, though elevation is still set below.
                    com.google.gson.internal.ErrorLogger.log("Color state unknown. Should not happen!");
                }
            }
            // Only style 0 lies flat; every other value, unknown ones included, gets the low
            // elevation.
            if (i4 == 0) {
                ((FastingCardBinding) this.binding).rootView.setElevation(0.0f);
                return;
            } else {
                this.binding.rootView.setElevation(DrawableUtils.getDimensionPixels(R.dimen.low_elevation, getContext()));
                return;
            }
        }
        // The EMPTY state ends here: the card is hidden, with its data already set.
        hide();
    }
}
