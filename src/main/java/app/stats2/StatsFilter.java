/*
 * Mutable filter state for statistics: tags, entries, a sort order (1 by default), sorted entries
 * and form groups. The defaults are immutable empty collections, so assign new ones instead of
 * adding to them.
 */
package app.stats2;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.StoreItemWithFlag;

import form.FormGroup;

public final class StatsFilter {
	public Set<StoreItemWithFlag> tags = Collections.emptySet();
	public List<FormEntity> entries = Collections.emptyList();
	public int sortOrder = 1;
	public List<FormEntity> sortedEntries = Collections.emptyList();
	public Set<FormGroup> formGroups = Collections.emptySet();
}
