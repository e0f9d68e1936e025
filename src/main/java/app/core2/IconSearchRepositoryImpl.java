/*
 * Searches icons through a per-locale full-text table and remembers search terms reported as
 * missing. searchIcons splits the term into words and builds an OR query over them. It restricts
 * hits to the icons of the colour mode's categories and runs the query on the serial AsyncTask
 * executor, where SearchResultCallback sorts the ids. storeMissingIconName and containsIconName
 * share one preference string. That string holds quoted, lower-cased terms, each suffixed with the
 * mode name and joined by semicolons.
 */
package app.core2;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import app.callback.ResultCallback;
import app.di2.AppPreferences;
import app.store.ColorModeEnum;
import app.util2.BackgroundTasks;
import app.util2.LocaleUtils;

import net.dordaren.R;
import net.dordaren.data.databases.IconDatabase;
import net.dordaren.data.entities.IconCatalog;
import net.dordaren.data.entities.IconCategory;

import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public class IconSearchRepositoryImpl implements IconSearchRepository {
    /**
     * These codes are compared with the locale string resource of the locale-wrapped context.
     */
    public static final HashSet SUPPORTED_LOCALES = new HashSet(Arrays.asList(new String[]{"en", "de", "es", "fr", "ja", "nl", "pt_BR", "ru", "sk", "it", "cs", "pl", "sv"}));
    public final Context context;
    public IconDatabase iconDatabase;

    public IconSearchRepositoryImpl(Context context) {
        this.context = context;
    }

    @Override
    public final void storeMissingIconName(String term, ColorModeEnum colorMode) {
        AppPreferences.PrefKey prefKey = AppPreferences.iconSearchReportedTerms;
        List origTerms = new ArrayList(Arrays.asList(((String) AppPreferences.read(prefKey)).split(";")));
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("\"");
        // The term is lower-cased and each double quote is doubled before the term is wrapped in
        // quotes. For example, Red "Cat" becomes "red ""cat""", which is stored with an underscore
        // and the mode name appended.
        stringBuilder.append(term.toLowerCase().replace("\"", "\"\""));
        stringBuilder.append("\"");
        String searchTerm = stringBuilder.toString();
        String foundTerm = "\"" + term.toLowerCase().replace("\"", "\"\"") + "\"";
        origTerms.add(foundTerm + "_" + colorMode.name());
        // Only the last ten reported terms are kept
        if (origTerms.size() > 10) {
            origTerms.remove(0);
        }
        AppPreferences.write(prefKey, TextUtils.join(";", origTerms));
        // The analytics event gets the quoted term without the mode suffix, plus the mode name in
        // lower case.
        com.google.gson.internal.SingleParamEventLogger.log("icon_search_missing_icon_name", searchTerm, colorMode.name().toLowerCase());
    }

    @Override
    public final boolean hasLocalizedIcons() {
        return SUPPORTED_LOCALES.contains(LocaleUtils.wrapContext(this.context).getString(R.string.locale));
    }

    @Override
    public final boolean containsIconName(String term, ColorModeEnum colorMode) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("\"");
        stringBuilder.append(term.toLowerCase().replace("\"", "\"\""));
        stringBuilder.append("\"");
        // Built the same way as in storeMissingIconName, with the mode name not lower-cased, so a
        // stored term matches here exactly.
        String fullIconTerm = stringBuilder.toString() + "_" + colorMode.name();
        return !TextUtils.isEmpty(term) && Arrays.asList(AppPreferences.read(AppPreferences.iconSearchReportedTerms).split(";")).contains(fullIconTerm);
    }

    @Override
    public final void searchIcons(String term, ColorModeEnum colorMode, ResultCallback<List<Integer>, Exception> callback) {
        if (TextUtils.isEmpty(term)) {
            callback.onError(new Exception("Empty term detected. Should not happen!"));
            return;
        }
        String[] words = term.split("\\W+");
        // A leading separator yields an empty first word, which is dropped: " red-cat" gives red
        // and cat.
        if (words.length > 0 && words[0].isEmpty()) {
            words = Arrays.copyOfRange(words, 1, words.length);
        }
        // A term with no word characters, such as "!!!", splits to no words and is rejected.
        if (words.length <= 0) {
            callback.onError(new Exception("Empty term detected. Should not happen!"));
            return;
        }
        // The search area for each colour mode is built once from its categories' icon lists, then
        // reused from the shared map.
        Set search_area = (Set) IconCatalog.placeholderMap.get(colorMode);
        if (search_area == null) {
            search_area = new HashSet();
            for (IconCategory category : colorMode.iconCategories) {
                List categoryIcons = (List) IconCatalog.categoryIcons.get(category);
                if (categoryIcons != null) {
                    search_area.addAll(categoryIcons);
                }
            }
            IconCatalog.placeholderMap.put(colorMode, search_area);
        }
        String locale = LocaleUtils.wrapContext(this.context).getString(R.string.locale);
        StringBuilder sQLString = new StringBuilder();
        sQLString.append("SELECT * FROM ");
        String str = "icon_tags_fts_";
        sQLString.append(str);
        sQLString.append(locale);
        sQLString.append(" WHERE ");
        String tableName = str + locale;
        // Each word adds a MATCH '*word*' clause, and the clauses are joined by OR, so an icon
        // matching any word is a hit. For red cat in locale en, the clause is
        // icon_tags_fts_en.tag_en MATCH '*red*' OR icon_tags_fts_en.tag_en MATCH '*cat*'.
        for (int i = 0; i < words.length; i++) {
            String safeStr = words[i].replace("\"", "\"\"");
            sQLString.append(tableName);
            sQLString.append(".tag_");
            sQLString.append(locale);
            sQLString.append(" MATCH '*");
            sQLString.append(safeStr);
            sQLString.append("*' ");
            if (i < words.length - 1) {
                sQLString.append(" OR ");
            }
        }
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sQLString.toString());
        SearchResultCallback searchResultCallback = new SearchResultCallback(callback);
        IconSearchRepositoryImpl repository = this;
        BackgroundTasks.ResultTask iconSearchRoomTask = new BackgroundTasks.ResultTask(new IconDatabaseProvider(repository, query, search_area), searchResultCallback);
        // The serial executor runs searches one at a time, in the order they are started.
        Executor executor = AsyncTask.SERIAL_EXECUTOR;
        iconSearchRoomTask.executeOnExecutor(executor, new Void[0]);
    }
}
