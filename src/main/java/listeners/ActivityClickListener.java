package listeners;

import android.content.Context;
import android.view.View;

import app.util2.ScreenNavigator;

/**
 * Click listener that acts on its target by kind. Kind 24: the get-Plus button of the plus status
 * screen, which opens the purchase screen.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 24:
                ScreenNavigator.openPurchaseDefault((Context) target, "plus_status");
                return;
        }
    }
}
