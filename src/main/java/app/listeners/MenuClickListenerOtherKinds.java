package app.listeners;

import android.view.View;

import app.adapters.FormAiAdapter;
import app.adapters.HeaderClickHandler;
import app.presenters.MacrosScreen;
import app.ui4.DialogLauncher;
import app.ui4.MacronutrientsSection;

/**
 * Kinds that MenuClickListener carried for screens of another version: a form header of an AI form
 * adapter and a macros dialog of a macros screen, neither of which is in this tree. Nothing in the
 * app creates them, so this file stays out of the build.
 */
final class MenuClickListenerOtherKinds implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Builds the kind 4 listener for a form header holder.
     */
    public MenuClickListenerOtherKinds(FormAiAdapter.HeaderHolder holder, FormAiAdapter.HeaderItem item) {
        this.kind = 4;
        this.target = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 4:
                HeaderClickHandler handler = ((FormAiAdapter.HeaderHolder) target).clickHandler;
                // The header click is reported with the fixed value 5.
                Integer integer = 5;
                handler.owner.activity.onHeaderClicked(integer);
                return;
            default:
                // The card owner's host must be a MacrosScreen, or the cast throws.
                MacrosScreen screen = (MacrosScreen) ((MacronutrientsSection) target).card.owner.host;
                DialogLauncher al3 = new DialogLauncher(screen);
                screen.navigator.show(al3);
                return;
        }
    }
}
