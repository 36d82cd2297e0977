package app.ad

/**
 * Outcome of an ad load or show request, as reported by AdProvider and AdManager.
 */
enum class AdResult {
    // Load outcomes
    LoadSucceed,
    LoadCache,
    LoadError,
    Loading,
    Timeout,
    NotId,
    NotApi,
    SdkReady,
    NotProvider,

    // Show outcomes
    ShowSucceed,
    Showing,
    Disabled,
    IntervalInterception,
    TimeIntervalInterception,
    LastOperationShowAdSucceed,
}
