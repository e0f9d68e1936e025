/*
 * Shows a bottom sheet about tracking reminders, with two emoji lines, two text lines and one
 * button. onCreateView inflates the layout, and onViewCreated binds the same view again to fill in
 * the texts. The button's DismissDialogClickListener reads presenter, which must be set from
 * outside for a tap to have any effect.
 */
package app.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.html.EmojiText;
import app.listeners.ListenerRegistration;
import app.model2.Emoji;

import net.dordaren.R;

import ui.binding.TitleEmojiBinding;

public class OnboardingRemindersSheet extends BaseBottomSheet {

  /**
   * Read when the button is tapped; while it is null, the tap is a no-op.
   */
  public ListenerRegistration presenter;

  public OnboardingRemindersSheet() {
  }

  public OnboardingRemindersSheet(int unused) {
  }

  @Override
  public final boolean hasResultListener() {
    return true;
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    return TitleEmojiBinding.bind(layoutInflater.inflate(R.layout.bottom_sheet_onboarding_reminders, null, false)).root;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    TitleEmojiBinding binding = TitleEmojiBinding.bind(view);
    binding.emoji1.setText(EmojiText.format(Emoji.BELL.toString()));
    binding.emoji2.setText(EmojiText.format(Emoji.CHECK_MARK_BUTTON.toString()));
    binding.text1.setText(this.getString(R.string.get_tracking_reminders));
    binding.text2.setText(this.getString(R.string.users_who_are_reminded_of_their_goal_tend_to_be_more_successful));
    binding.button.setOnClickListener(new DismissDialogClickListener(this));
  }
}
