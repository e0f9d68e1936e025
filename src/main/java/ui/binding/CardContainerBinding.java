/*
 * Presents either a RelativeLayout root with three IconTitleBinding children or a LinearLayout
 * root with three GradientImageRowBinding children behind one ViewBinding type.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/**
 * One class covers two root shapes. The constructor chosen sets layoutType and fixes which kind of
 * child bindings the three ViewBinding fields hold.
 */
public final class CardContainerBinding implements ViewBinding {
   public final ViewGroup rootLayout;
   // 0: RelativeLayout root, 1: LinearLayout root
   public final int layoutType;
   /**
    * Callers must cast these to IconTitleBinding or GradientImageRowBinding, according to
    * layoutType, to reach a child's own views.
    */
   public final ViewBinding firstChild;
   public final ViewBinding secondChild;
   public final ViewBinding thirdChild;

   public CardContainerBinding(LinearLayout root, MaterialCardView cardView, GradientImageRowBinding firstChild, GradientImageRowBinding secondChild, GradientImageRowBinding thirdChild) {
      this.layoutType = 1;
      this.rootLayout = root;
      this.firstChild = firstChild;
      this.secondChild = secondChild;
      this.thirdChild = thirdChild;
   }

   public CardContainerBinding(RelativeLayout root, IconTitleBinding firstChild, IconTitleBinding secondChild, IconTitleBinding thirdChild) {
      this.layoutType = 0;
      this.rootLayout = root;
      this.firstChild = firstChild;
      this.secondChild = secondChild;
      this.thirdChild = thirdChild;
   }

   @Override
   public View getRoot() {
      // Only the constructors set layoutType, to 0 or 1, so the default branch is reached only for
      // 1. Each cast matches the root type that the chosen constructor accepted, so neither cast
      // can fail.
      switch (this.layoutType) {
         case 0:
            return (RelativeLayout)this.rootLayout;
         case 1:
         default:
            return (LinearLayout)this.rootLayout;
      }
   }
}
