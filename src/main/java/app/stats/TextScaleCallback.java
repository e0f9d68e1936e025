/*
 * Final step for tag group stats on a text scale. Given the loaded text scale with its values and
 * the tag group received earlier, it builds the stats with TagGroupStatsLoader.buildTagGroupStats.
 * A TextScaleValueExtractor turns each day entry into a number, and the result goes to the group
 * holder's callback.
 */
package app.stats;

import app.callback.ResultListener;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextScaleWithValues;

public final class TextScaleCallback implements ResultListener {
  public final ScaleTagGroupCallback owner;
  public final TagGroupWithTags tagGroup;

  public TextScaleCallback(ScaleTagGroupCallback owner, TagGroupWithTags tagGroup) {
    this.owner = owner;
    this.tagGroup = tagGroup;
  }

  @Override
  public final void onResult(Object result) {
    TextScaleWithValues textScale = (TextScaleWithValues) result;
    TagGroupWithTags tagGroupWithTags = this.tagGroup;
    // One check covers both inputs, so the error does not say which one was missing.
    if (tagGroupWithTags == null || textScale == null) {
      this.owner.groupHolder.callback.onError("Tag group with tags or text scale with values was not found for the given id. Should not happen!");
    } else {
      this.owner.groupHolder.callback.onSuccess(
          TagGroupStatsLoader.buildTagGroupStats(
              this.owner.groupHolder.loader,
              tagGroupWithTags,
              this.owner.entries,
              textScale.getTextScale(),
              textScale.getPredefinedFormEntity(),
              new TextScaleValueExtractor(textScale),
              this.owner.groupHolder.request.tagFirst));
    }
  }
}
