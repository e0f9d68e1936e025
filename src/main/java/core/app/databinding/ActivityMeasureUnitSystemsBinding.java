/*
 * Wraps the measure-unit-systems layout in typed fields for its two list containers, its header
 * and a nested binding for the energy section header. bind looks up each required child in turn
 * and, once all are found, passes them to the constructor. The nested header goes through
 * SectionHeaderBinding.bind, so that header's inner view is checked during the same call.
 */
package core.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;

/**
 * Measure-unit-systems screen: a header, the unit-system list and the energy-unit list under its section header.
 */
public final class ActivityMeasureUnitSystemsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout containerEnergyUnits;

  @NonNull
  public final LinearLayout containerUnitSystems;

  @NonNull
  public final HeaderView header;

  /**
   * A binding inside this binding: its root is the view with id header_energy, and the title is
   * reached as headerEnergy.text.
   */
  @NonNull
  public final SectionHeaderBinding headerEnergy;

  public ActivityMeasureUnitSystemsBinding(
      @NonNull RelativeLayout root,
      @NonNull LinearLayout containerEnergyUnits,
      @NonNull LinearLayout containerUnitSystems,
      @NonNull HeaderView header,
      @NonNull SectionHeaderBinding headerEnergy) {
    this.root = root;
    this.containerEnergyUnits = containerEnergyUnits;
    this.containerUnitSystems = containerUnitSystems;
    this.header = header;
    this.headerEnergy = headerEnergy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static ActivityMeasureUnitSystemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_energy_units;
      LinearLayout containerEnergyUnits = ViewBindings.findChildViewById(rootView, id);
      if (containerEnergyUnits == null) {
        break missingId;
      }

      id = R.id.container_unit_systems;
      LinearLayout containerUnitSystems = ViewBindings.findChildViewById(rootView, id);
      if (containerUnitSystems == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_energy;
      // Kept as a plain View here; its type is checked only when SectionHeaderBinding.bind casts
      // it to LinearLayout.
      View headerEnergyView = ViewBindings.findChildViewById(rootView, id);
      if (headerEnergyView == null) {
        break missingId;
      }
      // Can throw by itself: if the included header lacks its text view, the error names R.id.text
      // rather than header_energy, and this method's own message is never built.
      SectionHeaderBinding headerEnergy = SectionHeaderBinding.bind(headerEnergyView);

      return new ActivityMeasureUnitSystemsBinding((RelativeLayout) rootView, containerEnergyUnits, containerUnitSystems, header,
        headerEnergy);
    }
    // Only the first missing id in the order container_energy_units, container_unit_systems,
    // header, header_energy is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
