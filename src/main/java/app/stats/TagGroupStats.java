/*
 * Shared base for tag group statistics loaders, with two static helpers. buildDefaultTags produces
 * placeholder tags sized to a tag group and wraps them as DefaultTagsData. countTagQuantities
 * totals how often each active tag of one group appears across a list of day entries.
 * DefaultTagsData counts as empty when it holds no tags and never counts as invalid.
 */
package app.stats;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagGroupType;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.data.entities.TagIdsWithQuantities;
import net.dordaren.data.entities.TagWithQuantity;
import net.dordaren.data.entities.TagWithTrend;

import app.store.TagObject;

public abstract class TagGroupStats<TRequest extends StatsRequest> extends BaseReportLoader<TRequest, TagGroupStats.DefaultTagsData> {
   // Sample tags, limited to the number of tags in the group.
   public static TagGroupStats.DefaultTagsData buildDefaultTags(Context context, TagGroupWithTags tagGroupWithTags) {
      TagGroup tagGroup = tagGroupWithTags.getTagGroup();
      List defaultTags;
      // Food groups get eight sample food tags. Every other group type gets the seven tags from
      // water through energy drink. Each list has ids from 1 upward and no trend.
      if(TagGroupType.FOOD.equals(tagGroup.getTagGroupType())) {
         defaultTags = Arrays.asList(new TagWithTrend[]{new TagWithTrend(TagObject.MEAT.createTag(1, context), null), new TagWithTrend(TagObject.SWEETS.createTag(2, context), null), new TagWithTrend(TagObject.SODA.createTag(3, context), null), new TagWithTrend(TagObject.SNACK.createTag(4, context), null), new TagWithTrend(TagObject.JUNK_FOOD.createTag(5, context), null), new TagWithTrend(TagObject.FRUITS.createTag(6, context), null), new TagWithTrend(TagObject.BURGER.createTag(7, context), null), new TagWithTrend(TagObject.PIZZA.createTag(8, context), null)});
      } else {
         defaultTags = Arrays.asList(new TagWithTrend[]{new TagWithTrend(TagObject.WATER.createTag(1, context), null), new TagWithTrend(TagObject.COFFEE.createTag(2, context), null), new TagWithTrend(TagObject.TEA.createTag(3, context), null), new TagWithTrend(TagObject.SODA.createTag(4, context), null), new TagWithTrend(TagObject.MILK.createTag(5, context), null), new TagWithTrend(TagObject.JUICE.createTag(6, context), null), new TagWithTrend(TagObject.ENERGY_DRINK.createTag(7, context), null)});
      }

      // The list is cut to the group's ordered tag count. A food group with three tags gets the
      // first three samples, one with twelve tags gets all eight, and a group with no tags gets an
      // empty list. The result is a subList view of the fixed-size list.
      return new TagGroupStats.DefaultTagsData(defaultTags.subList(0, Math.min(tagGroupWithTags.getOrderedTags().size(), defaultTags.size())));
   }

   // Sums the quantities of the group's active tags over all entries.
   public static ArrayList<TagWithQuantity> countTagQuantities(List<DayEntry> entries, TagGroupWithTags tagGroupWithTags) {
      ArrayList<TagWithQuantity> result = new ArrayList<>();
      long groupId = tagGroupWithTags.getId();
      Collection<Tag> activeTags = tagGroupWithTags.getActiveTags();
      HashMap<Tag, Integer> quantitiesByTag = new HashMap<>();

      for(DayEntry entry : entries) {
         // An entry may hold quantities for several groups. Only the first set whose group id
         // matches is used, and an entry with none, or with a null collection, adds nothing.
         Collection<TagIdsWithQuantities> tagsWithQuantities = entry.getTagsWithQuantities();
         TagIdsWithQuantities groupQuantities = null;
         if(tagsWithQuantities != null) {
            for(TagIdsWithQuantities candidate : tagsWithQuantities) {
               if(candidate.getTagGroupId() == groupId) {
                  groupQuantities = candidate;
                  break;
               }
            }
         }

         if(groupQuantities != null) {
            for(TagIdWithQuantity tagQuantity : groupQuantities.getTagIdWithQuantities()) {
               Tag tag = null;
               // Tag ids are matched against the active tags by a linear search, so ids of
               // inactive or unknown tags are skipped.
               if(activeTags != null) {
                  for(Tag candidate : activeTags) {
                     if(candidate.getId() == tagQuantity.getTagId()) {
                        tag = candidate;
                        break;
                     }
                  }
               }

               if(tag != null) {
                  Integer current = quantitiesByTag.get(tag);
                  int total;
                  // The first sighting of a tag starts its total and later sightings add to it, so
                  // entries giving a tag 2 and then 3 yield 5. Totals are keyed by Tag and depend
                  // on its equals and hashCode.
                  if(current == null) {
                     total = tagQuantity.getQuantity();
                  } else {
                     total = tagQuantity.getQuantity() + current.intValue();
                  }

                  quantitiesByTag.put(tag, Integer.valueOf(total));
               }
            }
         }
      }

      // Output order follows HashMap iteration and is not sorted. An empty entry list gives an
      // empty result.
      for(Map.Entry<Tag, Integer> quantityEntry : quantitiesByTag.entrySet()) {
         Tag tag = quantityEntry.getKey();
         int quantity = quantityEntry.getValue().intValue();
         result.add(new TagWithQuantity(quantity, tag));
      }

      return result;
   }

   public static final class DefaultTagsData implements StatsValue {
      public final List<TagWithTrend> tags;

      public DefaultTagsData(List<TagWithTrend> tags) {
         this.tags = tags;
      }

      @Override
      public boolean isEmpty() {
         return this.tags.isEmpty();
      }

      @Override
      public boolean isInvalid() {
         return false;
      }
   }
}
