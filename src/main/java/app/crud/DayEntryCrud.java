/*
 * Stores DayEntry objects across one entry table and several child tables. Each child row carries
 * the id of its owning entry. Writes first obtain entry ids from dayEntryDao.findByIds. Each
 * entry's tags, text-scale values, text fields, number-scale values, assets and ingredients are
 * then flattened into child-row batches that use those ids. Reads rebuild entries from
 * getEntriesSnapshot. update re-saves entries in chunks, each chunk in its own transaction through
 * DayEntryPostSaveTask, which calls back into insertReturningIds.
 */
package app.crud;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.analytics.ErrorReporter;
import app.store.AllTimeItem;
import app.ui.binding.UtilsHelper;
import app.data.store.DayEntryBuilder;
import app.data.store.EntryAssetLink;
import app.data.store.EntryDao;
import app.data.store.EntryItem;
import app.data.store.DrinkRecord2;
import app.data.store.LongPair;
import app.data.store.TimedCount;
import app.data.store.WeightSummary;
import app.util.ChunkedIterable;

import net.dordaren.data.Database;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.Ingredient;
import net.dordaren.data.entities.NumberScaleValue;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.data.entities.TagIdsWithQuantities;
import net.dordaren.data.entities.TextFieldValue;
import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.assets.Asset;

public final class DayEntryCrud extends BaseCrud<DayEntry> {
    /**
     * Only ids are collected here, not converted rows; a null list passes an empty id list to
     * deleteEntries.
     */
    @Override
    public final void replaceAll(Database db, List<DayEntry> entries) {
        EntryDao dao = db.dayEntryDao();
        ArrayList arrayList = new ArrayList();
        if (entries != null) {
            Iterator it = entries.iterator();
            while (it.hasNext()) {
                arrayList.add(Long.valueOf(((DayEntry) it.next()).getId()));
            }
        }
        dao.deleteEntries(arrayList);
    }

    /**
     * The child tables are cleared before the entry table, and dayEntryDao is emptied last.
     */
    @Override
    public final void deleteAll(Database db) {
        db.entryAssetDao().deleteAll();
        db.entryNumberScaleValueDao().clear();
        db.entryTagDao().reset();
        db.entryTextFieldValueDao().clear();
        db.entryTextScaleValueDao().deleteAll();
        db.dayEntryDao().deleteAll();
    }

    /**
     * Each snapshot row is turned into a DayEntry by its builder; a null snapshot gives an empty
     * list.
     */
    @Override
    public final List<DayEntry> getAll(Database db) {
        Collection<DayEntryBuilder> rows = db.dayEntryDao().getEntriesSnapshot();
        ArrayList entries = new ArrayList();
        if (rows != null) {
            for (DayEntryBuilder builder : rows) {
                entries.add(builder.toDayEntry());
            }
        }
        return entries;
    }

    @Override
    public final int count(Database db) {
        return db.dayEntryDao().getCount();
    }

