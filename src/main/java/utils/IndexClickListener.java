package utils;

import android.app.Activity;
import android.view.View;

/**
 * Click listener that acts on its target by kind. Kind 18: the close button of the plus status
 * screen, which closes it.
 */
public final class IndexClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IndexClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 18:
                ((Activity) target).finish();
                return;
        }
    }
}
