package com.google.android.gms.internal.play_billing;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.StoreHalfCardView;

/**
 * Binding of the store row that shows two half cards side by side: the left card and the
 * right card.
 */
public final class StoreHalfCardsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final StoreHalfCardView leftCard;

    @NonNull
    public final StoreHalfCardView rightCard;

    public StoreHalfCardsBinding(@NonNull LinearLayout root, @NonNull StoreHalfCardView leftCard, @NonNull StoreHalfCardView rightCard) {
        this.root = root;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
