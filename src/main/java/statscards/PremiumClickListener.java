/*
 * The meaning of receiver and argument depends on which interface method is called, so each
 * instance is built for one of the two roles.
 */
package statscards;

import java.util.Collections;

import app.analytics.ErrorReporter;

import app.callback.Action;

import app.views.StatefulLayout;

import app.core2.AppDatabaseAccess;

import app.util2.ScreenNavigator;

import net.dordaren.data.entities.HasId;

// Shared holder: as premium click listener it opens the purchase screen, as action it deletes an entity.
public final class PremiumClickListener implements StatefulLayout.PremiumClickListener, Action {
   public final Object receiver;
   public final Object argument;

   public PremiumClickListener(Object receiver, Object argument) {
      this.receiver = receiver;
      this.argument = argument;
   }

   @Override
   public void execute() {
      // Expects an AppDatabaseAccess receiver and a HasId argument; the entity is deleted as a
      // one-element list.
      AppDatabaseAccess database = (AppDatabaseAccess) this.receiver;
      HasId entity = (HasId) this.argument;
      database.deleteEntityList(Collections.singletonList(entity));
   }

   @Override
   public void onPremiumClick() {
      BaseStatsCardRenderer renderer = (BaseStatsCardRenderer) this.receiver;
      String source = (String) this.argument;
      if (source != null) {
         ScreenNavigator.openPurchaseDefault(renderer.context, source);
         return;
      }
      ErrorReporter.report(new RuntimeException("Premium source is null. Should not happen!"));
   }
}
