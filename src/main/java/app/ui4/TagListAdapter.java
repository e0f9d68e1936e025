/*
 * Shows a list of tags in a flow layout and, when expandable, clips it to a few rows behind a
 * show-all/show-less control. bindTags rebuilds the children from a TagListState and pads short
 * lists with spacers. It then either wires the control or resets the container to wrap its
 * content. updateExpandButton decides from the container's measured height whether the control
 * appears and whether the container is clipped. It runs on bind, on each tap and on each layout
 * change through TagListLayoutListener. The tap handler replaces data with a copy whose expanded
 * flag is flipped, so data holds the current state.
 */
package app.ui4;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

import app.util2.DrawableUtils;
import net.dordaren.R;
import net.dordaren.data.entities.TaggedItem;
import ui.binding.TagsExpandBinding;

public abstract class TagListAdapter<T extends TaggedItem> extends BasePresenter<TagsExpandBinding, TagListAdapter.TagListState<T>> {
    public final ExpandListener callback;
    public final boolean expandable;
    /**
     * Kept so a repeated bindTags removes the previous listener before adding a new one, leaving
     * at most one on the container.
     */
    private View.OnLayoutChangeListener layoutListener;

    public interface ExpandListener {
        void onExpandChanged(boolean expanded);
    }

    public static final class TagListState<T> {
        public final int color;
        public final boolean expanded;
        public final List<T> tags;

        public TagListState(int color, List<T> tags, boolean expanded) {
            this.tags = tags;
            this.color = color;
            this.expanded = expanded;
        }
    }

    /**
     * bindTags adds the returned view to the container itself.
     */
    public abstract View createTagView(TaggedItem taggedItem, FlowLayout flowLayout);

    /**
     * Used both as the spacer width and as the row height unit in updateExpandButton.
     */
    public abstract int getTagWidth();

    public TagListAdapter(boolean expandable, ExpandListener expandListener) {
        this.callback = expandListener;
        this.expandable = expandable;
    }

    public final void resetLayout() {
        ((TagsExpandBinding) this.binding).layoutExpand.setVisibility(8);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((TagsExpandBinding) this.binding).containerTags.getLayoutParams();
        // -2 is WRAP_CONTENT, so the container takes the full height of its tags.
        layoutParams.height = -2;
        layoutParams.width = -2;
        layoutParams.bottomMargin = DrawableUtils.getDimensionPixels(R.dimen.normal_margin, getContext());
        ((TagsExpandBinding) this.binding).containerTags.setLayoutParams(layoutParams);
    }

