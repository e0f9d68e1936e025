/*
 * This is the second step of a scale load. The text scales come from the constructor and the
 * number scales arrive as the result. Only active scales of each kind are kept, with text scales
 * first. Of those, only the ones whose form group equals the owner's form group are kept. They are
 * sorted by FormItemOrder and handed to the loader callback.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import form.FormGroup;
import app.callback.ResultListener;
import app.stats2.FormItem;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.TextScale;

public final class ScaleFilterCallback implements ResultListener {
   public final ScaleLoaderCallback owner;
   public final List textScales;

   public ScaleFilterCallback(ScaleLoaderCallback owner, List textScales) {
      this.owner = owner;
      this.textScales = textScales;
   }

   @Override
   public final void onResult(Object result) {
      List numberScales = (List)result;
      ArrayList allScales = new ArrayList();
      ArrayList activeTextScales = new ArrayList();
      List textScales = this.textScales;
      // A null list of either kind counts as empty, so the result then holds only the other kind.
      if (textScales != null) {
         for (TextScale scale : (List<TextScale>)textScales) {
            // Inactive scales are set to null and are therefore skipped by the check below.
            if (!scale.isActive()) {
               scale = null;
            }
            if (scale != null) {
               activeTextScales.add(scale);
            }
         }
      }

      allScales.addAll(activeTextScales);
      ArrayList activeNumberScales = new ArrayList();
      if (numberScales != null) {
         for (NumberScale scale : (List<NumberScale>)numberScales) {
            if (!scale.isActive()) {
               scale = null;
            }
            if (scale != null) {
               activeNumberScales.add(scale);
            }
         }
      }

      allScales.addAll(activeNumberScales);
      ScaleLoaderCallback loaderCallback = this.owner;
      FormGroup formGroup = loaderCallback.owner.formGroup;
      ArrayList matchingItems = new ArrayList();
      Iterator iterator = allScales.iterator();

      while(iterator.hasNext()) {
         // Both scale kinds are cast to FormItem here, so each of them must implement it or a
         // ClassCastException is thrown.
         FormItem item = (FormItem)iterator.next();
         if (item.getFormGroup().equals(formGroup)) {
            matchingItems.add(item);
         }
      }

      // Collections.sort is stable, so items with equal order keep the text-before-number order
      // built above.
      Collections.sort(matchingItems, Comparator.comparingInt(new FormItemOrder()));
      loaderCallback.callback.onResult(matchingItems);
   }
}
