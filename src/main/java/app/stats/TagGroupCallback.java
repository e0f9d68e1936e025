/*
 * Receives the tag group with its tags for a junk-food goal request and indexes the tags by id. It
 * then runs a TagQuantityCalculator on the thread pool over the current and previous tag entries
 * of the group. The result goes to TagQuantityDiffHandler, which uses that index along with this
 * object's view and errors. A missing group is reported as an error.
 */
package app.stats;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.List;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import app.util2.BackgroundTasks;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;

public final class TagGroupCallback implements ResultListener {
  public final JunkFoodGoalProvider.JunkFoodGoalRequest view;
  public final List baseTags;
  public final List diffTags;
  public final StatsRequestCallback errors;

  public TagGroupCallback(
      JunkFoodGoalProvider.JunkFoodGoalRequest view,
      List baseTags,
      List diffTags,
      StatsRequestCallback errors) {
    this.view = view;
    this.baseTags = baseTags;
    this.diffTags = diffTags;
    this.errors = errors;
  }

  @Override
  public final void onResult(Object result) {
    TagGroupWithTags group = (TagGroupWithTags) result;
    if (group != null) {
      long tagGroupId = this.view.group.getId();
      // Keyed by tag id; the handler later looks tags up by the Long keys of the differences map.
      HashMap tagsById = new HashMap();
      for (Tag tag : group.getOrderedTags()) {
        tagsById.put(tag.getId(), tag);
      }
      JunkFoodGoalProvider.TagQuantityCalculator calculator = new JunkFoodGoalProvider.TagQuantityCalculator();
      // All calculator fields are set before it is handed to the executor below.
      calculator.entries = this.baseTags;
      calculator.previousEntries = this.diffTags;
      calculator.tagGroupId = tagGroupId;
      // THREAD_POOL_EXECUTOR lets the calculation run alongside other AsyncTasks instead of
      // waiting in the serial queue.
      BackgroundTasks.executeAsyncOn(
          calculator, new TagQuantityDiffHandler(this, tagsById), AsyncTask.THREAD_POOL_EXECUTOR);
    } else {
      this.errors.onError("Tag group with tags was not found for the given id. Should not happen!");
    }
  }
}
