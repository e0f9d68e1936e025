package net.dordaren.view.custom_views;

import android.app.Activity;

/**
 * Back-arrow handler for a screen's header. Several screens share it: kind tells which screen
 * built it (2 for the PIN-protected settings and backup screens, 3 for the goals list), and every
 * kind leaves the screen the way the system back button does.
 */
public final class BackClickListener implements HeaderView.BackClickListener {
    public final int kind;
    public final Object target;

    public BackClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBackClick() {
        ((Activity) target).onBackPressed();
    }
}
