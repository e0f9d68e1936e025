/*
 * Migrates form entities into form groups. It loads all form entities, tags each with the group of
 * its predefined entity (MEALS when it has none) and tracks which groups still lack an active
 * entity. One new entity is created for each such group, and old and new entities are saved
 * together with the given callback. onHide starts this only while the migration preference is
 * true, handing DisableTipAction over as the save callback.
 */
package app.core2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.callback.Refreshable;
import app.callback.ResultListener;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.store.EntityItem;
import app.util2.FormUtils;
import app.util2.LocaleUtils;

import form.FormGroup;

import net.dordaren.data.entities.FormEntity;

public class PredefinedGroupLoader implements ProgressPresenter {
    public final Context context;

    public PredefinedGroupLoader(Context context) {
        this.context = context;
    }

    @Override
    public final void runProgressTask(Refreshable callback) {
        Modules.get(DataRequests.class).loadFormEntities(false, new ResultListener() {
            @Override
            public final void onResult(Object obj) {
                List<FormEntity> fullPredefinedEntityList = (List<FormEntity>) obj;

                List finalEntityList = new ArrayList<>();
                // Starts with every FormGroup value and removes the groups that have an active
                // entity; what remains needs a new entity. Example: if only MEALS has an active
                // entity, each other group gets a new one.
                Set<FormGroup> newGroups = new HashSet<>(Arrays.asList(FormGroup.values()));

                // Loading general predefined items
                for (FormEntity fullPredefinedEntity : fullPredefinedEntityList) {
                    FormGroup formGroup = FormGroup.MEALS;

                    EntityItem predefinedFormEntity = fullPredefinedEntity.getPredefinedFormEntity();
                    if (predefinedFormEntity != null) {
                        formGroup = predefinedFormEntity.getFormGroup();
                    }

                    // Inactive entities are still kept and saved, but they do not stop their group
                    // from getting a new entity.
                    if (fullPredefinedEntity.isActive()) {
                        // Removing groups that already have an active entity
                        newGroups.remove(formGroup);
                    }
                    // The copy returned by withFormGroup is the one saved, not the loaded entity.
                    finalEntityList.add(fullPredefinedEntity.withFormGroup(formGroup));
                }

                Context locContext = LocaleUtils.wrapContext(context);

                CardHeader headerManager = Modules.get(CardHeader.class);

                // Adding new groups
                for (FormGroup newGroup : newGroups) {
                    // On each pass getDetailsView is read before onHeaderClick, so each new entity
                    // gets the header state as it was before that pass's click; HashSet iteration
                    // order is unspecified, so which group sees which state can differ between
                    // runs.
                    finalEntityList.add(FormUtils.toListType(newGroup).createEntity(locContext, headerManager.getDetailsView(), 1));
                    headerManager.onHeaderClick();
                }

                // Old and new entities go to a single save call, and the callback is handed to
                // that call.
                Modules.get(DataRequests.class).saveFormEntities(finalEntityList, callback);
            }
        });
    }

    @Override
    public final void onHide() {
        // Starts the migration only while the flag is true; DisableTipAction is the callback that
        // writes it back to false.
        if (AppPreferences.read(AppPreferences.isFormGroupsMigrationNeeded)) {
            runProgressTask(new DisableTipAction());
        }
    }
}
