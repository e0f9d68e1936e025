/*
 * Shows the photo assets of day entries in a grid, grouped under month headings. onCreate looks up
 * the entry and asset modules, installs an adapter with an empty list, and sets up a grid of 3
 * columns in portrait or 5 in landscape. Each onResume asks DataRequests for photo assets and
 * rebuilds the adapter's items from the sorted map it returns. The list has a YearMonth marker
 * whenever the month changes, then one PhotoItem per photo asset, and an empty result shows the
 * placeholder view instead.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui3.PhotoGalleryAdapter;
import app.welratro.EntryAssetsModule;
import ui.binding.EmptyRecyclerBinding;
import androidx.viewbinding.ViewBinding;
import app.callback.ResultListener;
import app.core2.DataRequests;
import app.di2.Modules;
import app.listeners.PhotoSpanSizeLookup;
import app.listeners.PhotoCallbacks;
import app.listeners.PinProtectedActivity;
import app.sync.MediaType;
import app.util2.ViewUtils;
import androidx.viewbinding.ViewBindings;

import java.io.File;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.assets.Asset;
import net.dordaren.view.custom_views.EmptyPlaceholderView;
import net.dordaren.view.custom_views.HeaderView;

public class PhotoGalleryActivity extends PinProtectedActivity {

    /**
     * The same type is used to request assets and to filter each asset, so only photos become grid
     * items.
     */
    public static final MediaType MEDIA_TYPE = MediaType.PHOTO;

    // Model
    public DataRequests entryRepository;
    public EntryAssetsModule assetFileResolver;

    // View
    public PhotoGalleryAdapter adapter;

    @Override
    public final String getScreenName() {
        return "GalleryActivity";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        entryRepository = Modules.get(DataRequests.class);
        assetFileResolver = Modules.get(EntryAssetsModule.class);

        ((EmptyRecyclerBinding) binding).headerView.setBackClickListener(new PhotoCallbacks(1, this));

        // The adapter starts with an empty list, so the grid can draw before the first load
        // returns.
        PhotoGalleryAdapter newAdapter = new PhotoGalleryAdapter();
        newAdapter.inflater = LayoutInflater.from(this);
        newAdapter.activity = this;
        newAdapter.items = Collections.emptyList();
        adapter = newAdapter;
        ((EmptyRecyclerBinding) binding).recyclerView.setAdapter(newAdapter);

        // The column count is passed to both the grid and PhotoSpanSizeLookup, so both work with
        // the same span total.
        int columnCount = ViewUtils.isLandscape(this) ? 5 : 3;

        GridLayoutManager layoutManager = new GridLayoutManager(this, columnCount);
        layoutManager.setSpanSizeLookup(new PhotoSpanSizeLookup(this, columnCount));
        ((EmptyRecyclerBinding) binding).recyclerView.setLayoutManager(layoutManager);

        ((EmptyRecyclerBinding) binding).emptyView.setVisibility(View.GONE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Assets are loaded again on every resume, so changes made while the screen was hidden
        // appear when the user comes back.
        entryRepository.loadEntityAssets(MEDIA_TYPE, new ResultListener() {
            @Override
            public final void onResult(Object o) {
                SortedMap map = (SortedMap) o;
                // With no data, the placeholder is shown and the list is cleared, so the grid
                // keeps no items from an earlier load.
                if (map.isEmpty()) {
                    ((EmptyRecyclerBinding) binding).emptyView.setVisibility(View.VISIBLE);
                    adapter.items = Collections.emptyList();
                    adapter.notifyDataSetChanged();
                } else {
                    ((EmptyRecyclerBinding) binding).emptyView.setVisibility(View.GONE);

                    List<Object> items = new ArrayList<>();
                    // Month headings depend on the map's order. LocalDate keys sort by date, so
                    // days of one month sit next to each other and each month gets exactly one
                    // marker. For example, keys 3 Jan, 20 Jan and 2 Feb give a Jan marker, the Jan
                    // photos, a Feb marker, then the Feb photos.
                    YearMonth currentYearMonth = null;

                    for (Object entry : map.entrySet()) {
                        Map.Entry<LocalDate, List<DayEntry>> pair = (Map.Entry) entry;
                        YearMonth yearMonth = YearMonth.from(pair.getKey());
                        if (currentYearMonth == null || !currentYearMonth.equals(yearMonth)) {
                            currentYearMonth = yearMonth;
                            items.add(currentYearMonth);
                        }
                        List<DayEntry> value = pair.getValue();
                        for (DayEntry entry2 : value) {
                            List<Asset> assets = entry2.getAssets();
                            for (Asset asset : assets) {
                                // Each photo takes the date and time of its entry, so all photos
                                // of one entry share the same value.
                                LocalDateTime dateTime = entry2.getLocalDateTime();
                                // Assets of other types are skipped, but the month marker was
                                // already added, so it stays even if no photo follows it.
                                if (MEDIA_TYPE.equals(asset.getType())) {
                                    File file = assetFileResolver.getAssetFile(asset);
                                    PhotoGalleryAdapter.PhotoItem ph = new PhotoGalleryAdapter.PhotoItem();
                                    ph.file = file;
                                    ph.dateTime = dateTime;
                                    items.add(ph);
                                }
                            }
                        }
                    }
                    // The whole list is replaced and notifyDataSetChanged redraws every cell.
                    adapter.items = items;
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public final ViewBinding createBinding() {
        // The same pattern as the full-screen screen applies: each required child is looked up in
        // turn, and missingId names the first one that is absent. The root must be a
        // RelativeLayout, or the cast to EmptyRecyclerBinding fails.
        View root = getLayoutInflater().inflate(R.layout.activity_gallery, null, false);
        // Id of the first view that could not be found, reported on failure
        int missingId = R.id.header;
        HeaderView header = (HeaderView) ViewBindings.findChildViewById(root, R.id.header);
        if (header != null) {
            missingId = R.id.layout_empty;
            EmptyPlaceholderView emptyView = (EmptyPlaceholderView) ViewBindings.findChildViewById(root, R.id.layout_empty);
            if (emptyView != null) {
                missingId = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_view);
                if (recyclerView != null) {
                    return new EmptyRecyclerBinding((RelativeLayout) root, header, emptyView, recyclerView);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
