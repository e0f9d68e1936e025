/*
 * Lets the user pick an icon for a tag by editing a working copy, dirtyTag, against originalTag.
 * Extras or saved state supply both tags, the last search term and its result ids. onScreenReady
 * then obtains viewModel and sets up the views, or reports an error and finishes when no tag can
 * be edited. loadIcons builds the list, with an optional search section followed by every icon
 * category from IconCatalog. Search input is debounced on uiHandler. Clicking an icon swaps
 * dirtyTag, and updateHeader shows the action button only while dirtyTag differs from originalTag,
 * which is also when back asks to discard.
 */
package net.dordaren.view.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.ui3.IconListAdapter;
import app.analytics.ErrorReporter;
import ui.binding.RectangleListBinding;
import app.core2.IconSearchRepository;
import app.di2.Modules;
import app.di2.Pair2;
import app.util2.DialogFactory;
import app.ui.binding.UtilsHelper;

import app.listeners.ActivityActionRunnable;
import app.listeners.ActivityBackCallback;
import app.listeners.BaseIconPickerActivity;
import app.listeners.DebugOptionClickListener;
import app.listeners.DebugTagReminderClickListener;
import app.listeners.HideKeyboardTouchListener;

import java.util.ArrayList;
import java.util.Collection;

import net.dordaren.R;
import net.dordaren.data.entities.IconCatalog;
import net.dordaren.data.entities.Tag;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.RectangleButton;

import org.parceler.Parcels;

public class EditTagActivity extends BaseIconPickerActivity implements IconListAdapter.SearchListener {
    public static final int ZERO_VALUE = 0;
    public IconSearchRepository viewModel;

    /**
     * dirtyTag holds the pending changes; originalTag is the baseline that equality checks compare
     * against.
     */
    public Tag dirtyTag;
    public Tag originalTag;

    /**
     * The search term and result ids are saved and restored so a recreated screen shows the same
     * search.
     */
    public String searchTerm;
    public ArrayList<Integer> searchIconIds;
    public boolean hasSearched;

    public Handler uiHandler;

    /**
     * Set once in onScreenReady; the list scrolls to the selected icon only when the screen opened
     * without a search term.
     */
    public boolean searchTermEmpty;

    /** How long typing must pause before the icons are searched. */
    public static final long SEARCH_DELAY_MS = 300L;

    // Lets the discard-changes callback run the default back navigation.
    public static void callSuperOnBackPressed(EditTagActivity activity) {
        // Calls the default back navigation directly, skipping the discard check in this class's
        // onBackPressed.
        activity.superOnBackPressed();
    }

    @Override
    public final void handleIntentExtras(Bundle intentExtras) {
        super.handleIntentExtras(intentExtras);

        dirtyTag = (Tag) Parcels.unwrap(intentExtras.getParcelable("DIRTY_TAG"));
        originalTag = (Tag) Parcels.unwrap(intentExtras.getParcelable("ORIGINAL_TAG"));
        searchTerm = intentExtras.getString("SEARCH_TERM");
        searchIconIds = intentExtras.getIntegerArrayList("SEARCH_ICON_IDS");
    }

    @Override
    public final void onScreenReady() {
        super.onScreenReady();
        // Setup is skipped when the activity is already finishing, so viewModel and the views stay
        // uninitialised.
        if (!isFinishing()) {
            hasSearched = true;

            // Guarantees a non-null list for loadIcons and onSaveInstanceState.
            if (searchIconIds == null) {
                searchIconIds = new ArrayList<>();
            }

            searchTermEmpty = TextUtils.isEmpty(searchTerm);

            // When only the original tag is given, editing starts from it, so the two compare
            // equal and the action button starts hidden.
            if (originalTag != null && dirtyTag == null) {
                dirtyTag = originalTag;

                viewModel = Modules.get(IconSearchRepository.class);
                initViews();
            } else if (dirtyTag == null) {
                ErrorReporter.report(new RuntimeException(
                    "Dirty tag is not defined!"
                ));
                finish();
            } else {
                viewModel = Modules.get(IconSearchRepository.class);
                initViews();
            }
        }
    }

