/*
 * Maps a seek bar, two progress bars, five preset speed labels and a text label onto one playback
 * speed from 0.25x to 2.0x in 0.05x steps, and reports each change through onSpeedChanged.
 * Dragging, the minus and plus buttons and the presets all end in applyProgress, which moves the
 * seek bar when needed, splits the value across the two bars, refreshes the label and preset
 * selection, then invokes the callback.
 */
package app.player.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import app.databinding.DownloadProgressBinding;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackSpeedController {

    private final DownloadProgressBinding binding;
    private final Function1<Float, Unit> onSpeedChanged;
    private float speed;

    /**
     * Pairs of preset speed and label view: 0.25, 1.0, 1.25, 1.5 and 2.0 map to tvProgress,
     * tvTotal, tvSpeed, tvTitle and tvSubtitle in that order.
     */
    private final List speedButtons;

    private final int initialProgress;

    public PlaybackSpeedController(DownloadProgressBinding binding, Function1<Float, Unit> onSpeedChanged) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onSpeedChanged, "onSpeedChanged");
        this.binding = binding;
        this.onSpeedChanged = onSpeedChanged;
        this.speedButtons = CollectionsKt.listOf(new Pair[]{TuplesKt.to(0.25F, binding.tvProgress), TuplesKt.to(1.0F, binding.tvTotal), TuplesKt.to(1.25F, binding.tvSpeed), TuplesKt.to(1.5F, binding.tvTitle), TuplesKt.to(2.0F, binding.tvSubtitle)});
        // Seek step 15 stands for 15 × 5 + 25 = 100, which is 1.00x and matches the starting
        // speed.
        this.initialProgress = 15;
        this.speed = 1.0F;
        this.setupViews();
        this.setupSpeedButtons();
        // This start-up refresh only updates the views; onSpeedChanged is not invoked for the
        // initial 1.0.
        this.updateSpeedLabel(this.speed);
        this.updateSpeedButtons(this.speed);
    }

    // 进度值 = 倍速 × 100，第 4 个参数的位 2 表示 fromSeekBar 取默认值 false
    public static void applyProgressWithDefaults(PlaybackSpeedController controller, int progress, boolean fromSeekBar, int mask, Object marker) {
        controller.applyProgress(progress, (mask & 2) != 0 ? false : fromSeekBar);
    }

    public final void applyProgress(int progress, boolean fromSeekBar) {
        // Inverse of step × 5 + 25; for example 125 gives (125 − 25) / 5 = 20.
        int step = (progress - 25) / 5;
        // Skipped for drags, where the bar already shows the value; a programmatic setProgress
        // reports fromUser false, which the seek listener ignores.
        if (!fromSeekBar) {
            this.binding.seekBar.setProgress(step);
        }

        // The first bar spans 25 to 100 (max 75), the second 100 to 200 (max 100): 50 fills 25 of
        // 75 on the first, 150 fills the first fully and 50 of the second.
        if (progress < 100) {
            this.binding.progressFirst.setProgress(progress - 25);
            this.binding.progressSecond.setProgress(0);
        } else if (progress > 100) {
            this.binding.progressFirst.setProgress(75);
            this.binding.progressSecond.setProgress(progress - 100);
        } else {
            this.binding.progressFirst.setProgress(75);
            this.binding.progressSecond.setProgress(0);
        }

        // Progress 125 becomes 1.25f, shown as 1.25X and selecting the 1.25 preset.
        float newSpeed = (float) progress / 100.0F;
        this.updateSpeedLabel(newSpeed);
        this.updateSpeedButtons(newSpeed);
        this.onSpeedChanged.invoke(newSpeed);
    }

    private void setupViews() {
        SeekBar seekBar = this.binding.seekBar;
        // 35 steps give a top value of 35 × 5 + 25 = 200, i.e. 2.0x; step 0 is 25, i.e. 0.25x.
        seekBar.setMax(35);
        seekBar.setProgress(this.initialProgress);
        ProgressBar firstProgress = binding.progressFirst;
        firstProgress.setMax(75);
        firstProgress.setProgress(75);
        ProgressBar secondProgress = this.binding.progressSecond;
        secondProgress.setMax(100);
        secondProgress.setProgress(0);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                int speedProgress = progress * 5 + 25;
                if (fromUser) {
                    applyProgress(speedProgress, true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }
        });
        binding.btnPrimary.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(PlaybackSpeedController.this, "this$0");
            int currentProgress = binding.seekBar.getProgress();
            // Moves one seek position down and is ignored at step 0, so the speed never drops
            // below 0.25x.
            int newProgress = currentProgress - 1;
            if (newProgress >= 0) {
                applyProgressWithDefaults(PlaybackSpeedController.this, newProgress * 5 + 25, false, 2, null);
            }
        });
        binding.btnSecondary.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(PlaybackSpeedController.this, "this$0");
            int currentProgress = binding.seekBar.getProgress();
            int newProgress = currentProgress + 1;
            // Moves one seek position up and is ignored beyond the seek bar maximum of 35, which
            // is 2.0x.
            if (newProgress <= binding.seekBar.getMax()) {
                applyProgressWithDefaults(PlaybackSpeedController.this, newProgress * 5 + 25, false, 2, null);
            }
        });

        binding.rootLayout.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(PlaybackSpeedController.this, "this$0");
            View content = binding.rootLayout;
            Intrinsics.checkNotNullExpressionValue(content, "content");
            // Tapping anywhere on the root layout hides the whole layout.
            content.setVisibility(View.GONE);
        });
    }

    private void setupSpeedButtons() {
        for (Iterator i = this.speedButtons.iterator(); i.hasNext(); ) {
            Pair buttonPair = (Pair) i.next();
            float buttonSpeed = ((Number) buttonPair.component1()).floatValue();
            ((TextView) buttonPair.component2()).setOnClickListener(view -> {
                Intrinsics.checkNotNullParameter(PlaybackSpeedController.this, "this$0");
                // Converts the preset back to progress, e.g. 1.5f × 100 = 150, then takes the same
                // path as the step buttons.
                applyProgressWithDefaults(PlaybackSpeedController.this, (int) (buttonSpeed * (float) 100), false, 2, null);
            });
        }
    }

    private void updateSpeedButtons(float currentSpeed) {
        for (Iterator i = this.speedButtons.iterator(); i.hasNext(); ) {
            Pair buttonPair = (Pair) i.next();
            float buttonSpeed = ((Number) buttonPair.component1()).floatValue();
            TextView buttonView = (TextView) buttonPair.component2();
            // Exact float comparison works for the presets because 25, 100, 125, 150 and 200
            // divided by 100 are exactly representable; speeds like 1.05 select no preset.
            buttonView.setSelected(buttonSpeed == currentSpeed);
        }
    }

    private void updateSpeedLabel(float currentSpeed) {
        TextView speedLabel = this.binding.tvCount;
        // Locale.US keeps a period as decimal separator, so 0.25 is shown as 0.25X.
        String formatted = String.format(Locale.US, "%.2fX", Arrays.copyOf(
                new Object[]{Float.valueOf(currentSpeed)}, 1));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        speedLabel.setText(formatted);
    }
}
