package com.google.android.gms.internal.measurement;

import app.store.MoodItemType;
import net.dordaren.R;

/**
 * Constant part of MoodItemType.I_ATE_AT (created with kind 3): its description.
 */
public final class IAteAtDescription implements MoodItemType.TitleResProvider {
    public final int kind;

    public IAteAtDescription(int kind) {
        this.kind = kind;
    }

    @Override
    public int getTitleResId() {
        return R.string.store_item_i_ate_at_description;
    }
}
