/*
 * One test drives a new user from the launcher through onboarding and PIN setup to the album
 * screen. Before launch it starts a local API server and a local drive server that keep their
 * files under target, and writes their addresses into the "config" preferences for the app to use.
 * The landing page is switched on, so the splash leads to onboarding first. At the end it prints
 * how many auth/token requests reached the API server, without asserting on them, and stops both
 * servers.
 */
package com.rallevex.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.api.ApiServer;
import com.rallevex.gallery.ui.SplashActivity;
import com.rallevex.gallery.ui.album.AlbumActivity;
import com.rallevex.gallery.ui.pwd.PasswordActivity;
import drive.local.LocalDriveServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start job, from the manifest's launcher intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class StartTest {

    @Test
    public void newUserGoesFromSplashThroughOnboardingToPinSetupAndHome() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        ApiServer server = ApiServer.start(new File("target/outbox"));
        LocalDriveServer drive = LocalDriveServer.start(new File("target/drive"));
        // commit writes at once, so the addresses are stored before the launch reads them.
        app.getSharedPreferences("config", 0).edit().putString("baseUrl", server.baseUrl())
                .putString("driveRootUrl", drive.rootUrl()).commit();
        app.getAdParameter().setEnableLandingPageForNewUser(true);
        Activity splash = Screens.launch();
        assertTrue(splash instanceof SplashActivity);
        Activity onboarding = Screens.next(splash);
        // The start button is tapped twice, with the screen printed between taps, before the next
        // started screen is opened.
        Screens.click(onboarding, R.id.btnStart);
        Screens.show(onboarding);
        Screens.click(onboarding, R.id.btnStart);
        Activity password = Screens.next(onboarding);
        assertTrue(password instanceof PasswordActivity);
        Screens.type(password, "1234");
        Screens.show(password);
        // The second entry confirms the PIN, after which the album screen must start.
        Screens.type(password, "1234");
        assertTrue(Screens.next(password) instanceof AlbumActivity);
        System.out.println("token from " + server.baseUrl() + ": " + server.count("auth/token") + " request(s)");
        server.stop();
        drive.stop();
    }
}
