/*
 * Saves a selected tag through the activity's view model. Once the save completes, it returns the
 * tag to the calling screen and closes the activity.
 */
package net.dordaren.view.activities;

import android.app.Activity;
import android.content.Intent;

import app.callback.Refreshable;
import org.parceler.Parcels;

import net.dordaren.data.entities.Tag;

public final class TagSelectedResultAction implements Refreshable {

		public final Tag tag;

		public final TagGroupFetchedCallback outer;

		public TagSelectedResultAction(TagGroupFetchedCallback outer, Tag tag) {
            this.tag = tag;
            this.outer = outer;
        }

		@Override
        public void refresh() {
			// The result is set only inside the save callback, so the caller never receives a tag
			// whose save has not completed.
			outer.parent.activity.viewModel.saveEntity(tag, new Refreshable() {

				@Override
				public void refresh() {
					Intent returnIntent = new Intent();
					// Parcels.wrap turns the tag into a Parcelable so it can travel as an Intent
					// extra under RESULT_TAG.
					returnIntent.putExtra("RESULT_TAG", Parcels.wrap(tag));

					outer.parent.activity.setResult(Activity.RESULT_OK, returnIntent);
					outer.parent.activity.finish();
				}
			});
        }
	}