    public final void bindTags(TagListState<T> tagListState) {
        setData(tagListState);
        ((TagsExpandBinding) this.binding).containerTags.removeAllViews();
        for (T t : tagListState.tags) {
            ((TagsExpandBinding) this.binding).containerTags.addView(createTagView(t, ((TagsExpandBinding) this.binding).containerTags));
        }
        int size = ((TagListState) this.data).tags.size();
        // Pad short lists with empty spacers so the flow layout keeps its width
        if (size < 5) {
            // For 2 tags this adds 3 spacers of zero height; 5 or more tags add none.
            for (int i = 0; i < 5 - size; i++) {
                View view = new View(getContext());
                view.setLayoutParams(new LinearLayout.LayoutParams(getTagWidth(), 0));
                ((TagsExpandBinding) this.binding).containerTags.addView(view);
            }
        }
        if (this.expandable) {
            ((TagsExpandBinding) this.binding).layoutExpand.setVisibility(8);
            ((TagsExpandBinding) this.binding).layoutExpandButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    TagListAdapter.TagListState<T> tagListState2 = (TagListAdapter.TagListState) TagListAdapter.this.data;
                    // Builds a new state rather than changing the old one. It then re-evaluates
                    // the layout with the container's current height and reports the new expanded
                    // value.
                    TagListAdapter.this.data = new TagListAdapter.TagListState<>(tagListState2.color, tagListState2.tags, !tagListState2.expanded);
                    TagListAdapter.this.updateExpandButton(TagListAdapter.this.binding.containerTags.getMeasuredHeight());
                    TagListAdapter.this.callback.onExpandChanged(!tagListState2.expanded);
                }
            });
            // mutate gives this view its own drawable state, so the color set here does not change
            // other views sharing the same background resource.
            GradientDrawable mutate = ((GradientDrawable) ((TagsExpandBinding) this.binding).badgeExpand.getBackground().mutate());
            mutate.setColor(tagListState.color);
            ((TagsExpandBinding) this.binding).badgeExpand.setBackground(mutate);
            if (this.layoutListener != null) {
                this.binding.containerTags.removeOnLayoutChangeListener(this.layoutListener);
            }
            this.layoutListener = new TagListLayoutListener(this);
            this.binding.containerTags.addOnLayoutChangeListener(this.layoutListener);
            // Before the first layout the measured height is 0, which falls to resetLayout; the
            // layout listener re-runs this once the container is measured.
            updateExpandButton(((TagsExpandBinding) this.binding).containerTags.getMeasuredHeight());
            return;
        }
        resetLayout();
    }

    public final void updateExpandButton(int height) {
        // The control appears only when the tags are taller than four rows, for example above 400
        // px with a tag width of 100 px.
        if (height > getTagWidth() * 4) {
            ((TagsExpandBinding) this.binding).layoutExpand.setVisibility(0);
            // Expanded: the container wraps all tags, and its bottom margin leaves room for the
            // button below them.
            if (((TagListState) this.data).expanded) {
                ((TagsExpandBinding) this.binding).badgeExpand.setText(R.string.show_less);
                this.binding.iconCollapse.setImageDrawable(DrawableUtils.getTintedDrawable(R.drawable.ic_16_up, ((TagListState) this.data).color, getContext()));
                ((TagsExpandBinding) this.binding).iconCollapse.setVisibility(0);
                ((TagsExpandBinding) this.binding).iconExpand.setVisibility(8);
                ((TagsExpandBinding) this.binding).layoutExpand.setBackground(null);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((TagsExpandBinding) this.binding).layoutExpandButton.getLayoutParams();
                marginLayoutParams.bottomMargin = DrawableUtils.getDimensionPixels(R.dimen.small_margin, getContext());
                ((TagsExpandBinding) this.binding).layoutExpandButton.setLayoutParams(marginLayoutParams);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((TagsExpandBinding) this.binding).containerTags.getLayoutParams();
                layoutParams.height = -2;
                layoutParams.bottomMargin = DrawableUtils.getDimensionPixels(R.dimen.stats_detail_tag_list_expand_button_height, getContext());
                ((TagsExpandBinding) this.binding).containerTags.setLayoutParams(layoutParams);
                return;
            }
            ((TagsExpandBinding) this.binding).badgeExpand.setText(R.string.show_all);
            // Collapsed: the expand icon is tinted with the state color, and a gradient background
            // covers the edge of the clipped tags.
            this.binding.iconExpand.setImageDrawable(DrawableUtils.getTintedDrawable(R.drawable.ic_16_down, ((TagListState) this.data).color, getContext()));
            ((TagsExpandBinding) this.binding).iconCollapse.setVisibility(8);
            ((TagsExpandBinding) this.binding).iconExpand.setVisibility(0);
            this.binding.layoutExpand.setBackground(graphics.DrawableLoader.getDrawable(R.drawable.gradient_stats_detail_tag_list, getContext()));
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) ((TagsExpandBinding) this.binding).layoutExpandButton.getLayoutParams();
            marginLayoutParams2.bottomMargin = 0;
            ((TagsExpandBinding) this.binding).layoutExpandButton.setLayoutParams(marginLayoutParams2);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) ((TagsExpandBinding) this.binding).containerTags.getLayoutParams();
            // Collapsed: show three rows plus room for the expand button
            layoutParams2.height = DrawableUtils.getDimensionPixels(R.dimen.large_margin, getContext()) * 2;
            // With large_margin 16, button height 40 and tag width 100 px, the clipped height is
            // 16*2 + 40 + 3*100 = 372 px.
            layoutParams2.height += DrawableUtils.getDimensionPixels(R.dimen.stats_detail_tag_list_expand_button_height, getContext()) + (Math.max(0, 3) * getTagWidth());
            layoutParams2.bottomMargin = 0;
            ((TagsExpandBinding) this.binding).containerTags.setLayoutParams(layoutParams2);
            return;
        }
        resetLayout();
    }
}
