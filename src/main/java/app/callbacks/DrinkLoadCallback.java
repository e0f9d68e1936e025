/*
 * Turns a loaded list of drinks into the draft drink entry a bottom-sheet presenter shows. The
 * first visible drink supplies its id, the volume that FooterBinding3 gives for it and its maximum
 * volume, all in the current volume unit, together with this callback's date and the current time.
 * The result goes into the presenter's sheet field, and then the presenter refreshes the card
 * action handler.
 */
package app.callbacks;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.List;

import app.callback.Refreshable;
import app.callback.ResultListener;
import app.core2.FooterBinding3;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.model2.Unit;
import app.stats2.DrinkEntry2;
import app.ui.CardActionHandler;
import net.dordaren.data.entities.Drink;

public final class DrinkLoadCallback implements ResultListener {
  public final BottomSheetPresenter presenter;

  public final LocalDate date;
  public final CardActionHandler callback;

  public DrinkLoadCallback(BottomSheetPresenter bottomSheetPresenter,
      LocalDate localDate, CardActionHandler cardActionHandler) {
    this.presenter = bottomSheetPresenter;
    this.date = localDate;
    this.callback = cardActionHandler;
  }

  @Override
  public void onResult(Object object) {
    // A null list is treated like a list with no visible drink; every element must be a Drink or
    // the cast fails.
    List list = (List) object;
    Drink drink = null;
    if (list != null) {
      // Takes the first visible drink in list order and skips hidden ones.
      for (Object item : list) {
        if (((Drink) item).isVisible()) {
          drink = (Drink) item;
          break;
        }
      }
    }
    if (drink != null) {
      Unit unit = Modules.get(UnitsModule.class).getVolumeUnit();
      Object defaultEntry = DrinkEntry2.DEFAULT;
      // Seconds and smaller are dropped, so 14:37:52 becomes 14:37.
      LocalTime localTime = LocalTime.now().truncatedTo(ChronoUnit.MINUTES);
      long drinkId = drink.getId();
      float volume = Modules.get(FooterBinding3.class).getVolume(drink.getId(), unit);
      float maxVolume = drink.getMaxVolume(unit);
      DrinkEntry2 drinkEntry2 = new DrinkEntry2(0L, 0L, list, date, localTime, drinkId, volume, maxVolume, unit);
      presenter.sheet = drinkEntry2;
    } else {
      // When no visible drink exists, the sheet falls back to DrinkEntry2.DEFAULT after logging,
      // so the refresh below still runs.
      com.google.gson.internal.ErrorLogger.log("Drinks are empty. Suspicious!");
      presenter.sheet = DrinkEntry2.DEFAULT;
    }
    // Only the card action handler passed to the constructor is refreshed.
    Refreshable[] refreshables = {callback};
    int code = BottomSheetPresenter.DEFAULT_CODE;
    presenter.refreshAll(refreshables);
  }
}
