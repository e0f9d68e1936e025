/*
 * Base layout that overlays one content area with exclusive states (loading, no data and premium)
 * through views that subclasses supply. Each show method first calls hideAllStates, which also
 * drops anything pending on the layout's main-thread handler, then reveals its overlay and sets up
 * the clickable view through updateClickable. Title, subtitle and primary-button setters fill the
 * shared header views, and the button setters only log when a subclass has no primary button.
 */
package app.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback.ActionCallback;
import app.html.EmojiText;
import app.model2.Emoji;
import app.ui.ActionClickListener2;
import app.ui.OnboardingNavClickListener;
import app.util2.DrawableUtils;
import app.util2.ThemeColors;

import com.google.gson.internal.ErrorLogger;

import ui.binding.NoDataBinding;
import ui.binding.PlusBadgeBinding;
import ui.binding.ProgressBinding;

import net.dordaren.R;
import net.dordaren.view.custom_views.PlusTag;
import net.dordaren.view.custom_views.RectangleButton;

public abstract class StatefulLayout extends RelativeLayout {

    public static final int DEFAULT_STATE = 0;
    /**
     * Created in init on the main looper; hideAllStates removes all its callbacks, so work posted
     * here is dropped on any state change.
     */
    public Handler handler;
    /**
     * Null until setPremiumClickListener is called; while null, even the premium state leaves the
     * clickable view without a click listener.
     */
    public StatefulLayout.PremiumClickListener premiumListener;

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    /**
     * A click listener is attached only when premium is true and a premium listener is set;
     * otherwise clicks are cleared and the view is made non-clickable. visible picks VISIBLE (0)
     * or GONE (8).
     */
    public final void updateClickable(boolean premium, boolean visible) {
        if (premium && this.premiumListener != null) {
            this.getClickableView().setOnClickListener((new ActionClickListener2(6, this)));
            this.getClickableView().setClickable(true);
        } else {
            this.getClickableView().setOnClickListener(null);
            this.getClickableView().setClickable(false);
        }

        this.getClickableView().setVisibility(visible ? 0 : 8);
    }

    /**
     * Cancels pending handler work, sets the no-data, premium and loading overlays and the plus
     * tag to GONE, and hides the clickable view without a listener. The content view is left
     * alone.
     */
    public final void hideAllStates() {
        this.handler.removeCallbacksAndMessages(null);
        this.getNoDataBinding().root.setVisibility(8);
        this.getPremiumBinding().rootView.setVisibility(8);
        this.getLoadingBinding().rootView.setVisibility(8);
        this.getPlusTag().setVisibility(8);
        this.updateClickable(false, false);
    }

    public abstract View getClickableView();

    public abstract ViewGroup getContentView();

    public abstract PlusBadgeBinding getPremiumBinding();

    public abstract RectangleButton getPrimaryButton();

    public abstract TextView getSubTitleTextView();

    public abstract TextView getTitleTextView();

