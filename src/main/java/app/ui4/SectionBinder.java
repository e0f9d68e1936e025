package app.ui4;

import app.photo2.PhotoFileCopier;
import app.sync.DatedSyncRequest;
import ui.binding.PhotoItemBinding;
import ui.binding.StoreSmallCardBinding;

/**
 * Presenter for a photo item.
 * <p>
 * Data model for this presenter is {@link SectionModel}.
 */
public final class SectionBinder extends BasePresenter<PhotoItemBinding, SectionBinder.SectionModel> {

    public PhotoFileCopier photoHelper;
    public StoreSmallCardBinding dbHelper;

    /**
     * Holds the photo request shown by this item; the field is public and may be reassigned.
     */
    public static final class SectionModel implements EmptyMarker {
        public DatedSyncRequest photo;
    }
}
