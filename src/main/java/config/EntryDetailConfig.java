package config;

import modes.SheetMode;

/**
 * Where the quick sheet of an entry screen sits, as the sheet's mode.
 */
public enum EntryDetailConfig {
    DETAIL(SheetMode.DETAIL);

    public final SheetMode sheetMode;

    EntryDetailConfig(SheetMode sheetMode) {
        this.sheetMode = sheetMode;
    }
}
