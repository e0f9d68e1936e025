/*
 * Lets the user edit a tag group and its tags inside the shared entity-form screen. The base
 * activity calls handleIntentExtras, onCreate and hooks such as buildItems, canBeSaved and the
 * analytics hooks; this class answers each one from the current TagGroupWithTags. Tag changes
 * never mutate the group: each one builds a new group with withTagUpdated or withTagIdRemoved and
 * passes it to setEntity. Child screens for editing or moving a tag report back through
 * onActivityResult with request codes 100 and 114. viewModel carries the chosen tag and its
 * allowed actions to TagActionSheet, and draggedCount is reset to zero on create and on every
 * resume.
 */
package net.dordaren.view.activities;

import android.content.Intent;
import android.os.Bundle;

import app.callbacks.MultiActionHandler;

import com.google.gson.internal.SavedGroupTagCallback;
import com.google.gson.internal.TagGroupPhotoAndColorCallbacks;
import com.google.gson.internal.PurchaseCalendarAndDialogCallbacks;

import app.listeners.ActionRunnable;
import app.listeners.EditFormEntityActivity;
import app.listeners.GoalSettingsListener;
import app.listeners.MultiActionListener2;
import app.listeners.ResultDispatcher3;
import app.listeners.TagGroupActionListener;
import app.listeners.TagGroupResultHandler;
import app.listeners.TagGroupCallback;
import app.listeners.TagGroupReloadCallback;
import app.listeners.TagOrGoalCallback;
import app.listeners.TagNameComparator;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import app.ui3.ItemListAdapter;

import app.ui.state.TagState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.navigation.TagActionSheet;

import bindings.ActivityEditFormEntityBinding;

import app.ui4.ArchiveTagConfirmHandler;
import app.ui4.EntityActionHandler;
import app.ui4.TagDeleteListener;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import net.dordaren.R;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagGroupType;
import net.dordaren.data.entities.TagGroupWithTags;

import app.util2.DialogFactory;
import app.util2.ThemeColors;

import app.analytics.ErrorReporter;


import org.parceler.Parcels;

import dialogs.AppDialog;

public class EditTagGroupActivity extends EditFormEntityActivity implements TagActionSheet.TagActionListener {
  public static final int DEFAULT_VALUE = 0;

  /**
   * Extra keys. Only IS_IN_CONFIRMATION_MODE is also written to the saved state, so the
   * open-dialog request is read from the extras and never restored.
   */
  private static final String OPEN_NEW_TAG_DIALOG = "OPEN_NEW_TAG_DIALOG";
  private static final String IS_IN_CONFIRMATION_MODE = "IS_IN_CONFIRMATION_MODE";

  /**
   * Marker for "no Divider row found" in the scan in onResume; it can never equal a real list
   * index.
   */
  public static final int NO_POSITION = -1;

  /**
   * When true, archive and delete are hidden, the confirm button depends on the group having tags,
   * and back asks before discarding.
   */
  public boolean inConfirmationMode;

  /**
   * One-shot request. onResume clears it before acting, so only the first resume after it is set
   * scrolls and posts the dialog action.
   */
  public boolean openNewTagDialogOnResume;

  public TagState viewModel;
  /**
   * Reset to zero in onCreate and onResume. onTagRemoved only allows moving a tag to another group
   * when this is above 1.
   */
  public int draggedCount;

