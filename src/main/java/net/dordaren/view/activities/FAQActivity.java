package net.dordaren.view.activities;

import android.app.Activity;
import android.os.Bundle;

import app.util2.LinkOpener;

/**
 * Opens the app's frequently asked questions page in the browser, as the About screen's own link items do, and
 * closes at once; nothing of this screen stays on the back stack.
 */
public class FAQActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinkOpener.openLink(3, this);
        finish();
    }
}
