/*
 * Continues a tag group trend load once the tag group with its tags arrives. A number scale builds
 * the stats at once, a text scale first loads its values, and any other scale reports an error.
 */
package app.stats;

import java.util.List;

import app.callback.ResultListener;
import app.stats2.FormItem;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextScale;
import net.dordaren.data.entities.TextScaleWithValues;

public final class ScaleTagGroupCallback implements ResultListener {

  public final List entries;
  public final TagGroupTrendLoader groupHolder;

  public ScaleTagGroupCallback(TagGroupTrendLoader groupHolder, List entries) {
    this.groupHolder = groupHolder;
    this.entries = entries;
  }

  @Override
  public final void onResult(Object tagGroupWithTags) {
    TagGroupTrendLoader loader = this.groupHolder;
    TagGroupStatsLoader.DetailRequest request = loader.request;
    FormItem scale = this.groupHolder.request.formItem;
    boolean isNumberScale = scale instanceof NumberScale;
    if (isNumberScale) {
      NumberScale number = (NumberScale) scale;
      // A number scale has everything at hand, so TagGroupStatsLoader builds the result from the
      // held entries, the scale's predefined form entity, a NumberScaleValueProvider and the
      // request's tagFirst flag.
      loader.callback.onSuccess(
          TagGroupStatsLoader.buildTagGroupStats(
              loader.loader,
              (TagGroupWithTags) tagGroupWithTags,
              this.entries,
              number,
              number.getPredefinedFormEntity(),
              new app.stats.NumberScaleValueProvider(number),
              request.tagFirst));
    } else if (!(scale instanceof TextScale)) {
      loader.callback.onError("Non-supported scale type detected. Should not happen!");
    } else {
      // A text scale needs its values, so TextScaleWithValues is loaded by id and
      // TextScaleCallback, holding the tag group, continues from there.
      RequestHandler.dataRequests()
              .loadEntity(
                      TextScaleWithValues.class,
                      ((TextScale) request.formItem).getId(),
                      new TextScaleCallback(this, (TagGroupWithTags) tagGroupWithTags));
    }
  }
}
