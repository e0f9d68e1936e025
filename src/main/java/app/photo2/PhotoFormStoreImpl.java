/*
 * Keeps the photo form's order, color, name, state and group as separate preferences and rebuilds
 * a PhotoFormEntity from them on demand. seedDefaultForm loads all tags from the DataRepository
 * and, in its callback, places the photo form after them with a color chosen from the last active
 * form and a localized name, then runs the given callback. onHide starts that seeding while the
 * migration flag is set, passing FormHintDismisser so the flag is cleared afterwards.
 */
package app.photo2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.store.ExerciseItem;

import net.dordaren.R;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.PhotoFormEntity;

import app.util2.FormUtils;
import app.util2.LocaleUtils;
import app.util2.ThemeColors;

import app.core2.DataRepository;

import app.di2.AppPreferences;
import app.di2.Modules;

import app.callback.Refreshable;
import app.callback.ResultListener;

import form.FormGroup;

public class PhotoFormStoreImpl implements PhotoFormStore {

    public final Context context;

    public PhotoFormStoreImpl(Context context) {
        this.context = context;
    }

    @Override
    public final void savePhotoForm(PhotoFormEntity formEntity) {
        // Also writes the form group, which seedDefaultForm leaves untouched.
        AppPreferences.write(AppPreferences.photoFormEntityOrder, formEntity.getFormOrder());
        AppPreferences.write(AppPreferences.photoFormEntityColor, formEntity.getColor().id);
        AppPreferences.write(AppPreferences.photoFormEntityName, formEntity.getName());
        AppPreferences.write(AppPreferences.photoFormEntityIsActive, formEntity.getState());
        AppPreferences.write(AppPreferences.photoFormEntityFormGroup, formEntity.getFormGroup().id);
    }

    @Override
    public final void seedDefaultForm(boolean isActive, Refreshable callback) {
        Modules.get(DataRepository.class).getAllTags(new ResultListener() {

            @Override
            public final void onResult(Object result) {
                // Unchecked cast of the listener result; the loop below treats a null list as
                // having no forms.
                List<FormEntity> allForms = (List<FormEntity>)result;
                int formOrder = FormUtils.nextFormOrder(allForms);

                ThemeColors color;
                ArrayList<FormEntity> activeForms = new ArrayList<>();

                if (allForms != null) {
                    for (FormEntity form : allForms) {
                        FormEntity activeForm = form;

                        // Inactive forms are left out, so only active ones decide the color.
                        if (!activeForm.isActive()) {
                            activeForm = null;
                        }

                        if (activeForm != null) {
                            activeForms.add(activeForm);
                        }
                    }
                }

                // Pick a color that differs from the last active form's color
                if (!activeForms.isEmpty()) {
                    FormEntity lastForm = (FormEntity)ExerciseItem.getFromEnd(1, activeForms);
                    ThemeColors lastColor = lastForm.getColor();

                    // Stays -1 if the last color is not found in values(), and the step below then
                    // gives index 4 when there are more than four colors.
                    int lastFormFormColorId = -1;

                    // Getting position of the last form's color
                    for (int i = 0; i < ThemeColors.values().length; i++) {
                        ThemeColors formColor = ThemeColors.values()[i];

                        if (formColor.equals(lastColor)) {
                            lastFormFormColorId = i;
                            break;
                        }
                    }

                    // Taking the color five positions further, wrapping around
                    color = ThemeColors.values()[(lastFormFormColorId + 5) % ThemeColors.values().length];
                } else {
                    // With no active forms a fixed default color is used.
                    color = ThemeColors.CUSTOM_9;
                }

                // The name is looked up through the wrapped context so it comes from the locale
                // applied by LocaleUtils.
                Context localizedContext = LocaleUtils.wrapContext(context);
                String photoFormName = localizedContext.getString(R.string.photo);

                AppPreferences.write(AppPreferences.photoFormEntityOrder, formOrder);
                AppPreferences.write(AppPreferences.photoFormEntityColor, color.id);
                AppPreferences.write(AppPreferences.photoFormEntityName, photoFormName);
                // Active is stored as 2 and inactive as 1.
                AppPreferences.write(AppPreferences.photoFormEntityIsActive, isActive ? 2 : 1);

                // Runs after every preference write, so the callback sees the seeded values.
                callback.refresh();
            }
        });
    }

    @Override
    public final void onHide() {
        boolean isPhotoFormMigrationNeeded =
                AppPreferences.read(AppPreferences.isPhotoFormEntityMigrationNeeded);

        if (isPhotoFormMigrationNeeded) {
            // Seeds an inactive form; the flag is cleared only after the asynchronous load
            // completes, so another onHide before then seeds again.
            seedDefaultForm(false, new FormHintDismisser());
        }
    }

    @Override
    public final PhotoFormEntity getPhotoForm() {
        // Each value is read straight from preferences, so before any save or seed the entity
        // holds whatever defaults those keys carry.
        return new PhotoFormEntity(
            AppPreferences.read(AppPreferences.photoFormEntityOrder),
            ThemeColors.fromId(AppPreferences.read(AppPreferences.photoFormEntityColor)),
            AppPreferences.read(AppPreferences.photoFormEntityName),
            AppPreferences.read(AppPreferences.photoFormEntityIsActive),
            FormGroup.fromId(AppPreferences.read(AppPreferences.photoFormEntityFormGroup))
        );
    }

}
