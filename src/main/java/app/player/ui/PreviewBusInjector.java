/*
 * Component contract that HiltPreviewBaseFragment uses to inject itself as an AdPreviewFragment.
 */
package app.player.ui;

import com.rallevex.media.preview.AdPreviewFragment;

public interface PreviewBusInjector {
    void inject(AdPreviewFragment fragment);
}
