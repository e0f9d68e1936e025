/*
 * Edits the entry form as drag-reorderable cards of tag groups, scales, text fields and photo
 * entities, optionally limited to the FormGroup from the extras. onCreate resolves services from
 * Modules, registers two result launchers, builds the EntityActionHandler, configures the header,
 * primary button and list, and obtains EditFormViewModel. Context-menu callbacks log an event,
 * then either save the entity with a new state through DataRequests or hand it to the action
 * handler. loadEntries runs on resume, on refresh and when a premium subscription starts.
 * Presenter and premium listeners are registered only between onStart and onStop.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.woxthebox.draglistview.DragListView;

import adapters.FormCardsAdapter;

import app.analytics.ErrorReporter;

import billing.PremiumService;

import bindings.ActivityEditFormBinding;

import anonymization.Refreshable;

import app.ui4.EntityActionHandler;

import app.di2.Modules;

import dialogs.CreateItemDialog;

import form.FormGroup;

import app.stats2.FormItem;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import net.dordaren.R;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.PhotoFormEntity;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextField;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.RectangleButton;

import app.listeners.ScreenClickListener;
import app.listeners.DatabaseTaskHandler;
import app.listeners.MultiListener;
import app.listeners.EditFormResultHandler;
import app.listeners.GoalEntityCollector;
import app.listeners.EventMetadataLoader;
import app.listeners.EntityReorderListener;
import app.listeners.FlowCallbacks;
import app.listeners.MultiActionCallbacks;
import app.listeners.PinProtectedActivity;

import app.core2.DataRequests;
import app.core2.CardHeader;
import app.core2.DataStore;

import app.navigation.EntityActionsSheet;

import app.util2.FormUtils;
import app.util2.ScreenNavigator;

import viewmodels.EditFormViewModel;

public class EditFormActivity extends PinProtectedActivity implements FormCardsAdapter.Listener, CreateItemDialog.Listener, EntityActionsSheet.Callbacks, Refreshable, PremiumService.PremiumListener {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_ID;

    public FormEntity entity;

    public DataRequests presenter;
    public PremiumService featureHelper;
    public DataStore dataProvider;
    public CardHeader eventHelper;

    public EditFormViewModel viewModel;

    public FormCardsAdapter formAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Starts at 1 and is the form order given to an entity restored by onEntityEdit.
     */
    public int formOrder = 1;
    /**
     * Order number handed to the store, which gives it to the first card added there.
     */
    public int orderNumber = 1;
    /**
     * Empty after onCreate. loadEntries fills it from getShuffledForms only while it is empty, so
     * the first shuffle is kept for later reloads.
     */
    public List<app.store.MoodItemType> items;

    /**
     * Comes from the "FORM_GROUP" extra and may be null. When null, the title has no group suffix
     * and the primary button is shown.
     */
    public FormGroup formGroup;
    public EntityActionHandler actionHandler;
    /**
     * Dismissed in onStop if it is still showing.
     */
    public dialogs.AppDialog loadingDialog;

    public app.store.MoodItemType tagHelper;

    /**
     * Handled by MultiActionCallbacks, while editLauncher is handed to the action handler.
     */
    public ActivityResultLauncher pickLauncher;
    public ActivityResultLauncher editLauncher;

    static {
        DEFAULT_ID = 0;
    }

    @Override
    public final void handleIntentExtras(Bundle extras) {
        this.formGroup = (FormGroup) extras.getSerializable("FORM_GROUP");
    }

    @Override
    public final String getScreenName() {
        return "EditFormActivity";
    }

    /**
     * Despite the method name, it logs the edit-click event and opens the entity editor through
     * FormUtils.
     */
    @Override
    public final void onEntityPin(FormEntity entity) {
        ErrorReporter.logEvent("entry_form_context_menu_edit_clicked");
        FormUtils.openEntityEditor(this, entity);
    }

    /**
     * Logs the restore event and saves the entity with state 1 and the current formOrder.
     * archiveEntity uses state 2 instead.
     */
    @Override
    public final void onEntityEdit(FormEntity entity) {
        ErrorReporter.logEvent("entry_form_context_menu_restore_clicked");

        presenter.saveFormEntity(entity
                .withState(1)
                .withFormOrder(formOrder));
    }

    @Override
    public final void onEntityDelete(FormEntity entity) {
        ErrorReporter.logEvent("entry_form_context_menu_delete_clicked");
        // Deletion is delegated to the handler with two callbacks, both built around this activity
        // and the entity.
        actionHandler.deleteEntity(entity, new GoalEntityCollector(this, entity), new EventMetadataLoader(0, this, entity));
    }

    @Override
    public final void onEntityArchive(FormEntity entity) {
        ErrorReporter.logEvent("entry_form_context_menu_archive_clicked");
        actionHandler.archiveEntity(entity, new DatabaseTaskHandler(this, entity));
    }

    @Override
    public final void onCreateNote() {
        actionHandler.showCreateNoteDialog();
    }

    @Override
    public final void onCreateGroup() {
        actionHandler.showCreateGroupDialog();
    }

    /**
     * Like onDismiss, it opens the default purchase screen; only the source tag passed along
     * differs.
     */
    @Override
    public final void onCreateCustom() {
        ScreenNavigator.openPurchaseDefault(this, "edit_form_create_custom");
    }

    @Override
    public final void onConfirm() {
        actionHandler.showConfirmDialog();
    }

    @Override
    public final void onDismiss() {
        ScreenNavigator.openPurchaseDefault(this, "edit_form");
    }

    /**
     * Picks the analytics event from the runtime entity type; NumberScale and TextScaleWithValues
     * share one event. An unmatched type only logs an error, and the entity is still saved with
     * state 2.
     */
    public final void archiveEntity(FormEntity entity) {
        if (entity instanceof TagGroupWithTags) {
            ErrorReporter.logEvent("entry_form_tag_group_archived");
        } else if ((entity instanceof NumberScale) || (entity instanceof TextScaleWithValues)) {
            ErrorReporter.logEvent("entry_form_scale_archived");
        } else if (entity instanceof TextField) {
            ErrorReporter.logEvent("entry_form_text_field_archived");
        } else if (entity instanceof PhotoFormEntity) {
            ErrorReporter.logEvent("entry_form_photo_archived");
        } else {
            com.google.gson.internal.ErrorLogger.log("Non-existing form entity type detected. Should not happen!");
        }

        this.presenter.saveFormEntity(entity
                .withState(2));
    }

    @Override
    public final void onRefresh() {
        loadEntries();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These must be set before onStart registers the presenter and the premium listener, and
        // before onResume calls loadEntries.
        presenter = Modules.get(DataRequests.class);
        featureHelper = Modules.get(PremiumService.class);
        dataProvider = Modules.get(DataStore.class);
        eventHelper = Modules.get(CardHeader.class);

        // AndroidX requires result launchers to be registered before the activity reaches STARTED,
        // which is why this happens in onCreate.
        ActivityResultContracts.StartActivityForResult editContract = new ActivityResultContracts.StartActivityForResult();
        editLauncher = registerForActivityResult(editContract, new FlowCallbacks(1, this));

        ActivityResultContracts.StartActivityForResult pickContract = new ActivityResultContracts.StartActivityForResult();
        pickLauncher = registerForActivityResult(pickContract, new MultiActionCallbacks(this));

        // The handler receives editLauncher and the current formGroup, so its dialogs and edits
        // use the same scope as this screen.
        actionHandler = new EntityActionHandler(this, editLauncher, formGroup);

        ((ActivityEditFormBinding) binding).header.setTitle(getString(R.string.edit_form) + (formGroup == null ? "" : ": " + getString(formGroup.titleRes)));
        ((ActivityEditFormBinding) binding).header.setBackClickListener(new MultiListener(1, this));

        ((ActivityEditFormBinding) binding).primaryButton.setOnClickListener(new ScreenClickListener(1, this));
        ((ActivityEditFormBinding) binding).primaryButton.setVisibility(formGroup == null ? View.VISIBLE : View.GONE);

        // This activity is passed three times, once for each listener role the adapter needs.
        formAdapter = new FormCardsAdapter(this, this, this);
        ((ActivityEditFormBinding) binding).recyclerView.setAdapter(formAdapter, false);

        layoutManager = new LinearLayoutManager(this);
        ((ActivityEditFormBinding) binding).recyclerView.setLayoutManager(layoutManager);
        ((ActivityEditFormBinding) binding).recyclerView.setCanDragHorizontally(false);

        ((ActivityEditFormBinding) binding).recyclerView.setDragListCallback(formAdapter);
        ((ActivityEditFormBinding) binding).recyclerView.setDragListListener(new EntityReorderListener(this));

        ((ActivityEditFormBinding) binding).recyclerView.setClipToPadding(false);

        // Depends on the visibility set just above. For example, with a non-null formGroup the
        // button is GONE and the bottom padding is 0; otherwise the padding is large enough to
        // keep the last card clear of the button.
        int bottomMargin = ((ActivityEditFormBinding) binding).primaryButton.getVisibility() == View.VISIBLE
                ? getResources().getDimensionPixelSize(R.dimen.list_with_primary_button_bottom_padding)
                : 0;
        int horizontalMargin = getResources().getDimensionPixelSize(R.dimen.page_margin);

        ((ActivityEditFormBinding) binding).recyclerView
                .getRecyclerView()
                .setPadding(horizontalMargin, 0, horizontalMargin, bottomMargin);

        ((ActivityEditFormBinding) binding).recyclerView
                .getRecyclerView()
                .setClipToPadding(false);

        // Does what Kotlin's viewModels() does: it builds a provider on this activity's
        // ViewModelStore with the default factory and creation extras.
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        ViewModelProvider provider = ViewModelProvider.create(store, factory, getDefaultViewModelCreationExtras());
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(EditFormViewModel.class);
        String className = viewModelClass.getQualifiedName();
        // getQualifiedName returns null for local and anonymous classes, and such classes cannot
        // form a stable store key.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the class name, the
        // same key the default get uses, so the same instance is returned after a configuration
        // change.
        viewModel = (EditFormViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), viewModelClass);

        items = Collections.emptyList();
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadEntries();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("FORM_GROUP", formGroup);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Paired with the unregister calls in onStop.
        presenter.register(this);
        featureHelper.addPremiumListener(this);
    }

    @Override
    public final void onStop() {
        presenter.unregister(this);
        featureHelper.removePremiumListener(this);

        // A dialog left showing past onStop could outlive its window, so it is dismissed here.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        super.onStop();
    }

    public final void loadEntries() {
        // Forms are taken from the shuffle only once. Group data is reloaded on every call and
        // delivered to EditFormResultHandler.
        if (items.isEmpty()) {
            items = dataProvider.getShuffledForms(formGroup);
        }
        dataProvider.loadForGroup(formGroup, new EditFormResultHandler(this));
    }

    @Override
    public final ViewBinding createBinding() {
        // missingId tracks the view being looked up, so the exception names the first absent one
        // among header, primary_button and recycler_view.
        View view = getLayoutInflater().inflate(R.layout.activity_edit_form, null, false);
        int missingId = R.id.header;
        HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, R.id.header);
        if (header != null) {
            missingId = R.id.primary_button;
            RectangleButton primaryButton = (RectangleButton) ViewBindings.findChildViewById(view, R.id.primary_button);
            if (primaryButton != null) {
                missingId = R.id.recycler_view;
                DragListView recyclerView = (DragListView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                if (recyclerView != null) {
                    return new ActivityEditFormBinding((RelativeLayout) view, header, primaryButton, recyclerView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPremiumSubscribed() {
        loadEntries();
    }
}