    @Override
    public final String getScreenName() {
        return "EditTagActivity";
    }

    @Override
    public final ArrayList loadIcons() {
        ArrayList items = new ArrayList();
        // The search header, search field and results appear only when viewModel reports localized
        // icons; otherwise the list holds only the categories.
        if (viewModel.hasLocalizedIcons()) {
            items.add(new IconListAdapter.HeaderItem(getString(R.string.search_noun)));

            // A stored term prefills the search field.
            if (!TextUtils.isEmpty(searchTerm)) {
                IconListAdapter.SearchItem searchItem = new IconListAdapter.SearchItem(0);
                searchItem.query = searchTerm;
                items.add(searchItem);
            } else {
                items.add(new IconListAdapter.SearchItem());
            }

            // A no-results row appears only for a non-empty term with no matches; an empty term
            // adds whatever ids are stored, usually none.
            if (searchIconIds.isEmpty() && !TextUtils.isEmpty(searchTerm)) {
                IconListAdapter.NoResultsItem noResultsItem = new IconListAdapter.NoResultsItem();
                noResultsItem.enabled = hasSearched;
                items.add(noResultsItem);
            } else {
                items.addAll(searchIconIds);
            }

            items.add(new IconListAdapter.HeaderItem(getString(R.string.all_icons)));
        }

        // Each category pair supplies its header as first and its collection of icons as second,
        // appended in that order.
        for (Object entry : IconCatalog.buildCategoryList(iconCategory)) {
            Pair2 category = (Pair2) entry;
            items.add(category.first);
            items.addAll((Collection) category.second);
        }

        return items;
    }

    @Override
    public final int getSelectedIcon() {
        // Relies on dirtyTag being set, which onScreenReady guarantees before the views are built.
        return dirtyTag.getIconId();
    }

    @Override
    public final ImageView getFilterButton() {
        return ((RectangleListBinding) binding).backIcon;
    }

    @Override
    public final RecyclerView getRecyclerView() {
        return ((RectangleListBinding) binding).recyclerView;
    }

