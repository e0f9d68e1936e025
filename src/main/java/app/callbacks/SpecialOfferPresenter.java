/*
 * Builds the main menu's special offer section from the offer module's running offer. A relative
 * offer fills the title row with title, subtitle and countdown, and a holiday offer fills the
 * editor state with title, countdown, image and theme colors. Any other offer type, or no running
 * offer, leaves both parts in their empty states. The countdown text comes from formatCountdown,
 * applied to the module's elapsed-milliseconds value.
 */
package app.callbacks;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ui4.ProgressSectionPresenter.ProgressSectionViews;
import app.ui4.SettingsEditor.EditorState;
import app.ui4.TitleRowHolder.TitleRowModel;
import app.util2.DateFormats;
import app.util2.LocaleUtils;
import app.util2.ThemeColors;
import app.analytics.ErrorReporter;
import app.base.BaseController;
import app.base.Presenter;
import app.core2.SpecialOfferModuleApi;
import app.di2.Modules;
import app.offer.Offer;
import app.offer.RelativeOffer;
import app.offer.HolidayOffer;
import app.display.OfferDisplay;
import net.dordaren.R;
import net.dordaren.view.activities.MainActivity;

public class SpecialOfferPresenter extends BaseController implements MainMenuProvider {
   public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1L);

   /**
    * Handles three ranges: a negative value gives the last-chance text in upper case for the app
    * locale, a value under one day gives an hours-minutes-seconds duration, and one day or more
    * gives a day count. So 5,400,000 ms is under 86,400,000 and uses the HMS format, while exactly
    * 86,400,000 uses days.
    */
   public static String formatCountdown(MainActivity activity, long elapsedMillis) {
      if (elapsedMillis < 0L) {
         return activity.getString(R.string.last_chance).toUpperCase(LocaleUtils.getLocale());
      } else if (elapsedMillis < ONE_DAY_MILLIS) {
         return DateFormats.formatDurationHms(activity, elapsedMillis, false);
      } else {
         return DateFormats.formatDurationDays(activity, elapsedMillis);
      }
   }

   @Override
   public final ProgressSectionViews createMenuPresenter(MainActivity context) {
      EditorState alertModel = EditorState.EMPTY;
      TitleRowModel specialOfferAlertModel = TitleRowModel.EMPTY;
      // Without a running offer both parts keep their empty states.
      if ((Modules.get(SpecialOfferModuleApi.class)).isOfferRunning()) {
         Offer runningSpecialOffer = (Modules.get(SpecialOfferModuleApi.class)).getRunningOffer();
         if (runningSpecialOffer != null) {
            OfferDisplay banner = runningSpecialOffer.getBanner();
            long elapsedMillis = (Modules.get(SpecialOfferModuleApi.class)).getRunningOfferElapsedMillis();
            String alertTitle;
            String alertSubtitle;
            String countdownText;
            if (runningSpecialOffer instanceof RelativeOffer) {
               alertTitle = banner.getTitle(context);
               // A negative value switches the subtitle to the banner label, in step with the
               // last-chance countdown text.
               if (elapsedMillis < 0L) {
                  alertSubtitle = banner.getLabel(context);
               } else {
                  alertSubtitle = banner.getSubtitle(context);
               }

               countdownText = formatCountdown(context, elapsedMillis);
               specialOfferAlertModel = new TitleRowModel();
               specialOfferAlertModel.alertTitle = alertTitle;
               specialOfferAlertModel.alertSubtitle = alertSubtitle;
               specialOfferAlertModel.countdownText = countdownText;
            } else if (runningSpecialOffer instanceof HolidayOffer) {
               alertTitle = banner.getTitle(context);
               countdownText = formatCountdown(context, elapsedMillis);
               ThemeColors colors = banner.getThemeColors();
               // A holiday banner without colors is reported and falls back to the current theme,
               // so the section still gets colors.
               if (colors == null) {
                  ErrorReporter.report(new RuntimeException("Holiday offer color is not defined. Should not happen!"));
                  colors = ThemeColors.current();
               }

               int imageResId = banner.getImageResId();
               // The image resource id is stored in the order field and the theme colors in icon.
               alertModel = new EditorState(0);
               alertModel.title = alertTitle;
               alertModel.subtitle = countdownText;
               alertModel.order = imageResId;
               alertModel.icon = colors;
            } else {
               com.google.gson.internal.ErrorLogger.log("Unknown offer type. Should not happen!");
            }
         } else {
            com.google.gson.internal.ErrorLogger.log("Special offer is running, but null. Should not happen!");
         }
      }
      ProgressSectionViews views = new ProgressSectionViews();
      views.titleRow = specialOfferAlertModel;
      views.editorState = alertModel;
      return views;
   }

   @Override
   public final List<Presenter> getDependencies() {
      return Arrays.asList(new Presenter[0]);
   }
}
