/*
 * Static binding helpers that push a value onto a view: images, drawables, padding, colours, text,
 * formatted dates, mirroring and visibility. INSTANCE exists only as a singleton handle; every
 * helper is static and keeps no state. Each helper first checks that the view is non-null, which
 * throws NullPointerException with the parameter name, and then makes one or two direct view
 * calls.
 */
package com.rallevex.gallery.adapters;

import album.model.AlbumModel;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.rallevex.gallery.R;

import app.date.DateUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import ug.m_2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class BindingAdapters {
    public static final BindingAdapters INSTANCE = new BindingAdapters();

    private BindingAdapters() {
    }

    /**
     * Puts drawableRes in the right slot and clears the left, top and bottom slots, since 0 means
     * no drawable there.
     */
    public static final void bindAndroidDrawableEnd(TextView textView, final int drawableRes) {
        Intrinsics.checkNotNullParameter(textView, "view");
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
    }

    /**
     * A null uri fails the check before Glide is reached. The request is tied to the view, so
     * Glide manages its lifecycle through that view.
     */
    public static final void bindGlideUri(ImageView imageView, String str) {
        Intrinsics.checkNotNullParameter(imageView, "view");
        Intrinsics.checkNotNullParameter(str, "uri");
        Glide.with(imageView)
                .load(str)
                .into(imageView);
    }

    public static final void bindToolbarTop(ConstraintLayout constraintLayout, final int top) {
        Intrinsics.checkNotNullParameter(constraintLayout, "view");
        // Overwrites all four paddings, so any left, right or bottom padding set in layout is lost
        // and only top remains.
        constraintLayout.setPadding(0, top, 0, 0);
    }

    public static final void bindingAlbumCountDescribe(AppCompatTextView appCompatTextView, AlbumModel albumData) {
        Intrinsics.checkNotNullParameter(appCompatTextView, "view");
        // With 12 images and 3 videos this builds "12 " + photo label + five spaces + "3 " + video
        // label; a null album gives 0 for both counts.
        appCompatTextView.setText(new StringBuilder().append(albumData != null ? albumData.getImageCount() : 0).append(' ')
                .append(appCompatTextView.getContext().getString(R.string.sys_album_photo)).append("     ")
                .append(albumData != null ? albumData.getVideoCount() : 0).append(' ')
                .append(appCompatTextView.getContext().getString(R.string.sys_album_video)).toString());
    }

    public static final void bindingAppIconRes(MaterialButton materialButton, final int iconRes) {
        Intrinsics.checkNotNullParameter(materialButton, "view");
        materialButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(materialButton.getContext(), iconRes));
    }

    public static final void bindingAppImageRes(ImageView imageView, final int imageRes) {
        Intrinsics.checkNotNullParameter(imageView, "appCompatImageView");
        imageView.setImageResource(imageRes);
    }

    public static final void bindingBackgroundColorStr(View view, String str) {
        boolean z;
        Intrinsics.checkNotNullParameter(view, "view");
        // Null and empty strings count the same, and both remove the background entirely.
        if (str != null && str.length() != 0) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            view.setBackground(null);
        } else {
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000" and throws
            // IllegalArgumentException for text it cannot parse, and that exception is not caught
            // here.
            gradientDrawable.setColor(ColorStateList.valueOf(Color.parseColor(str)));
            view.setBackground(gradientDrawable);
        }
    }

    public static final void bindingBackgroundTintRes(MaterialButton materialButton, final int colorRes) {
        Intrinsics.checkNotNullParameter(materialButton, "view");
        // The colour resource is resolved with the button's own context, so theme-dependent
        // colours follow that context.
        materialButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(materialButton.getContext(), colorRes)));
    }

    public static final void bindingTextColor(AppCompatTextView appCompatTextView, final int colorRes) {
        Intrinsics.checkNotNullParameter(appCompatTextView, "view");
        if (appCompatTextView instanceof TextView) {
            appCompatTextView.setTextColor(ContextCompat.getColor(appCompatTextView.getContext(), colorRes));
        }
    }

    public static final void bindingTextRes(AppCompatTextView appCompatTextView, final int textRes) {
        Intrinsics.checkNotNullParameter(appCompatTextView, "view");
        appCompatTextView.setText(textRes);
    }

    public static final void bindingTimeYearMonthDayWord(final AppCompatTextView appCompatTextView, long j) {
        Intrinsics.checkNotNullParameter(appCompatTextView, "textView");
        DateUtils dateUtils = DateUtils.INSTANCE;
        // The date pattern comes from a string resource, so each locale can supply its own word
        // order to DateUtils.formatTime.
        String string = appCompatTextView.getContext().getString(R.string.sys_album_data_word_format);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        appCompatTextView.setText(dateUtils.formatTime(j, string));
    }

    public static final void bindingViewToRtl(View view, boolean z) {
        Locale locale;
        Intrinsics.checkNotNullParameter(view, "view");
        try {
            m_2.a_2 companion = m_2.b;
            // Configuration.getLocales exists from API 24 on; older devices use the single locale
            // field, and in both cases the primary locale decides.
            if (Build.VERSION.SDK_INT >= 24) {
                locale = view.getResources().getConfiguration().getLocales().get(0);
            } else {
                //noinspection deprecation
                locale = view.getResources().getConfiguration().locale;
            }
            // getLayoutDirectionFromLocale returns 1 for right-to-left, so the view is flipped
            // horizontally only when z is true and the locale is right-to-left.
            if (z && TextUtils.getLayoutDirectionFromLocale(locale) == 1) {
                view.setScaleX(-1.0f);
            } else {
                // The reset to 1 matters for reused views, which would otherwise stay mirrored
                // after an earlier flip.
                view.setScaleX(1.0f);
            }
            m_2.b(Unit.INSTANCE);
        } catch (Throwable th) {
            m_2.a_2 companion2 = m_2.b;
            m_2.b(ResultKt.createFailure(th));
        }
    }

    public static final void bindingVisible(View view, boolean z) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (z) {
            // A hidden view is GONE, so it takes no layout space.
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
