/*
 * Forwards a tap on a negative tag view to the owning card's tagClickHandler, passing the tag
 * captured when the listener was built.
 */
package statscards;

import android.view.View;

import net.dordaren.data.entities.Tag;

public final class NegativeTagClickListener implements View.OnClickListener {
    public final MostInfluentialTagsContent owner;
    public final Tag tag;

    public NegativeTagClickListener(MostInfluentialTagsContent mostInfluentialTagsContent, Tag tag) {
        this.owner = mostInfluentialTagsContent;
        this.tag = tag;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The owner's handler is read at click time and must not be null.
        this.owner.tagClickHandler.onResult(this.tag);
    }
}
