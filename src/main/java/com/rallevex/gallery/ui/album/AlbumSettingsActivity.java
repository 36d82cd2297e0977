/*
 * Shows the settings screen for one album, held by AlbumSettingsViewModel, and lets the user
 * rename it, pick a new cover or delete it. onCreate inflates the data-bound layout, binds the
 * view model and wires an exit button plus three debounced buttons. Each of those buttons opens a
 * dialog or CoverActivity, and the result comes back through small Function classes in this
 * package. Those helpers reach the activity's private state through the static getBinding,
 * getCoverLauncher and getViewModelFrom accessors. A picked cover returns to handleCoverResult,
 * which saves the album and redraws the image through loadCover, the same method onCreate ends
 * with.
 */
package com.rallevex.gallery.ui.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.rallevex.gallery.App;
import com.rallevex.gallery.R;
import com.rallevex.gallery.ad.AdParameter;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import app.result.StartActivityForResult;

import app.dialogs.MessageDialog;

import app.locale.Analytics;
import app.locale.ClickDebounce;

import app.databinding.AlbumSettingsBaseBinding;

import app.album2.AlbumFileModel;


import app.questionnaire.InputDialog;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import album.model.AlbumModel;

import app.settings.ThemeManager;

public final class AlbumSettingsActivity extends Hilt_AlbumSettingsActivity {
    /**
     * Assigned in onCreate. Every read is followed by a null check that throws an
     * uninitialized-property exception, so binding-dependent code must not run before onCreate.
     */
    private AlbumSettingsBaseBinding binding;
    /**
     * Resolves AlbumSettingsViewModel on the first getValue call. It uses the activity's
     * ViewModelStore, its Hilt-wrapped default factory and its default creation extras, supplied
     * by the three provider objects built in the constructor.
     */
    private final Lazy viewModelDelegate;
    /**
     * Starts CoverActivity for a result and routes that result to handleCoverResult.
     */
    private ActivityResultLauncher coverLauncher;

