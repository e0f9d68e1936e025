package com.google.android.gms.internal.play_billing;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.StoreHalfCardView;

/**
 * Binding of the store row that shows two half cards side by side: the left card (H) and the
 * right card (I).
 */
public final class l_2 implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final StoreHalfCardView H;

    @NonNull
    public final StoreHalfCardView I;

    public l_2(@NonNull LinearLayout root, @NonNull StoreHalfCardView leftCard, @NonNull StoreHalfCardView rightCard) {
        this.root = root;
        this.H = leftCard;
        this.I = rightCard;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
