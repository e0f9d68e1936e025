package base;

import android.app.Activity;

import net.dordaren.view.custom_views.HeaderView;

/**
 * Click callbacks of a screen, told apart by kind: kind 0 is the header's back button, kind 1 the
 * title row of a list. Both go back as the system back button does.
 */
public final class ClickHandler implements HeaderView.BackClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onBackClick() {
        ((Activity) target).onBackPressed();
    }
}
