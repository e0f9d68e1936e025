package app.notify;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding of the reports list's "notify me" row: the switch that turns the report notification on
 * or off.
 */
public final class NotifyBinding implements ViewBinding {
    public final RelativeLayout root;
    public final SwitchMaterial switchNotification;

    public NotifyBinding(RelativeLayout root, SwitchMaterial switchNotification) {
        this.root = root;
        this.switchNotification = switchNotification;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
