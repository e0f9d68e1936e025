/*
 * Declares icon search by term and colour mode, a locale check, and a store of search terms
 * reported as missing an icon.
 */
package app.core2;

import app.callback.ResultCallback;
import app.store.ColorModeEnum;

import java.util.List;

public interface IconSearchRepository {
    boolean containsIconName(String str, ColorModeEnum colorModeEnum);

    boolean hasLocalizedIcons();

    void searchIcons(String str, ColorModeEnum colorModeEnum, ResultCallback<List<Integer>, Exception> resultCallback);

    void storeMissingIconName(String str, ColorModeEnum colorModeEnum);
}
