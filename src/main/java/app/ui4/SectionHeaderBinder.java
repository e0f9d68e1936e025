package app.ui4;

import android.text.TextUtils;
import android.view.View;

import ui.binding.PictureDescriptionBinding;

/**
 * Presenter for an item with an image, a title and a description.
 * <p>
 * The title is hidden when it is empty.
 * Data model for this presenter is {@link HeaderModel}.
 */
public final class SectionHeaderBinder extends BasePresenter<PictureDescriptionBinding, SectionHeaderBinder.HeaderModel> {

    public final ImageOfferAdapter headerView = new ImageOfferAdapter();

    /**
     * Binds the image first, then shows the title only when it is non-empty. The title check reads
     * the stored data, so setData must run before it.
     */
    public void bind(final HeaderModel model) {
        setData(model);
        headerView.bindView(model.image);
        if (!TextUtils.isEmpty(data.title)) {
            binding.title.setVisibility(View.VISIBLE);
            binding.title.setText(model.title);
        } else {
            // INVISIBLE keeps the title's space in the layout, so the description does not move up
            // when there is no title.
            binding.title.setVisibility(View.INVISIBLE);
        }

        binding.description.setVisibility(View.VISIBLE);
        binding.description.setText(model.subtitle);
    }

    public static final class HeaderModel {
        public final ImageOfferAdapter.ImageModel image;
        public final String title;
        public final String subtitle;

        public HeaderModel(ImageOfferAdapter.ImageModel image, String title, String subtitle) {
            this.image = image;
            this.title = title;
            this.subtitle = subtitle;
        }
    }
}
