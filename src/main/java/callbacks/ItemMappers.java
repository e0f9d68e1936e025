package callbacks;

import java.util.function.Function;

import app.ui3.ItemListAdapter;
import net.dordaren.data.entities.TextScaleValue;

/**
 * Functions that pick the model out of a row of the edit-form list, for mapNotNull.
 */
public final class ItemMappers {
    /** The point of a text scale row; null for any other row, so only points are kept. */
    public static final Function<Object, TextScaleValue> TEXT_SCALE_VALUE = item ->
            item instanceof ItemListAdapter.ScaleValueItem ? ((ItemListAdapter.ScaleValueItem) item).value : null;

    private ItemMappers() {
    }
}