    /**
     * Called from the constructor, before subclass fields are initialized; overrides should call
     * super, since hideAllStates needs the handler created here.
     */
    @SuppressLint("SetTextI18n")
    public void init(Context context, AttributeSet attrs) {
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void setContent(View content) {


        // Replaces any earlier content; null just leaves the container empty.
        this.getContentView().removeAllViews();
        if (content != null) {
            this.getContentView().addView(content);
        }

    }

    public void setHasCustomPadding(boolean hasPadding) {
        // true means the content brings its own padding, so zero is applied; false pads all four
        // sides with normal_margin.
        int dim = hasPadding ? 0 : DrawableUtils.getDimensionPixels(R.dimen.normal_margin, this.getContext());
        this.getContentView().setPadding(dim, dim, dim, dim);
    }

    public void setNoDataOverlayAlignParentTopWithMargin(int margin) {

        LayoutParams noDataOverlayLp = (LayoutParams) this.getNoDataBinding().root.getLayoutParams();
        noDataOverlayLp.topMargin = margin;
        // Swaps RelativeLayout's ALIGN_TOP rule (6) for ALIGN_PARENT_TOP (10); setting the params
        // back lets the new rules and margin take effect.
        noDataOverlayLp.removeRule(6);
        noDataOverlayLp.addRule(10);
        this.getNoDataBinding().root.setLayoutParams(noDataOverlayLp);

    }

    public void setPremiumClickListener(app.views.StatefulLayout.PremiumClickListener premiumClickListener) {
        this.premiumListener = premiumClickListener;
    }

    public void setPrimaryButtonClickListener(ActionCallback onClickListener) {
        // Without a primary button the callback is dropped and only a log line is written.
        if (this.getPrimaryButton() != null) {
            this.getPrimaryButton().setOnClickListener(new OnboardingNavClickListener(4, onClickListener));
        } else {
            ErrorLogger.log("Primary button is not defined, but invoked. Suspicious!");
        }

    }

    public void setPrimaryButtonText(int resId) {
        Context context = this.getContext();
        String s = context.getString(resId);
        this.setPrimaryButtonText(s);
    }

    public void setPrimaryButtonText(String text) {
        if (this.getPrimaryButton() != null) {
            // Non-empty text also re-tints the button with the current theme's accent and
            // on-accent colors before showing it; null or empty text hides it.
            if (!TextUtils.isEmpty((CharSequence) text)) {
                this.getPrimaryButton().setTextColorInt(this.getContext().getColor(ThemeColors.current().onAccentColorRes));
                this.getPrimaryButton().setColorInt(ThemeColors.current().getAccentColor(this.getContext()));
                this.getPrimaryButton().setText(text);
                this.getPrimaryButton().setVisibility(0);
            } else {
                this.getPrimaryButton().setVisibility(8);
            }
        } else {
            ErrorLogger.log("Primary button is not defined, but invoked. Suspicious!");
        }

    }

    public void setPrimaryButtonTextIcon(int resId) {
        if (this.getPrimaryButton() != null) {
            this.getPrimaryButton().setIconText(resId);
        } else {
            ErrorLogger.log("Primary button is not defined, but invoked. Suspicious!");
        }

    }

    public void setSubtitle(int resId) {
        Context context = this.getContext();
        String s = context.getString(resId);
        this.setSubtitle((CharSequence) s);
    }

    public void setSubtitle(CharSequence text) {
        // Null or empty text hides the subtitle and keeps its previous text.
        if (!TextUtils.isEmpty((CharSequence) text)) {
            this.getSubTitleTextView().setText(text);
            this.getSubTitleTextView().setVisibility(0);
        } else {
            this.getSubTitleTextView().setVisibility(8);
        }

    }

    public void setSubtitle(String text) {
        this.setSubtitle((CharSequence) text);
    }

    public void setTitle(int resId) {
        Context context = this.getContext();
        String title = context.getString(resId);
        this.setTitle(title);
    }

    public void setTitle(String title) {
        // Unlike setSubtitle, null or empty text is ignored: the previous title stays and its
        // visibility is not touched.
        if (!TextUtils.isEmpty((CharSequence) title)) {
            this.getTitleTextView().setText((CharSequence) title);
        }

    }

    public void setTitleColor(int color) {
        this.getTitleTextView().setTextColor(color);
    }

    public void setTitleColorRes(int colorRes) {
        this.setTitleColor(this.getContext().getColor(colorRes));
    }

    public abstract NoDataBinding getNoDataBinding();

    public abstract ProgressBinding getLoadingBinding();

    public abstract PlusTag getPlusTag();

    public final void showLoading() {
        this.hideAllStates();

        this.getLoadingBinding().rootView.setVisibility(View.VISIBLE);
        this.updateClickable(false, true);
    }

    public final void showNoData(String message, Emoji emoji) {
        this.hideAllStates();

        this.getNoDataBinding().root.setVisibility(View.VISIBLE);
        this.getNoDataBinding().textNoData.setText(message);
        // A null emoji hides the emoji line; otherwise the emoji's string form is formatted by
        // EmojiText.
        if (emoji == null) {
            this.getNoDataBinding().textEmoji.setVisibility(8);
        } else {
            this.getNoDataBinding().textEmoji.setText(EmojiText.format(emoji.toString()));
            this.getNoDataBinding().textEmoji.setVisibility(0);
        }

        this.updateClickable(false, true);
    }

    public final void showPremium() {
        this.hideAllStates();
        this.getNoDataBinding().root.setVisibility(View.GONE);

        this.getPremiumBinding().rootView.setVisibility(View.VISIBLE);
        // The progress bar is hidden apart from its loading root, and showLoading only shows the
        // root, so a later loading state has no visible bar until something, such as DelayedAction
        // kind 0, shows it again.
        this.getLoadingBinding().progressBar.setVisibility(View.GONE);
        this.getPlusTag().setVisibility(View.VISIBLE);
        // The only state that passes premium as true, so the clickable view takes clicks here
        // alone, and only once a premium listener is set.
        this.updateClickable(true, true);
    }

    public interface PremiumClickListener {
        void onPremiumClick();
    }

    public ViewGroup getContentContainer() {
        return this.getContentView();
    }
}
