/*
 * Takes a loaded list of assets and rebuilds the debug photos list in two stages. First it groups
 * the assets into nested TreeMaps by year and then by month. Then it flattens the groups into one
 * list of label items and assets. The activity's adapter gets the new list through a DiffUtil diff
 * against a snapshot of its previous items. An empty result only shows the no-photos text.
 */
package net.dordaren.view.activities;

import android.view.View;

import bindings.PhotosListBinding;

import androidx.recyclerview.widget.DiffUtil;

import app.callback.ResultListener;
import app.listeners.AssetCreatedAtComparator;
import app.listeners.ReverseIntegerStringComparator;
import app.listeners.ReverseNumericComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.dordaren.data.entities.assets.Asset;
import app.ui3.DiffCallback;

public final class AssetListLoadedHandler implements ResultListener<List<Asset>> {

		public final DebugPhotosListActivity activity;

		public AssetListLoadedHandler(DebugPhotosListActivity activity) {
            this.activity = activity;
        }

		@Override
        public void onResult(List<Asset> files) {
			// Group the files by year and month
			Map<String, Map<String, List<Asset>>> groupedFiles = new TreeMap<>(new ReverseIntegerStringComparator());

			// For example, two assets from one month and one from another month of the same year
			// end up as one year key holding two month keys with lists of sizes 2 and 1.
			for(Asset file : files) {
				Map<String, List<Asset>> yearFiles = groupedFiles.get(file.getYearString());
				if(yearFiles == null) {
					yearFiles = new TreeMap<>(new ReverseNumericComparator());
					groupedFiles.put(file.getYearString(), yearFiles);
				}
				List<Asset> monthFiles = yearFiles.get(file.getMonthString());
				if(monthFiles == null) {
					monthFiles = new ArrayList<>();
					yearFiles.put(file.getMonthString(), monthFiles);
				}
				monthFiles.add(file);
			}

			// Build the list with labels
			ArrayList<Object> listData = new ArrayList<>();
			// Each outer entry is keyed by a year string and gets a level-0 label. Each inner
			// entry is keyed by a month string and gets a level-1 label, followed by that month's
			// assets.
			for(Map.Entry<String, Map<String, List<Asset>>> monthGroup : groupedFiles.entrySet()) {
				listData.add(new DebugPhotosListActivity.LabelItem(monthGroup.getKey(), 0));
				for(Map.Entry<String, List<Asset>> yearGroup : monthGroup.getValue().entrySet()) {
					listData.add(new DebugPhotosListActivity.LabelItem(yearGroup.getKey(), 1));
					List<Asset> values = yearGroup.getValue();
					// Sorting happens in place on the grouped lists, one month at a time, so
					// assets are ordered only within their own month.
					Collections.sort(values, new AssetCreatedAtComparator());
					listData.addAll(values);
				}
			}

			// The list is empty only when files is empty, because every asset adds at least one
			// label.
			if (listData.isEmpty()) {
				((PhotosListBinding) activity.binding).noPhotosText.setVisibility(View.VISIBLE);
			} else {
				((PhotosListBinding) activity.binding).noPhotosText.setVisibility(View.GONE);
				DebugPhotosListActivity.PhotosAdapter adapter = activity.photosAdapter;
				// The old items are copied before adapter.items is replaced, so the diff still
				// sees the previous contents.
				ArrayList<Object> oldItems = new ArrayList<>(adapter.items);
				adapter.items = listData;
				DiffCallback diffCallback = new DiffCallback();
				diffCallback.newItems = listData;
				diffCallback.oldItems = oldItems;
				// The calculated diff is dispatched to the adapter as item-level change events
				// instead of a full refresh.
				DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(adapter);
			}
        }
	}
