/*
 * Mutable report data: sorted value pairs, entries, a sort order (1 by default), tags and an
 * isEmpty flag. The defaults are immutable empty collections, so assign new ones instead of adding
 * to them.
 */
package app.stats2;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.StoreItemWithFlag;

import form.ValueFlagPair;

public final class ReportStats {
	public List<ValueFlagPair> sortedEntries = Collections.emptyList();
	public List<FormEntity> entries = Collections.emptyList();
	public int sortOrder = 1;
	public Set<StoreItemWithFlag> tags = Collections.emptySet();
	public boolean isEmpty;

	public ReportStats() {
	}
}
