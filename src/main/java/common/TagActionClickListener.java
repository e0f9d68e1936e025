package common;

import android.view.View;

import net.dordaren.view.activities.purchases.PurchaseOfferActivity;

/**
 * Click on a screen's close button. Kind 3 is the offer screen, which closes as the back key
 * does (to the main screen when it is the task's only screen).
 */
public final class TagActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TagActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((PurchaseOfferActivity) target).onBackPressed();
    }
}
