/*
 * Builds goal share images and hands them on as a file Uri. openActivity and openDialog inflate a
 * share layout, check the required child views one by one and fill in badge, texts and tinted
 * images. Because the view is never attached to a window, each then measures and lays out the root
 * at a fixed width itself. shareView logs a share event, draws the laid-out view into a bitmap and
 * starts ShareImageTask. That task puts the bitmap on a padded background, writes it as a PNG
 * under the app's files directory and passes the Uri from FileUriProvider, or the error, to a
 * ShareImageCallback built from this renderer, the context and the caller's Refreshable.
 */
package app.core2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import java.io.File;
import java.io.FileOutputStream;

import app.callback.Refreshable;
import app.callback.ResultCallback;
import app.goals2.GoalBadge;
import app.analytics.ErrorReporter;
import app.stats.GoalAccomplishmentLoader.GoalResult;
import app.util2.DrawableUtils;
import app.util2.ThemeColors;
import app.util2.ViewUtils;

import net.dordaren.R;
import net.dordaren.data.entities.IconCatalog;
import net.dordaren.data.entities.goals.data.WeightGoalData;
import net.dordaren.view.custom_views.BadgeView;
import net.dordaren.view.custom_views.GoalSuccessWeekBadgeView;

public class GoalShareRenderer implements ActivityLauncher {

    /**
     * Runs the padding and file write off the main thread; doInBackground never throws but keeps
     * the exception in error, and onPostExecute, back on the main thread, turns the outcome into
     * one onError or onSuccess call.
     */
    public static class ShareImageTask extends AsyncTask<Bitmap, Void, Uri> {

        public final ResultCallback<Uri, Exception> resultCallback;

        /**
         * Held for the task's whole run, for colors and the files directory; the lint warning
         * about keeping a Context in an AsyncTask is suppressed.
         */
        @SuppressLint("StaticFieldLeak")
        public final Context context;
        /**
         * Set only in doInBackground's catch and read in onPostExecute, where it takes precedence
         * over the returned Uri.
         */
        public Exception error;

        public ShareImageTask(Context context, ResultCallback<Uri, Exception> callback) {
            this.context = context;
            this.resultCallback = callback;
        }

        /**
         * Uses only the first bitmap, which shareView passes as the single argument; returns null
         * when the share folder can't be made, and null with error set on any exception.
         */
        @Override
        public final Uri doInBackground(Bitmap[] bitmaps) {
            Context context = this.context;

            try {
                Bitmap originalBitmap = bitmaps[0];

                // Both side margins are 0 dp, so the width stays that of the card, e.g. 1080 px
                // stays 1080 px; the height adds 12 dp twice, which at 3 px per dp turns a 1000 px
                // card into 1072 px.
                int imageWidth = originalBitmap.getWidth() + ViewUtils.dpToPx(0, context) + ViewUtils.dpToPx(0, context);
                Bitmap imageBitmap = Bitmap.createBitmap(imageWidth,
                        originalBitmap.getHeight() +
                                ViewUtils.dpToPx(12, context) +
                                ViewUtils.dpToPx(0, context) +
                                ViewUtils.dpToPx(12, context),
                        Bitmap.Config.ARGB_8888);

                // Rendering share image
                Canvas renderCanvas = new Canvas(imageBitmap);

                // Fills the whole image first; drawing it after the rectangle would paint over the
                // card background.
                renderCanvas.drawColor(context.getColor(R.color.share_card_background));

                // The rectangle covers only the card's own height, so the 24 dp strip below keeps
                // the share_card_background color.
                Paint backgroundFillPaint = new Paint();
                backgroundFillPaint.setColor(context.getColor(R.color.foreground_element));
                float cardBackgroundHeight = originalBitmap.getHeight() + ViewUtils.dpToPx(0, context);
                renderCanvas.drawRect(0, 0, imageWidth, cardBackgroundHeight, backgroundFillPaint);

                // The card goes to the top-left corner, as both offsets are 0 dp; a null Paint
                // draws it unchanged.
                renderCanvas.drawBitmap(originalBitmap, ViewUtils.dpToPx(0, context), ViewUtils.dpToPx(0, context), null);

                // Generating file of the image from bitmap

                File dordarenShareCacheDir = new File(context.getFilesDir(), "share");

                // mkdir makes only this one folder inside the files directory; if that fails the
                // task returns null without an error, which onPostExecute reports as a
                // RuntimeException.
                if (!dordarenShareCacheDir.exists()) {
                    boolean mkdir = dordarenShareCacheDir.mkdir();
                    if (!mkdir) {
                        return null;
                    }
                }

                // A fixed file name, so each share overwrites the image of the previous one.
                File imageFile = new File(dordarenShareCacheDir, "dordaren_share.png");
                try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {

                    //write the bytes in file
                    imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }

                // A null Uri from FileUriProvider also ends in the RuntimeException path of
                // onPostExecute.
                return FileUriProvider.getUri(context, imageFile);
            } catch (Exception exception) {
                this.error = exception;
                return null;
            }
        }

