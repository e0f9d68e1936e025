package anim;

import android.view.View;

import app.util2.ViewUtils;

/**
 * Bounces one view once (kind 2: a tag chip the form's tag group tip points at).
 */
public final class BounceRunnable implements Runnable {
    public final int kind;
    public final View view;

    public BounceRunnable(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        ViewUtils.pulseScale(view, 1.15F);
    }
}
