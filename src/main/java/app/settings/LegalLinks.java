/*
 * Opens the privacy policy or the user agreement in WebActivity. Each method passes a localized
 * title and a URL from string resources, with the current language code appended as a fragment.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;

import com.rallevex.base.setting.WebActivity;
import com.rallevex.gallery.R;

import app.branding.AppInfo;
import kotlin.jvm.internal.Intrinsics;

public final class LegalLinks {
   public static final LegalLinks INSTANCE = new LegalLinks();

   private LegalLinks() {
   }

   public final void openPrivacyPolicy(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intent intent = new Intent(context, WebActivity.class);
      intent.putExtra("title", context.getString(R.string.setting_privacy_policy));
      // The language code is added after "#", so a code of "en" gives the resource URL followed by
      // "#en"; the same pattern is used for the user agreement.
      intent.putExtra("url", context.getString(R.string.privacy_policy) + "#" + AppInfo.Companion.getLanguageCode(context));
      context.startActivity(intent);
   }

   public final void openUserAgreement(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intent intent = new Intent(context, WebActivity.class);
      intent.putExtra("title", context.getString(R.string.setting_user_agreement));
      intent.putExtra("url", context.getString(R.string.user_agreement) + "#" + AppInfo.Companion.getLanguageCode(context));
      context.startActivity(intent);
   }
}
