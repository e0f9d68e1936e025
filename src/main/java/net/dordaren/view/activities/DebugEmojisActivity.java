/*
 * Screen that lists every Emoji constant as a row with its constant name and its formatted text.
 * createBinding builds a HeaderContainerBinding from the root, a container and a header, throwing
 * if either child is missing. onCreate wires the header's back action and appends one row per
 * constant to that container in enum order.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.html.EmojiText;
import app.listeners.TrackedBaseActivity;
import app.listeners.MultiFormListener;
import app.model2.Emoji;

import ui.binding.HeaderContainerBinding;

import net.dordaren.view.custom_views.HeaderView;

public class DebugEmojisActivity extends TrackedBaseActivity {

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(net.dordaren.R.layout.activity_debug_emojis, null, false);
        // missingId names the lookup in progress, so the exception reports the first absent child
        // rather than a later one.
        int missingId = net.dordaren.R.id.container;
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, net.dordaren.R.id.container);
        if (contentLayout != null) {
            missingId = net.dordaren.R.id.header;
            HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(view, net.dordaren.R.id.header);
            if (headerView != null) {
                // The root is cast to LinearLayout, so the layout's top element must be one for
                // this to succeed.
                return new HeaderContainerBinding((LinearLayout) view, contentLayout, headerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final String getScreenName() {
        return "DebugEmojisActivity";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((HeaderContainerBinding)binding).header.setBackClickListener(new MultiFormListener(0, this));
        LayoutInflater inflater = getLayoutInflater();

        for (Emoji emoji : Emoji.values()) {
            // The container is passed only for layout params; attachToRoot is false and the row is
            // added explicitly on the next line, before its children are looked up.
            View emojiLayout = inflater.inflate(net.dordaren.R.layout.list_item_debug_emoji_row, ((HeaderContainerBinding)binding).contentLayout, false);
            ((HeaderContainerBinding)binding).contentLayout.addView(emojiLayout);
            TextView emojiTextView = (TextView) ViewBindings.findChildViewById(emojiLayout, net.dordaren.R.id.text_emoji);
            if (emojiTextView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(emojiLayout.getResources().getResourceName(net.dordaren.R.id.text_emoji)));
            }
            TextView emojiNameTextView = (TextView) ViewBindings.findChildViewById(emojiLayout, net.dordaren.R.id.text_name);
            if (emojiNameTextView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(emojiLayout.getResources().getResourceName(net.dordaren.R.id.text_name)));
            }
            // name() gives the declared constant name, while toString() can be overridden by the
            // enum, so the two text views may show different text; EmojiText.format decides how
            // the second one is rendered.
            emojiNameTextView.setText(emoji.name());
            emojiTextView.setText(EmojiText.format(emoji.toString()));
        }
    }
}