    @Override
    public final IconListAdapter.SearchListener createItemListener() {
        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void setupAdapter() {
        super.setupAdapter();
        // Touching the icon list hides the keyboard.
        getRecyclerView().setOnTouchListener(new HideKeyboardTouchListener(EditTagActivity.this));
    }

    @Override
    public final void initViews() {
        ((RectangleListBinding) binding).actionButton.setOnClickListener(new DebugOptionClickListener(EditTagActivity.this, 2));
        ((RectangleListBinding) binding).header.setBackClickListener(new ActivityBackCallback(0, EditTagActivity.this));

        ((RectangleListBinding) binding).header.setSubTitle(
            originalTag == null ? R.string.select_icon : R.string.tag
        );
        ((RectangleListBinding) binding).container.setOnClickListener(new DebugTagReminderClickListener(2, EditTagActivity.this));
        // The handler is created here, so onSearchTermChanged and onDestroy's cleanup depend on
        // initViews having run.
        uiHandler = new Handler(Looper.getMainLooper());
        super.initViews();
    }

    @Override
    public final boolean shouldScrollToSelection() {
        return searchTermEmpty;
    }

    /**
     * The search runs once typing pauses for SEARCH_DELAY_MS (ActivityActionRunnable kind 0); a
     * later change replaces a pending search.
     */
    @Override
    public final void onSearchTermChanged(String term) {
        searchTerm = term;
        // Passing null clears every pending callback and message on this handler, so only the
        // latest search stays scheduled.
        uiHandler.removeCallbacksAndMessages(null);
        uiHandler.postDelayed(new ActivityActionRunnable(0, this), SEARCH_DELAY_MS);
    }

    @Override
    public final void onIconClicked(int iconId) {
        // withIconId returns a new tag, and the header is refreshed to show the new icon and
        // action button state.
        dirtyTag = dirtyTag.withIconId(iconId);
        updateHeader();
    }

    /**
     * The action button is shown only while dirtyTag differs from originalTag.
     */
    public final void updateHeader() {
        ((RectangleListBinding) binding).header.setTitle(dirtyTag.getName());
        ((RectangleListBinding) binding).actionButton.setVisibility(
                dirtyTag.equals(originalTag) ? View.GONE : View.VISIBLE
        );
        ((RectangleListBinding) binding).title.setText(dirtyTag.getName());
        ((RectangleListBinding) binding).menuIcon.setImageDrawable(dirtyTag.getTagIconDrawable(
                this,
                color.colorRes
        ));
    }

    @Override
    public final void onBackPressed() {
        // An unchanged tag leaves directly; a changed one asks to discard through callback kind 3.
        if (dirtyTag.equals(originalTag)) {
            super.onBackPressed();
        } else {
            DialogFactory.buildDiscardChangesDialog(
                this, new com.google.gson.internal.BackDialogAndTipCallbacks(3, this)
            ).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshed on every resume so the header matches dirtyTag after returning to the screen.
        updateHeader();
    }

    @Override
    protected void onDestroy() {
        // uiHandler is null when the activity finished before initViews ran.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored under the same keys handleIntentExtras reads, so the edit and the search survive
        // recreation.
        outState.putParcelable("DIRTY_TAG", Parcels.wrap(dirtyTag));
        outState.putParcelable("ORIGINAL_TAG", Parcels.wrap(originalTag));
        outState.putString("SEARCH_TERM", searchTerm);
        outState.putIntegerArrayList("SEARCH_ICON_IDS", searchIconIds);
    }

    @Override
    public final ViewBinding createBinding() {
        // Each lookup first stores its id, so the exception names the first missing view. The
        // divider and layout_header views are only checked for presence, not kept in the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_edit_tag, null, false);
        // Tracks the view being looked up so a missing one can be reported by name.
        int id = R.id.button_filter;
        ImageView buttonFilter = (ImageView) UtilsHelper.findViewByIdRecursive(view, R.id.button_filter);
        if (buttonFilter != null) {
            id = R.id.divider;
            if (UtilsHelper.findViewByIdRecursive(view, R.id.divider) != null) {
                id = R.id.header;
                HeaderView header = (HeaderView) UtilsHelper.findViewByIdRecursive(view, R.id.header);
                if (header != null) {
                    id = R.id.icon_header;
                    ImageView iconHeader = (ImageView) UtilsHelper.findViewByIdRecursive(view, R.id.icon_header);
                    if (iconHeader != null) {
                        id = R.id.layout_header;
                        if ((RelativeLayout) UtilsHelper.findViewByIdRecursive(view, R.id.layout_header) != null) {
                            id = R.id.layout_name;
                            LinearLayout layoutName = (LinearLayout) UtilsHelper.findViewByIdRecursive(view, R.id.layout_name);
                            if (layoutName != null) {
                                id = R.id.primary_button;
                                RectangleButton primaryButton = (RectangleButton) UtilsHelper.findViewByIdRecursive(view,
                                        R.id.primary_button);
                                if (primaryButton != null) {
                                    id = R.id.recycler_view;
                                    RecyclerView recyclerView = (RecyclerView) UtilsHelper.findViewByIdRecursive(view,
                                            R.id.recycler_view);
                                    if (recyclerView != null) {
                                        id = R.id.text_name;
                                        TextView textName = (TextView) UtilsHelper.findViewByIdRecursive(view, R.id.text_name);
                                        if (textName != null) {
                                            return new RectangleListBinding((RelativeLayout) view, buttonFilter, header,
                                                    iconHeader, layoutName, primaryButton, recyclerView, textName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Exposes the default back behaviour to callSuperOnBackPressed.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
