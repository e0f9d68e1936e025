/*
 * Binds a store product entry to a tagged action layout: title, optional subtitle, styled price
 * text, footnote, a highlight flag and the billing SkuDetails it stands for. String constructor
 * parameters are stored in CharSequence fields. EMPTY is a no-argument instance with null and
 * false fields. The state has no equals override, so comparisons are by identity.
 */
package app.ui4;

import android.text.SpannableString;

import com.android.billingclient.api.SkuDetails;

import ui.binding.TaggedActionBinding;

public final class ProductBinder extends BasePresenter<TaggedActionBinding, ProductBinder.ProductState> {
    public PresenterHolder priceFormatter;

    public static final class ProductState {
        public static final ProductState EMPTY = new ProductState();

        public CharSequence title;
        public boolean highlighted;
        public CharSequence subtitle;
        public SpannableString priceText;
        public CharSequence footnote;
        public SkuDetails skuDetails;

        public ProductState(String title, boolean highlighted, String subtitle, SpannableString priceText,
                            String footnote, SkuDetails skuDetails) {
            this.title = title;
            this.highlighted = highlighted;
            this.subtitle = subtitle;
            this.priceText = priceText;
            this.footnote = footnote;
            this.skuDetails = skuDetails;
        }

        public ProductState() {
        }
    }
}
