/*
 * Column-shaped copy of a TextField, with a conversion back. The copying constructor splits the
 * OffsetDateTime creation time into epoch milliseconds, the zone offset in milliseconds, and their
 * sum. It stores the color and form group by their ids. toTextField rebuilds the same instant and
 * offset from the stored fields and looks the ids up again.
 */
package app.data.store;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.concurrent.TimeUnit;

import net.dordaren.data.entities.TextField;
import app.util2.ThemeColors;
import form.FormGroup;

public final class TextFieldEntity {
    public long fieldId;
    public int predefinedId;
    public int formOrder;
    public String name = "";
    public int colorId;
    public int state;
    public long createdAtMillis;
    public long offsetMillis;
    public long createdAtWithOffset;
    public int formGroup;

    /**
     * Leaves every number at 0 and name at "" so the fields can be filled one by one.
     */
    public TextFieldEntity() {
    }

    public TextFieldEntity(TextField textField) {
        fieldId = textField.getId();
        predefinedId = textField.getPredefinedId();
        formOrder = textField.getFormOrder();
        name = textField.getName();
        colorId = textField.getColor().id;
        state = textField.getState();
        createdAtMillis = textField.getCreatedAt().toInstant().toEpochMilli();
        offsetMillis = TimeUnit.SECONDS.toMillis(textField.getCreatedAt().getOffset().getTotalSeconds());
        // Local wall-clock millis. An offset of +02:00 gives offsetMillis 7,200,000, so a
        // createdAtMillis of 1,000,000 gives 8,200,000.
        createdAtWithOffset = createdAtMillis + offsetMillis;
        formGroup = textField.getFormGroup().id;
    }

    public final TextField toTextField() {
        // The offset goes back from millis to whole seconds, dropping any remainder.
        // ZoneOffset.ofTotalSeconds throws if the result lies outside plus or minus 18 hours.
        OffsetDateTime createdAt = OffsetDateTime.ofInstant(Instant.ofEpochMilli(createdAtMillis), ZoneOffset.ofTotalSeconds((int) TimeUnit.MILLISECONDS.toSeconds(offsetMillis)));
        return new TextField(
                fieldId,
                formOrder,
                name,
                predefinedId,
                ThemeColors.fromId(colorId),
                state,
                createdAt,
                FormGroup.fromId(formGroup)
        );
    }
}
