/*
 * Plays one scripted session for reading, not for checking. It asserts nothing, narrates each
 * AdsManager call that the game's scripts would make, and idles after each call so posted ad
 * callbacks run before the next step.
 */
package com.bridavex.digitalcoloring_bao.vivo;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Start example: runs the app under Robolectric and plays the part of the game's Unity scripts,
 * which call AdsManager. Run it with: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() throws Exception {
        // Echoes all Log output to the console, including the Unity lines that UnitySendMessage
        // writes.
        ShadowLog.stream = System.out;
        System.out.println("== Launching the app from its launcher intent and closing the splash ad");
        Activity game = App.openGame();
        System.out.println("== Game screen: " + game.getClass().getSimpleName());

        System.out.println("== Game: AdsManager.AddBannerAds()");
        AdsManager.AddBannerAds();
        App.idle();
        System.out.println("== Banner on screen: " + AdsManager.bannerShow);

        System.out.println("== Game: AdsManager.ShowRewardVideo(), nothing loaded yet");
        // With nothing loaded, an interstitial shows instead and a video is loaded behind it,
        // which the later call plays.
        AdsManager.ShowRewardVideo();
        App.idle();
        System.out.println("== Closing the interstitial shown instead");
        App.closeAd();

        System.out.println("== Game: AdsManager.ShowRewardVideo(), video loaded");
        AdsManager.ShowRewardVideo();
        App.idle();
        System.out.println("== Closing the reward video");
        App.closeAd();

        System.out.println("== Game: AdsManager.RemoveBannerAds()");
        AdsManager.RemoveBannerAds();
        System.out.println("== Banner on screen: " + AdsManager.bannerShow);
    }
}
