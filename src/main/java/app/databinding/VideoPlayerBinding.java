/*
 * Binds a video player layout that contains one included sub-layout. The static tables put the
 * include in slot 1 and 28 views in slots 2 through 29, with the root view in slot 0. The private
 * constructor casts each slot for the parent's fields and then marks everything dirty. Dirty state
 * is split between this binding's own flag word and the included binding, so pending checks,
 * invalidation, the lifecycle owner and execution all reach the include as well. The include is
 * the only observed local field, and a change to its field 0 sets bit 0x1 here.
 */
package app.databinding;

import android.view.View;

public class VideoPlayerBinding extends MediaPreviewBinding{

    private static final androidx.databinding.o_2.i_2 includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // The 30 equals the slot count passed in the public constructor, covering slots 0 to 29.
        includedLayouts = new androidx.databinding.o_2.i_2(30);
        // Index 0 means the include sits in the root layout. Its binding is stored at slot 1,
        // which the constructor casts to DownloadProgressBinding.
        includedLayouts.a(0,
            new String[] {"video_player_playbackspeed_view"},
            new int[] {1},
            new int[] {com.rallevex.gallery.R.layout.video_player_playbackspeed_view});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.rallevex.gallery.R.id.video_surface_frame, 2);
        viewIdMap.put(com.rallevex.gallery.R.id.video_surface, 3);
        viewIdMap.put(com.rallevex.gallery.R.id.layout_playbackspeed, 4);
        viewIdMap.put(com.rallevex.gallery.R.id.lottie_swipe, 5);
        viewIdMap.put(com.rallevex.gallery.R.id.lottie_playbackspeed, 6);
        viewIdMap.put(com.rallevex.gallery.R.id.tv_playbackspeed, 7);
        viewIdMap.put(com.rallevex.gallery.R.id.layout_rewind, 8);
        viewIdMap.put(com.rallevex.gallery.R.id.tv_rewind, 9);
        viewIdMap.put(com.rallevex.gallery.R.id.lottie_rewind, 10);
        viewIdMap.put(com.rallevex.gallery.R.id.layout_fastforward, 11);
        viewIdMap.put(com.rallevex.gallery.R.id.lottie_fastforward, 12);
        viewIdMap.put(com.rallevex.gallery.R.id.tv_fastforward, 13);
        viewIdMap.put(com.rallevex.gallery.R.id.layout_brightness, 14);
        viewIdMap.put(com.rallevex.gallery.R.id.progress_brightness, 15);
        viewIdMap.put(com.rallevex.gallery.R.id.layout_volume, 16);
        viewIdMap.put(com.rallevex.gallery.R.id.progress_volume, 17);
        viewIdMap.put(com.rallevex.gallery.R.id.btn_exit_play, 18);
        viewIdMap.put(com.rallevex.gallery.R.id.btn_play2, 19);
        viewIdMap.put(com.rallevex.gallery.R.id.btn_previous, 20);
        viewIdMap.put(com.rallevex.gallery.R.id.btn_next, 21);
        viewIdMap.put(com.rallevex.gallery.R.id.tv_scale_tip, 22);
        viewIdMap.put(com.rallevex.gallery.R.id.bottomsheet, 23);
        viewIdMap.put(com.rallevex.gallery.R.id.btn_play, 24);
        viewIdMap.put(com.rallevex.gallery.R.id.btn_playbackspeed, 25);
        viewIdMap.put(com.rallevex.gallery.R.id.btn_rotation, 26);
        viewIdMap.put(com.rallevex.gallery.R.id.tv_currentTime, 27);
        viewIdMap.put(com.rallevex.gallery.R.id.tv_duration, 28);
        viewIdMap.put(com.rallevex.gallery.R.id.seekbar, 29);
    }
    /**
     * Starts with all bits set so the binding reads as dirty before w runs.
     */
    private long mDirtyFlags = -1L;

    public VideoPlayerBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.o_2.z(bindingComponent, root, 30, includedLayouts, viewIdMap));
    }
    private VideoPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, which A handles as id 0, the included binding.
        // Arguments follow the parent's parameter order rather than slot order, so the include
        // arrives as the nineteenth argument.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (DownloadProgressBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.SeekBar) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.view.TextureView) bindings[3]
            , (com.alexvasilkov.gestures.views.GestureFrameLayout) bindings[2]
            );
        this.bottomBarLayout.setTag(null);
        // includeProgress is read here, so this line must follow the super call that supplies it.
        I(this.includeProgress);
        K(root);
        w();
    }

    @Override
    public boolean u() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding's own flags are checked first under the lock, and the include is asked only
        // afterwards, outside it. A dirty include therefore also makes this binding report pending
        // work.
        if (includeProgress.u()) {
            return true;
        }
        return false;
    }

    @Override
    public void w() {
        synchronized(this) {
            // Bit 0x2 marks this binding's own invalidation and leaves bit 0x1 for changes
            // reported by the include. The include is then invalidated too. For example, w
            // followed by a change in the include leaves the flags at 0x3.
            mDirtyFlags = 2;
        }
        includeProgress.w();
        E();
    }

    @Override
    protected boolean A(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include; any other local id returns false and sets no flags.
        switch (localFieldId) {
            case 0 :
                return onChangePlaybackSpeedView((DownloadProgressBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the include sets bit 0x1 and returns true. Any other field id returns
     * false without touching the flags, so such changes request no rebind here.
     */
    private boolean onChangePlaybackSpeedView(DownloadProgressBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void J(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is passed on to the include, so both layouts share one owner.
        super.J(lifecycleOwner);
        this.includeProgress.J(lifecycleOwner);
    }

    @Override
    protected void l() {
        // The flags are cleared without being read because no expression in this binding depends
        // on them; afterwards the include is passed to the parent class's static n.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.o_2.n(this.includeProgress);
    }
}
