/*
 * Holds the views of the playback-speed panel as final fields, all assigned once in the
 * constructor from the views a concrete subclass finds. Callers reach the buttons, the seek bar,
 * the two progress indicators and the text views through these fields rather than looking them up.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Views of video_player_playbackspeed_view, the playback-speed panel: minus and plus buttons, the
 * seek bar with its two progress halves, the five preset speeds and the speed label. No variables.
 */
public abstract class DownloadProgressBinding extends androidx.databinding.o_2 {

  public final View barBg;

  public final View bottom;

  public final MaterialButton btnPrimary;

  public final MaterialButton btnSecondary;

  public final ConstraintLayout rootLayout;

  public final LinearLayout layoutSpeedBtn;

  /**
   * The two indicators share a type, so only the argument order tells them apart.
   */
  public final LinearProgressIndicator progressFirst;

  public final LinearProgressIndicator progressSecond;

  /**
   * The seek bar is exposed without a listener; whoever holds the binding attaches one.
   */
  public final SeekBar seekBar;

  public final TextView tvProgress;

  public final TextView tvTotal;

  public final TextView tvSpeed;

  public final TextView tvTitle;

  public final TextView tvSubtitle;

  public final TextView tvCount;

  public final TextView title;

  /**
   * Many parameters share View types, seven of them TextView, so a reordered call still compiles
   * but wires the wrong views; keep the order in step with the subclass.
   */
  protected DownloadProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barBg, View bottom, MaterialButton btnPrimary, MaterialButton btnSecondary,
      ConstraintLayout rootLayout, LinearLayout layoutSpeedBtn,
      LinearProgressIndicator progressFirst, LinearProgressIndicator progressSecond,
      SeekBar seekBar, TextView tvProgress, TextView tvTotal, TextView tvSpeed, TextView tvTitle,
      TextView tvSubtitle, TextView tvCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barBg = barBg;
    this.bottom = bottom;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.rootLayout = rootLayout;
    this.layoutSpeedBtn = layoutSpeedBtn;
    this.progressFirst = progressFirst;
    this.progressSecond = progressSecond;
    this.seekBar = seekBar;
    this.tvProgress = tvProgress;
    this.tvTotal = tvTotal;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvCount = tvCount;
    this.title = title;
  }
}
