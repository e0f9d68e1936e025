/*
 * Read-only view of one form item: its name, position in the form, theme color, entry type and
 * group.
 */
package app.stats2;

import app.util2.ThemeColors;

import form.FormEntryType;
import form.FormGroup;

public interface FormItem {
    String getName();

    int getFormOrder();

    ThemeColors getColor();

    FormEntryType getType();

    FormGroup getFormGroup();
}
