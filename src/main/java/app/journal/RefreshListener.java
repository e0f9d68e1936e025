/*
 * On each refresh, asks the fragment's statsManager for the current More banner with the
 * fragment's context and binds it into reportsOverlay. requireContext throws if the fragment is
 * detached.
 */
package app.journal;

import anonymization.Refreshable;

public final class RefreshListener implements Refreshable {
    public final MoreFragment fragment;

    public RefreshListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        MoreFragment moreFragment = this.fragment;
        moreFragment.reportsOverlay.bind(
                moreFragment.statsManager.getMoreBanner(moreFragment.requireContext()));
    }
}