  @Override
  public final void handleIntentExtras(Bundle extras) {
    super.handleIntentExtras(extras);

    // Both flags default to false when the extra is absent.
    this.inConfirmationMode = extras.getBoolean(IS_IN_CONFIRMATION_MODE, false);
    this.openNewTagDialogOnResume = extras.getBoolean(OPEN_NEW_TAG_DIALOG, false);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ViewModelStore modelStore = getViewModelStore();
    ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
    // Builds the provider from this activity's own store, factory and creation extras, so the
    // TagState instance outlives configuration changes of this activity.
    ViewModelProvider provider = new ViewModelProvider(modelStore, factory, getDefaultViewModelCreationExtras());
    KClass modelClass = Reflection.getOrCreateKotlinClass(TagState.class);
    String qualifiedName = modelClass.getQualifiedName();
    // A class with no qualified name cannot produce a key, so the lookup is refused before
    // reaching the provider.
    if (qualifiedName == null) {
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    // Uses the same key format ViewModelProvider.get(Class) uses, so a lookup of TagState by class
    // in this store returns this same instance.
    viewModel = (TagState) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
    draggedCount = 0;
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Cleared before anything else, so a later resume does not scroll or open the dialog again.
    if (openNewTagDialogOnResume) {
      openNewTagDialogOnResume = false;

      // Scroll down to Add item
      List<Object> items = itemAdapter.getItemList();
      // Scans for the first Divider. For an empty group it is the second row (index 1). For an
      // inactive group with tags buildItems adds no Divider, so position stays NO_POSITION and no
      // scroll happens.
      int position = NO_POSITION;
      for (int i = 0; i < items.size(); i++) {
        if (items.get(i).equals(ItemListAdapter.Divider.INSTANCE)) {
          position = i;
          break;
        }
      }

      if (NO_POSITION != position) {
        layoutManager.scrollToPosition(position);
      }

      ((ActivityEditFormEntityBinding) binding).recyclerView.post(new ActionRunnable(0, this));
    }

    // Reset before the reloads start, so a stale value from an earlier visit cannot enable moving
    // a tag.
    draggedCount = 0;

    // Reloads the group with its tags by the current entity's id each time the screen becomes
    // visible.
    entityService.loadEntity(TagGroupWithTags.class, entity.getId(), new TagGroupReloadCallback(this));
    // The number of groups decides whether a tag may move to another one.
    entityService.loadEntities(TagGroup.class, new TagGroupResultHandler(0, this));
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    outState.putBoolean(IS_IN_CONFIRMATION_MODE, inConfirmationMode);
  }

  @Override
  public final String getScreenName() {
    return "EditTagGroupActivity";
  }

  @Override
  public final boolean canBeSaved(FormEntity formEntity) {
    // A group with no tags at all cannot be saved.
    return !((TagGroupWithTags)formEntity).getOrderedTags().isEmpty();
  }

  @Override
  public final List buildItems(FormEntity formEntity) {
    // Empty groups get a placeholder and a Divider. Otherwise active tags come first under a blank
    // header, then a Divider only for an active group, then archived tags sorted by name. Example:
    // an active group with two active tags and one archived tag gives EmptyHeader, TagItem,
    // TagItem, Divider, the "archived" string, TagItem, which is six rows.
    TagGroupWithTags tagGroup = (TagGroupWithTags)formEntity;
    List items = new ArrayList();

    ThemeColors themeColor = tagGroup.getTagGroup().getColor();
    if (tagGroup.isEmpty()) {
      // The placeholder image follows the type of the activity's current entity: DRINKS picks the
      // water image, every other type picks the banana image.
      TagGroupType tagGroupWithTagsType = ((TagGroupWithTags) entity).getTagGroup().getTagGroupType();
      int imageResId = TagGroupType.DRINKS.equals(tagGroupWithTagsType) ? R.drawable.pic_placeholder_water : R.drawable.pic_placeholder_banana;

      ItemListAdapter.Placeholder placeholder = new ItemListAdapter.Placeholder();
      placeholder.imageResId = imageResId;
      items.add(placeholder);
      items.add(ItemListAdapter.Divider.INSTANCE);
    } else {
      boolean isGroupActive = tagGroup.isActive();
      List<Tag> activeTags = tagGroup.getActiveTags();
      List<Tag> archivedTags = tagGroup.getArchivedTags();

      if (!activeTags.isEmpty()) {
        items.add(new ItemListAdapter.EmptyHeader());

        List tagItems = new ArrayList();
        for (Tag tag : activeTags) {
          tagItems.add(new ItemListAdapter.TagItem(tag, themeColor, true));
        }

        items.addAll(tagItems);
      }

      // Without this Divider, an inactive group has no row for the onResume scroll to find.
      if (tagGroup.isActive()) {
        items.add(ItemListAdapter.Divider.INSTANCE);
      }

      if (!archivedTags.isEmpty()) {
        // Sorts the list returned by getArchivedTags before rows are built, so archived rows
        // follow TagNameComparator order, not group order.
        Collections.sort(archivedTags, new TagNameComparator());
        // For an inactive group a blank header stands in for the "archived" title, and archived
        // rows get isGroupActive as their flag.
        Object header = !isGroupActive ? new ItemListAdapter.EmptyHeader() : getString(R.string.archived);
        items.add(header);

        List tagItems = new ArrayList();
        for (Tag tag : archivedTags) {
          tagItems.add(new ItemListAdapter.TagItem(tag, themeColor, isGroupActive));
        }

        items.addAll(tagItems);
      }
    }

    return items;
  }

  @Override
  public final List buildSecondaryItems(FormEntity formEntity) {
    TagGroupWithTags tagGroup = (TagGroupWithTags)formEntity;

    // This form has no secondary rows; the entity is cast but not read.
    return Collections.EMPTY_LIST;
  }

  @Override
  public final void prepareColorChange() {
    ErrorReporter.logEvent("entity_detail_tag_group_color_changed");
  }

  @Override
  public final void onEntityDeleted() {
    ErrorReporter.logEvent("entity_detail_tag_group_deleted");
  }

  @Override
  public final void onEntityReady() {
    ErrorReporter.logEvent("entity_detail_tag_group_archived");
  }

  @Override
  public final boolean isArchivable() {
    // Only an entity already stored can be archived or deleted, and never while confirming.
    return (entity.isSavedInDb() && !inConfirmationMode);
  }

  @Override
  public final boolean isDeletable() {
    return (entity.isSavedInDb() && !inConfirmationMode);
  }

  @Override
  public final boolean isConfirmButtonVisible() {
    // In confirmation mode the confirm button appears only once the group holds at least one tag.
    return inConfirmationMode && !((TagGroupWithTags) entity).isEmpty();
  }

  @Override
  public final void saveEntity() {
    // Only logs an event; this override does no storage work.
    ErrorReporter.logEvent("entity_detail_tag_group_name_changed");
  }

  @Override
  public final void onAddTagClicked() {
    // The text entered in the dialog reaches ResultDispatcher3, bound to this activity, through
    // GoalSettingsListener; the dialog starts with an empty field.
    ResultDispatcher3 actionListener = new ResultDispatcher3(0, this);

    DialogFactory.buildEditTextDialog(
        this,
        "",
        this.getString(R.string.create_new_tag),
        20,
        new GoalSettingsListener(4, actionListener)
    ).show();
  }

  @Override
  public final void onTagSelected(Tag tag) {
    // Sends the tag wrapped with Parceler plus the group's color and icon filter. Request code 100
    // is matched in onActivityResult, which passes the returned tag to addTag.
    Intent intent = new Intent(this, EditTagActivity.class);

    intent.putExtra("ORIGINAL_TAG", Parcels.wrap(tag));
    intent.putExtra("COLOR", ((TagGroupWithTags)entity).getColor());
    intent.putExtra("ICON_CATEGORY", ((TagGroupWithTags)entity).getTagGroup().getTagGroupType().filter);

    startActivityForResult(intent, 100);
  }

  @Override
  public final void onTagClicked(Tag tag) {
    // Taps on tags of an inactive group are ignored.
    if (((TagGroupWithTags) entity).isActive()) {
      onTagSelected(tag);
    }
  }

  @Override
  public final void onTagArchived(Tag tag) {
    ErrorReporter.logEvent("entity_detail_tag_group_tag_restored");

    // Sets the tag's state to 1 and gives it the group order from getNextGroupOrder, then swaps it
    // into a new group object.
    Tag tagUpdated = tag.withState(1).withGroupOrder(((TagGroupWithTags)entity).getNextGroupOrder());
    setEntity(((TagGroupWithTags)entity).withTagUpdated(tagUpdated));
  }

  @Override
  public final void onTagMerged(Tag tag) {
    EntityActionHandler formHelper = this.formHelper;
    ArchiveTagConfirmHandler actionListener = new ArchiveTagConfirmHandler(
        formHelper,
        tag,
        new TagGroupActionListener(0, this, tag)
    );
    // Loads the goals linked to this single tag first. ArchiveTagConfirmHandler then gets those
    // goals along with the tag and a listener back to this activity.
    formHelper.tagService.loadGoalsForLinks(Collections.singleton(tag), actionListener);
  }

  @Override
  public final void onTagRenamed(Tag tag) {
    Intent intent = new Intent(this, MoveToAnotherGroupActivity.class);

    // The result comes back under request code 114, and onActivityResult removes the returned tag
    // from this group by its id.
    intent.putExtra("ORIGINAL_TAG", Parcels.wrap(tag));

    startActivityForResult(intent, 114);
  }

  @Override
  public final void onTagDeleted(Tag tag) {
    EntityActionHandler formHelper = this.formHelper;
    // As in onTagMerged, linked goals are loaded before TagDeleteListener decides. It gets two
    // listeners back to this activity.
    formHelper.tagService.loadGoalsForLinks(
        Collections.singleton(tag),
        new TagDeleteListener(
            formHelper,
            tag,
            new TagGroupCallback(this, tag),
            new MultiActionListener2(0, this, tag)
        )
    );
  }

  @Override
  public final void onItemsChanged(ArrayList items) {
    // Assign group order by list position
    TagGroupWithTags tagGroupWithTags = (TagGroupWithTags)entity;
    // Numbers start at 1 and only TagItem rows use one, so a stray row is reported without leaving
    // a gap. Example: A, B, a Divider, C gives A=1, B=2, one report, C=3.
    int newOrder = 1;

    for (Object item : items) {
      if (item instanceof ItemListAdapter.TagItem) {
        Tag updatedTag = ((ItemListAdapter.TagItem) item).tag.withGroupOrder(newOrder);
        tagGroupWithTags = tagGroupWithTags.withTagUpdated(updatedTag);

        newOrder++;
      } else {
        ErrorReporter.report(new IllegalStateException("Wrong draggable type. Suspicious!"));
      }
    }

    // Called once after all orders are set, not once per tag.
    setEntity(tagGroupWithTags);

    ErrorReporter.logEvent("entity_detail_tag_group_tags_reordered");
  }

  // Callbacks
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // A cancelled result, missing data or a missing extras bundle leaves the group unchanged.
    if (100 == requestCode && RESULT_OK == resultCode && data != null) {
      Bundle extras = data.getExtras();

      if (extras != null) {
        addTag((Tag) Parcels.unwrap(extras.getParcelable("RESULT_TAG")));
      }
    } else if (114 == requestCode && RESULT_OK == resultCode && data != null) {
      Bundle extras = data.getExtras();

      if (extras != null) {
        Tag tag = (Tag) Parcels.unwrap(extras.getParcelable("RESULT_TAG"));

        // The moved tag now belongs to another group, so only its id is dropped here.
        setEntity(((TagGroupWithTags)entity).withTagIdRemoved(tag.getId()));
      }
    }
  }

