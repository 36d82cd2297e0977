/*
 * Binds the video preview layout to MediaPreviewVideoViewModel. setViewModel stores the model and
 * marks it dirty; executeBindings reads the position, duration and playing-state LiveData,
 * registers observers on them and writes the values to the play button icon, thumbnail visibility
 * and two time labels. Observer callbacks reach onFieldChange, which sets one dirty bit per
 * LiveData so the next pass refreshes only the dependent views. mDirtyFlags is shared by these
 * callers under the object's lock, and executeBindings reads and clears it in one step.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.rallevex.gallery.R;
import com.rallevex.media.preview.MediaPreviewVideoViewModel;

public class MediaPreviewVideoBindingImpl extends MediaPreviewVideoBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root, and slots 1 to 4 (thumbnail, play button, duration and position labels)
   * are not in this id map; the constructor clears their tags instead. The id-only views therefore
   * start at slot 5.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_surface, 5);
    sViewsWithIds.put(R.id.iv_pic, 6);
    sViewsWithIds.put(R.id.v_screen, 7);
    sViewsWithIds.put(R.id.empty_tip, 8);
    sViewsWithIds.put(R.id.btn_exit_play, 9);
    sViewsWithIds.put(R.id.bottomsheet, 10);
    sViewsWithIds.put(R.id.btn_rotation, 11);
    sViewsWithIds.put(R.id.seekbar, 12);
  }

  public MediaPreviewVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // The 13 slots are the root, the four bound views and the eight id-only views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private MediaPreviewVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 3 reserves one observer slot for each LiveData: position, duration
    // and playing state.
    super(bindingComponent, root, 3
        , (android.view.View) bindings[10]
        , (com.google.android.material.button.MaterialButton) bindings[9]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[5]
        , (com.google.android.material.slider.Slider) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.view.View) bindings[7]
        );
    // Clears the tags on the four bound views and the root before setRootTag stores this binding
    // on the root.
    this.btnPlay.setTag(null);
    this.layoutRoot.setTag(null);
    this.ivThumb.setTag(null);
    this.tvDuration.setTag(null);
    this.tvPosition.setTag(null);
    setRootTag(root);
    // Sets only flag 0x10, which is in every mask in executeBindings, so the first pass refreshes
    // all views.
    invalidateAll();
  }

  /**
   * Observer slot numbers: executeBindings passes them to updateLiveDataRegistration, and
   * onFieldChange switches on them.
   */
  private static final int FIELD_MODEL_POSITION = 0;
  private static final int FIELD_MODEL_DURATION = 1;
  private static final int FIELD_MODEL_PLAYINGSTATE = 2;
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case FIELD_MODEL_POSITION :
        return onChangeModelPosition((MutableLiveData<java.lang.Long>) object, fieldId);
      case FIELD_MODEL_DURATION :
        return onChangeModelDuration((MutableLiveData<java.lang.Long>) object, fieldId);
      case FIELD_MODEL_PLAYINGSTATE :
        return onChangeModelPlaying((MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    // An unknown slot id reports no change, so no rebind follows.
    return false;
  }

  private boolean onChangeModelPosition(MutableLiveData<java.lang.Long> ModelPosition, int fieldId) {
    // Only fieldId 0 counts as a change; bit 0x1 falls only in the 0x19 mask, so the next pass
    // re-reads position and updates tvPosition alone.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelDuration(MutableLiveData<java.lang.Long> ModelDuration, int fieldId) {
    // Bit 0x2 falls only in the 0x1a mask, so just the duration is re-read and tvDuration
    // rewritten.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelPlaying(MutableLiveData<java.lang.Boolean> ModelPlaying, int fieldId) {
    // Bit 0x4 falls only in the 0x1c mask, so the play icon and thumbnail visibility are
    // recomputed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(MediaPreviewVideoViewModel ViewModel) {
    // The model is stored before the flag is raised, so any pass started by this rebind reads the
    // new model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 is in all three masks (0x19, 0x1a and 0x1c), so a new model re-reads every
      // LiveData and moves each observer to the new model's LiveData.
      mDirtyFlags |= 0x8L;
    }
    // 7 is the binding id of viewModel, the same id setVariable checks.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing under the lock means changes that arrive during this pass set fresh
    // bits and trigger another pass rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults apply when the model or a LiveData is null: zero times and not playing.
    int viewModelPlayingStateViewPlayButtonPlayVideoDrawableRes = 0;
    long viewModelDurationValueLong = 0;
    long viewModelPositionValueLong = 0;
    java.lang.Long viewModelDurationValue = null;
    com.rallevex.media.preview.MediaPreviewVideoViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.Long> viewModelPosition = null;
    java.lang.Boolean viewModelPlayingStateValue = null;
    androidx.lifecycle.LiveData<java.lang.Long> viewModelDuration = null;
    java.lang.Long viewModelPositionValue = null;
    boolean viewModelPlayingStateViewPlayButtonPlayVideoBooleanPlayVideo = false;
    boolean ivThumbVisible = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPlayingState = null;

    // 0x1f is the union of flags 0 to 4, the inputs that can require a re-read.
    if ((dirtyFlags & 0x1fL) != 0) {


        if ((dirtyFlags & 0x19L) != 0) {
                // A null model leaves viewModelPosition null, and registering null drops any
                // observer held from an earlier model.
                if (viewModel != null) {
                    // read viewModel.position
                    viewModelPosition = viewModel.getPosition();
                }
                // Slot 0 observes the current position LiveData so its changes come back through
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelPosition);


                // A null LiveData or null value unboxes to 0 through safeUnbox, so tvPosition is
                // formatted from 0.
                if (viewModelPosition != null) {
                    // read viewModel.position.getValue()
                    viewModelPositionValue = viewModelPosition.getValue();
                }


                // read viewModel.position.getValue().-longValue()
                viewModelPositionValueLong = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPositionValue);
        }
        // Runs for a duration change (0x2), a new model (0x8) or invalidate-all (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.duration
                    viewModelDuration = viewModel.getDuration();
                }
                // Slot 1 observes the duration LiveData; a null one only clears the slot.
                updateLiveDataRegistration(1, viewModelDuration);


                // A null duration becomes 0 after safeUnbox.
                if (viewModelDuration != null) {
                    // read viewModel.duration.getValue()
                    viewModelDurationValue = viewModelDuration.getValue();
                }


                // read viewModel.duration.getValue().-longValue()
                viewModelDurationValueLong = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDurationValue);
        }
        // Runs for a playing-state change (0x4), a new model (0x8) or invalidate-all (0x10).
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.playingState
                    viewModelPlayingState = viewModel.getPlayingState();
                }
                // Slot 2 observes the playing-state LiveData; a null one only clears the slot.
                updateLiveDataRegistration(2, viewModelPlayingState);


                // A null state unboxes to false and counts as not playing: play icon shown and
                // thumbnail visible.
                if (viewModelPlayingState != null) {
                    // read viewModel.playingState.getValue()
                    viewModelPlayingStateValue = viewModelPlayingState.getValue();
                }


                // read viewModel.playingState.getValue().-booleanValue()
                viewModelPlayingStateViewPlayButtonPlayVideoBooleanPlayVideo = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayingStateValue);
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelPlayingStateViewPlayButtonPlayVideoBooleanPlayVideo) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.playingState.getValue().-booleanValue() ? R.drawable.ic_media_video_pause : R.drawable.ic_media_video_play
                viewModelPlayingStateViewPlayButtonPlayVideoDrawableRes = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayingStateValue) ? R.drawable.ic_media_video_pause : R.drawable.ic_media_video_play;


                // read !viewModel.playingState.getValue().-booleanValue()
                ivThumbVisible = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelPlayingStateViewPlayButtonPlayVideoBooleanPlayVideo);
        }
    }
    // Views are written only after every value is read, each under the same mask as its read
    // block, so a view whose inputs did not change keeps its current state.
    if ((dirtyFlags & 0x1cL) != 0) {

        // e.g. playing true gives the pause drawable; false or null gives the play drawable.
        com.rallevex.gallery.adapters.BindingAdapters.bindingAppIconRes(this.btnPlay, viewModelPlayingStateViewPlayButtonPlayVideoDrawableRes);
        // The thumbnail is visible exactly when not playing.
        kf.ViewBindings.setVisible(this.ivThumb, ivThumbVisible);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // The duration label is formatted from the unboxed duration, 0 when none is set.
        kf.ViewBindings.formatDuration(this.tvDuration, viewModelDurationValueLong);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // The position label is formatted from the unboxed position, 0 when none is set.
        kf.ViewBindings.formatDuration(this.tvPosition, viewModelPositionValueLong);
    }
}
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.position
      flag 1 (0x2L): viewModel.duration
      flag 2 (0x4L): viewModel.playingState
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): invalidate all
      flag 5 (0x20L): viewModel.playingState.getValue().-booleanValue() is false
      flag 6 (0x40L): viewModel.playingState.getValue().-booleanValue() is true
    flag mapping end*/
  @Override
  public boolean hasPendingBindings() {
    // True from construction, since the flags start as all ones, until executeBindings clears
    // them.
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all bits with 0x10; that bit alone matches every mask, so each view is refreshed
      // on the next pass.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Accepts only id 7; any other id returns false and changes nothing, while a value of the
    // wrong type fails the cast with ClassCastException.
    boolean variableSet = true;
    // 7 is the binding id of viewModel
    if (7 == variableId) {
      setViewModel((MediaPreviewVideoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
