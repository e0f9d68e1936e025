/*
 * Runs one of two click actions chosen by kind. Kind 0 hands a number scale to the form adapter's
 * listener; any other kind makes the tag group in the pair's first slot the current group of the
 * move-to-group screen and rebuilds its list.
 */
package app.ui3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ActivityWrapper;
import app.di2.Pair2;

import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.view.activities.MoveToAnotherGroupActivity;

public final class ScaleOrGroupClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Object payload;

    /**
     * The arguments come as holder, payload, kind.
     */
    public ScaleOrGroupClickListener(RecyclerView.ViewHolder holder, Object payload, int kind) { this.kind = kind; this.holder = holder; this.payload = payload; }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: { FormAdapter.NumberScaleViewHolder numberHolder = (FormAdapter.NumberScaleViewHolder) holder; NumberScale scale = (NumberScale) payload;
                ((FormAdapter.Listener) numberHolder.listener).onEntitySelected(scale); return;
            }
            default: { TagGroupsAdapter.TagGroupViewHolder tagHolder = (TagGroupsAdapter.TagGroupViewHolder) holder; Pair2 pair = (Pair2) payload; ActivityWrapper wrapper = tagHolder.imageLoader;
                TagGroup group = (TagGroup) pair.first;
                // currentGroup is set before refreshGroupList, so the rebuilt list uses the new
                // group.
                MoveToAnotherGroupActivity activity = (MoveToAnotherGroupActivity) wrapper.target; activity.currentGroup = group; activity.refreshGroupList(); return;
            }
        }
    }
}
