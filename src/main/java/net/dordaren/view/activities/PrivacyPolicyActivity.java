package net.dordaren.view.activities;

import android.app.Activity;
import android.os.Bundle;

import app.util2.LinkOpener;

/**
 * Opens the app's privacy policy page in the browser, as the About screen's own link items do, and
 * closes at once; nothing of this screen stays on the back stack.
 */
public class PrivacyPolicyActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinkOpener.openLink(2, this);
        finish();
    }
}