        /**
         * The stored exception wins; with neither an exception nor a Uri the callback still gets
         * an error, so every run ends in exactly one callback.
         */
        @Override
        public final void onPostExecute(Uri uri) {
            Exception exception = error;
            ResultCallback callback = resultCallback;

            if (exception != null) {
                callback.onError(exception);
            } else {
                if (uri == null) {
                    callback.onError(new RuntimeException("Exception and uri is null. Should not happen!"));
                } else {
                    callback.onSuccess(uri);
                }
            }
        }
    }

    /**
     * Shares the weight goal accomplished card with text as its body. Each nested check sets
     * missingId before its lookup, so when a lookup returns null the exception names that view;
     * divider, picture, plus_tag and text_title are only checked for presence, while badge,
     * logo_font and text_body are filled in.
     */
    @Override
    public final void openActivity(Context context, String text, Refreshable callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_goal_weight_share, null, false);
        // Id of the first required child view that is missing, for the error message
        int missingId = R.id.badge;
        final BadgeView badge = (BadgeView) ViewBindings.findChildViewById(view, R.id.badge);
        if (badge != null) {
            missingId = R.id.divider;
            if (ViewBindings.findChildViewById(view, R.id.divider) != null) {
                missingId = R.id.logo_font;
                final ImageView plusTag = (ImageView) ViewBindings.findChildViewById(view, R.id.logo_font);
                if (plusTag != null) {
                    missingId = R.id.picture;
                    if (ViewBindings.findChildViewById(view, R.id.picture) != null) {
                        missingId = R.id.plus_tag;
                        if (ViewBindings.findChildViewById(view, R.id.plus_tag) != null) {
                            missingId = R.id.text_body;
                            final TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.text_body);
                            if (name != null) {
                                missingId = R.id.text_title;
                                if (ViewBindings.findChildViewById(view, R.id.text_title) != null) {
                                    final RelativeLayout layoutContent = (RelativeLayout) view;
                                    // Mint is used both for the badge stroke and as the tint of
                                    // the logo image.
                                    int i = context.getColor(R.color.mint);
                                    badge.setIcon(R.drawable.pic_goal_scale);
                                    badge.setBackgroundColors(context.getColor(R.color.foreground_element), context.getColor(R.color.foreground_element));
                                    badge.setStroke(context.getColor(R.color.mint));
                                    name.setText(text);
                                    plusTag.setImageDrawable(DrawableUtils.getTintedDrawable(R.drawable.logo_font, i, context));
                                    Resources resources = context.getResources();
                                    // An exact width from share_weight_goal_width and a height
                                    // spec of 0, which is MeasureSpec.UNSPECIFIED, so the height
                                    // follows the content.
                                    layoutContent.measure(View.MeasureSpec.makeMeasureSpec(resources.getDimensionPixelSize(R.dimen.share_weight_goal_width), View.MeasureSpec.EXACTLY), 0);
                                    // Without this layout call the detached view keeps a width and
                                    // height of 0, and createBitmap would fail on them.
                                    layoutContent.layout(0, 0, layoutContent.getMeasuredWidth(), layoutContent.getMeasuredHeight());
                                    // "weight_goal_accomplished" is only the analytics_name of the
                                    // share_invoked event.
                                    shareView(layoutContent, "weight_goal_accomplished", callback);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views is missing; the message carries its full
        // resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shares a goal card. info.count fills the successful-weeks text, successfulWeeks the number
     * on the week badge, info.required the top streak number and info.remaining, followed by %,
     * the success rate. Missing views are handled as in openActivity.
     */
    @Override
    public final void openDialog(Context context, GoalResult info, int successfulWeeks, Refreshable callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_goal_share, null, false);
        // Id of the first required child view that is missing, for the error message
        int missingId = R.id.badge_goal;
        final BadgeView badgeView = (BadgeView) ViewBindings.findChildViewById(view, R.id.badge_goal);
        if (badgeView != null) {
            missingId = R.id.badge_success_week;
            final GoalSuccessWeekBadgeView goalSuccessWeekBadgeView = (GoalSuccessWeekBadgeView) ViewBindings.findChildViewById(view, R.id.badge_success_week);
            if (goalSuccessWeekBadgeView != null) {
                missingId = R.id.image_flame;
                final ImageView fire = (ImageView) ViewBindings.findChildViewById(view, R.id.image_flame);
                if (fire != null) {
                    missingId = R.id.laurel_left;
                    final ImageView laurelLeft = (ImageView) ViewBindings.findChildViewById(view, R.id.laurel_left);
                    if (laurelLeft != null) {
                        missingId = R.id.laurel_right;
                        final ImageView laurelRight = (ImageView) ViewBindings.findChildViewById(view, R.id.laurel_right);
                        if (laurelRight != null) {
                            missingId = R.id.layout_content;
                            if (ViewBindings.findChildViewById(view, R.id.layout_content) != null) {
                                missingId = R.id.logo_font;
                                final ImageView plusTag = (ImageView) ViewBindings.findChildViewById(view, R.id.logo_font);
                                if (plusTag != null) {
                                    missingId = R.id.name;
                                    if (ViewBindings.findChildViewById(view, R.id.name) != null) {
                                        missingId = R.id.plus_tag;
                                        if (ViewBindings.findChildViewById(view, R.id.plus_tag) != null) {
                                            missingId = R.id.text_name;
                                            final TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.text_name);
                                            if (name != null) {
                                                missingId = R.id.text_success_rate_number;
                                                final TextView successRateText = (TextView) ViewBindings.findChildViewById(view, R.id.text_success_rate_number);
                                                if (successRateText != null) {
                                                    missingId = R.id.text_successful_weeks;
                                                    final TextView memberSinceText = (TextView) ViewBindings.findChildViewById(view, R.id.text_successful_weeks);
                                                    if (memberSinceText != null) {
                                                        missingId = R.id.text_top_streak_number;
                                                        final TextView successStreakText = (TextView) ViewBindings.findChildViewById(view, R.id.text_top_streak_number);
                                                        if (successStreakText != null) {
                                                            final LinearLayout layoutContent = (LinearLayout) view;

                                                            // Text, resources and tints below come from the
                                                            // inflated view's context, while the width dimension
                                                            // further down is read through the method's context.
                                                            Context copyContext = layoutContent.getContext();

                                                            Resources res = copyContext.getResources();
                                                            int weeks = info.count;

                                                            GoalBadge copy = info.summary;

                                                            // weeks is passed twice: once to pick the plural
                                                            // form and once as the format argument, e.g. 1 picks
                                                            // the singular form and 5 the plural.
                                                            memberSinceText.setText(res.getQuantityString(R.plurals.number_successful_weeks, weeks, weeks));

                                                            laurelLeft.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.pic_goal_laurel_left, R.color.gold_bottom, copyContext));
                                                            laurelRight.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.pic_goal_laurel_right, R.color.gold_bottom, copyContext));

                                                            // The goal's icon id is mapped to a drawable
                                                            // resource, which is then tinted white for the
                                                            // badge.
                                                            int stateImage = IconCatalog.getIconResource(copy.getGoal().getIconId());

                                                            badgeView.setIcon(DrawableUtils.getTintedDrawableByResId(stateImage, R.color.white, copyContext));
                                                            badgeView.setBackgroundColors(copy.getBadgeTopColorInt(copyContext), copy.getBadgeBottomColorInt(copyContext));
                                                            goalSuccessWeekBadgeView.setNumber(successfulWeeks);

                                                            successStreakText.setText(String.valueOf(info.required));

                                                            successRateText.setText(info.remaining + "%");

                                                            // Unlike the weight card, which uses mint, the logo
                                                            // here takes the current theme color.
                                                            plusTag.setImageDrawable(DrawableUtils.getTintedDrawable(R.drawable.logo_font, copyContext.getColor(ThemeColors.current().colorRes), copyContext));

                                                            fire.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.ic_16_flame, R.color.streak_flame_blue, copyContext));
                                                            // Weight goal data is titled by its objective's
                                                            // title resource; any other goal shows its own name.
                                                            if (copy instanceof WeightGoalData) {
                                                                name.setText(copyContext.getString(copy.getGoal().getObjective().titleRes));
                                                            } else {
                                                                name.setText(copy.getGoal().getName(copyContext));
                                                            }
                                                            int imageDimension = DrawableUtils.getDimensionPixels(R.dimen.share_goal_width, context);
                                                            // As in openActivity, an exact width and an
                                                            // unspecified height, followed by layout so the view
                                                            // has a size to draw at.
                                                            layoutContent.measure(View.MeasureSpec.makeMeasureSpec(imageDimension, View.MeasureSpec.EXACTLY), 0);
                                                            layoutContent.layout(0, 0, layoutContent.getMeasuredWidth(), layoutContent.getMeasuredHeight());

                                                            shareView(layoutContent, "goal", callback);
                                                            return;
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Needs a view that is already measured and laid out. The bitmap is drawn on the calling
     * thread, and execute must be called on the main thread, as AsyncTask requires.
     */
    public final void shareView(ViewGroup viewGroup, String shareAnalyticsName, Refreshable callback) {
        Bundle bundle = new Bundle();
        bundle.putString("analytics_name", shareAnalyticsName);
        ErrorReporter.logEvent(bundle, "share_invoked");

        Context context = viewGroup.getContext();
        Bitmap b = createBitmap(viewGroup);

        ResultCallback<Uri, Exception> resultCallback = new ShareImageCallback(this, context, callback);
        ShareImageTask task = new ShareImageTask(context, resultCallback);
        task.execute(b);
    }

    /**
     * Uses the size from the last layout pass; Bitmap.createBitmap rejects a width or height of 0,
     * so a view that was never laid out fails here.
     */
    private static Bitmap createBitmap(ViewGroup viewGroup) {
        int width = viewGroup.getWidth();
        int height = viewGroup.getHeight();
        ErrorReporter.log("creating bitmap of size " + width + " x " + height + " pixels");
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(b);
        viewGroup.draw(cv);
        return b;
    }
}
