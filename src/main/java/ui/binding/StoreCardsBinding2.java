/*
 * Holds two StoreBigCardView cards under a HorizontalScrollView root. cardFirst and cardSecond
 * share a type, so the constructor's argument order alone decides which card is which.
 */
package ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.StoreBigCardView;

public final class StoreCardsBinding2 implements ViewBinding {
    public final HorizontalScrollView root;
    public final StoreBigCardView cardFirst;
    public final StoreBigCardView cardSecond;

    public StoreCardsBinding2(
        HorizontalScrollView root,
        StoreBigCardView cardFirst,
        StoreBigCardView cardSecond
    ) {
        this.root = root;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
