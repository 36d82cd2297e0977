/*
 * Hilt entry that HiltBaseFragment's component is cast to for injecting WebBookmarksFragment.
 */
package app.web;

public interface ActivityComponentEntry {
    void inject(WebBookmarksFragment fragment);
}
