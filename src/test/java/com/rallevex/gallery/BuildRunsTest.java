/*
 * Two smoke tests check that the packaged build works under Robolectric. One inflates a real
 * layout under the app theme and finds a library widget and a data binding tag on its root. The
 * other checks that the device id is made once and then read back from preferences.
 */
package com.rallevex.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.settings.UserPrefs;

/** The build's resources, R classes and compiled code run together under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class BuildRunsTest {

    @Test
    public void appLayoutInflatesWithLibraryWidgetsAndTheme() {
        // The theme wrapper lets the layout's theme attributes resolve while it inflates.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.activity_onboarding, null, false);
        assertTrue(root.findViewById(R.id.viewPager) instanceof ViewPager2);
        // The tag is the one data binding writes on a bound layout's root.
        assertEquals("layout/activity_onboarding_0", root.getTag());
    }

    @Test
    public void deviceIdIsCreatedOnceAndKeptInSpUser() {
        Context context = RuntimeEnvironment.getApplication();
        String first = UserPrefs.INSTANCE.getOrCreateDeviceId(context);
        // The second call must return the stored id rather than make a new one.
        assertEquals(first, UserPrefs.INSTANCE.getOrCreateDeviceId(context));
        assertEquals(first, context.getSharedPreferences("spUser", Context.MODE_PRIVATE).getString("deviceId", null));
    }
}
