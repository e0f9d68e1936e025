/*
 * Describes one entity that can be added to a form: its resources, key, id, group and type, plus a
 * factory that builds it at a given order. By default there is no subtitle and it is not an AI
 * feature.
 */
package app.store;

import android.content.Context;

import app.util2.ThemeColors;

import net.dordaren.data.entities.FormEntity;

import form.FormEntryType;
import form.FormGroup;

public interface EntityItem<TEntity extends FormEntity> {
  TEntity createEntity(Context context, ThemeColors themeColors, int order);
  
  int getImageSquareResId();
  
  FormEntryType getEntityType();
  
  FormGroup getFormGroup();
  
  int getId();
  
  int getImageRectangleResId();
  
  ThemeColors getIconSource();
  
  String getKey();
  
  int getNameResId();
  
  default String getSubtitle(Context context) {
    return null;
  }
  
  default boolean isAIFeatureEntity() {
    return false;
  }
  
  boolean isHidden();
}
