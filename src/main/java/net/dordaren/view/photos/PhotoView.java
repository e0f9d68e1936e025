/*
 * Renders one PhotoState in one of three ways, chosen by photo.state in updateView: as a
 * Glide-loaded image, as the layoutFirst panel, or as the layoutSecond panel from showErrorState.
 * Shared fields drive the appearance: size (0, 1 or 2) picks corner radii, ripple drawables,
 * paddings and margins, while hasCorners, hasRemoveButton and backgroundColor come from XML
 * attributes or setters. Most setters call updateView so changes render at once. onMeasure forces
 * a square or a fixed aspect ratio when asked. In specialOverrideMode the load waits until the
 * image view has a measured size, and onSizeChanged retriggers updateView when that size first
 * appears.
 */
package net.dordaren.view.photos;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.gson.internal.ErrorLogger;

import com.bumptech.glide.load.MultiTransformation;

import app.ui.binding.UtilsHelper;

import app.photo.PhotoState;
import app.photo.PhotoViewClickListener;
import app.photo.PhotoViewLoadListener;

import java.io.File;

import ui.binding.PhotoDetailBinding;

import net.dordaren.R;
import net.dordaren.view.custom_views.CircleButton;

import app.util2.ThemeColors;
import app.util2.DrawableUtils;
import app.util2.ViewUtils;

import graphics.DrawableLoader;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.analytics.ErrorReporter;

import ui.attrs.AttributeIds;

public class PhotoView extends RelativeLayout {
    /**
     * Shared by every Glide request this view starts; it is built with a reference to this view.
     */
    public final PhotoViewLoadListener glideListener;
    public final PhotoDetailBinding binding;

    /**
     * Size 0 is the smallest variant and is also the value that hides textView3 in state 1 and
     * both texts in showErrorState.
     */
    public static final int DEFAULT_SIZE = 0;

    public int size = DEFAULT_SIZE;

    public boolean square = false;
    /**
     * Width divided by height, used by onMeasure only when the square branch is not taken; null
     * turns it off.
     */
    public Float aspectRatio;
    public PhotoState photo;
    public boolean hasCorners = false;
    /**
     * When false, showErrorState hides the whole view instead of showing the layoutSecond panel.
     */
    public boolean errorLayoutEnabled = false;
    public PhotoClickListener photoClickListener;
    public boolean hasRemoveButton = false;

    /**
     * When true, the photo is loaded at the image view's measured pixel size, and nothing is
     * rendered until that size is non-zero.
     */
    public boolean specialOverrideMode = false;
    public int backgroundColor;

