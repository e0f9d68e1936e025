/*
 * Base screen for editing one form entity of type T: it draws the entity as a draggable list of
 * menu rows under a header and a color strip, and saves each changed copy through DataRequests.
 * entity must already be set when onCreate runs, since onCreate reads its form group, and
 * onScreenReady must build the adapter and shared action rows before refreshViews fills the list.
 * Subclasses supply the entity-specific rows, the save, the delete hook and the color-change hook,
 * and can narrow saving through canBeSaved and shouldValidate. Edits go through setEntity, which
 * either starts a save or redraws at once.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;
import java.util.List;

import app.analytics.ErrorReporter;
import app.callback.Refreshable;
import app.core2.DataRequests;
import app.di2.Modules;
import org.parceler.Parcels;
import app.ui.ActionHandler;
import app.ui.ClickHandler;
import app.ui.NavigationClickListener;
import app.ui3.ItemListAdapter;
import app.ui4.EntityActionHandler;
import app.util2.ThemeColors;
import billing.PremiumService;
import net.dordaren.R;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.RectangleButton;
import bindings.ActivityEditFormEntityBinding;
import app.listeners.TrackedBaseActivity;

/**
 * Implements the card listener with empty handlers, so a subclass overrides only the callbacks its
 * own rows raise.
 */
public abstract class EditFormEntityActivity<T extends FormEntity> extends PinProtectedActivity implements ItemListAdapter.FormCardsListener {
    public static final int DEFAULT_VALUE = 0;

    public DataRequests entityService;
    public PremiumService preferences;
    public EntityActionHandler formHelper;
    public ItemListAdapter itemAdapter;
    /**
     * The entity being edited; edits replace it through setEntity with values built by withName or
     * withColor, and refreshViews draws from it.
     */
    public T entity;

    /**
     * Built once in onScreenReady and reused by every refreshViews, so these three rows are the
     * same objects on each redraw.
     */
    public ItemListAdapter.ActionItem archiveItem;
    public ItemListAdapter.ActionItem restoreItem;
    public ItemListAdapter.ActionItem deleteItem;

    public LinearLayoutManager layoutManager;

    /**
     * saveEntity runs before setEntity because setEntity may start a save of the renamed copy.
     */
    public static void onNameEntered(EditFormEntityActivity activity, String name) {
        activity.saveEntity();
        activity.setEntity(activity.entity.withName(name));
    }

    /**
     * Called from onActivityResult while entity still holds the old color, just before the new
     * color is applied.
     */
    public abstract void prepareColorChange();

    public abstract void onEntityDeleted();

    /**
     * Rows placed between the name row and the color row.
     */
    public abstract List<Object> buildItems(T entity);

    public abstract void saveEntity();

    /**
     * Rows appended after the last spacer, at the end of the list.
     */
    public abstract List<Object> buildSecondaryItems(T entity);

    public abstract void onEntityReady();

