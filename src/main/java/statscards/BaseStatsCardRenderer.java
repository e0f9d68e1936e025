/*
 * Base for stats cards that fetch a request's result through the shared AsyncRequestPresenter and
 * render it into a StatsCardView. Subclasses supply createContent, which showContent places into
 * the card's content container, and shouldUseCache, which requestData checks first. A cache-backed
 * card for a non-subscriber gets its blocking result with the premium overlay on top. Otherwise
 * requestData schedules a delayed loading state and hands the request to an async callback, whose
 * success path renders the result and clears all states. The presenter, premium service, context
 * and inflater are resolved once in the constructor and shared with subclasses.
 */
package statscards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import billing.PremiumService;

import app.callback.TaskCallback;

import app.di2.Modules;

import app.views.StatefulLayout;

import app.model2.Emoji;

import app.core2.AsyncRequestPresenter;

import app.stats.StatsRequest;
import app.stats.StatsValue;

import app.ui4.LoadingRunnable;

import net.dordaren.R;
import net.dordaren.view.custom_views.StatsCardView;

public abstract class BaseStatsCardRenderer<TRequest extends StatsRequest, TResult extends StatsValue> {
   public final StatsCardView cardView;
   public final AsyncRequestPresenter dataSource;
   public final PremiumService preferences;
   public final Context context;
   public final LayoutInflater inflater;

   /**
    * premiumSource travels through PremiumClickListener to the purchase screen when the premium
    * overlay is tapped; a null source is reported as an error instead of navigating.
    */
   public BaseStatsCardRenderer(StatsCardView cardView, String premiumSource) {
      this.cardView = cardView;
      this.dataSource = Modules.get(AsyncRequestPresenter.class);
      this.preferences = Modules.get(PremiumService.class);
      this.context = cardView.getContext();
      this.inflater = LayoutInflater.from(this.context);
      cardView.setPremiumClickListener(new PremiumClickListener(this, premiumSource));
   }

   public abstract View createContent(ViewGroup container, TRequest request, TResult result);

   /**
    * No icon by default; detail cards override this to pair their empty message with an icon in
    * the no-data state.
    */
   public Emoji getEmptyIcon() {
      return null;
   }

   public String getEmptyMessage() {
      return this.context.getString(R.string.empty_chart_data);
   }

   /**
    * 8 is View.GONE, so the card takes no space in its parent; show() restores it with 0,
    * View.VISIBLE.
    */
   public final void hide() {
      this.cardView.setVisibility(8);
   }

   public final void load(TRequest request) {
      this.showContent(request, this.dataSource.sendRequestBlocking(request));
      this.cardView.showLoading();
   }

   public abstract boolean shouldUseCache();

   public final void requestData(final TRequest request) {
      boolean useCache = this.shouldUseCache();
      StatefulLayout layout = this.cardView;
      AsyncRequestPresenter dataSource = this.dataSource;
      // Cache-backed cards stay in place for non-subscribers: content is rendered from a blocking
      // fetch and the premium overlay is drawn over it, with no async request sent.
      if (useCache && !this.preferences.isSubscribed()) {
         this.showContent(request, dataSource.sendRequestBlocking(request));
         layout.showPremium();
         return;
      }

      // Loading state is shown only if the request takes longer than the delay
      layout.handler.postDelayed(new LoadingRunnable(1, layout), 250L);
      layout.updateClickable(false, true);
      dataSource.sendRequestWithCallback(request, new TaskCallback<TResult>() {
         @Override
         public final void onSuccess(TResult result) {
            BaseStatsCardRenderer<TRequest, TResult> renderer = BaseStatsCardRenderer.this;
            renderer.showContent(request, result);
            renderer.cardView.hideAllStates();
         }

         @Override
         public final void onStart() {
            BaseStatsCardRenderer<TRequest, TResult> renderer = BaseStatsCardRenderer.this;
            renderer.showContent(request, renderer.dataSource.sendRequestBlocking(request));
            StatsCardView cardView = renderer.cardView;
            cardView.showNoData(cardView.getResources().getString(R.string.empty_chart_data), null);
         }

         @Override
         public final void onFinish() {
            BaseStatsCardRenderer<TRequest, TResult> renderer = BaseStatsCardRenderer.this;
            renderer.showContent(request, renderer.dataSource.sendRequestBlocking(request));
            renderer.cardView.showNoData(renderer.getEmptyMessage(), renderer.getEmptyIcon());
         }
      });
   }

   /**
    * Each call builds a new view tree through createContent and hands it to setContent.
    */
   public final void showContent(TRequest request, TResult result) {
      StatefulLayout layout = this.cardView;
      layout.setContent(this.createContent(layout.getContentContainer(), request, result));
   }

   public final void show() {
      this.cardView.setVisibility(0);
   }
}
