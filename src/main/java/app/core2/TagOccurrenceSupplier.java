/*
 * Serves two separate jobs through the same two untyped fields; which one depends on the interface
 * method called. load treats the fields as AppDatabaseAccess and OccurrenceWithinEntry, and
 * returns the first day entry in the snapshot the occurrence falls within, as a DayEntry, or null.
 * attachCompleter treats them as a CameraX TextureViewImplementation and a Surface, provides the
 * surface to the pending request and completes the future with the surface result.
 */
package app.core2;

import android.view.Surface;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import app.callback.Loader;
import app.callbacks2.LogUtil;
import app.data.store.DayEntryBuilder;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import net.dordaren.data.entities.OccurrenceWithinEntry;

public final class TagOccurrenceSupplier implements Loader, CallbackToFutureAdapter.Resolver {
	public final Object source;
	public final Object entry;

	public TagOccurrenceSupplier(Object source, Object entry) {
		this.source = source;
		this.entry = entry;
	}

	@Override
	public Object load() {
		AppDatabaseAccess tagStore = (AppDatabaseAccess) this.source;
		OccurrenceWithinEntry predicate = (OccurrenceWithinEntry) this.entry;
		Collection allEntries = tagStore.database.dayEntryDao().getEntriesSnapshot();
		// The predicate must be non-null even when the snapshot is empty.
		Objects.requireNonNull(predicate);

		// A null snapshot is handled like an empty one and yields null.
		Iterator iterator = allEntries != null ? allEntries.iterator() : null;
		Object match = null;
		if (iterator != null) {

			while (true) {
				if (!iterator.hasNext()) {
					break;
				}

				Object tagItem = iterator.next();
				// Entries are tested in snapshot order, so with several matches the first wins.
				if (predicate.isOccurredWithinEntry((DayEntryBuilder) tagItem)) {
					match = tagItem;
					break;
				}
			}
		}

		DayEntryBuilder found = (DayEntryBuilder) match;
		if (found == null) {
			return null;
		}
		return found.toDayEntry();
	}

	@Override
	public Object attachCompleter(CallbackToFutureAdapter.Completer callback) {
		androidx.camera.view.TextureViewImplementation textureView = (androidx.camera.view.TextureViewImplementation) this.source;
		Surface surface = (Surface) this.entry;
		LogUtil.isLoggable(3, "TextureViewImpl");
		textureView.mSurfaceRequest.provideSurface(surface, CameraXExecutors.directExecutor(), callback::set);
		// The returned text becomes the label of the future created by CallbackToFutureAdapter.
		return "provideSurface[request=" + textureView.mSurfaceRequest + " surface=" + surface + "]";
	}
}
