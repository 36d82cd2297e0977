/*
 * Hilt entry that HiltBaseBottomSheetFragment's component is cast to for injecting
 * CommonWebsitesFragment.
 */
package app.web;

public interface FragmentComponentEntry {
    void inject(CommonWebsitesFragment fragment);
}