    public PhotoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_photo, this);

        // Each child view is required; the first one missing is reported by its id.
        int missingId = R.id.button_cross;
        CircleButton circleButton = (CircleButton) UtilsHelper.findViewByIdRecursive(this, R.id.button_cross);
        if (circleButton != null) {
            missingId = R.id.clickable;
            View clickable = UtilsHelper.findViewByIdRecursive(this, R.id.clickable);
            if (clickable != null) {
                missingId = R.id.highlight;
                View highlight = UtilsHelper.findViewByIdRecursive(this, R.id.highlight);
                if (highlight != null) {
                    missingId = R.id.layout_downloading;
                    LinearLayout layoutDownloading = (LinearLayout) UtilsHelper.findViewByIdRecursive(this, R.id.layout_downloading);
                    if (layoutDownloading != null) {
                        missingId = R.id.layout_error;
                        LinearLayout layoutError = (LinearLayout) UtilsHelper.findViewByIdRecursive(this, R.id.layout_error);
                        if (layoutError != null) {
                            missingId = R.id.photo;
                            ImageView imageViewPhoto = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.photo);
                            if (imageViewPhoto != null) {
                                missingId = R.id.text_error_description;
                                TextView textErrorDescription = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.text_error_description);
                                if (textErrorDescription != null) {
                                    missingId = R.id.text_error_learn_more;
                                    TextView textErrorLearnMore = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.text_error_learn_more);
                                    if (textErrorLearnMore != null) {
                                        missingId = R.id.text_waiting_for_downloading;
                                        TextView textWaitingForDownloading = (TextView) UtilsHelper.findViewByIdRecursive(this,
                                                R.id.text_waiting_for_downloading);
                                        if (textWaitingForDownloading != null) {
                                            // Reached only when every lookup succeeded; the return
                                            // below skips the throw at the end.
                                            binding = new PhotoDetailBinding(this, circleButton, clickable, highlight,
                                                    layoutDownloading, layoutError, imageViewPhoto, textErrorDescription,
                                                    textErrorLearnMore, textWaitingForDownloading);

                                            backgroundColor = context.getColor(R.color.background_element);

                                            backgroundColor = context.getColor(R.color.background_element);

                                            glideListener = new PhotoViewLoadListener(this);

                                            // Attributes are read by index from
                                            // AttributeIds.attrIds8: 4 size, 3 square, 1 corners,
                                            // 2 remove button, 0 background color. Each missing
                                            // attribute keeps the field's current value, and size
                                            // falls back to DEFAULT_SIZE.
                                            if (attrs != null) {
                                                TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, AttributeIds.attrIds8, 0, 0);
                                                try {
                                                    size = attributes.getInt(4, DEFAULT_SIZE);
                                                    square = attributes.getBoolean(3, square);
                                                    hasCorners = attributes.getBoolean(1, hasCorners);
                                                    hasRemoveButton = attributes.getBoolean(2, hasRemoveButton);
                                                    backgroundColor = attributes.getColor(0, backgroundColor);
                                                } finally {
                                                    // Recycled in finally so the TypedArray is released
                                                    // even if a getter throws.
                                                    attributes.recycle();
                                                }
                                            }

                                            specialOverrideMode = false;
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
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void updateView() {
        // Without a photo nothing is rendered, so setters called before setPhoto only store their
        // values.
        if (null == photo) {
            return;
        }

        int photoImageViewWidth = binding.imageViewPhoto.getMeasuredWidth();
        int photoImageViewHeight = binding.imageViewPhoto.getMeasuredHeight();
        // In override mode, rendering is postponed while the image view is unmeasured.
        // onSizeChanged calls this method again once the view first gets a non-zero size.
        if (specialOverrideMode && (photoImageViewWidth == 0 || photoImageViewHeight == 0)) {
            return;
        }

        // The rounded background is rebuilt on each update so that changes to size, corners or
        // color apply.
        binding.root.setBackground(createRoundedBackground(getContext(), size, hasCorners, backgroundColor));
        binding.root.setVisibility(VISIBLE);
        binding.viewDividerBottom.setVisibility(GONE);

        // State 0 loads the file. Passing 0, 0 outside override mode means loadPhoto skips
        // override and Glide sizes the request from the target view.
        if (0 == photo.state) {
            if (specialOverrideMode) {
                loadPhoto(photoImageViewWidth, photoImageViewHeight);
            } else {
                loadPhoto(0, 0);
            }
        } else if (1 == photo.state) {
            // State 1 hides the image and shows layoutFirst, whose click goes to onErrorClick; the
            // remove button is always hidden in this state.
            binding.root.setVisibility(VISIBLE);
            binding.imageViewPhoto.setVisibility(GONE);
            binding.viewDividerTop.setVisibility(GONE);

            binding.layoutSecond.setVisibility(GONE);
            binding.layoutFirst.setVisibility(VISIBLE);

            binding.textView3.setVisibility(DEFAULT_SIZE == size ? GONE : VISIBLE);

            binding.layoutFirst.setOnClickListener(v -> {
                if (photoClickListener != null) {
                    photoClickListener.onErrorClick();
                }
            });

            binding.circleButton.setVisibility(GONE);

            binding.layoutFirst.setBackground(DrawableLoader.getDrawable(getRippleDrawableRes(size, hasCorners), getContext()));

            // Sizes 0 and 1 get side padding only, while larger sizes also get twice the margin
            // above and below. For example, an 8 px small_margin gives padding 8, 16, 8, 16.
            int margin = DrawableUtils.getDimensionPixels(R.dimen.small_margin, getContext());
            if (0 == size || 1 == size) {
                binding.layoutFirst.setPadding(margin, 0, margin, 0);
            } else {
                binding.layoutFirst.setPadding(margin, margin * 2, margin, margin * 2);
            }
        } else if (2 == photo.state) {
            new RuntimeException("Unrecoverable error photo should not be visible to user at all. Suspicious!");
            showErrorState();
        } else {
            new RuntimeException("Non-existing photo state detected. Should not happen!");
            showErrorState();
        }
    }

    /**
     * Shows the image branch and starts a Glide load of photo.file with size-dependent rounding;
     * photoWidth and photoHeight are target pixels, or 0 for no override.
     */
    public void loadPhoto(int photoWidth, int photoHeight) {
        // Shows the image and the viewDividerTop overlay, which carries the ripple and takes photo
        // clicks, and hides both panels.
        binding.root.setVisibility(VISIBLE);
        binding.imageViewPhoto.setVisibility(VISIBLE);
        binding.viewDividerTop.setVisibility(VISIBLE);
        binding.layoutSecond.setVisibility(GONE);
        binding.layoutFirst.setVisibility(GONE);

        binding.viewDividerTop.setOnClickListener(v -> {
            if (photoClickListener != null) {
                photoClickListener.onPhotoClick(photo);
            }
        });
        binding.viewDividerTop.setBackground(DrawableLoader.getDrawable(getRippleDrawableRes(size, hasCorners), getContext()));

        // The remove button is shown only when hasRemoveButton is set, with its margins scaled by
        // size.
        if (hasRemoveButton) {
            binding.circleButton.setVisibility(VISIBLE);
            binding.circleButton.setOnClickListener(v -> {
                if (photoClickListener != null) {
                    photoClickListener.onRemoveClick();
                }
            });
            applyMarginForSize(binding.circleButton, size);
        } else {
            binding.circleButton.setVisibility(GONE);
        }

        try {
            if (photo != null) {
                try {
                    // Placeholder and error drawables are the same rounded background, so a failed
                    // load looks the same as a pending one. Override is applied only when both
                    // sizes are non-zero.
                    RequestManager requestManager = Glide.with(binding.imageViewPhoto);
                    File file = photo.file;
                    RequestBuilder<Drawable> builder = requestManager.as(Drawable.class)
                            .load(file)
                            .placeholder(createRoundedBackground(getContext(), size, hasCorners, backgroundColor))
                            .error(createRoundedBackground(getContext(), size, hasCorners, backgroundColor))
                            .transform(createCornerTransformation(getContext(), size, hasCorners))
                            .listener(glideListener);
                    (photoWidth != 0 && photoHeight != 0 ? builder.override(photoWidth, photoHeight) : builder)
                            .into(binding.imageViewPhoto);
                } catch (IllegalArgumentException e) {
                    // An IllegalArgumentException is only logged by its message, while any other
                    // failure is reported in full. The outer catch reports anything thrown outside
                    // the Glide call.
                    ErrorReporter.log(e.getMessage());
                } catch (Throwable e) {
                    ErrorReporter.report(e);
                }
            } else {
                // Should never happen
                ErrorReporter.report(new RuntimeException("Photo object is null. Should not happen!"));
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    public void showErrorState() {
        // Showing the error panel is opt-in through setErrorLayoutPossible; without it the view
        // collapses to GONE.
        if (errorLayoutEnabled) {
            binding.root.setVisibility(VISIBLE);
            binding.imageViewPhoto.setVisibility(GONE);
            binding.viewDividerTop.setVisibility(GONE);
            binding.layoutSecond.setVisibility(VISIBLE);
            binding.layoutFirst.setVisibility(GONE);
            binding.layoutSecond.setBackground(DrawableLoader.getDrawable(getRippleDrawableRes(size, hasCorners), getContext()));

            // textView2 takes the color of the current theme, read again on each call.
            binding.textView2.setTextColor(getContext().getColor(ThemeColors.current().colorRes));
            // A new PhotoViewClickListener for this view handles clicks on both textView2 and the
            // panel.
            binding.textView2.setOnClickListener(new PhotoViewClickListener(this));
            binding.layoutSecond.setOnClickListener(new PhotoViewClickListener(this));

            // Size 0 hides both texts, size 1 shows only textView2, and size 2 shows both; other
            // sizes leave the texts' visibility as it was.
            if (0 == size) {
                binding.textView2.setVisibility(GONE);
                binding.textView1.setVisibility(GONE);
            } else if (1 == size) {
                binding.textView2.setVisibility(VISIBLE);
                binding.textView1.setVisibility(GONE);
            } else if (2 == size) {
                binding.textView2.setVisibility(VISIBLE);
                binding.textView1.setVisibility(VISIBLE);
            }

            if (hasRemoveButton) {
                binding.circleButton.setVisibility(VISIBLE);
                binding.circleButton.setOnClickListener(v -> {
                    if (photoClickListener != null) {
                        photoClickListener.onRemoveClick();
                    }
                });
                applyMarginForSize(binding.circleButton, size);
            } else {
                binding.circleButton.setVisibility(GONE);
            }

            binding.layoutFirst.setBackground(DrawableLoader.getDrawable(getRippleDrawableRes(size, hasCorners), getContext()));
        } else {
            binding.root.setVisibility(GONE);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square sizing applies to every size except 2, and to size 2 only while the photo is in
        // state 0. Square takes precedence over aspectRatio.
        if (square && (2 != size || (null != photo && 0 == photo.state))) {
            int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);

            int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);

            // resolveSize still respects an AT_MOST bound: an exact width of 300 with height
            // AT_MOST 200 yields 300 by 200, not a square.
            if (MeasureSpec.EXACTLY != heightMode) {
                // Height is ignored, so we just set square value and set original width.
                measuredHeight = View.resolveSize(measuredWidth, heightMeasureSpec);
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
            } else if (MeasureSpec.EXACTLY != widthMode) {
                // Width is ignored, so we just set square value and set original height.
                measuredWidth = View.resolveSize(measuredHeight, widthMeasureSpec);
                super.onMeasure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
            } else {
                // Both sides are forced so we have no chance to make it square.
                // In this case we just call super method with precise values.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else if (null != aspectRatio) {
            int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);

            int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);

            if (MeasureSpec.EXACTLY != heightMode) {
                // Height is width divided by the ratio: ratio 1.5 with an exact width of 300 and
                // an unspecified height gives 300 times 0.6667, cast to 200.
                measuredHeight = View.resolveSize((int) (measuredWidth * (1 / aspectRatio)), heightMeasureSpec);
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
            } else if (MeasureSpec.EXACTLY != widthMode) {
                // Width is height times the ratio: an exact height of 200 with ratio 1.5 gives
                // 300, clamped by any AT_MOST width bound.
                measuredWidth = View.resolveSize((int) (measuredHeight * aspectRatio), widthMeasureSpec);
                super.onMeasure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
            } else {
                // Both sides are fixed, so the ratio cannot be applied.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first change from 0 by 0 to a non-zero size triggers updateView, finishing the
        // load postponed there; later resizes do not reload.
        if (specialOverrideMode && 0 == oldw && 0 == oldh && 0 != w && 0 != h) {
            updateView();
        }
    }

    /**
     * Always center-crops. With corners, sizes 0 and 1 use the small and normal radius, and any
     * other size uses the large one.
     */
    public static MultiTransformation<Bitmap> createCornerTransformation(Context context, int size, boolean hasCorners) {
        if (hasCorners) {
            if (0 == size) {
                return new MultiTransformation<>(new CenterCrop(),
                        new RoundedCorners(DrawableUtils.getDimensionPixels(R.dimen.corner_radius_small, context)));
            } else if (1 == size) {
                return new MultiTransformation<>(new CenterCrop(),
                        new RoundedCorners(DrawableUtils.getDimensionPixels(R.dimen.corner_radius_normal, context)));
            } else {
                return new MultiTransformation<>(new CenterCrop(),
                        new RoundedCorners(DrawableUtils.getDimensionPixels(R.dimen.corner_radius_large, context)));
            }
        } else {
            return new MultiTransformation<>(new CenterCrop());
        }
    }

    /**
     * Builds the plain rectangle used as root background, Glide placeholder and error drawable.
     * Its corner radius follows the same size mapping as createCornerTransformation.
     */
    public static GradientDrawable createRoundedBackground(@NonNull Context context, int size, boolean hasCorners, int backgroundColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(backgroundColor);

        if (hasCorners) {
            if (0 == size) {
                shape.setCornerRadius(DrawableUtils.getDimensionPixels(R.dimen.corner_radius_small, context));
            } else if (1 == size) {
                shape.setCornerRadius(DrawableUtils.getDimensionPixels(R.dimen.corner_radius_normal, context));
            } else {
                shape.setCornerRadius(DrawableUtils.getDimensionPixels(R.dimen.corner_radius_large, context));
            }
        }

        return shape;
    }

    /**
     * Uses the same size mapping as the corner helpers, so the ripple shape matches the rounded
     * image.
     */
    public static int getRippleDrawableRes(int size, boolean hasCorners) {
        if (hasCorners) {
            if (0 == size) {
                return R.drawable.ripple_rectangle_with_corners_small;
            } else if (1 == size) {
                return R.drawable.ripple_rectangle_with_corners_normal;
            } else {
                return R.drawable.ripple_rectangle_with_corners_large;
            }
        } else {
            return R.drawable.ripple_rectangle;
        }
    }

    /**
     * Size 0 gets no margin, 1 gets 2 dp and 2 gets 4 dp on all four sides; other sizes are logged
     * and get 0. The view's layout params must be MarginLayoutParams or the cast throws.
     */
    public static void applyMarginForSize(View view, int size) {
        int marginSize = 0;
        if (!(0 == size)) {
            if (1 == size) {
                marginSize = ViewUtils.dpToPx(2, view.getContext());
            } else if (2 == size) {
                marginSize = ViewUtils.dpToPx(4, view.getContext());
            } else {
                ErrorLogger.log("Unknown size detected. Should not happen!");
            }
        }

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.rightMargin = marginSize;
        layoutParams.leftMargin = marginSize;
        layoutParams.bottomMargin = marginSize;
        layoutParams.topMargin = marginSize;
        // Setting the params back requests a new layout with the changed margins.
        view.setLayoutParams(layoutParams);
    }

    /**
     * Each of these setters stores its value and re-renders through updateView, which does nothing
     * until a photo is set.
     */
    public void setAspectRatioToRespect(Float aspectRatio) {
        this.aspectRatio = aspectRatio;
        updateView();
    }

    public void setSquare(boolean square) {
        this.square = square;
        updateView();
    }

    public void setPhoto(PhotoState photoState) {
        this.photo = photoState;
        updateView();
    }

    public void setBackgroundColorCustom(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        updateView();
    }

    public void setSize(int size) {
        this.size = size;
        updateView();
    }

    public void setHasCorners(boolean hasCorners) {
        this.hasCorners = hasCorners;
        updateView();
    }

    public void setHasRemoveButton(boolean hasRemoveButton) {
        this.hasRemoveButton = hasRemoveButton;
        updateView();
    }

    public void setPhotoLoadedListener(PhotoLoadedListener photoLoadedListener) {
    }

    /**
     * Stored without re-rendering. The click lambdas read this field at click time, so a listener
     * set later still receives clicks.
     */
    public void setPhotoClickListener(PhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    public void setErrorLayoutPossible(boolean errorLayoutEnabled) {
        this.errorLayoutEnabled = errorLayoutEnabled;
        updateView();
    }

    public void setSpecialOverrideModeEnabled(boolean enabled) {
        this.specialOverrideMode = enabled;
        updateView();
    }

    /**
     * onPhotoClick comes from the viewDividerTop overlay in loadPhoto, onRemoveClick from the
     * remove button, and onErrorClick from layoutFirst in state 1.
     */
    public interface PhotoClickListener {
        void onPhotoClick(@NonNull PhotoState photo);

        void onRemoveClick();

        void onErrorClick();
    }

    public interface PhotoLoadedListener {
    }
}