    @Override
    public final ViewBinding createBinding() {
        // Each required child is looked up in turn with i set to its id first, so when one is
        // missing the exception names that view's resource.
        View view = getLayoutInflater().inflate(R.layout.activity_edit_form_entity, null, false);
        int i = R.id.color_strip;
        View colorStrip = ViewBindings.findChildViewById(view, i);
        if (colorStrip != null) {
            i = R.id.header;
            HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(view, i);
            if (headerView != null) {
                i = R.id.primary_button;
                RectangleButton rectangleButton = (RectangleButton) ViewBindings.findChildViewById(view, i);
                if (rectangleButton != null) {
                    i = R.id.recycler_view;
                    DragListView dragListView = (DragListView) ViewBindings.findChildViewById(view, i);
                    if (dragListView != null) {
                        return new ActivityEditFormEntityBinding((RelativeLayout) view, colorStrip, headerView, rectangleButton, dragListView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onSwitchChanged(boolean checked) {
    }

    @Override
    public void onHelpClicked() {
    }

    @Override
    public void onItemSelected(int position) {
    }

    @Override
    public void onTextScaleValueClicked(TextScaleValue value) {
    }

    @Override
    public void onInfoClicked() {
    }

    @Override
    public void onTagClicked(Tag tag) {
    }

    @Override
    public void onTagRemoved(Tag tag) {
    }

    /**
     * Gates both the save in setEntity and the save in finishWithResult. The default allows every
     * entity.
     */
    public boolean canBeSaved(T entity) {
        return true;
    }

    @Override
    public void onAddTagClicked() {
    }

    /**
     * By default only an entity already stored in the database gets the archive or restore row and
     * the delete row; a new unsaved one shows neither.
     */
    public boolean isArchivable() {
        return this.entity.isSavedInDb();
    }

    public boolean isDeletable() {
        return this.entity.isSavedInDb();
    }

    @Override
    public void onTextScaleValueRemoved(TextScaleValue value) {
    }

    @Override
    public final void onScreenReady() {
        // Without an entity nothing can be drawn, so the problem is reported and the screen closes
        // before any view is wired.
        if (this.entity == null) {
            ErrorReporter.report(new RuntimeException("Form entity is not defined!"));
            finish();
            return;
        }
        ((ActivityEditFormEntityBinding) this.binding).header.setBackClickListener(new HttpTransportCallbacks(1, this));
        this.itemAdapter = new ItemListAdapter(this, this);
        ((ActivityEditFormEntityBinding) this.binding).recyclerView.setAdapter(this.itemAdapter, false);
        this.layoutManager = new LinearLayoutManager(this);
        ((ActivityEditFormEntityBinding) this.binding).recyclerView.setLayoutManager(this.layoutManager);
        ((ActivityEditFormEntityBinding) this.binding).recyclerView.setCanDragHorizontally(false);
        ((ActivityEditFormEntityBinding) this.binding).recyclerView.setDragListCallback(this.itemAdapter);
        ((ActivityEditFormEntityBinding) this.binding).recyclerView.setDragListListener(new DragListEndListener(this));
        ((ActivityEditFormEntityBinding) this.binding).recyclerView.setClipToPadding(false);
        // Side padding is the page margin and the bottom padding leaves room for the primary
        // button; clipToPadding false on both lets rows scroll through the padded area.
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.page_margin);
        ((ActivityEditFormEntityBinding) this.binding).recyclerView.getRecyclerView().setPadding(dimensionPixelSize, 0, dimensionPixelSize, getResources().getDimensionPixelSize(R.dimen.list_with_primary_button_bottom_padding));
        ((ActivityEditFormEntityBinding) this.binding).recyclerView.getRecyclerView().setClipToPadding(false);
        // Action ids: 1 is the name row, 2 the color row, 3 archive, 4 delete and 5 restore, while
        // 6 and 7 are the units and maximum rows.
        this.archiveItem = new ItemListAdapter.ActionItem(3, R.color.predefined_blue_gradient_top, R.color.predefined_blue_gradient_bottom, R.drawable.ic_menu_archive, getString(R.string.archive), null);
        this.restoreItem = new ItemListAdapter.ActionItem(5, R.color.predefined_blue_gradient_top, R.color.predefined_blue_gradient_bottom, R.drawable.ic_menu_restore, getString(R.string.restore), null);
        this.deleteItem = new ItemListAdapter.ActionItem(4, getString(R.string.delete), null, R.color.predefined_pink_gradient_top, R.color.predefined_pink_gradient_bottom, R.drawable.ic_menu_trash, false, false, false, R.color.negative);
        ((ActivityEditFormEntityBinding) this.binding).primaryButton.setOnClickListener(new NavigationClickListener(3, this));
    }

    /**
     * Action 6 of a menu row: the units row, which only the number scale screen shows and handles.
     */
    public void editUnits() {
        com.google.gson.internal.ErrorLogger.log("Units row on a screen without units. Should not happen!");
    }

    /**
     * Action 7 of a menu row: the maximum row, which only the number scale screen shows and
     * handles.
     */
    public void editMaxValue() {
        com.google.gson.internal.ErrorLogger.log("Maximum row on a screen without a maximum. Should not happen!");
    }

    /**
     * Returning false makes setEntity skip the save and redraw straight away.
     */
    public boolean shouldValidate() {
        return true;
    }

    /**
     * When a save starts, the method returns without redrawing, so any redraw after the save is
     * left to the ActionHandler; otherwise it redraws here.
     */
    public void setEntity(T entity) {
        this.entity = entity;
        if (shouldValidate() && canBeSaved(this.entity)) {
            this.entityService.saveEntity(this.entity, new ActionHandler(this));
            return;
        }
        refreshViews();
    }

    public boolean isConfirmButtonVisible() {
        return false;
    }

    public void onItemsChanged(ArrayList list) {
    }

    /**
     * The onEntityDeleted hook runs before the delete request is sent.
     */
    public final void deleteEntity() {
        onEntityDeleted();
        this.entityService.deleteEntity(this.entity, new ClickHandler(1, this));
    }

    /**
     * A stored entity is returned at once under CREATED_ENTITY with result code -1, RESULT_OK; a
     * new one is saved first and returned from the save callback; one that canBeSaved rejects
     * closes the screen with no result.
     */
    public void finishWithResult() {
        if (this.entity.isSavedInDb()) {
            Intent intent = new Intent();
            intent.putExtra("CREATED_ENTITY", Parcels.wrap(this.entity));
            setResult(-1, intent);
            finish();
            return;
        }
        if (canBeSaved(this.entity)) {
            this.entityService.saveEntity(this.entity, new Refreshable() {
                @Override
                public final void refresh() {
                    Intent intent = new Intent();
                    // entity here is the activity's field read when the save finishes, so it is
                    // whatever setEntity last stored.
                    intent.putExtra("CREATED_ENTITY", Parcels.wrap(entity));
                    setResult(-1, intent);
                    finish();
                }
            });
            return;
        }
        finish();
    }

    public final void refreshViews() {
        String name = this.entity.getName();
        // An archived entity, one whose isActive is false, gets " - " and the archived label
        // appended to its title.
        if (this.entity.isActive()) {
            ((ActivityEditFormEntityBinding) this.binding).header.setTitle(name);
        } else {
            ((ActivityEditFormEntityBinding) this.binding).header.setTitle(com.google.gson.internal.ErrorLogger.newBuilder(name, " - ").append(getString(R.string.archived)).toString());
        }
        String typeName = getString(this.entity.getEntityType().nameResId);
        String predefinedName = this.entity.getPredefinedName(this);
        // The subtitle adds the predefined name only when it is non-empty and differs from the
        // entity name: name "Morning run" with predefined "Run" gives "type - Run", while name
        // "Run" gives just the type.
        if (!name.equals(predefinedName) && !TextUtils.isEmpty(predefinedName)) {
            ((ActivityEditFormEntityBinding) this.binding).header.setSubTitle(typeName + " - " + predefinedName);
        } else {
            ((ActivityEditFormEntityBinding) this.binding).header.setSubTitle(typeName);
        }
        // Row order: spacer, name row, subclass rows, then for an active entity a spacer and the
        // color row, then if archivable a spacer with archive or restore, delete if deletable, a
        // final spacer and the secondary rows.
        ArrayList<Object> list = new ArrayList<>();
        list.add(new ItemListAdapter.SpacerItem());
        list.add(new ItemListAdapter.ActionItem(1, R.color.predefined_orange_gradient_top, R.color.predefined_orange_gradient_bottom, R.drawable.ic_menu_edit, getString(R.string.name), this.entity.getName()));
        list.addAll(buildItems(this.entity));
        if (this.entity.isActive()) {
            list.add(new ItemListAdapter.SpacerItem());
            // The color row is passed the negation of isSubscribed, so that flag is true for users
            // without a subscription.
            list.add(new ItemListAdapter.ActionItem(2, getString(R.string.color), this.entity.getColor().colorRes, this.entity.getColor().colorRes, 0, !this.preferences.isSubscribed(), false, false));
        }
        if (isArchivable()) {
            list.add(new ItemListAdapter.SpacerItem());
            if (this.entity.isActive()) {
                list.add(this.archiveItem);
            } else {
                list.add(this.restoreItem);
            }
        }
        if (isDeletable()) {
            list.add(this.deleteItem);
        }
        list.add(new ItemListAdapter.SpacerItem());
        list.addAll(buildSecondaryItems(this.entity));
        this.itemAdapter.setItemList(list);
        // The color strip shows the entity's color only while the entity is active and is removed
        // from layout otherwise.
        if (this.entity.isActive()) {
            ((ActivityEditFormEntityBinding) this.binding).colorStrip.setVisibility(View.VISIBLE);
            ((ActivityEditFormEntityBinding) this.binding).colorStrip.setBackground(new ColorDrawable(getColor(this.entity.getColor().colorRes)));
        } else {
            ((ActivityEditFormEntityBinding) this.binding).colorStrip.setVisibility(View.GONE);
        }
        if (isConfirmButtonVisible()) {
            ((ActivityEditFormEntityBinding) this.binding).primaryButton.setVisibility(View.VISIBLE);
            return;
        }
        ((ActivityEditFormEntityBinding) this.binding).primaryButton.setVisibility(View.GONE);
    }

    @Override
    public void handleIntentExtras(Bundle extras) {
        this.entity = (T) Parcels.unwrap(extras.getParcelable("FORM_ENTITY"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 103 with returned data is handled; other results reach the superclass
        // alone.
        if (103 == requestCode && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                ThemeColors themeColor = (ThemeColors) extras.get("COLOR");
                if (themeColor != null) {
                    prepareColorChange();
                    Bundle bundle = new Bundle();
                    // The chosen color's enum name is logged as an analytics event before the
                    // entity is updated, and setEntity may then save the recolored entity.
                    bundle.putString("color", themeColor.name());
                    ErrorReporter.logEvent(bundle, "entity_detail_entity_color_changed");
                    setEntity((T) this.entity.withColor(themeColor));
                } else {
                    com.google.gson.internal.ErrorLogger.log("Color is null. Should not happen!");
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back only closes the screen. Unlike finishWithResult, it sets no result.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both services must be set before refreshViews and setEntity run, since those read
        // preferences and call entityService.
        this.entityService = Modules.get(DataRequests.class);
        this.preferences = Modules.get(PremiumService.class);
        // Throws a NullPointerException here if entity is still null.
        this.formHelper = new EntityActionHandler(this, null, this.entity.getFormGroup());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the current entity each time the screen comes back to the foreground.
        refreshViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the possibly edited entity under FORM_ENTITY, the same key handleIntentExtras
        // reads.
        outState.putParcelable("FORM_ENTITY", Parcels.wrap(this.entity));
    }
}
