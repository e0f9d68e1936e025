/*
 * Gathers a screen's HeaderView and six nested section bindings, each of its own binding class,
 * under a RelativeLayout root that getRoot returns. Because every section has a distinct type, the
 * constructor cannot accept two sections swapped. Each section's views are reached through that
 * section's binding.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.HeaderView;

public final class ScreenHeaderBinding implements ViewBinding {
    public final RelativeLayout root;
    public final HeaderView header;
    public final ButtonDividerBinding sectionOne;
    public final ProPromoBinding sectionTwo;
    public final ContainerTitleBinding sectionThree;
    public final AppInfoBinding sectionFour;
    public final SingleTextBinding sectionFive;
    public final ProgressTextBinding sectionSix;

    public ScreenHeaderBinding(
        RelativeLayout root,
        HeaderView header,
        ButtonDividerBinding sectionOne,
        ProPromoBinding sectionTwo,
        ContainerTitleBinding sectionThree,
        AppInfoBinding sectionFour,
        SingleTextBinding sectionFive,
        ProgressTextBinding sectionSix
    ) {
        this.root = root;
        this.header = header;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
