package settings;

import androidx.databinding.ObservableField;

/**
 * What the four switches of the settings screen show, as SettingsBinding reads it: one is biometric
 * unlock, two deletes originals after import, three is the HD preview and four the new video
 * player. SettingsFragment fills the fields from AppConfig.
 */
public final class SettingsState {

  private final ObservableField<Boolean> switchOneState = new ObservableField<>(false);

  private final ObservableField<Boolean> switchTwoState = new ObservableField<>(false);

  private final ObservableField<Boolean> switchThreeState = new ObservableField<>(false);

  private final ObservableField<Boolean> switchFourState = new ObservableField<>(false);

  public ObservableField<Boolean> getSwitchOneState() {
    return switchOneState;
  }

  public ObservableField<Boolean> getSwitchTwoState() {
    return switchTwoState;
  }

  public ObservableField<Boolean> getSwitchThreeState() {
    return switchThreeState;
  }

  public ObservableField<Boolean> getSwitchFourState() {
    return switchFourState;
  }
}
