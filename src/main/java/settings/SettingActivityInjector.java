/*
 * Declares one callback that injects dependencies into a SettingActivity.
 */
package settings;

import com.rallevex.gallery.ui.setting.SettingActivity;

public interface SettingActivityInjector {
  void injectActivity(SettingActivity activity);
}
