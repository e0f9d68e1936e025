/*
 * Declares a presenter for a photo entry with placeholders, holding a photoController reference.
 * Its model holds a photo state, an optional rating and a caption, and two models with the same
 * three values are equal.
 */
package app.ui4;

import java.util.Objects;

import app.photo.PhotoState;
import bindings.PhotoWithPlaceholdersBinding;

public final class PhotoEntryItem
        extends BasePresenter<PhotoWithPlaceholdersBinding, PhotoEntryItem.PhotoEntryModel> {

    public ParentRefHolder photoController;

    public static final class PhotoEntryModel {
        public final PhotoState photo;
        /**
         * A boxed Float, so a missing rating can be null. equals treats two null ratings as equal.
         */
        public final Float rating;
        public final String caption;

        public PhotoEntryModel(PhotoState photo, Float rating, String caption) {
            this.photo = photo;
            this.caption = caption;
            this.rating = rating;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Uses instanceof rather than a class check. The class is final, so no subclass can
            // match either way.
            if (!(o instanceof PhotoEntryModel)) return false;
            PhotoEntryModel other = (PhotoEntryModel) o;
            return Objects.equals(photo, other.photo)
                    && Objects.equals(caption, other.caption)
                    && Objects.equals(rating, other.rating);
        }

        @Override
        public int hashCode() {
            // Hashes the same three fields that equals compares, so equal models hash alike.
            return Objects.hash(photo, caption, rating);
        }
    }
}