  public final void addTag(Tag tag) {
    // The "added" event, with the icon name, is logged only for tags not yet stored.
    if (!tag.isSavedInDb()) {
      Bundle extras = new Bundle();

      extras.putString("icon_id", tag.getIconResName(this));

      ErrorReporter.logEvent(
          extras,
          "entity_detail_tag_group_tag_added"
      );
    }

    // A stored group saves the new tag on its own. An unsaved group instead saves the whole form
    // entity, and TagOrGoalCallback carries the tag along.
    if (((TagGroupWithTags) entity).isSavedInDb()) {
      // Store it immediately
      entityService.saveEntity(
          tag,
          new SavedGroupTagCallback(this, tag)
      );
      return;
    }

    entityService.saveFormEntity(entity, new TagOrGoalCallback(this, tag, 0));
  }

  @Override
  public final void onTagRemoved(Tag tag) {
    // Fills the shared view model before the sheet is shown, so the sheet reads this tag and its
    // flags.
    TagState viewModel = this.viewModel;
    viewModel.tag = tag;
    // Deleting needs at least two active tags. With one active tag canDelete is false, so the last
    // active tag stays.
    viewModel.canDelete = ((TagGroupWithTags) entity).getActiveTags().size() > 1;
    this.viewModel.canMoveToGroup = draggedCount > 1 && ((TagGroupWithTags) entity).getOrderedTags().size() > 1;

    new TagActionSheet().showInActivity(EditTagGroupActivity.this);
  }

