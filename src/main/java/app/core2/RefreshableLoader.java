/*
 * Plays two roles, chosen by what owner and argument hold. load() treats them as a database access
 * and a form value id and returns the non-draft day entries with a non-empty value for that id.
 * refresh() treats them as an AppComponent and an array of refreshables. Calling the method that
 * does not match the constructor arguments throws ClassCastException.
 */
package app.core2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import app.callback.Loader;
import app.callback.Refreshable;
import app.data.store.DayEntryBuilder;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.FormValue;

public final class RefreshableLoader implements Refreshable, Loader {
    public final Object owner;
    public final Serializable argument;

    public RefreshableLoader(Object obj, Serializable serializable) {
        this.owner = obj;
        this.argument = serializable;
    }

    @Override
    public Object load() {
        AppDatabaseAccess appDatabaseAccess = (AppDatabaseAccess) this.owner;
        String str = (String) this.argument;
        Collection builders = appDatabaseAccess.database.dayEntryDao().getAllEntries();
        ArrayList arrayList = new ArrayList();
        // A null result from the DAO gives an empty list rather than an error.
        if (builders != null) {
            for (DayEntryBuilder dayEntryBuilder : (Collection<DayEntryBuilder>) builders) {
                arrayList.add(dayEntryBuilder.toDayEntry());
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object item : arrayList) {
            DayEntry dayEntry = (DayEntry) item;
            // Draft entries are skipped whatever their form values hold.
            if (!dayEntry.isDraft()) {
                for (FormValue formValue : dayEntry.getFormValues()) {
                    // An entry is kept when any of its form values has this id and is non-empty;
                    // break keeps an entry with two matching values from being added twice.
                    if (str.equals(formValue.getUniqueId()) && !formValue.isEmpty()) {
                        arrayList2.add(dayEntry);
                        break;
                    }
                }
            }
        }
        return arrayList2;
    }

    @Override
    public void refresh() {
        AppComponent appComponent = (AppComponent) this.owner;
        Refreshable[] refreshableArr = (Refreshable[]) this.argument;
        int i = AppComponent.DEFAULT_INDEX;
        appComponent.refreshAll(refreshableArr);
    }
}
