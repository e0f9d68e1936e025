package app.ui;

import android.view.View;

import app.ui4.EntryActionsHandler;
import app.ui4.ExpandableListPresenter;
import app.ui4.HostHolder;
import app.ui4.PhotoSection;

/**
 * Click on a journal entry card (kind 2, target the card's PhotoSection): opens the entry in its
 * form through the journal's entry actions. Nothing happens before the card has data and a holder,
 * or while the list has no host.
 */
public final class EntryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public EntryClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        PhotoSection section = (PhotoSection) target;
        if (section.data == null || section.holder == null) {
            return;
        }
        HostHolder host = ((ExpandableListPresenter) section.holder.owner).headerMapper;
        if (host != null) {
            PhotoSection.PhotoModel model = section.data;
            host.host.listener.onEntryOpen(model.entry, model.source);
        }
    }
}
