package utils;

import android.content.Context;
import android.view.View;

import app.util2.LinkOpener;

/**
 * Click listener that acts on its target by kind. Kind 21: the manage-subscription link of the
 * plus status screen, which opens the store's subscriptions page.
 */
public final class TextClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TextClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 21:
                LinkOpener.openLink(14, (Context) target);
                return;
        }
    }
}