    /**
     * Writes the entry rows first and then one batch per child table. The returned id list is what
     * BaseCrud.save and DayEntryPostSaveTask rely on.
     */
    @Override
    public final List<Long> insertReturningIds(Database db, List<DayEntry> entries) {
        // Entries pass through mapNotNull with AllTimeItem before the lookup. Every loop below
        // reads entryIds.get(i) for entries.get(i), so the id list must have one id per entry in
        // the same order.
        List entryIds = db.dayEntryDao().findByIds(UtilsHelper.mapNotNull(entries, new AllTimeItem()::apply));
        ArrayList<TimedCount> allTimeRecords = new ArrayList<>();
        // Tags are nested two levels deep, and every TagIdWithQuantity becomes its own row.
        // Example: entries [A, B] with ids [7, 8], where B holds one group of two tags, give two
        // TimedCount rows with entryId 8.
        for (int i = 0; i < entries.size(); i++) {
            for (TagIdsWithQuantities quantities : entries.get(i).getTagsWithQuantities()) {
                for (TagIdWithQuantity quantity : quantities.getTagIdWithQuantities()) {
                    // The same entry id is read for every quantity of entry i.
                    long entryId = (long) entryIds.get(i);
                    TimedCount record = new TimedCount();
                    record.entryId = entryId;
                    record.tagId = quantity.getTagId();
                    record.quantity = quantity.getQuantity();
                    allTimeRecords.add(record);
                }
            }
        }
        db.entryTagDao().findByIds(allTimeRecords);
        ArrayList textScaleRecords = new ArrayList();
        for (int i2 = 0; i2 < entries.size(); i2++) {
            for (TextScaleValueId textScaleValueId : entries.get(i2).getTextScaleValueIds()) {
                // In LongPair, start holds the entry id and end holds the text-scale value id.
                final LongPair pair = new LongPair();
                pair.start = (long) entryIds.get(i2);
                pair.end = textScaleValueId.getId();
                textScaleRecords.add(pair);
            }
        }
        db.entryTextScaleValueDao().findByIds(textScaleRecords);
        ArrayList textFieldRows = new ArrayList();
        for (int i4 = 0; i4 < entries.size(); i4++) {
            for (final TextFieldValue textFieldValue : entries.get(i4).getTextFieldValues()) {
                // One DrinkRecord2 row per text field value, keeping the field id and its text.
                DrinkRecord2 row = new DrinkRecord2();
                row.entryId = (long) entryIds.get(i4);
                row.textFieldId = textFieldValue.getTextFieldId();
                row.text = textFieldValue.getText();
                textFieldRows.add(row);
            }
        }
        db.entryTextFieldValueDao().findByIds(textFieldRows);
        ArrayList numberScaleRows = new ArrayList();
        for (int i6 = 0; i6 < entries.size(); i6++) {
            for (final NumberScaleValue pair : entries.get(i6).getNumberScaleValues()) {
                // One WeightSummary row per number-scale value, keeping the scale id and the
                // value.
                WeightSummary row2 = new WeightSummary();
                row2.entryId = (long) entryIds.get(i6);
                row2.numberScaleId = pair.getNumberScaleId();
                row2.value = pair.getValue();
                numberScaleRows.add(row2);
            }
        }
        db.entryNumberScaleValueDao().findByIds(numberScaleRows);
        ArrayList entryAssetLinks = new ArrayList();
        for (int i8 = 0; i8 < entries.size(); i8++) {
            for (Asset asset : entries.get(i8).getAssets()) {
                long id = asset.getId();
                long entryId2 = (long) entryIds.get(i8);
                // Links hold only the two ids; the Asset rows themselves are not written here.
                EntryAssetLink link = new EntryAssetLink();
                link.entryId = entryId2;
                link.assetId = id;
                entryAssetLinks.add(link);
            }
        }
        db.entryAssetDao().findByIds(entryAssetLinks);
        ArrayList entryItems = new ArrayList();
        for (int i10 = 0; i10 < entries.size(); i10++) {
            for (final Ingredient ingredient : entries.get(i10).getIngredients()) {
                long entryId3 = (long) entryIds.get(i10);
                // Each ingredient's name, weight, macros, calories and health score are copied
                // field by field onto a row for its entry.
                EntryItem item = new EntryItem(0);
                item.entryId = entryId3;
                item.name = ingredient.getName();
                item.weight = ingredient.getWeight();
                item.carbs = ingredient.getCarbs();
                item.fats = ingredient.getFats();
                item.proteins = ingredient.getProteins();
                item.calories = ingredient.getCalories();
                item.healthScore = ingredient.getHealthScore();
                entryItems.add(item);
            }
        }
        db.entryIngredientDao().findByIds(entryItems);
        // Returns the entry ids, not the child results; the child-table calls' return values are
        // ignored.
        return entryIds;
    }

    /**
     * arrayList must be non-null.
     */
    @Override
    public final void update(Database db, ArrayList arrayList) {
        // Each chunk is deleted and re-inserted in its own transaction.
        for (List list : new ChunkedIterable<Object>(arrayList)) {
            // A failure in one chunk is reported and the loop goes on, so earlier chunks stay
            // written and later chunks are still tried.
            try {
                db.runInTransaction(new DayEntryPostSaveTask(this, list, db));
            } catch (Throwable th) {
                ErrorReporter.report(th);
            }
        }
    }
}
