/*
 * Styling for API 35 and up. Both bars are transparent, and when the window qualifies, a
 * ProtectionLayout with four transparent ColorProtection entries is added to the given view.
 * b4.i_2.b and the icon appearance settings run for every window, whether or not it qualifies.
 */
package app.compat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.SystemBarStyle;

import androidx.core.view.insets.ColorProtection;
import androidx.core.view.insets.ProtectionLayout;
import java.util.List;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.collections.CollectionsKt;

public final class EdgeToEdgeImplApi35 extends EdgeToEdgeImplApi30 {
    @Override
    public void applyStyles(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        int flags = window.getAttributes().flags;
        int width = window.getAttributes().width;
        int height = window.getAttributes().height;
        // Windows that wrap their content on both axes without flag 0x100 get no protection views.
        if ((flags & 256) != 0 || width != -2 || height != -2) {
            window.setStatusBarColor(0);
            window.setNavigationBarColor(0);

            // The passed view must be a ViewGroup or this cast throws. The protection layout is
            // added as its last child, so it draws above earlier children.
            ViewGroup viewGroup = ((ViewGroup) view);
            Context context = viewGroup.getContext();
            // One protection for each of the side values 2, 1, 4 and 8, all with color 0, so they
            // start out transparent.
            final List<ColorProtection> list = CollectionsKt.listOf(new ColorProtection[]{
                    new ColorProtection(2, 0),
                    new ColorProtection(1, 0),
                    new ColorProtection(4, 0),
                    new ColorProtection(8, 0)
            });

            final ProtectionLayout protectionView = new ProtectionLayout(context, list);
            viewGroup.addView(protectionView);
        }

        b4.i_2.b(window);
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, view);
        insetsController.setAppearanceLightStatusBars(!statusBarIsDark);
        insetsController.setAppearanceLightNavigationBars(!navigationBarIsDark);
    }
}
