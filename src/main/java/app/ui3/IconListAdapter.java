/*
 * RecyclerView adapter for an icon picker whose single items list mixes several row kinds:
 * categories, icon ids boxed as Integer, spacers, a search box, a no-results row and section
 * headers. getViewType maps each element's class to a number. onCreateViewHolder uses that number
 * to inflate and wire a holder, and onBindViewHolder uses it to fill the holder. iconColor,
 * showLabels and searchListener are copied into holders when they are created, while selectedIcon
 * is read on every bind. Icon clicks reach a MultiActionCallback2 built around this adapter, and
 * search text changes go to searchListener.
 */
package app.ui3;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ErrorReporter;
import app.callbacks.ListItemIconBinding;
import app.databinding.ListItemIconsSubCategoryBinding;
import app.listeners.BaseIconPickerActivity;
import app.listeners.ClickDispatcher;
import app.listeners.ClickDispatcher2;
import app.listeners.MultiActionCallback2;
import app.ui.binding.UtilsHelper;
import androidx.core.graphics.ColorUtils;
import app.util2.DrawableUtils;
import app.util2.ThemeColors;

import ui.binding.SubtleHeaderBinding;

import java.util.List;
import java.util.Objects;

import net.dordaren.R;
import net.dordaren.data.entities.IconCatalog;
import net.dordaren.data.entities.IconCategory;
import net.dordaren.view.custom_views.CircleButton;

import ui.binding.ListItemIconsSearchBoxBinding;
import ui.binding.ListItemIconsSearchBoxNoResultsBinding;

