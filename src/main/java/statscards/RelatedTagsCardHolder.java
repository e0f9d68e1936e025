/*
 * Renders a card listing tags that occur near a chosen tag, with a comparison panel for one
 * selected related tag. createContent inflates the card and resolves each required child view,
 * throwing if one is missing. It then binds a group picker and a day-mode selector from the
 * request. Finally it shows either the relation for the selected tag plus a flowing list of all
 * related tags, or a no-data panel when the result list is empty. selectedTagId and showAllTags
 * live on the holder across renders, TagProbabilityAdapter reads selectedTagId to highlight the
 * chosen chip, and palette must be set before a non-empty result is rendered.
 */
package statscards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.gson.internal.ClickAndFlowResultCallbacks;
import com.google.gson.internal.ErrorLogger;

import java.util.List;

import app.callbacks2.CallbackAdapter;
import app.html.EmojiText;
import app.listeners.MultiCallbackHandler;
import app.model2.Emoji;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.stats.TagFoodsLoader;
import app.stats.detail.ActivityHolder;
import app.ui.binding.UtilsHelper;
import app.ui4.ListItemSection;
import app.ui4.TagListAdapter;
import app.ui4.TagRelationItem;
import app.util2.ThemeColors;
import app.util2.ViewUtils;

import net.dordaren.R;
import net.dordaren.data.entities.RelativeDay;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagWithQuantityAndProbability;
import net.dordaren.view.custom_views.SelectorView;
import net.dordaren.view.custom_views.StatsCardView;

import ui.binding.IconPickerBinding;
import ui.binding.IconTextBinding2;
import ui.binding.NoDataBinding;
import ui.binding.TagsExpandBinding;

public final class RelatedTagsCardHolder extends StatsDetailCardRenderer {
  /**
   * Id of the tag shown in the comparison panel; 0 means none chosen yet. createContent overwrites
   * it with the first listed tag's id when the stored id is not in the result, and
   * TagProbabilityAdapter compares chip ids against it.
   */
  public long selectedTagId = 0L;

  /**
   * Passed unchanged into the TagListState handed to the tag adapter.
   */
  public boolean showAllTags = false;

  /**
   * Supplies the main tag's color; it is read only when the result list is non-empty, where a null
   * value throws.
   */
  public ThemeColors palette;

  public ActivityHolder entityCache;

  @Override
  public final boolean shouldUseCache() {
    return true;
  }

  @Override
  public final String getEmptyMessage() {
    // Also shown by createContent's own no-data panel when the result list is empty.
    return context.getString(R.string.no_data_in_this_period);
  }

  @Override
  public final Emoji getEmptyIcon() {
    // Matches the emoji createContent puts in its own no-data panel.
    return Emoji.THINKING;
  }

