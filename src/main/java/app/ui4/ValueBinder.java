package app.ui4;

import ui.binding.ItemImageTextBinding;

/**
 * Presenter for an item with an icon, a title and a value.
 * Data model for this presenter is {@link ValueModel}.
 */
public final class ValueBinder extends BasePresenter<ItemImageTextBinding, ValueBinder.ValueModel> {

    /**
     * EMPTY keeps iconRes 0 and null strings. Without an equals override, only the EMPTY instance
     * itself is equal to EMPTY.
     */
    public static final class ValueModel {
        public static final ValueModel EMPTY = new ValueModel();

        public int iconRes;
        public String title;
        public String value;

        public ValueModel() {}

        public ValueModel(int iconRes, String title, String value) {
            this.iconRes = iconRes;
            this.title = title;
            this.value = value;
        }
    }
}
