/*
 * Static view helpers: dp conversion, a rounded ripple background, fade, blink and pulse
 * animations, checks for night mode, orientation and screen size, margin and status-bar setters,
 * and showing the soft keyboard. Each acts only on the view, context or activity passed in and
 * keeps no state between calls.
 */
package app.util2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listeners.MultiRunnable;

import com.google.gson.internal.ErrorLogger;

import java.util.Arrays;

import net.dordaren.R;

public final class ViewUtils {

    public static int dpToPx(int dp, @NonNull Context context) {
        // Uses the display density. With density 2.0, 10 dp gives 20 px.
        return Math.round(context.getResources().getDisplayMetrics().density * dp);
    }

    /**
     * The ripple color comes from R.color.ripple, and the mask gives the ripple the same rounded
     * corners as the background. The stroke is drawn only when both its width and its color are
     * non-zero, so a color value of 0 turns it off.
     */
    public static RippleDrawable createRippleBackground(Context context, int backgroundColor, int backgroundCornerRadius, int backgroundStrokeWidth, int backgroundStrokeColor) {
        // RoundRectShape takes eight radii, an x,y pair for each corner, so filling all eight with
        // one value gives equal circular corners.
        float[] outerRadii = new float[8];
        float r = backgroundCornerRadius;
        Arrays.fill(outerRadii, r);
        ShapeDrawable mask = new ShapeDrawable(new RoundRectShape(outerRadii, null, null));

        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(backgroundColor);
        background.setCornerRadius(r);
        if (backgroundStrokeColor != 0 && backgroundStrokeWidth != 0) {
            background.setStroke(backgroundStrokeWidth, backgroundStrokeColor);
        }

        return new RippleDrawable(ColorStateList.valueOf(context.getColor(R.color.ripple)), background, mask);
    }

    public static void fadeIn(@NonNull View view, long durationMillis) {
        // Cancelling first stops a running fade-out. setListener(null) then clears the listener
        // left by fadeOut, whose end callback would otherwise set the view to GONE after this
        // fade-in.
        view.animate().cancel();
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate()
                .alpha(1f)
                .setDuration(durationMillis)
                .setListener(null);
    }

    public static void fadeOut(@NonNull View view, long durationMillis) {
        view.animate().cancel();
        // The fade starts from fully opaque even if the view was hidden, and the view becomes GONE
        // once alpha reaches 0.
        view.setAlpha(1f);
        view.setVisibility(View.VISIBLE);
        view.animate()
                .alpha(0f)
                .setDuration(durationMillis)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.GONE);
                    }
                });
    }

    public static void blinkView(@NonNull View view) {
        view.setVisibility(View.VISIBLE);
        // The keyframes 0, 1, 1, 0 over 1200 ms fade in, hold and fade out, and the view becomes
        // GONE at the end.
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f, 1f, 0f);
        fadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeOut.setDuration(1200);
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        fadeOut.start();
        view.postDelayed(new MultiRunnable(1, view), 2000);
    }

    public static boolean isDarkMode(Context context) {
        // Masking uiMode to its night bits keeps the other mode flags out of the comparison.
        return Configuration.UI_MODE_NIGHT_YES == (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    public static boolean isLandscape(@NonNull Context context) {
        return Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation;
    }

    /**
     * Animates both scale axes to the target and back once (repeat count 1 in reverse), 200 ms
     * each way. A null view does nothing.
     */
    public static void pulseScale(@Nullable View view, float scale) {
        if (view != null) {
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", scale);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", scale);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY);
            animator.setDuration(200);
            animator.setRepeatCount(1);
            animator.setRepeatMode(ObjectAnimator.REVERSE);
            animator.start();
            // The listener is added after start() and returns both scales to 1 when the animation
            // ends.
            animator.addListener(new ScaleResetListener(view));
        }
    }

    /**
     * Sets the top margin, the gap the AI form puts above a card or button; a view with no
     * params is left unchanged, as in setBottomMargin.
     */
    public static void setMargin(View view, int topMargin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (params != null) {
            params.topMargin = topMargin;
            view.setLayoutParams(params);
        }
    }

    /**
     * A tablet-sized screen (large or extra-large layout), where the form fits one more column.
     */
    public static boolean isLargeScreen(@NonNull Context context) {
        // Masking leaves only the size bits. LARGE and XLARGE pass the >= test, while SMALL,
        // NORMAL and UNDEFINED do not.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Works like setMargin for the bottom edge. Layout params that are not MarginLayoutParams
     * throw ClassCastException at the cast.
     */
    public static void setBottomMargin(View view, int bottomMargin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (params != null) {
            params.bottomMargin = bottomMargin;
            view.setLayoutParams(params);
        }
    }

    /**
     * Clearing the translucent-status flag and enabling system bar backgrounds lets the window
     * draw the color passed to setStatusBarColor. colorId is a color resource, resolved here
     * through the activity.
     */
    public static void setStatusBarColor(Activity activity, @ColorRes int colorId) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getColor(colorId));
    }

    public static void showKeyboard(View view) {
        // Asks for the keyboard with SHOW_IMPLICIT. A missing input manager is only logged.
        InputMethodManager imgr = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imgr != null) {
            imgr.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            ErrorLogger.log("Input manager is null!");
        }
    }
}
