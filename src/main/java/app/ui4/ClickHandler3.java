/*
 * Dispatches a click to one of two actions chosen by kind. Kind 0 opens the section model's photo
 * request in the PhotoSection held as the root view of the handler's binder binding. Any other
 * kind makes a Named object the selection of a SelectorView. Each click casts target and extra, so
 * they must match the kind given to the constructor.
 */
package app.ui4;

import android.view.View;

import anonymization.Named;
import app.ui4.SectionBinder.SectionModel;
import app.sync.DatedSyncRequest;
import net.dordaren.view.custom_views.SelectorView;
import ui.binding.StoreSmallCardBinding;

public final class ClickHandler3 implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object extra;

    public ClickHandler3(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // target: PhotoResultHandler, extra: SectionModel
                PhotoResultHandler handler = (PhotoResultHandler) target;
                SectionModel model = (SectionModel) extra;
                StoreSmallCardBinding binding = handler.binder.dbHelper;
                DatedSyncRequest request = model.photo;
                // The holder keeps the entry's PhotoSection.
                PhotoSection.openPhoto((PhotoSection) binding.rootView, request);
                break;
            default:
                // target: SelectorView, extra: Named selectedObject
                SelectorView selectorView = (SelectorView) target;
                Named selected = (Named) extra;
                Named current = selectorView.selectedObject;
                // Clicking the object that is already selected does nothing, so the background
                // refresh and the listener run only on a real change. equals is called on the new
                // object, so extra must not be null.
                if (!selected.equals(current)) {
                    selectorView.selectedObject = selected;
                    selectorView.updateItemBackgrounds();
                    SelectorView.OnObjectSelectedListener listener = selectorView.selectionListener;
                    if (listener != null) {
                        listener.onObjectSelected(selected);
                    }
                }
                break;
        }
    }
}