public final class IconListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order. Any element that is not one of the marker classes or an IconCategory
     * is treated as an icon and cast to Integer when bound.
     */
    public List<Object> items;
    public LayoutInflater inflater;
    /**
     * Passed in the same argument position where unselected icons pass R.color.dark_gray. It is
     * copied into each IconViewHolder at creation, so a later change reaches only holders created
     * after it.
     */
    public int iconColor;
    /**
     * The one icon id drawn with iconColor instead of dark gray. It is read on every bind, so
     * changing it and rebinding moves the highlight.
     */
    public int selectedIcon;
    public BaseIconPickerActivity iconTypeface;
    /**
     * Handed to the search and no-results holders at creation. When it is null, the search box
     * gets no text watcher, no clear-button click and no initial focus.
     */
    public SearchListener searchListener;
    /**
     * Copied into icon holders at creation. When true, each icon shows its numeric id beneath it.
     */
    public boolean showLabels;

    /**
     * Section header row. Equality and hashing use only the title, so indexOfItem can locate a
     * header by passing a new instance with the same title.
     */
    public static final class HeaderItem {
        public final String title;

        public HeaderItem(String str) {
            this.title = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof HeaderItem)) {
                    return false;
                }
                if (!this.title.equals(((HeaderItem) obj).title)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.title.hashCode();
        }
    }

    public interface OnIconClickListener {
        void onIconClicked(int i);
    }

    /**
     * Search box row carrying the query to restore. Two items are equal when their queries are
     * equal, and two null queries count as equal, so indexOfItem finds the row with any fresh
     * SearchItem.
     */
    public static final class SearchItem {
        public String query;

        public SearchItem() {
            this.query = null;
        }

        /**
         * query keeps its default null here, so this constructor gives the same state as the one
         * without arguments.
         */
        public SearchItem(int i) {
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof SearchItem)) {
                    return false;
                }
                if (!Objects.equals(this.query, ((SearchItem) obj).query)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String str = this.query;
            // A null query hashes to 0, which matches equals treating two null queries as equal.
            return str != null ? str.hashCode() : 0;
        }
    }

    /**
     * The screen that searches the icons by name: it hears each change of the search field's
     * text.
     */
    public interface SearchListener {
        void onSearchTermChanged(String term);
    }

    /**
     * Spacer row. It does not override equals, so indexOfItem finds it only when given the same
     * instance.
     */
    public static final class SpaceItem {
    }

    /**
     * Row shown when a search matches nothing. enabled decides whether the report-missing-icon
     * text can be clicked, and equality and hashing depend only on that flag.
     */
    public static final class NoResultsItem {
        public boolean enabled;

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof NoResultsItem)) {
                    return false;
                }
                if (this.enabled != ((NoResultsItem) obj).enabled) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.enabled ? 1 : 0;
        }
    }

    /**
     * Keeps its own copies of the adapter's colour, label flag and click callback, all set once in
     * onCreateViewHolder. A recycled holder therefore keeps the settings it was created with.
     */
    public static final class IconViewHolder extends RecyclerView.ViewHolder {
        public int iconColor;
        public MultiActionCallback2 clickListener;
        public ListItemIconBinding listItemIconBinding;
        public boolean showLabels;
        public Context context;

        public IconViewHolder(View view) {
            super(view);
        }
    }

    public static final class SearchViewHolder extends RecyclerView.ViewHolder {
        public ListItemIconsSearchBoxBinding listItemIconsSearchBoxBinding;

        /**
         * Makes the clear button VISIBLE (0) when the field has any characters and INVISIBLE (4)
         * when it is empty. INVISIBLE keeps the button's space in the layout, so the field does
         * not shift when the button appears or disappears.
         */
        public final void updateClearButton() {
            ListItemIconsSearchBoxBinding binding = this.listItemIconsSearchBoxBinding;
            if (!TextUtils.isEmpty(((EditText) binding.editText).getText().toString())) {
                ((CircleButton) binding.iconCross).setVisibility(0);
                return;
            }
            ((CircleButton) binding.iconCross).setVisibility(4);
        }

        public SearchViewHolder(View view) {
            super(view);
        }
    }

    public static final class SpaceViewHolder extends RecyclerView.ViewHolder {
        public SpaceViewHolder(View view) {
            super(view);
        }
    }

    public static final class NoResultsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Search listener captured at creation. The report-missing-icon click goes through a
         * ClickDispatcher that holds this view holder.
         */
        public SearchListener listener;
        public ListItemIconsSearchBoxNoResultsBinding listItemIconsSearchBoxNoResultsBinding;

        public NoResultsViewHolder(View view) {
            super(view);
        }
    }

    public static final class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public Context context;
        public ListItemIconsSubCategoryBinding listItemIconBinding;

        public SubCategoryViewHolder(View view) {
            super(view);
        }
    }

    public static final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
        public SubtleHeaderBinding subtleHeaderBinding;

        public SectionHeaderViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        return getViewType(this.items.get(i));
    }

    /**
     * Maps an item to a view type by its class: IconCategory gives 1, SpaceItem 3, SearchItem 4,
     * NoResultsItem 5 and HeaderItem 6. Anything else gives 2, the icon type. For example, Integer
     * 12 yields 2, so every element that is not a marker must be an Integer.
     */
    public static int getViewType(Object obj) {
        if (obj instanceof IconCategory) {
            return 1;
        }
        if (obj instanceof SpaceItem) {
            return 3;
        }
        if (obj instanceof SearchItem) {
            return 4;
        }
        if (obj instanceof NoResultsItem) {
            return 5;
        }
        return obj instanceof HeaderItem ? 6 : 2;
    }

    /**
     * Linear search that returns the first index whose item equals obj, or -1 if there is none.
     * Boxed icon ids compare by value, so passing the int 12 finds the Integer 12 row after
     * autoboxing.
     */
    public final int indexOfItem(Object obj) {
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i).equals(obj)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Object obj = this.items.get(i);
        // The type is recomputed from the item here, not taken from the holder. Each cast
        // therefore assumes the item at this position still has the type the holder was created
        // for.
        if (1 == getViewType(obj)) {
            SubCategoryViewHolder subCategoryViewHolder = (SubCategoryViewHolder) viewHolder;
            IconCategory subCategory = (IconCategory) obj;
            ((TextView) subCategoryViewHolder.listItemIconBinding.header).setText(subCategory.getName(subCategoryViewHolder.context));
        } else if (2 == getViewType(obj)) {
            // An icon is selected when its id equals selectedIcon. For example, with selectedIcon
            // 7, item 7 is tinted with iconColor and every other icon gets dark gray.
            int intValue = ((Integer) obj).intValue();
            IconViewHolder iconViewHolder = (IconViewHolder) viewHolder;
            boolean z = false;
            if (intValue == this.selectedIcon) {
                z = true;
            }
            ListItemIconBinding listItemIconBinding = iconViewHolder.listItemIconBinding;
            ImageView imageView = (ImageView) listItemIconBinding.icon;
            TextView textView = (TextView) listItemIconBinding.iconLabel;
            Context context = iconViewHolder.context;
            imageView.setImageDrawable(DrawableUtils.getTintedDrawableByResId(IconCatalog.getIconResource(intValue), z ? iconViewHolder.iconColor : R.color.dark_gray, context));
            ((ImageView) listItemIconBinding.icon).setOnClickListener(new IconClickListener(iconViewHolder, intValue));
            // showLabels comes from the holder's copy. GONE (8) removes the label from the layout
            // instead of leaving blank space.
            if (iconViewHolder.showLabels) {
                textView.setText(String.valueOf(intValue));
                textView.setVisibility(0);
            } else {
                textView.setVisibility(8);
            }
        } else if (6 == getViewType(obj)) {
            ((SectionHeaderViewHolder) viewHolder).subtleHeaderBinding.header.setText(((HeaderItem) obj).title);
        } else if (4 == getViewType(obj)) {
            SearchViewHolder searchViewHolder = (SearchViewHolder) viewHolder;
            SearchItem searchItem = (SearchItem) obj;
            ListItemIconsSearchBoxBinding listItemIconsSearchBoxBinding = searchViewHolder.listItemIconsSearchBoxBinding;
            // A non-empty query is written back into the field, which also fires any attached text
            // watcher. With no query, the row's root takes focus instead.
            if (!TextUtils.isEmpty(searchItem.query)) {
                ((EditText) listItemIconsSearchBoxBinding.editText).setText(searchItem.query);
            } else {
                ((LinearLayout) listItemIconsSearchBoxBinding.root).requestFocus();
            }
        } else if (5 == getViewType(obj)) {
            NoResultsViewHolder noResultsViewHolder = (NoResultsViewHolder) viewHolder;
            NoResultsItem noResultsItem = (NoResultsItem) obj;
            ListItemIconsSearchBoxNoResultsBinding noResultsBinding = noResultsViewHolder.listItemIconsSearchBoxNoResultsBinding;
            View root = noResultsBinding.root;
            TextView textView2 = noResultsBinding.textReportMissingIcon;
            Context context = root.getContext();
            // Taken from the current theme on each bind, so a theme change shows up the next time
            // the row is bound.
            int color = context.getColor(ThemeColors.current().accentColorRes);
            // When enabled, the text is clickable in the full accent colour. When disabled, the
            // click listener is removed and the colour is mixed 50% with white, so the text looks
            // faded.
            if (noResultsItem.enabled) {
                textView2.setEnabled(true);
                textView2.setOnClickListener(new ClickDispatcher(4, noResultsViewHolder));
                textView2.setTextColor(color);
                return;
            }
            textView2.setEnabled(false);
            textView2.setOnClickListener(null);
            textView2.setTextColor(ColorUtils.blendARGB(color, context.getColor(R.color.white), 0.5f));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Read once here and passed into the search and no-results holders that this call creates.
        SearchListener searchListener = this.searchListener;
        if (1 == i) {
            // Each branch inflates without attaching to the parent, because RecyclerView attaches
            // the returned view itself.
            View inflate = this.inflater.inflate(R.layout.list_item_icons_sub_category, viewGroup, false);
            // i2 records which required id is being checked, so the exception names the first id
            // that is not found. The reorder handle must be present even though the binding keeps
            // only the header.
            int i2 = R.id.header;
            TextView textView = (TextView) UtilsHelper.findViewByIdRecursive(inflate, R.id.header);
            if (textView != null) {
                i2 = R.id.icon_reorder_handle;
                View findViewByIdRecursive = UtilsHelper.findViewByIdRecursive(inflate, R.id.icon_reorder_handle);
                if (findViewByIdRecursive != null) {
                    FrameLayout frameLayout = (FrameLayout) inflate;
                    ListItemIconsSubCategoryBinding subCategoryBinding = new ListItemIconsSubCategoryBinding(frameLayout, textView);
                    SubCategoryViewHolder subCategoryViewHolder = new SubCategoryViewHolder(frameLayout);
                    subCategoryViewHolder.listItemIconBinding = subCategoryBinding;
                    subCategoryViewHolder.context = frameLayout.getContext();
                    return subCategoryViewHolder;
                }
            }
            // Reached when either required view is missing from the category layout.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        } else if (3 == i) {
            View inflate6 = this.inflater.inflate(R.layout.list_item_icons_space, viewGroup, false);
            if (inflate6 == null) {
                throw new NullPointerException("rootView");
            }
            return new SpaceViewHolder(inflate6);
        } else {
            if (2 == i) {
                View inflate2 = this.inflater.inflate(R.layout.list_item_icon, viewGroup, false);
                // Same pattern as above: i3 names the icon view or the id label, whichever lookup
                // fails first.
                int i3 = R.id.icon;
                ImageView imageView = (ImageView) UtilsHelper.findViewByIdRecursive(inflate2, R.id.icon);
                if (imageView != null) {
                    i3 = R.id.icon_id;
                    TextView textView2 = (TextView) UtilsHelper.findViewByIdRecursive(inflate2, R.id.icon_id);
                    if (textView2 != null) {
                        View relativeLayout = (RelativeLayout) inflate2;
                        ListItemIconBinding iconBinding = new ListItemIconBinding(relativeLayout, imageView, textView2, false);
                        int iconColor = this.iconColor;
                        // One callback per holder, built with the code 4 and this adapter.
                        // IconClickListener forwards clicked icon ids to it.
                        MultiActionCallback2 clickListener = new MultiActionCallback2(4, this);
                        boolean showLabels = this.showLabels;
                        IconViewHolder iconViewHolder = new IconViewHolder(relativeLayout);
                        iconViewHolder.listItemIconBinding = iconBinding;
                        iconViewHolder.context = relativeLayout.getContext();
                        iconViewHolder.iconColor = iconColor;
                        iconViewHolder.clickListener = clickListener;
                        iconViewHolder.showLabels = showLabels;
                        return iconViewHolder;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i3)));
            } else if (4 == i) {
                View inflate3 = this.inflater.inflate(R.layout.list_item_icons_search_box, viewGroup, false);
                // i4 names the edit text or the clear button, whichever lookup fails first.
                int i4 = R.id.edit_text;
                EditText editText = (EditText) UtilsHelper.findViewByIdRecursive(inflate3, R.id.edit_text);
                if (editText != null) {
                    i4 = R.id.icon_cross;
                    View circleButton = (CircleButton) UtilsHelper.findViewByIdRecursive(inflate3, R.id.icon_cross);
                    if (circleButton != null) {
                        View linearLayout = (LinearLayout) inflate3;
                        ListItemIconsSearchBoxBinding searchBoxBinding = new ListItemIconsSearchBoxBinding(linearLayout, editText, circleButton);
                        SearchViewHolder searchViewHolder = new SearchViewHolder(linearLayout);
                        searchViewHolder.listItemIconsSearchBoxBinding = searchBoxBinding;
                        // Focus, clear button and text watcher are attached only when a
                        // listener exists.
                        if (searchListener != null) {
                            linearLayout.requestFocus();
                            circleButton.setOnClickListener(new ClickDispatcher2(1, searchViewHolder));
                            editText.addTextChangedListener(new SearchTextWatcher(searchViewHolder, searchListener));
                            // Sets the clear button's visibility to match the field before any
                            // text change happens.
                            searchViewHolder.updateClearButton();
                            // Places the cursor after any text already in the field.
                            editText.setSelection(editText.length());
                        } else {
                            com.google.gson.internal.ErrorLogger.log("Listener is null. Should not happen!");
                        }
                        return searchViewHolder;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i4)));
            } else if (5 == i) {
                View inflate4 = this.inflater.inflate(R.layout.list_item_icons_search_box_no_results, viewGroup, false);
                TextView textView3 = (TextView) UtilsHelper.findViewByIdRecursive(inflate4, R.id.text_report_missing_icon);
                if (textView3 != null) {
                    LinearLayout linearLayout3 = (LinearLayout) inflate4;
                    ListItemIconsSearchBoxNoResultsBinding noResultsBinding = new ListItemIconsSearchBoxNoResultsBinding(linearLayout3, textView3);
                    NoResultsViewHolder noResultsViewHolder = new NoResultsViewHolder(linearLayout3);
                    noResultsViewHolder.listItemIconsSearchBoxNoResultsBinding = noResultsBinding;
                    // Gets the same searchListener as the search box, which may be null.
                    noResultsViewHolder.listener = searchListener;
                    return noResultsViewHolder;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(R.id.text_report_missing_icon)));
            } else if (6 == i) {
                // Reuses the R.id.header id, this time inside the section-header layout.
                View inflate5 = this.inflater.inflate(R.layout.list_item_icons_section_header, viewGroup, false);
                TextView textView4 = (TextView) UtilsHelper.findViewByIdRecursive(inflate5, R.id.header);
                if (textView4 != null) {
                    FrameLayout frameLayout2 = (FrameLayout) inflate5;
                    SubtleHeaderBinding headerBinding = new SubtleHeaderBinding(frameLayout2, textView4);
                    SectionHeaderViewHolder sectionHeaderViewHolder = new SectionHeaderViewHolder(frameLayout2);
                    sectionHeaderViewHolder.subtleHeaderBinding = headerBinding;
                    return sectionHeaderViewHolder;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(R.id.header)));
            } else {
                // An unknown view type is reported and a spacer holder is returned, so the list
                // still gets a row instead of failing.
                ErrorReporter.report(new RuntimeException("Non-existing type detected. Should not happen!"));
                View inflate7 = this.inflater.inflate(R.layout.list_item_icons_space, viewGroup, false);
                if (inflate7 == null) {
                    throw new NullPointerException("rootView");
                }
                return new SpaceViewHolder(inflate7);
            }
        }
    }
}
