/*
 * Shows three photo tips with two buttons and a camera permission helper. The round button just
 * finishes. The rectangular button finishes with RESULT_OK, so the caller can tell the user chose
 * to continue. The system back action is redirected to a permission request whose callback gets
 * this activity. onCreate also locks phones to portrait and calls markPremiumOfferSeen on
 * CreditsController.
 */
package net.dordaren.view.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.viewbinding.ViewBindings;

import ui.binding.ActionButtonsBinding;

import app.ui4.CameraPermissionRequest;

import com.google.android.material.imageview.ShapeableImageView;

import app.dashboard.CreditsController;

import app.di2.Modules;

import net.dordaren.R;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.RectangleButton;

import app.listeners.AiPhotoTipCloseCallback;
import app.listeners.PinProtectedActivity;

import app.util2.TextFormatUtils;

public class AiPhotoTipActivity extends PinProtectedActivity<ActionButtonsBinding> {
    public static final int DEFAULT_CODE = 0;

  @Override
  public final String getScreenName() {
    return "AiPhotoTipActivity";
  }

  /**
   * Created in onCreate and read by the back callback, so it is set before any back press can
   * reach it.
   */
  public CameraPermissionRequest photoPicker;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The tips are set in code rather than in the layout so each string can be passed through the
    // formatter first.
    binding.textOne.setText(TextFormatUtils.applyBoldMarkdown(getString(R.string.ensure_the_entire_meal_is_fully_visible)));
    binding.textTwo.setText(TextFormatUtils.applyBoldMarkdown(getString(R.string.capture_the_photo_from_top_down)));
    binding.textThree.setText(TextFormatUtils.applyBoldMarkdown(getString(R.string.avoid_taking_blurry_dark_pictures)));

    binding.circleButton.setOnClickListener(v -> finish());

    binding.rectangleButton.setOnClickListener(v -> {
      // RESULT_OK is set only here; the close button and other exits leave the default result,
      // RESULT_CANCELED.
      setResult(RESULT_OK);
      finish();
    });

    this.photoPicker = new CameraPermissionRequest(this, this, false);

    // （根据设备是否为平板）手机上保持竖屏显示
    if (!getResources().getBoolean(R.bool.isTablet)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    CreditsController creditsController = Modules.get(CreditsController.class);
    // Runs in every onCreate, so recreating the activity calls it again.
    creditsController.markPremiumOfferSeen();

    getOnBackPressedDispatcher().addCallback(
        new OnBackPressedCallback(true) {
          @Override
          public final void handleOnBackPressed() {
            photoPicker.request(new AiPhotoTipCloseCallback(AiPhotoTipActivity.this));
          }
        }
    );
  }

  @Override
  public final ActionButtonsBinding createBinding() {
    View view = getLayoutInflater().inflate(R.layout.activity_ai_photo_tip, null, false);
    // id tracks the view being looked up; some views are only checked for presence and are not
    // kept.
    int id = R.id.button_continue;
    RectangleButton buttonContinue = (RectangleButton) ViewBindings.findChildViewById(view, R.id.button_continue);
    if (buttonContinue != null) {
      id = R.id.icon_close;
      CircleButton iconClose = (CircleButton) ViewBindings.findChildViewById(view, R.id.icon_close);
      if (iconClose != null) {
        id = R.id.icon_tick;
        if ((CircleButton) ViewBindings.findChildViewById(view, R.id.icon_tick) != null) {
          id = R.id.image;
          if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.image) != null) {
            id = R.id.layout_image;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.layout_image) != null) {
              id = R.id.number_1;
              if ((TextView) ViewBindings.findChildViewById(view, R.id.number_1) != null) {
                id = R.id.number_2;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.number_2) != null) {
                  id = R.id.number_3;
                  if ((TextView) ViewBindings.findChildViewById(view, R.id.number_3) != null) {
                    id = R.id.text_1;
                    TextView text1 = (TextView) ViewBindings.findChildViewById(view, R.id.text_1);
                    if (text1 != null) {
                      id = R.id.text_2;
                      TextView text2 = (TextView) ViewBindings.findChildViewById(view, R.id.text_2);
                      if (text2 != null) {
                        id = R.id.text_3;
                        TextView text3 = (TextView) ViewBindings.findChildViewById(view, R.id.text_3);
                        if (text3 != null) {
                          // Only the two buttons and three tip texts go into the binding; the
                          // image and number views just have to exist.
                          return new ActionButtonsBinding((LinearLayout) view, buttonContinue, iconClose, text1,
                              text2, text3);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
