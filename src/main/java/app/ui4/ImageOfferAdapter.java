package app.ui4;

import android.view.View;

import java.util.Objects;

import graphics.DrawableLoader;
import ui.binding.PictureBinding;

/**
 * The picture at the top of the purchase and trial screens: an image with its two masks tinted in
 * the offer's colour. An EMPTY model hides it.
 */
public final class ImageOfferAdapter extends BasePresenter<PictureBinding, ImageOfferAdapter.ImageModel> {

    /** The picture's drawable and the colour of its masks. */
    public static final class ImageModel {
        public static final ImageModel EMPTY = new ImageModel(0, 0);

        public final int imageResId;
        public final int color;

        public ImageModel(int imageResId, int color) {
            this.imageResId = imageResId;
            this.color = color;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ImageModel)) {
                return false;
            }
            ImageModel that = (ImageModel) obj;
            return imageResId == that.imageResId && color == that.color;
        }

        @Override
        public int hashCode() {
            return Objects.hash(imageResId, color);
        }
    }

    /** Shows the image and tints both masks; setData runs first, so data matches what is shown. */
    public final void bindView(ImageModel model) {
        setData(model);
        if (ImageModel.EMPTY.equals(model)) {
            hide();
            return;
        }
        show();
        binding.imageButton.setVisibility(View.VISIBLE);
        binding.imageButton.setImageDrawable(DrawableLoader.getDrawable(model.imageResId, getContext()));
        binding.maskPrimary.setVisibility(View.VISIBLE);
        binding.maskPrimary.setColorFilter(model.color);
        binding.maskSec.setVisibility(View.VISIBLE);
        binding.maskSec.setColorFilter(model.color);
    }
}
