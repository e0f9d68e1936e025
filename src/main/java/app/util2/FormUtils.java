package app.util2;

import android.content.Intent;

import app.listeners.PinProtectedActivity;

import org.parceler.Parcels;
import app.store.ExerciseItem;
import app.store.PredefinedTagGroup;

import com.google.gson.internal.ErrorLogger;

import form.FormEntryType;
import form.FormGroup;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.FormValue;
import net.dordaren.view.activities.EditPhotoFormActivity;
import net.dordaren.view.activities.EditScaleActivity;
import net.dordaren.view.activities.EditTagGroupActivity;
import net.dordaren.view.activities.EditTextFieldActivity;

public final class FormUtils {
    /**
     * Orders by form group id, then by form order within the group.
     */
    public static final Comparator<FormEntity> formOrderComparator = Comparator.comparingInt(new FormGroupRankKey()).thenComparingInt(new FormOrderKey());

    /**
     * An unknown group is reported and falls back to MEALS.
     */
    public static PredefinedTagGroup toListType(FormGroup formGroup) {
        if (FormGroup.MEALS.equals(formGroup)) {
            return PredefinedTagGroup.FOOD;
        }
        if (FormGroup.SUPPLEMENTS.equals(formGroup)) {
            return PredefinedTagGroup.SUPPLEMENTS;
        }
        if (FormGroup.ACTIVITY.equals(formGroup)) {
            return PredefinedTagGroup.ACTIVITIES;
        }
        if (FormGroup.SYMPTOMS.equals(formGroup)) {
            return PredefinedTagGroup.SYMPTOMS;
        }
        ErrorLogger.log("Unknown form group detected. Should not happen!");
        return PredefinedTagGroup.FOOD;
    }

    /**
     * Inactive entities are ignored. With a null list or no active entries the result is 1.
     * Otherwise it is one more than the form order of the entry ExerciseItem.getFromEnd(1, …)
     * returns, so it depends on list order, not on the largest value.
     */
    public static int nextFormOrder(List<FormEntity> list) {
        ArrayList<FormEntity> arrayList = new ArrayList<>();
        if (list != null) {
            for (FormEntity formEntity : list) {
                if (formEntity.isActive()) {
                    arrayList.add(formEntity);
                }
            }
        }
        return arrayList.isEmpty() ? 1 : 1 + ((FormEntity) ExerciseItem.getFromEnd(1, arrayList)).getFormOrder();
    }

    /**
     * The entry a form saves: formEntry holds the values of the form's own entities, and each
     * value of opened (the entry as the form got it) that none of those entities owns is kept,
     * so the groups the form does not show keep their values.
     */
    public static DayEntry withValuesOfOtherGroups(DayEntry formEntry, DayEntry opened, List<FormEntity> entities) {
        ArrayList<FormValue> values = new ArrayList<>(formEntry.getFormValues());
        for (FormValue value : opened.getFormValues()) {
            boolean owned = false;
            for (FormEntity entity : entities) {
                owned |= entity.getUniqueId().equals(value.getUniqueId());
            }
            for (FormValue kept : formEntry.getFormValues()) {
                owned |= kept.getUniqueId().equals(value.getUniqueId());
            }
            if (!owned) {
                values.add(value);
            }
        }
        return formEntry.withFormValues(values);
    }

    /**
     * Builds keys such as "PHOTO_42" from the type name and id.
     */
    public static String entityKey(FormEntryType formEntryType, long j) {
        return formEntryType.name() + "_" + j;
    }

    public static void openEntityEditor(PinProtectedActivity pinProtectedActivity, FormEntity formEntity) {
        Intent intent;
        // Both scale types share EditScaleActivity. Any other type is reported as "Missing entity
        // activity!" and nothing opens.
        if (FormEntryType.TEXT_SCALE.equals(formEntity.getEntityType())) {
            intent = new Intent(pinProtectedActivity, EditScaleActivity.class);
        } else if (FormEntryType.TAG_GROUP.equals(formEntity.getEntityType())) {
            intent = new Intent(pinProtectedActivity, EditTagGroupActivity.class);
        } else if (FormEntryType.TEXT_FIELD.equals(formEntity.getEntityType())) {
            intent = new Intent(pinProtectedActivity, EditTextFieldActivity.class);
        } else if (FormEntryType.NUMBER_SCALE.equals(formEntity.getEntityType())) {
            intent = new Intent(pinProtectedActivity, EditScaleActivity.class);
        } else if (FormEntryType.PHOTO.equals(formEntity.getEntityType())) {
            intent = new Intent(pinProtectedActivity, EditPhotoFormActivity.class);
        } else {
            intent = null;
        }
        if (intent != null) {
            intent.putExtra("FORM_ENTITY", Parcels.wrap(formEntity));
            pinProtectedActivity.startActivity(intent);
            return;
        }
        ErrorLogger.log("Missing entity activity!");
    }
}