    public AlbumSettingsActivity() {
        DefaultViewModelFactoryProvider factoryProducer = new DefaultViewModelFactoryProvider(this);
        viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AlbumSettingsViewModel.class),
                new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(null, this));
        // Registered in the constructor because the Activity Result API requires registration
        // before the activity reaches STARTED; registering inside the click handler would throw.
        ActivityResultLauncher launcher = registerForActivityResult(new StartActivityForResult(),
                result -> handleCoverResult(this, (ActivityResult) result));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        coverLauncher = launcher;
    }

    /**
     * Lets package helpers such as DeleteResultListener and RenameSaveCallback read private state;
     * the binding returned is null until onCreate has run.
     */
    public static final AlbumSettingsBaseBinding getBinding(AlbumSettingsActivity activity) {
        return activity.binding;
    }

    public static final ActivityResultLauncher getCoverLauncher(AlbumSettingsActivity activity) {
        return activity.coverLauncher;
    }

    public static final AlbumSettingsViewModel getViewModelFrom(AlbumSettingsActivity activity) {
        return activity.getViewModel();
    }

    @Override
    public String getPageName() {
        return "相册设置页";
    }

    @Override
    public boolean shouldFinishOnStart() {
        return false;
    }

    /**
     * Acts only when the result code is RESULT_OK (-1), the "album" extra holds an AlbumFileModel
     * and the view model has a current album; otherwise nothing changes. The file's URI is set as
     * the album cover before saveAlbum, so the saved copy carries it. loadCover then redraws from
     * that updated album, the ad parameter is told that a cover change returned, and a success
     * event is logged.
     */
    private static final void handleCoverResult(AlbumSettingsActivity this$0, ActivityResult result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (result.getResultCode() != -1) {
            return;
        }
        Intent data = result.getData();
        AlbumFileModel file = data != null ? (AlbumFileModel) data.getParcelableExtra("album") : null;
        if (file != null) {
            AlbumModel album = this$0.getViewModel().getCurrentAlbum();
            if (album != null) {
                AlbumSettingsViewModel viewModel = this$0.getViewModel();
                album.setCover(file.getUri());
                viewModel.saveAlbum(album);
                this$0.loadCover();
                App.locator.get(this$0).getAdParameter().getNeedShowComment().setValue(AdParameter.ShowCommentType.ChangeCoverReturned);
                Analytics.INSTANCE.logEvent(this$0, "albumSettingPage", "更改相册封面成功");
            }
        }
    }

    /**
     * The first call creates or fetches the view model; later calls return that same instance.
     */
    private final AlbumSettingsViewModel getViewModel() {
        return (AlbumSettingsViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Loads the current album's cover URI into ivCover with Glide, falling back to a
     * theme-dependent resource from ThemeManager if loading fails. It does nothing when there is
     * no current album and throws if called before onCreate sets binding.
     */
    public final void loadCover() {
        AlbumModel album = getViewModel().getCurrentAlbum();
        if (album != null) {
            AlbumSettingsBaseBinding coverBinding = this.binding;
            AlbumSettingsBaseBinding albumSettingsBaseBinding2 = null;
            if (coverBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                coverBinding = null;
            }
            RequestBuilder request = Glide.with(coverBinding.ivCover).load(album.getCover());
            ThemeManager.Companion companion = ThemeManager.Companion;
            AlbumSettingsBaseBinding albumSettingsBaseBinding = this.binding;
            if (albumSettingsBaseBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                albumSettingsBaseBinding = null;
            }
            Context context = albumSettingsBaseBinding.ivCover.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // The fallback resource is looked up against the image view's context, so it follows
            // the theme applied to that view.
            RequestBuilder builder = (RequestBuilder) request.error(
                    companion.getThemeResourceId(context, 35, null));
            AlbumSettingsBaseBinding intoBinding = this.binding;
            if (intoBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                albumSettingsBaseBinding2 = intoBinding;
            }
            builder.into(albumSettingsBaseBinding2.ivCover);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and makes it the activity content in one call; the cast relies on
        // this layout producing an AlbumSettingsBaseBinding.
        ViewDataBinding inflate = DataBindingUtil.setContentView(this, R.layout.activity_album_settings);
        Intrinsics.checkNotNullExpressionValue(inflate, "setContentView(...)");
        AlbumSettingsBaseBinding albumSettingsBaseBinding = (AlbumSettingsBaseBinding) inflate;
        this.binding = albumSettingsBaseBinding;
        AlbumSettingsBaseBinding deleteBinding = null;
        if (albumSettingsBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            albumSettingsBaseBinding = null;
        }
        albumSettingsBaseBinding.setViewModel(getViewModel());
        ViewDataBinding lifecycleBinding = this.binding;
        if (lifecycleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            lifecycleBinding = null;
        }
        // Without a lifecycle owner, LiveData used in the layout's binding expressions is not
        // observed, so the bound views would not update.
        lifecycleBinding.setLifecycleOwner(this);
        AlbumSettingsBaseBinding backBinding = this.binding;
        if (backBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            backBinding = null;
        }
        AlbumSettingsActivity activity = this;
        // The exit button only finishes the activity; nothing is saved here.
        backBinding.btnExit.setOnClickListener(view -> onBackClicked(activity, view));
        AlbumSettingsBaseBinding renameBinding = this.binding;
        if (renameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            renameBinding = null;
        }
        // Opens an InputDialog prefilled with the current album name and wires RenameValidator
        // into it through RenameInputConfig. If there is no current album, only the analytics
        // event is logged.
        final class RenameClickAction extends Lambda implements Function1 {
            public final void onClick(MaterialButton it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Analytics.INSTANCE.logEvent(AlbumSettingsActivity.this, "albumSettingPage", "重命名相册");
                AlbumModel album = AlbumSettingsActivity.getViewModelFrom(AlbumSettingsActivity.this).getCurrentAlbum();
                if (album != null) {
                    AlbumSettingsActivity activity = AlbumSettingsActivity.this;
                    InputDialog.InputDialogFactory companion = InputDialog.InputDialogFactory;
                    String title = activity.getString(R.string.rename);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    String name = album.getName();
                    String hint = activity.getString(R.string.enter_album_name);
                    Intrinsics.checkNotNullExpressionValue(hint, "getString(...)");
                    String confirm = activity.getString(R.string.confirm);
                    Intrinsics.checkNotNullExpressionValue(confirm, "getString(...)");
                    companion.create("弹窗-重命名相册", R.layout.dialog_input_img_tip,
                            title, name, hint, confirm, true, 0, new RenameInputConfig(album, activity)).show(activity.getSupportFragmentManager(), "");
                }
            }

            @Override
            public Object invoke(Object o) {
                onClick((MaterialButton) o);
                return Unit.INSTANCE;
            }

            RenameClickAction() {
                super(1);
            }
        }
        ClickDebounce.click(renameBinding.btnName, new RenameClickAction());
        AlbumSettingsBaseBinding changeCoverBinding = this.binding;
        if (changeCoverBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changeCoverBinding = null;
        }
        // Launches CoverActivity through coverLauncher, passing the current album (possibly null)
        // under "album", the same key CoverViewModel reads from its SavedStateHandle; the pick
        // returns to handleCoverResult.
        final class ChangeCoverClickAction extends Lambda implements Function1 {
            public final void onClick(MaterialButton it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Analytics.INSTANCE.logEvent(AlbumSettingsActivity.this, "albumSettingPage", "更改相册封面");
                ActivityResultLauncher launcher = AlbumSettingsActivity.getCoverLauncher(AlbumSettingsActivity.this);
                Intent intent = new Intent(AlbumSettingsActivity.this, CoverActivity.class);
                intent.putExtra("album", AlbumSettingsActivity.getViewModelFrom(AlbumSettingsActivity.this).getCurrentAlbum());
                launcher.launch(intent);
            }

            @Override
            public Object invoke(Object o) {
                onClick((MaterialButton) o);
                return Unit.INSTANCE;
            }

            ChangeCoverClickAction() {
                super(1);
            }
        }
        ClickDebounce.click(changeCoverBinding.btnCover, new ChangeCoverClickAction());
        AlbumSettingsBaseBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            deleteBinding = currentBinding;
        }
        // Asks for confirmation in a MessageDialog; DeleteResultListener handles the button
        // pressed, clearing the album's files and then finishing this activity.
        final class DeleteClickAction extends Lambda implements Function1 {
            public final void onClick(MaterialButton it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Analytics.INSTANCE.logEvent(AlbumSettingsActivity.this, "albumSettingPage", "删除相册");
                MessageDialog.Companion.newInstance("弹窗-删除相册", R.layout.dialog_custom_alert_title_two,
                        R.string.delete_album_and_files, 0, "", "", R.string.cancel, "", R.string.confirm, "",
                        0, "", android.view.Gravity.CENTER, app.locale.StyleRes.styleTitle, null, new DeleteResultListener(AlbumSettingsActivity.this))
                        .show(AlbumSettingsActivity.this.getSupportFragmentManager(), "");
            }

            @Override
            public Object invoke(Object o) {
                onClick((MaterialButton) o);
                return Unit.INSTANCE;
            }

            DeleteClickAction() {
                super(1);
            }
        }
        ClickDebounce.click(deleteBinding.btnDelete, new DeleteClickAction());
        // Draws the cover once at start; later cover changes are redrawn by handleCoverResult.
        loadCover();
    }

    private static final void onBackClicked(AlbumSettingsActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }
}
