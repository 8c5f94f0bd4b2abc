/*
 * Follows the launch from the splash activity to the game screen. The splash ad can close, fail,
 * or close while the splash is paused, and each path must start UnityPlayerActivity and finish the
 * splash. The last test checks how the game screen holds the Unity view.
 */
package com.bridavex.digitalcoloring_bao.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;
import com.vivo.ad.model.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** From the launcher through the splash ad to the game screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static void assertGameStarted(Activity splash) {
        // Robolectric records the started intent without creating the activity, so only the class
        // name is compared.
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void closingTheSplashAdOpensTheGame() throws Exception {
        Activity splash = App.launch().get();
        App.idle();
        ShadowAlertDialog ad = shadowOf((AlertDialog) ShadowDialog.getLatestDialog());
        // The title and message are the title and desc that the splash passed in its
        // SplashAdParams, which the dialog stub shows.
        assertEquals("数字填色", ad.getTitle().toString());
        assertEquals("娱乐休闲首选游戏", ad.getMessage().toString());
        App.closeAd();
        assertGameStarted(splash);
    }

    @Test
    public void noAdShowsTipAndOpensTheGame() throws Exception {
        SplashActivity splash = (SplashActivity) App.launch().get();
        // Called directly before any idle, so the stub's posted answer never runs; the toast text
        // ends with the error's message.
        splash.onNoAD(new AdError("timeout"));
        assertEquals("没有广告：timeout", ShadowToast.getTextOfLatestToast());
        assertGameStarted(splash);
    }

    @Test
    public void adClosedWhilePausedOpensTheGameOnResume() throws Exception {
        ActivityController<? extends Activity> splash = App.launch();
        App.idle();
        splash.pause();
        App.closeAd();
        // The close arrived while the splash was paused, so nothing started until resume.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        splash.resume();
        assertGameStarted(splash.get());
    }

    @Test
    public void backAndHomeAreConsumed() throws Exception {
        Activity splash = App.launch().get();
        // onKeyDown returning true tells the framework that the key is handled.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
    }

    @Test
    public void gameScreenHostsUnityInMFrameLayout() throws Exception {
        Activity game = App.openGame();
        assertSame(game, UnityPlayerActivity.CurrentActivity);
        assertTrue(UnityPlayerActivity.MFrameLayout.getChildAt(0) instanceof UnityPlayer);
        // The layout is the first child of the window's content view, where setContentView put it.
        assertSame(UnityPlayerActivity.MFrameLayout, ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0));
    }
}
