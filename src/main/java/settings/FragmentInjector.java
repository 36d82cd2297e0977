/*
 * Declares one callback that injects dependencies into a given SettingsFragment.
 */
package settings;

public interface FragmentInjector {
  void injectFragment(SettingsFragment fragment);
}
