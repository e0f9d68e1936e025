/*
 * Lets the user pick an icon through the shared BaseIconPickerActivity list, keeping the original
 * icon and the current choice as IDs, where -1 means unset. The confirm button shows only while
 * the choice differs from the original, and back with a differing choice opens a discard-changes
 * dialog instead of leaving. Both IDs come from the extras and are saved under the same keys, so a
 * recreated screen keeps a pending choice.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.listeners.AboutDebugNavClickListener;
import app.listeners.BaseIconPickerActivity;
import app.listeners.MultiActionListener4;
import app.listeners.MultiCallbackAdapter;

import app.ui3.IconListAdapter;

import java.util.ArrayList;
import java.util.Collection;

import ui.binding.RecyclerScreenBinding2;
import app.ui.binding.UtilsHelper;

import net.dordaren.R;
import net.dordaren.data.entities.IconCatalog;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.RectangleButton;

import app.di2.Pair2;

import app.analytics.ErrorReporter;

import app.util2.DialogFactory;

public class SelectIconActivity extends BaseIconPickerActivity {
    public static final int NO_VALUE = 0;
    /**
     * The current choice; it starts equal to originalIconId when no choice was passed in.
     */
    public int dirtyIconId = -1;
    public int originalIconId = -1;

    // Leaves the screen through the default back navigation, skipping the unsaved-changes check
    public static void discardChangesAndGoBack(SelectIconActivity activity) {
        activity.goBack();
    }

    @Override
    public final void handleIntentExtras(Bundle bundle) {
        super.handleIntentExtras(bundle);
        // -1 stands for an ID absent from the bundle.
        this.dirtyIconId = bundle.getInt("DIRTY_ICON_ID", -1);
        this.originalIconId = bundle.getInt("ORIGINAL_ICON_ID", -1);
    }

    @Override
    public final void onScreenReady() {
        super.onScreenReady();
        // Stops here if the base setup is already finishing the activity, so no views are built.
        if (isFinishing()) {
            return;
        }
        // A set dirty ID is used as is, even without an original; only when both are -1 is the
        // error reported and the screen closed.
        if (this.originalIconId == -1 || this.dirtyIconId != -1) {
            int i = this.dirtyIconId;
            if (i == -1) {
                ErrorReporter.report(new RuntimeException("Dirty icon id is not defined!"));
                finish();
                return;
            }
            initViews();
            return;
        }
        // Original 7 with no dirty ID: the choice starts at 7, so the button stays hidden until
        // another icon is picked.
        this.dirtyIconId = this.originalIconId;
        initViews();
    }

    @Override
    public final String getScreenName() {
        return "SelectIconActivity";
    }

    @Override
    public final ArrayList loadIcons() {
        ArrayList arrayList = new ArrayList();
        // The list opens with a spacer, then each category contributes its header (first) followed
        // by its icons (second); two categories of 3 and 2 icons give 1 + 1 + 3 + 1 + 2 = 8
        // entries.
        arrayList.add(new IconListAdapter.SpaceItem());
        for (Object item : IconCatalog.buildCategoryList(this.iconCategory)) {
            Pair2 pair = (Pair2) item;
            arrayList.add(pair.first);
            arrayList.addAll((Collection) pair.second);
        }
        return arrayList;
    }

    @Override
    public final int getSelectedIcon() {
        // The base picker reads this as the icon to highlight, and it scrolls to it because
        // shouldScrollToSelection returns true.
        return this.dirtyIconId;
    }

    @Override
    public final ImageView getFilterButton() {
        return ((RecyclerScreenBinding2) this.binding).image;
    }

    @Override
    public final RecyclerView getRecyclerView() {
        return ((RecyclerScreenBinding2) this.binding).recyclerView;
    }

    @Override
    public final IconListAdapter.SearchListener createItemListener() {
        return null;
    }

    @Override
    public final void initViews() {
        super.initViews();
        ((RecyclerScreenBinding2) this.binding).button.setOnClickListener(new AboutDebugNavClickListener(3, this));
        ((RecyclerScreenBinding2) this.binding).header.setBackClickListener(new MultiActionListener4(3, this));
    }

    @Override
    public final boolean shouldScrollToSelection() {
        return true;
    }

    @Override
    public final void onIconClicked(int i) {
        // Picking the original icon again hides the button, so returning to the start counts as no
        // change.
        this.dirtyIconId = i;
        ((RecyclerScreenBinding2) this.binding).button.setVisibility(
            i == this.originalIconId ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onBackPressed() {
        // Leaves normally only when nothing changed; otherwise the dialog's callback decides
        // whether the screen closes.
        if (this.dirtyIconId == this.originalIconId) {
            super.onBackPressed();
            return;
        }
        DialogFactory.buildDiscardChangesDialog(this, new MultiCallbackAdapter(3, this)).show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((RecyclerScreenBinding2) this.binding).button.setVisibility(
            this.dirtyIconId == this.originalIconId ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("DIRTY_ICON_ID", this.dirtyIconId);
        bundle.putInt("ORIGINAL_ICON_ID", this.originalIconId);
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_select_icon, null, false);
        int missingId = R.id.button_filter;
        ImageView filterButton = (ImageView) UtilsHelper.findViewByIdRecursive(view, R.id.button_filter);
        if (filterButton != null) {
            missingId = R.id.header;
            HeaderView header = (HeaderView) UtilsHelper.findViewByIdRecursive(view, R.id.header);
            if (header != null) {
                missingId = R.id.layout_header;
                if ((RelativeLayout) UtilsHelper.findViewByIdRecursive(view, R.id.layout_header) != null) {
                    missingId = R.id.primary_button;
                    RectangleButton button = (RectangleButton) UtilsHelper.findViewByIdRecursive(view, R.id.primary_button);
                    if (button != null) {
                        missingId = R.id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView) UtilsHelper.findViewByIdRecursive(view, R.id.recycler_view);
                        if (recyclerView != null) {
                            return new RecyclerScreenBinding2((RelativeLayout) view, filterButton, header, button, recyclerView);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reaches the base back behavior directly; calling onBackPressed here would re-enter the
     * override above and, while the IDs differ, show the dialog again.
     */
    private void goBack() {
        super.onBackPressed();
    }
}
