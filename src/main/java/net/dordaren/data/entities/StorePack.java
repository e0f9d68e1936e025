/*
 * Store pack read from and written to JSON: an expiration, a header image id, and store groups
 * that each hold mood item types. fromJson resolves the header image id to a resource id through
 * the supplied pairs and maps group and item ids to enum constants. toJson writes the ids back
 * under the same keys. The resource id is not written, so reading the JSON back needs the pairs
 * again.
 */
package net.dordaren.data.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import anonymization.JsonConvertible;
import app.di2.Pair2;
import app.store.MoodItemType;
import app.store.StoreGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StorePack implements JsonConvertible
{
  public long expiration = 0L;
  public int headerImageId = 0;
  public int headerImageResId = 0;
  public List<Pair2<StoreGroup, List<MoodItemType>>> groupedItems = Collections.emptyList();

  /**
   * Expects items as an array of one-key objects, each key a group id string and each value an
   * array of item ids. For example, [{"3":[12,15]}] gives group 3 with items 12 and 15. Throws
   * when the header id has no matching pair, including when the pair list is null.
   */
  public static StorePack fromJson(String packJson, List<Pair2<Integer, Integer>> imageIdResIdPairs) throws JSONException
  {
    StorePack storePack = new StorePack();

    JSONObject packJsonObject = new JSONObject(packJson);

    // A missing expiration or header image id defaults to 0.
    storePack.expiration = packJsonObject.optLong("expiration", 0L);
    storePack.headerImageId = packJsonObject.optInt("header_image_id", 0);
    // Resolve header image res id:
    Pair2<Integer, Integer> packImageIdResIdPairs = null;
    if (imageIdResIdPairs != null)
    {
      for (Pair2<Integer, Integer> pair : imageIdResIdPairs)
      {
        if (pair.first == storePack.headerImageId)
        {
          packImageIdResIdPairs = pair;
          break;
        }
      }
    }
    if (packImageIdResIdPairs == null)
    {
      throw new RuntimeException("Header image res id was not found. Should not happen!");
    }
    storePack.headerImageResId = packImageIdResIdPairs.second;

    // Parse items:
    storePack.groupedItems = new ArrayList<>();
    JSONArray itemsAsJsonArray = packJsonObject.getJSONArray("items");
    for (int i = 0; i < itemsAsJsonArray.length(); i++)
    {
      JSONObject storeGroupAsJsonObject = itemsAsJsonArray.getJSONObject(i);

      // Only one key is read from each group object; any other keys are ignored.
      String storeGroupIdAsString = storeGroupAsJsonObject.keys().next();
      int storeGroupId = Integer.parseInt(storeGroupIdAsString);
      List<MoodItemType> moodItemsInGroup = new ArrayList<>();
      JSONArray moodItemIdsAsJsonArray = storeGroupAsJsonObject.getJSONArray(storeGroupIdAsString);
      for (int j = 0; j < moodItemIdsAsJsonArray.length(); j++)
      {
        int moodItemId = (Integer) moodItemIdsAsJsonArray.get(j);
        MoodItemType moodItemType = null;
        for (MoodItemType type : MoodItemType.values())
        {
          if (type.id == moodItemId)
          {
            moodItemType = type;
            break;
          }
        }

        // Item ids without a matching MoodItemType are dropped silently, and the rest of the group
        // is kept.
        if (moodItemType != null)
        {
          moodItemsInGroup.add(moodItemType);
        }
      }

      StoreGroup storeGroup = null;
      for (StoreGroup group : StoreGroup.values())
      {
        if (group.id == storeGroupId)
        {
          storeGroup = group;
          break;
        }
      }

      // An unknown group id is logged and its items are filed under FEATURED instead of failing
      // the parse.
      if (storeGroup == null)
      {
        com.google.gson.internal.ErrorLogger.log("Non-existing group id!");
        storeGroup = StoreGroup.FEATURED;
      }

      storePack.groupedItems.add(new Pair2<>(storeGroup, moodItemsInGroup));
    }

    return storePack;
  }

  @Override
  public JSONObject toJson() throws JSONException
  {
    JSONObject jsonObject = new JSONObject();

    jsonObject.put("expiration", expiration);
    jsonObject.put("header_image_id", headerImageId);

    // Write items:
    JSONArray allItemsAsJsonArray = new JSONArray();
    for (Pair2<StoreGroup, List<MoodItemType>> pair : groupedItems)
    {
      int groupId = pair.first.id;
      List<Integer> storeItemIds = new ArrayList<>();
      // A null item list is written as an empty array.
      if (pair.second != null)
      {
        for (MoodItemType moodItemType : pair.second)
        {
          storeItemIds.add(moodItemType.id);
        }
      }

      JSONObject storeGroupAsJsonObject = new JSONObject();

      storeGroupAsJsonObject.put(String.valueOf(groupId), new JSONArray(storeItemIds));

      allItemsAsJsonArray.put(storeGroupAsJsonObject);
    }

    jsonObject.put("items", allItemsAsJsonArray);

    return jsonObject;
  }
}
