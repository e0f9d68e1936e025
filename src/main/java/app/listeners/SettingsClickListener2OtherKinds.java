package app.listeners;

/*
 * Kind moved out of SettingsClickListener2: a click forwarded to a ClickableItemHolder's listener.
 * Nothing in this version of the app creates a SettingsClickListener2 of kind 4, and
 * app.viewholders.ClickableItemHolder is not in the app. Kept verbatim; this file is not built.
 */

import app.viewholders.ClickableItemHolder;

public final class SettingsClickListener2OtherKinds {
    public final int kind;
    public final Object target;

    public SettingsClickListener2OtherKinds(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick() {
        switch (kind) {
            case 4: {
                ((ClickableItemHolder)target).listener.onItemClicked();
                return;
            }
        }
    }
}
