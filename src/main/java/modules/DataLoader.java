package modules;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.core2.DataRequests;
import app.sync.MediaType;
import app.ui2.ResultCallback;
import app.util2.DateFormats;
import media.MediaItem;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.assets.Asset;
import results.EntryContent;

/**
 * Loads what one day shows on its detail screen from the app's data.
 */
public class DataLoader {
    public final DataRequests dataRequests;

    public DataLoader(DataRequests dataRequests) {
        this.dataRequests = dataRequests;
    }

    /**
     * Hands the day's EntryContent to the callback: the day's date as the title, its entries, the
     * photos of those entries with the entry each belongs to, and the day's weight entry (null
     * when none is logged).
     */
    public void loadDay(LocalDate date, ResultCallback<EntryContent> callback) {
        dataRequests.loadDateRangeStats(date, date, entries -> {
            List<MediaItem> media = new ArrayList<>();
            for (DayEntry entry : entries) {
                for (Asset asset : entry.getAssets()) {
                    if (MediaType.PHOTO.equals(asset.getType())) {
                        media.add(new MediaItem(entry, asset));
                    }
                }
            }
            dataRequests.loadWeightEntryForDate(date, weight ->
                    callback.onResult(new EntryContent(DateFormats.formatMediumDate(date), entries, media, weight)));
        });
    }
}