  @Override
  public final View createContent(ViewGroup viewGroup, StatsRequest request, StatsValue data) {
    // Both casts require the tag-foods loader's types; anything else throws ClassCastException
    // before any view is built.
    TagFoodsLoader.TagFoodsParams requestData = (TagFoodsLoader.TagFoodsParams) request;
    TagFoodsLoader.TagFoodsResult item = (TagFoodsLoader.TagFoodsResult) data;

    LayoutInflater layoutInflater = this.inflater;
    // Inflated with attachToRoot false so the caller decides where the returned view goes.
    View layout = layoutInflater.inflate(R.layout.card_content_stats_tag_related_tags, viewGroup, false);
    // Each required view is looked up recursively, nested views within their own parent; a missing
    // one throws NullPointerException whose message names the resource ID, so a layout change
    // surfaces as soon as the card renders.
    View comparisonCard = UtilsHelper.findViewByIdRecursive(layout, R.id.card_comparison);
    if (comparisonCard == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(R.id.card_comparison)));
    } else {
      View divider = UtilsHelper.findViewByIdRecursive(comparisonCard, R.id.divider);
      if (divider == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(comparisonCard.getResources().getResourceName(R.id.divider)));
      } else {
        View comparisonTags = UtilsHelper.findViewByIdRecursive(comparisonCard, R.id.layout_comparison_tags);
        if (comparisonTags == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(comparisonCard.getResources().getResourceName(R.id.layout_comparison_tags)));
        } else {
          // The two icons and the relation text are searched only under layout_comparison_tags,
          // not the whole card.
          ImageView icon_left = (ImageView) UtilsHelper.findViewByIdRecursive(comparisonTags, R.id.icon_left);
          if (icon_left == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(comparisonTags.getResources().getResourceName(R.id.icon_left)));
          } else {
            ImageView icon_right = (ImageView) UtilsHelper.findViewByIdRecursive(comparisonTags, R.id.icon_right);
            if (icon_right == null) {
              throw new NullPointerException("Missing required view with ID: ".concat(comparisonTags.getResources().getResourceName(R.id.icon_right)));
            } else {
              TextView text_relation = (TextView) UtilsHelper.findViewByIdRecursive(comparisonTags, R.id.text_relation);
              if (text_relation == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(comparisonTags.getResources().getResourceName(R.id.text_relation)));
              } else {
                LinearLayout layoutComparisonTags = (LinearLayout) comparisonTags;
                // Wraps the comparison row for TagRelationItem, which fills it in the non-empty
                // branch.
                IconTextBinding2 row = new IconTextBinding2(layoutComparisonTags, icon_left, icon_right, text_relation);
                View comparisonText = UtilsHelper.findViewByIdRecursive(comparisonCard, R.id.layout_comparison_text);
                if (comparisonText == null) {
                  throw new NullPointerException("Missing required view with ID: ".concat(comparisonCard.getResources().getResourceName(R.id.layout_comparison_text)));
                } else {
                  TextView text_1 = (TextView) UtilsHelper.findViewByIdRecursive(comparisonText, R.id.text_1);
                  if (text_1 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(comparisonText.getResources().getResourceName(R.id.text_1)));
                  } else {
                    TextView text_2 = (TextView) UtilsHelper.findViewByIdRecursive(comparisonText, R.id.text_2);
                    if (text_2 == null) {
                      throw new NullPointerException("Missing required view with ID: ".concat(comparisonText.getResources().getResourceName(R.id.text_2)));
                    } else {
                      TextView text_3 = (TextView) UtilsHelper.findViewByIdRecursive(comparisonText, R.id.text_3);
                      if (text_3 == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(comparisonText.getResources().getResourceName(R.id.text_3)));
                      } else {
                        LinearLayout layoutComparisonText = (LinearLayout) comparisonText;
                        // layout_content is only checked for presence, both inside the comparison
                        // card and at the top level; the found views are not kept.
                        if ((LinearLayout) UtilsHelper.findViewByIdRecursive(comparisonCard, R.id.layout_content) == null) {
                          throw new NullPointerException("Missing required view with ID: ".concat(comparisonCard.getResources().getResourceName(R.id.layout_content)));
                        } else {
                          // The comparison card root must be a MaterialCardView so its background
                          // color can be set by theme below.
                          MaterialCardView cardView = (MaterialCardView) comparisonCard;
                          if ((LinearLayout) UtilsHelper.findViewByIdRecursive(layout, R.id.layout_content) == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(R.id.layout_content)));
                          } else {
                            View entityPicker = UtilsHelper.findViewByIdRecursive(layout, R.id.layout_entity_picker);
                            if (entityPicker == null) {
                              throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(R.id.layout_entity_picker)));
                            } else {
                              IconPickerBinding entityPickerBinding = IconPickerBinding.bind(entityPicker);
                              RelativeLayout layoutNoData = (RelativeLayout) UtilsHelper.findViewByIdRecursive(layout, R.id.layout_no_data);
                              if (layoutNoData == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(R.id.layout_no_data)));
                              } else {
                                View noDataContent = UtilsHelper.findViewByIdRecursive(layout, R.id.layout_no_data_content);
                                if (noDataContent == null) {
                                  throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(R.id.layout_no_data_content)));
                                } else {
                                  NoDataBinding noDataBinding = NoDataBinding.bind(noDataContent);
                                  View tagList = UtilsHelper.findViewByIdRecursive(layout, R.id.layout_tag_list);
                                  if (tagList == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(R.id.layout_tag_list)));
                                  } else {
                                    // The tag list binding is handed to TagProbabilityAdapter; its
                                    // expand control is hidden in both branches below.
                                    TagsExpandBinding tagListBinding = TagsExpandBinding.bind(tagList);
                                    View layoutExpand = tagListBinding.layoutExpand;
                                    SelectorView viewSelector = (SelectorView) UtilsHelper.findViewByIdRecursive(layout, R.id.view_selector);
                                    if (viewSelector == null) {
                                      throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(R.id.view_selector)));
                                    } else {
                                      Tag tag = requestData.tag;
                                      TagGroup tagGroup = requestData.group;
                                      // A null request tag still yields a title, with an empty
                                      // name slot.
                                      String localized = getRelatedTagsTitle(tag);
                                      this.cardView.setTitle(localized);
                                      ClickAndFlowResultCallbacks clickListenerCustom = new ClickAndFlowResultCallbacks(8, this);
                                      ListItemSection goal = new ListItemSection(clickListenerCustom);
                                      // The picker row shows the compare-to-group prompt with the
                                      // group's name and color; clicks go through the callback
                                      // built just above with this holder.
                                      goal.bindViews(entityPickerBinding);
                                      String intro = this.context.getString(R.string.compare_to_group);
                                      String name = tagGroup.getName();
                                      int colorVal = this.context.getColor(tagGroup.getColor().colorRes);
                                      ListItemSection.ListItemModel info = new ListItemSection.ListItemModel(colorVal, intro, name, true);
                                      goal.bindModel(info);
                                      // The selector offers every RelativeDay value and starts on
                                      // the mode the request was made with; changes are reported
                                      // through the listener built next.
                                      viewSelector.setObjects(RelativeDay.values());
                                      RelativeDay daySelector = requestData.mode;
                                      viewSelector.setSelectedObject(daySelector);
                                      MultiCallbackHandler multiCallback = new MultiCallbackHandler(7, this);
                                      viewSelector.setSelectionListener(multiCallback);
                                      boolean isDarkTheme = ViewUtils.isDarkMode(this.context);
                                      // Dark theme uses paper gray for the comparison card, light
                                      // theme the foreground element color.
                                      if (isDarkTheme) {
                                        int color = this.context.getColor(R.color.paper_gray);
                                        cardView.setCardBackgroundColor(color);
                                      } else {
                                        int color = this.context.getColor(R.color.foreground_element);
                                        cardView.setCardBackgroundColor(color);
                                      }
                                      TagRelationItem currentRelationItem = new TagRelationItem();
                                      currentRelationItem.binding = row;
                                      // All comparison-row parts and the three explanation texts
                                      // start invisible; the texts become visible only when a
                                      // related tag is selected below, so an empty result leaves
                                      // the panel blank.
                                      currentRelationItem.binding.icon.setVisibility(View.INVISIBLE);
                                      currentRelationItem.binding.actionIcon.setVisibility(View.INVISIBLE);
                                      currentRelationItem.binding.label.setVisibility(View.INVISIBLE);
                                      currentRelationItem.binding.icon.setVisibility(View.INVISIBLE);
                                      currentRelationItem.binding.actionIcon.setVisibility(View.INVISIBLE);
                                      text_1.setVisibility(View.INVISIBLE);
                                      text_2.setVisibility(View.INVISIBLE);
                                      text_3.setVisibility(View.INVISIBLE);
                                      isDarkTheme = ViewUtils.isDarkMode(this.context);
                                      // The divider gray follows the same dark-mode check as the
                                      // card background.
                                      int dividerColorId = isDarkTheme ? R.color.gray : R.color.light_gray;
                                      int dividerColor = this.context.getColor(dividerColorId);
                                      divider.setBackgroundColor(dividerColor);

                                      List data2 = item.foods;
                                      // The result's mode, not requestData.mode used for the
                                      // selector, decides the ordering and wording below.
                                      RelativeDay dayType = item.mode;
                                      // Non-empty: show the relation for one selected tag and the
                                      // full tag list; empty: show the no-data panel instead.
                                      if (!data2.isEmpty()) {
                                        // Keep the previously selected tag if it is still listed, else select the first one
                                        TagWithQuantityAndProbability found = null;
                                        int i = 0;
                                        // Example: with selectedTagId 42 and listed ids 7, 42, 9
                                        // the loop stops at the second entry; with ids 7 and 9 it
                                        // finds nothing and the fallback below picks id 7 and
                                        // stores it.
                                        while (i >= 0 && i < data2.size()) {
                                          TagWithQuantityAndProbability tag1 = (TagWithQuantityAndProbability) data2.get(i);
                                          i += 1;
                                          if (tag1.tag.getId() == selectedTagId) {
                                            found = tag1;
                                            break;
                                          }
                                        }
                                        if (found == null) {
                                          found = (TagWithQuantityAndProbability) data2.get(0);
                                          // Storing the fallback id keeps the same tag selected on
                                          // later renders while it stays in the list, and lets the
                                          // adapter highlight it.
                                          selectedTagId = found.tag.getId();
                                        }
                                        Tag tagISelected = found.tag;
                                        // The count is looked up in tagCounts keyed by the Tag
                                        // object; a missing entry becomes 0 further down.
                                        Integer count = item.tagCounts.get(tagISelected);
                                        RelativeDay startDay = RelativeDay.SAME_DAY;
                                        // Flag passed to the relation model, true only when the
                                        // mode is SAME_DAY.
                                        boolean zTagsOnTheSameDay = startDay.equals(dayType);
                                        Tag main = requestData.tag;
                                        Tag other = tagISelected;
                                        // The request's main tag is drawn in the palette color,
                                        // the selected related tag in its group's color.
                                        int colorMainVal = this.context.getColor(palette.colorRes);
                                        int colorSubVal = this.context.getColor(tagGroup.getColor().colorRes);
                                        RelativeDay comparedDay = RelativeDay.DAY_AFTER;
                                        // For DAY_AFTER the main tag is placed first and the
                                        // selected tag second; for every other mode, including
                                        // SAME_DAY, the selected tag comes first. Each color stays
                                        // with its tag in both orders.
                                        if (comparedDay.equals(dayType)) {
                                          TagRelationItem.TagRelationModel model = new TagRelationItem.TagRelationModel(main, colorMainVal, other, colorSubVal, found.probability, zTagsOnTheSameDay);
                                          currentRelationItem.bind(model);
                                        } else {
                                          TagRelationItem.TagRelationModel model = new TagRelationItem.TagRelationModel(other, colorSubVal, main, colorMainVal, found.probability, zTagsOnTheSameDay);
                                          currentRelationItem.bind(model);
                                        }

                                        // The third text names the tag from the result's tagInfo
                                        // rather than the request tag.
                                        Tag tag3 = item.tagInfo.tag;
                                        int count3 = count == null ? 0 : count.intValue();
                                        text_1.setVisibility(View.VISIBLE);
                                        text_2.setVisibility(View.VISIBLE);
                                        text_3.setVisibility(View.VISIBLE);
                                        text_1.setText(other.getName());
                                        text_3.setText(tag3.getName());
                                        // The middle sentence is picked by mode and carries
                                        // count3, e.g. 3 when tagCounts maps the selected tag to
                                        // 3, or 0 when it has no entry; any mode other than the
                                        // three handled ones leaves text_2 without text and only
                                        // logs an error.
                                        if (RelativeDay.DAY_BEFORE.equals(dayType)) {
                                          Context ctx = layoutComparisonText.getContext();
                                          String it = ctx.getString(R.string.occurred_n_times_on_the_day_before, count3);
                                          text_2.setText(it);
                                        } else {
                                          if (startDay.equals(dayType)) {
                                            Context ctx = layoutComparisonText.getContext();
                                            String it = ctx.getString(R.string.occurred_n_times_on_the_same_day_as, count3);
                                            text_2.setText(it);
                                          } else {
                                            if (comparedDay.equals(dayType)) {
                                              Context ctx = layoutComparisonText.getContext();
                                              String it = ctx.getString(R.string.occurred_n_times_on_the_day_after, count3);
                                              text_2.setText(it);
                                            } else {
                                              ErrorLogger.log("Unsupported day type detected. Should not happen!");
                                            }
                                          }
                                        }

                                        // The tag adapter gets the group color so chips match the
                                        // selected tag's color in the comparison panel.
                                        CallbackAdapter callbackAdapter = new CallbackAdapter(5, this);
                                        TagProbabilityAdapter adapter = new TagProbabilityAdapter(this, callbackAdapter, layoutInflater, colorSubVal);
                                        adapter.binding = tagListBinding;
                                        // The expand control is hidden before bindTags, which
                                        // receives the full list and the showAllTags flag.
                                        layoutExpand.setVisibility(View.GONE);
                                        adapter.bindTags(new TagListAdapter.TagListState<>(colorSubVal, data2, showAllTags));
                                        layoutNoData.setVisibility(View.GONE);
                                      } else {
                                        layoutExpand.setVisibility(View.GONE);
                                        // The no-data panel reuses getEmptyMessage and the same
                                        // thinking emoji as getEmptyIcon.
                                        noDataBinding.textEmoji.setText(EmojiText.format(Emoji.THINKING.toString()));
                                        noDataBinding.textNoData.setText(getEmptyMessage());
                                        layoutNoData.setVisibility(View.VISIBLE);
                                      }
                                      // The inflated root must be a RelativeLayout, otherwise this
                                      // cast throws.
                                      return (RelativeLayout) layout;
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  public RelatedTagsCardHolder(StatsCardView statsCardView) {
    super(statsCardView);
  }

  /**
   * Builds the card title: the tag name is first wrapped by text_in_quotes and then inserted into
   * tags_related_to; a null tag inserts an empty string instead.
   */
  public final String getRelatedTagsTitle(Tag tag) {
    Context context = this.context;
    if (tag == null) {
      return context.getString(R.string.tags_related_to, "");
    } else {
      String name = tag.getName();
      String quoted = context.getString(R.string.text_in_quotes, name);
      return context.getString(R.string.tags_related_to, quoted);
    }
  }
}