  @Override
  public final void onBackPressed() {
    // Outside confirmation mode back just finishes. Inside it, an empty group gets an
    // exit-and-discard dialog, and a stored or unsaved group gets a discard-changes dialog with a
    // different callback for each case.
    if (inConfirmationMode) {
      if (((TagGroupWithTags) entity).isEmpty()) {
        TagGroupPhotoAndColorCallbacks discardCallback = new TagGroupPhotoAndColorCallbacks(1, this);
        // The title is formatted with the entity type's name in lower case.
        String title = getString(R.string.dialog_exit_and_discard_empty_entity_title,
            getString(entity.getEntityType().nameResId).toLowerCase());

        AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(this);
        builder.setPrimaryButtonText(R.string.exit_and_discard);
        builder.setSecondaryButtonText(R.string.cancel);
        builder.primaryCallback = discardCallback;

        DialogFactory.buildCustomDialog(builder, this, title, "", R.color.dialog_blue,
            R.drawable.pic_dialog_discard, null).show();
      } else if (((TagGroupWithTags) entity).isSavedInDb()) {
        DialogFactory.buildDiscardChangesDialog(this, new PurchaseCalendarAndDialogCallbacks(1, this)).show();
      } else {
        DialogFactory.buildDiscardChangesDialog(this, new MultiActionHandler(2, this)).show();
      }
    } else {
      this.finish();
    }
  }
}
